package com.evnono.clearvrplayer;

/**
 * Hook for an app-supplied sensor fuser. The player pulls deltas from it and pushes sensor
 * rotation data into it.
 */
public interface SensorFuserExternalInterface {

    /**
     * Called by us when we think that the sensor fuser's orientation changed
     * (can be a relative orientation or absolute depending on the implementation of your sensor fuser)
     */
    void cbOrientationChanged();

    /**
     * This gets called by us to retrieve the amount of deltaX. This is only
     * called by the media viewer for relative view angle so you only have to implement it if you
     * use relative view angle.
     *
     * @return relative yaw in degrees
     */
    float getDeltaX();

    /**
     * This gets called by us to retrieve the amount of deltaY. This is only
     * called by the media viewer for relative view angle so you only have to implement it if you
     * use relative view angle.
     *
     * @return relative pitch in degrees
     */
    float getDeltaY();

    /**
     * reset the sensor fuser
     */
    void reset();

    /**
     * This method is called by us to update the delta value between previous and new
     * sensor data. This is only called by the media viewer for relative view angle so you
     * only have to implement it if you use relative view angle.
     *
     * @param value amount to add to deltaX
     */
    void setDeltaX(float value);

    /**
     * This method is called by us to update the delta value between previous and new
     * sensor data. This is only called by the media viewer for relative view angle so you
     * only have to implement it if you use relative view angle.
     *
     * @param value amount to add to deltaY
     */
    void setDeltaY(float value);

    /**
     *  update the internal rotation matrix from sensors.
     *
     * @param newMatrix new rotation matrix data
     */
    void updateSensorMatrix(float[] newMatrix);

}
