/*
 * Supplies the Google Cardboard camera prefab class to the shared prefab factory, which
 * instantiates it in a scene and then configures it, and treats all instances of this class as
 * equal.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrengine.ClearVRPrefabCameraGoogleCardboard;
import com.evnono.clearvrengine.ClearVRSceneObject;

/**
 * Creation parameters for a Google Cardboard camera.
 */
public class ClearVRGoogleCardboardCameraParameters extends ClearVRCameraParametersBase
{
    public ClearVRGoogleCardboardCameraParameters()
    {
    }

    @Override
    public <T extends ClearVRSceneObject> Class<T> getClearVRPrefab()
    {
        // The unchecked cast lets callers receive whatever class type they expect; the factory
        // hands this class to the scene's instantiate call.
        return (Class<T>) ClearVRPrefabCameraGoogleCardboard.class;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ClearVRGoogleCardboardCameraParameters)) {
            return false;
        }
        // Equality carries no state: any non-null instance of this class or a subclass is equal.
        return true;
    }
}
