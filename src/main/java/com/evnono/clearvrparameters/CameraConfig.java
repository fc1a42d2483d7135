/*
 * Base holder whose protected field subclasses fill in; the getter returns null until one does.
 */
package com.evnono.clearvrparameters;

/**
 * The camera a view renders omnidirectional content with; subclasses pick the camera parameters.
 */
public class CameraConfig {
    protected ClearVRCameraParametersBase clearVRCameraParameters;

    public ClearVRCameraParametersBase getCameraParameters() {
        return clearVRCameraParameters;
    }
}
