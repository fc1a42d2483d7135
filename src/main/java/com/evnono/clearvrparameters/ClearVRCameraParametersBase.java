/*
 * Abstract common parent of the camera parameter classes; adds nothing to the prefab factory.
 */
package com.evnono.clearvrparameters;

public abstract class ClearVRCameraParametersBase extends ClearVRPrefabFactoryBase
{
    public ClearVRCameraParametersBase()
    {
    }

}
