package com.evnono.clearvrplayer;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.GyroInteractionConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton class to track device orientation, using the rotation vector sensor.
 */
final public class ClearVRMotionOrientationTracker implements SensorEventListener
{
    /**
     * Set only by constructInstanceOnce and never cleared. getInstance throws until it is set.
     */
    private static ClearVRMotionOrientationTracker INSTANCE = null;
    private static Boolean isSupported = false;

    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRMotionTracker", LogComponent.SDK);

    private HandlerThread sensorHandlerThread;
    private GyroInteractionConfig gyroInteractionConfig = null;

    // Listeners that receive the updated sensor matrix.
    private final List<SensorFuserExternalInterface> sensorFuserExternalInterfaceList = new ArrayList<>();
    // Reference to our current activity.
    private final WeakReference<Activity> activity;

    /* These static fields ensure that the temporary vector/matrix arrays are not allocated
       every time the matrix is calculated. */
    /**
     * sUIThreadTmp is a temporary float[] matrix allocated globally, this reduces memory allocations per
     * call of SensorEventListener #onSensorChanged(SensorEvent)}.
     */
    private static final float[] sUIThreadTmp = new float[16];

    /**
     * sTruncatedVector is a temporary float[] allocated globally, this reduces memory
     * allocations per call of{@link #sensorRotationVector2Matrix(SensorEvent, int, float[])}
     */
    private static final float[] sTruncatedVector = new float[4];

    /**
     * Indicates whether the rotation vector sent by the device has to be truncated to its
     * first 4 elements before it can be converted to a rotation matrix.
     */
    private static boolean sIsTruncated = false;


    /**
     * This one array is reused for every event and passed to each listener by reference, so
     * listeners see it overwritten by the next event.
     */
    private final float[] mSensorMatrix = new float[16];
    /**
     * This is written by register/unregister and read on the sensor thread. Events still queued
     * after unregistering see false and are dropped.
     */
    private boolean mRegistered = false;

    private final WindowManager windowManager;

    private static Handler handler;

    // Constructor
    private ClearVRMotionOrientationTracker(Activity activity)
    {
        this.activity = new WeakReference<>(activity);
        windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
    }

    /**
     * Constructs the IN STANCE variable once. Need to do this to init
     * @param activity  The main (activity) that we register to for querying the rotation vector sensor.
     */
    public static void constructInstanceOnce(Activity activity)
    {
        // Later calls are ignored, even with another activity. The instance keeps the first
        // activity and its window manager.
        if(INSTANCE == null) {
            INSTANCE = new ClearVRMotionOrientationTracker(activity);
            SensorManager sensorManager;
            sensorManager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            // Computed once, from the first activity. A false value makes
            // registerSensorFuserInterfaceListener throw.
            isSupported = sensor != null;
        }
    }

    /**
     * Returns the singleton instance of {@link ClearVRMotionOrientationTracker}.
     * {@link #constructInstanceOnce(Activity)} must be called before using the instance.
     * @return Returns the singleton instance
     */
    public static ClearVRMotionOrientationTracker getInstance()
    {
        if(INSTANCE == null) {
            throw new RuntimeException("[CLearVR] ClearVRMotionOrientationTracker is null. Please report this bug to Evnono.");
        }

        return INSTANCE;
    }

    /**
     * Returns true if the TYPE_ROTATION_VECTOR sensor is supported on the host device
     * @return true if supported
     */
    public static boolean getIsSupported() {
        return isSupported;
    }

    /**
     * Registers the sensor.
     */
    private void registerSensor()
    {
        if (mRegistered) {
            return;
        }

        Activity activity = this.activity.get();
        // The activity is held weakly. Once it is collected, registering does nothing and
        // mRegistered stays false.
        if (activity == null) {
            return;
        }

        SensorManager sensorManager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor == null) {
            TMLogger.error(
                    LOG_SUBCOMPONENT,
                    "Unable to register gyro listener. 'TYPE_ROTATION_VECTOR' sensor not support on this device.");
            return;
        }

        // motionDelay comes from this config, so a config must be stored before registering.
        if(gyroInteractionConfig == null) {
            TMLogger.error(
                    LOG_SUBCOMPONENT,
                    "Cannot register gyro listener, no interaction config provided.");
            return;
        }

