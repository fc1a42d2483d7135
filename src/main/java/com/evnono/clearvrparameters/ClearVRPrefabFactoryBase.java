package com.evnono.clearvrparameters;

import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrengine.ClearVRSceneObject;

/**
 * Base for parameter objects that name a prefab class and configure the object instantiated from
 * it.
 */
abstract class ClearVRPrefabFactoryBase
{
    public abstract <T extends ClearVRSceneObject> Class<T> getClearVRPrefab();


    /**
     * Note: by default, the configure method does nothing; inheriting classes should override this if they want to configure.
     *
     * @param   sceneObject the component to configure.
     */
    public void configure(ClearVRSceneObject sceneObject)
    {
        // Do nothing
    }

    /**
     * Creates a new scene object in a given scene. If instantiation succeeded, the object is
     * passed to the configure method.
     * <p>
     * The object is instantiated under the root node of the given scene.
     *
     * @param   scene   the scene which receives the object.
     * @param   clearVRName the name of the new object.
     * @return  the new object, or null if it could not be instantiated,
     */
    public ClearVRSceneObject instantiateAndConfigure(ClearVRSceneBase scene, String clearVRName)
    {
        // Always created under the scene root (null parent). Subclasses reparent in configure if
        // they need to.
        ClearVRSceneObject retval = scene.instantiate(this.getClearVRPrefab(), clearVRName, null, false);
        if (retval != null)
            this.configure(retval);
        return retval;


    }

    public ClearVRPrefabFactoryBase()
    {
    }
}
