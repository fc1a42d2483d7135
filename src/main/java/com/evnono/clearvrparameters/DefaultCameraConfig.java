package com.evnono.clearvrparameters;

/**
 * Represents the default camera configuration settings extending the base CameraConfig class.
 * This subclass specifically initializes its {@link ClearVRCameraParameters} field to its default state.
 */
public class DefaultCameraConfig extends CameraConfig {

    /**
     * Default constructor for DefaultCameraConfig.
     * Initializes the ClearVRCameraParameters to its default state.
     */
    public DefaultCameraConfig() {
        // Every instance starts with a fresh parameters object, so instances never share camera
        // state.
        this.clearVRCameraParameters = new ClearVRCameraParameters();
    }

    /**
     * Returns a string representation of the DefaultCameraConfig object.
     * This representation includes the state of its camera parameters.
     *
     * @return A string representing the DefaultCameraConfig object.
     */
    @Override
    public String toString() {
        // Throws if clearVRCameraParameters has since been set to null.
        return "DefaultCameraConfig: clearVRCameraParameters: " + this.clearVRCameraParameters.toString();
    }
}