        // The thread is reused across registrations and only torn down in unregisterSensor.
        if(sensorHandlerThread == null) {
            // Register the listener in a background thread to prevent blocking the ui thread.
            sensorHandlerThread = new HandlerThread("CVR-MotionHandler");
            sensorHandlerThread.start();

            Looper looper = sensorHandlerThread.getLooper();
            // Sensor callbacks are delivered on this looper, so onSensorChanged runs on
            // CVR-MotionHandler, not the UI thread.
            handler = new Handler(looper);
        }

        sensorManager.registerListener(this, sensor,
                gyroInteractionConfig.motionDelay, handler);

        mRegistered = true;
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "Registered gyro sensor listener. Number of sensor fuser listeners: %d", sensorFuserExternalInterfaceList.size());
    }

    /**
     * Converts a rotation vector to a OpenGL model-view matrix.
     * @param event  The sensor event holding the rotation vector.
     * @param displayRotation The rotation of the physical display relative to the natural rotation.
     * @param matrix_model_view The output matrix.
     */
    private static void sensorRotationVector2Matrix(final SensorEvent event, final int displayRotation, float[] matrix_model_view)
    {
        final float[] _tmp = sUIThreadTmp;
        final float[] rotationVector2Matrix = sTruncatedVector;

        // calculate model view matrix by rotating the model matrix to match the orientation of
        // the device.
        if (!sIsTruncated) {
            // If conversion of the full event vector ever throws, sIsTruncated is set and, being
            // static, stays set for the whole process; every later event then converts only the
            // first four values.
            try {
                SensorManager.getRotationMatrixFromVector(_tmp, event.values);
            } catch (Exception ignored) {
                sIsTruncated = true;
            }
        }

        if (sIsTruncated) {
            // Keeps x, y, z and the scalar component of the rotation vector and drops any values
            // after index 3.
            System.arraycopy(event.values, 0, rotationVector2Matrix, 0, 4);
            SensorManager.getRotationMatrixFromVector(_tmp, rotationVector2Matrix);
        }

        float[] rotationVector = sIsTruncated ? rotationVector2Matrix : event.values;

        // Depending on the orientation of the device. Rotate the matrix.
        switch (displayRotation) {
            case Surface.ROTATION_0:
                SensorManager.getRotationMatrixFromVector(matrix_model_view, rotationVector);
                break;

            case Surface.ROTATION_90:
                SensorManager.getRotationMatrixFromVector(_tmp, rotationVector);
                SensorManager.remapCoordinateSystem(_tmp, SensorManager.AXIS_Y,
                        SensorManager.AXIS_MINUS_X, matrix_model_view);
                break;

            case Surface.ROTATION_180:
                SensorManager.getRotationMatrixFromVector(_tmp, rotationVector);
                SensorManager.remapCoordinateSystem(_tmp, SensorManager.AXIS_MINUS_X,
                        SensorManager.AXIS_MINUS_Y, matrix_model_view);
                break;

            case Surface.ROTATION_270:
                SensorManager.getRotationMatrixFromVector(_tmp, rotationVector);
                SensorManager.remapCoordinateSystem(_tmp, SensorManager.AXIS_MINUS_Y,
                        SensorManager.AXIS_X, matrix_model_view);
                break;

            default:
                // Surface defines only the four rotations handled above.
                break;

        } // switch (displayRotation)

        // Reference: https://developer.android.com/guide/topics/sensors/sensors_overview.html#sensors-motion-rotate
        // 'To convert the rotation vector to a value that is more easily used in an app, convert the rotation vector to a rotation matrix.'
        // We want the sensor to be facing towards the sphere, that's why we apply an additional Matrix.rotateM:
        // the model is flipped by 90 degrees around the X-axis, so that the sensor faces towards the sphere.
        // 'The application can also apply a rotation to remap the rotation matrix to a different coordinate system.'
        Matrix.rotateM(matrix_model_view, 0, 90f, 1f, 0f, 0f);
    }

    /**
     * Unregisters the sensor.
     */
    private void unregisterSensor()
    {
        // Repeated stop or unregister calls return here.
        if (!mRegistered) return;

        Activity activity = this.activity.get();
        if (activity == null) {
            return;
        }

        SensorManager sensorManager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
        sensorManager.unregisterListener(this);
        mRegistered = false;

        if(sensorHandlerThread != null) {
            // quitSafely lets events already queued finish, and those return early on mRegistered.
            // The static handler keeps pointing at this looper until registerSensor creates a new
            // thread and handler together.
            sensorHandlerThread.quitSafely();
            sensorHandlerThread = null;
        }
        TMLogger.debug(
                LOG_SUBCOMPONENT,
                "Unregistered gyro sensor listener as there are no sensor fuser listeners anymore.");
    }

    // This method is called on a dedicated thread to prevent blocking the ui thread.
    @Override
    public void onSensorChanged(SensorEvent event)
    {
        if(!mRegistered) {
            // Sensor is not registered or already unregistred but still a queued up.
            return;
        }

        // All sensor values should be given if the sensor status is not unreliable
        if (event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) return;

        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            // Shouldn't be possible for us to ever get here. Just return to be safe.
            return;
        }

        // The display rotation is read for every event, so a screen turn applies to the next
        // sample without registering again.
        sensorRotationVector2Matrix(event, windowManager.getDefaultDisplay().getRotation(), mSensorMatrix);

        // Notify all listeners about the updated values. Perform a second check, just in case
        // we are still inside this method for some reason but the call to #stop has been made
        // already.
        if (!mRegistered) return;

        final SensorFuserExternalInterface[] listeners;
        synchronized (this) {
            listeners = sensorFuserExternalInterfaceList.toArray(new SensorFuserExternalInterface[0]);
        }
        for(SensorFuserExternalInterface sfei: listeners) {
            sfei.updateSensorMatrix(mSensorMatrix);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
        // Accuracy is handled inside onSensorChanged.
    }

    /**
     * Listeners are compared with equals, so adding the same one twice changes nothing. The sensor
     * is only registered when the list goes from zero to one entry. A later config replaces the
     * stored one, but the listener is not registered again with its motionDelay.
     */
    public synchronized void registerSensorFuserInterfaceListener(
            GyroInteractionConfig gyroInteractionConfig,
            SensorFuserExternalInterface listener)
    {
        // Only a single config is supported; registering with a different config overrides the previous one.
        if(this.gyroInteractionConfig != null && !gyroInteractionConfig.equals(this.gyroInteractionConfig)) {
            TMLogger.error(LOG_SUBCOMPONENT, "Registering a new listener with a different configuration will override it (potentially breaking other listeners)");
        }
        // This check comes before the config is stored, so on an unsupported device the config and
        // listener list are left unchanged.
        if (!getIsSupported()) {
            throw new UnsupportedOperationException("Selected orientation tracker not supported by host.");
        }

        // This will always override it.
        this.gyroInteractionConfig = gyroInteractionConfig;

        if(!this.sensorFuserExternalInterfaceList.contains(listener)) {
            this.sensorFuserExternalInterfaceList.add(listener);
            TMLogger.debug(
                    LOG_SUBCOMPONENT,
                    "Registered SensorFuser listener. Listener count: %d",
                    sensorFuserExternalInterfaceList.size());
        }

        if(this.sensorFuserExternalInterfaceList.size() == 1) {
            registerSensor();
        }
    }

    /**
     * Only the sensor is stopped. The listener list and config are kept.
     */
    public void stop() {
        unregisterSensor();
    }

    public synchronized void unregisterSensorFuserInterfaceListener(SensorFuserExternalInterface sensorFuserExternalInterface)
    {
        boolean removed = this.sensorFuserExternalInterfaceList.remove(sensorFuserExternalInterface);
        if(removed) {
            TMLogger.debug(
                    LOG_SUBCOMPONENT,
                    "Unregistered SensorFuser listener. Listener count: %d",
                    sensorFuserExternalInterfaceList.size());
        }
        // Clearing the config here means the next first listener must supply one before the sensor
        // can start again.
        if(sensorFuserExternalInterfaceList.isEmpty()) {
            gyroInteractionConfig = null;
            unregisterSensor();
        }
    }
}
