package com.evnono.clearvrengine;

/**
 * A prefab class for a skybox. Includes all basic skybox components.
 * For advanced usage, consider instantiating {@link ClearVRSceneObject}
 *
 * @see ClearVRSkyboxController
 * @see ClearVRSceneObject
 */
public class ClearVRPrefabSkybox extends ClearVRSceneObject {

    public ClearVRPrefabSkybox(String name) {
        super(name);
        // The skybox is made up entirely of this controller; this prefab adds no mesh or renderer
        // of its own.
        this.addComponent(ClearVRSkyboxController.class, "SkyboxController");
    }
}
