package com.evnono.clearvrengine;

import java.util.Objects;

/**
 * A prefab class for a standard camera. Includes all basic camera components.
 * For advanced usage, it is recommended to instantiate {@link ClearVRSceneObject}
 *
 * @see ClearVRCamera
 * @see ClearVRSceneObject
 */
public class ClearVRPrefabCamera extends ClearVRSceneObject {

    /** Constructor
     */
    public ClearVRPrefabCamera(String name) {
        super(name);
        // addComponent can return null; requireNonNull makes that fail here instead of inside
        // configure.
        Objects.requireNonNull(this.addComponent(ClearVRCamera.class, "Camera behaviour")).configure(ClearVRCamera.ClearVRCameraTypes.Perspective);
    }
}
