/*
 * Puts together a scene object from two components added in the constructor: first a stereo camera
 * set to perspective projection, then the lens controller component.
 */
package com.evnono.clearvrengine;

import java.util.Objects;

/**
 * A stereo camera with the Google Cardboard lens distortion pass.
 */
public class ClearVRPrefabCameraGoogleCardboard extends ClearVRSceneObject {

    public ClearVRPrefabCameraGoogleCardboard(String name) {
        super(name);
        // requireNonNull makes construction fail right away with a NullPointerException if
        // addComponent returns null, rather than failing later at use.
        Objects.requireNonNull(this.addComponent(ClearVRCameraStereo.class, "Stereo camera behaviour")).configure(ClearVRCamera.ClearVRCameraTypes.Perspective);
        Objects.requireNonNull(this.addComponent(ClearVRGoogleVRCardboardController.class, "Cardboard controller"));
    }
}
