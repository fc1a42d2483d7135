/*
 * Supplies the plain camera prefab class to the shared prefab factory and treats every instance of
 * this class as equal to any other.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrengine.ClearVRPrefabCamera;
import com.evnono.clearvrengine.ClearVRSceneObject;

public class ClearVRCameraParameters extends ClearVRCameraParametersBase
{
    public ClearVRCameraParameters()
    {
    }

    @Override
    public <T extends ClearVRSceneObject> Class<T> getClearVRPrefab()
    {
        return (Class<T>) ClearVRPrefabCamera.class;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ClearVRCameraParameters)) {
            return false;
        }
        // No fields are compared, so any two non-null instances of this class or a subclass count
        // as equal.
        return true;
    }
}
