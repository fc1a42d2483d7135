/*
 * Camera configuration whose inherited clearVRCameraParameters field is filled at construction
 * with a Cardboard-specific parameter object, which toString then reports.
 */
package com.evnono.clearvrparameters;

public class GoogleCardboardCameraConfig extends CameraConfig {
    public GoogleCardboardCameraConfig() {
        clearVRCameraParameters = new ClearVRGoogleCardboardCameraParameters();
    }

    @Override
    public String toString() {
        return "GoogleCardboardCameraConfig: clearVRCameraParameters: " + clearVRCameraParameters.toString();
    }

}
