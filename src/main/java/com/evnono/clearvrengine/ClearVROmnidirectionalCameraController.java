/*
 * Drives a camera's rotation and vertical field of view from gyro and touch input. configure picks
 * out a touch config and a gyro config, installs the gesture listener and registers the
 * sensor-fuser interface with the motion tracker singleton. Touch scrolls become pending angle
 * deltas, pinches change the field of view directly, and sensor matrices arrive through
 * updateSensorMatrix. On every update and on canvas or orientation changes, cbOrientationChanged
 * merges the sensor orientation, the yaw and pitch accumulated from touch, and a one-time yaw
 * offset into a quaternion written to the parent camera's local rotation.
 */
package com.evnono.clearvrengine;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.opengl.Matrix;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.GyroInteractionConfig;
import com.evnono.clearvrparameters.TouchInteractionConfig;
import com.evnono.clearvrplayer.ClearVRGesturesListener;
import com.evnono.clearvrplayer.ClearVRMotionOrientationTracker;
import com.evnono.clearvrplayer.SensorFuserExternalInterface;

/**
 * A class used for controlling {@link ClearVRCamera} (Camera Behaviour) scene objects through gyro and/or touch input. Must be used as a sub component of {@link ClearVRCamera}.
 * <p>
 * To use this class, create a {@link ClearVRCamera} object, then call {@link ClearVRCamera#addComponent(Class)}, using this class as the template argument. Next, configure the behaviour through
 * {@link ClearVRSceneObject#getComponent(Class)} and then call {@link ClearVRInteractionControllerBase#configure(Object...)} on it.
 * </p>
 */
public class ClearVROmnidirectionalCameraController extends ClearVRInteractionControllerBase {
    /**
     * Read once from the system display metrics when the class loads; onScroll uses both to turn
     * pixel scroll distances into degrees.
     */
    private static final float Y_DPI = Resources.getSystem().getDisplayMetrics().ydpi;
    private static final float SCREEN_DENSITY = Resources.getSystem().getDisplayMetrics().density;

    // Internal members
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVROmniController", this.hashCode(), LogComponent.SDK);
    private GyroInteractionConfig clearVRMotionOrientationTrackerParameters;
    private TouchInteractionConfig touchInteractionConfig;
    private ClearVRCamera parentCamera = null;
    /**
     * True from registering a gyro config until the first valid sensor matrix arrives; while it is
     * set, cbOrientationChanged skips any call whose sensor matrix is still identity, so the
     * camera is not positioned from an empty reading. Cleared by updateSensorMatrix, or when
     * registration throws.
     */
    private boolean isWaitingForMotionSensorData = false;

    /**
     * Added to the parent camera in the constructor and removed again in destroyed.
     */
    private final ClearVRCameraListener clearVRCameraListener = new ClearVRCameraListener() {
        @Override
        public void cbCanvasDimensionsChanged(ClearVRCamera camera) {
            canvasDimensionsChanged(camera.getCanvasDimensions());
        }

        @Override
        public void cbMainCameraGotChanged(ClearVRCamera previousCamera, ClearVRCamera newCamera) {
            // Later rotation and field-of-view writes go to the new main camera, and the
            // orientation is recomputed for its canvas.
            parentCamera = newCamera;
            canvasDimensionsChanged(newCamera.getCanvasDimensions());
        }

        @Override
        public void cbScreenOrientationChanged(ClearVRCamera camera) {
            updateScreenOrientation(camera.getScreenOrientation());
        }

        @Override
        public void cbFieldOfViewChanged(ClearVRCamera camera) {
            // Intentionally left empty
        }
    };

    private final ClearVRGesturesListener clearVRGesturesListenerImpl = new ClearVRGesturesListener() {
        // Last field of view in degrees set by a pinch; -1 means it has not yet been read from the
        // camera, which happens lazily on the first scale or scroll.
        private float prevScale = -1f;
        private static final String TAG = "CVR-GestureListernerCam";
        private boolean isInScaleMode;

        // Clamps to the configured vertical field-of-view range, e.g. with a range of 30 to 90,
        // 100 becomes 90 and 20 becomes 30; without a touch config the value passes through
        // unchanged.
        private float validateScale(float scale) {
            if (touchInteractionConfig == null) {
                return scale;
            }
            // Validates and clamps the scale value
            if (scale < touchInteractionConfig.verticalFieldOfViewInDegreeRange.getLower().floatValue()) {
                return touchInteractionConfig.verticalFieldOfViewInDegreeRange.getLower().floatValue();
            }

            if (scale > touchInteractionConfig.verticalFieldOfViewInDegreeRange.getUpper().floatValue()) {
                return touchInteractionConfig.verticalFieldOfViewInDegreeRange.getUpper().floatValue();
            }

            return scale;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            // Intentionally left empty
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            if (touchInteractionConfig == null || !touchInteractionConfig.isPinchZoomEnabled) {
                return true;
            }

            if (prevScale == -1) {
                prevScale = parentCamera.getVerticalFieldOfViewInDegree();
            }

            // A factor above 1 (fingers spreading) gives a negative step and so a smaller field of
            // view. Example: factor 1.1, range 30 to 90 and prevScale 60 give a step of -0.1, a
            // fovRange of 60 and a new value of 54.
            float scale = -scaleGestureDetector.getScaleFactor() + 1;
            float fovRange = touchInteractionConfig.verticalFieldOfViewInDegreeRange.getUpper().floatValue() - touchInteractionConfig.verticalFieldOfViewInDegreeRange.getLower().floatValue();
            float newScaleUnvalidated = prevScale + fovRange * scale;
            float newScale = validateScale(newScaleUnvalidated);
            parentCamera.setVerticalFieldOfViewInDegree(newScale);
            // The clamped value is kept, so the next pinch step starts from what the camera
            // actually shows.
            prevScale = newScale;
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            isInScaleMode = true;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            isInScaleMode = false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY) {
            // Scrolls are ignored while a pinch is active, so a two-finger gesture does not also
            // rotate the view.
            if (isInScaleMode || touchInteractionConfig == null) {
                return true;
            }
            if (prevScale == -1) {
                prevScale = parentCamera.getVerticalFieldOfViewInDegree();
            }
            float scale;
            // Flips the horizontal direction when the pending vertical delta, taken modulo 360 as
            // an absolute value, lies strictly between 90 and 270.
            if (Math.abs(sensorFuserExternalInterface.getDeltaY()) % 360 > 90 && Math.abs(sensorFuserExternalInterface.getDeltaY()) % 360 < 270) {
                scale = -1f;
            } else {
                scale = 1f;
            }

            float fov;
            // With constant sensitivity the camera's current field of view scales the drag;
            // otherwise the last pinch value does.
            if (touchInteractionConfig.isSensitivityConstantWithZoom) {
                fov = parentCamera.getVerticalFieldOfViewInDegree();
            } else {
                fov = prevScale;
            }
            // Degrees per density-independent pixel. Example: fov 60, sensitivity 1 and ydpi 400
            // give 0.3; a distanceX of 40 px at density 2 is 20 dp, so deltaX is -6 with scale 1.
            // The sign is opposite to the scroll distance.
            float normalizer = fov * touchInteractionConfig.sensitivity / Y_DPI * 2f;
            float deltaX = -(distanceX * scale) / SCREEN_DENSITY * normalizer;
            float deltaY = -distanceY / SCREEN_DENSITY * normalizer;
            // The deltas are overwritten, not added; a later scroll before the next
            // cbOrientationChanged replaces them.
            sensorFuserExternalInterface.setDeltaX(deltaX);
            sensorFuserExternalInterface.setDeltaY(deltaY);
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
            // Intentionally left empty
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return true;
        }
    };

    /**
     * The orientation value is not used; any change simply triggers a full recomputation of the
     * camera rotation.
     */
    private void updateScreenOrientation(int screenOrientation) {
        sensorFuserExternalInterface.cbOrientationChanged();
    }

    /**
     * A square canvas counts as landscape because the test is width >= height.
     */
    private void canvasDimensionsChanged(RectInt canvasDimensions) {
        // The screen has a landscape layout if width >= height
        if (canvasDimensions.getWidth() >= canvasDimensions.getHeight()) {
            updateScreenOrientation(Configuration.ORIENTATION_LANDSCAPE);
        } else {
            updateScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        }
    }

    /**
     * A null config removes the gesture listener. Either way the sensor-fuser state is reset, so
     * accumulated yaw and pitch and the initial offset are rebuilt on the next orientation update.
     */
    private void configureGestureTracker(TouchInteractionConfig touchInteractionConfig) {
        this.touchInteractionConfig = touchInteractionConfig;

        if (touchInteractionConfig != null) {
            this._clearVRGesturesListener = clearVRGesturesListenerImpl;
        } else {
            this._clearVRGesturesListener = null;
        }
        sensorFuserExternalInterface.reset();
    }

    /**
     * The reset happens first, so the next cbOrientationChanged derives a fresh initial offset
     * from the last known camera orientation. A null config unregisters the interface from the
     * tracker.
     */
    private void configureMotionTracker(GyroInteractionConfig clearVRMotionOrientationTrackerParameters) {
        this.clearVRMotionOrientationTrackerParameters = clearVRMotionOrientationTrackerParameters;
        this.sensorFuserExternalInterface.reset();
        ClearVRMotionOrientationTracker clearVRMotionOrientationTracker = ClearVRMotionOrientationTracker.getInstance();
        this.isWaitingForMotionSensorData = this.clearVRMotionOrientationTrackerParameters != null;
        if (this.clearVRMotionOrientationTrackerParameters != null) {
            try {
                clearVRMotionOrientationTracker.registerSensorFuserInterfaceListener(this.clearVRMotionOrientationTrackerParameters, this.sensorFuserExternalInterface);
            } catch (Exception e) {
                // Clearing the flag lets touch-driven updates continue without sensor data; the
                // exception then reaches configure, which logs it.
                this.isWaitingForMotionSensorData = false;
                throw e; // Rethrow
            }
        } else {
            clearVRMotionOrientationTracker.unregisterSensorFuserInterfaceListener(this.sensorFuserExternalInterface);
        }
    }

    private final SensorFuserExternalInterface sensorFuserExternalInterface = new SensorFuserExternalInterface() {
        private final static String TAG = "SensorFuserExtInt";
        private float mDeltaX;
        private float mDeltaY;
        // Roll always stays zero; touch input only changes yaw and pitch.
        private final float mAccumulatedRoll = 0.0f;
        private double mAccumulatedPitch;
        private double mAccumulatedYaw;
        // 4x4 rotation matrix from the tracker; reset sets it to identity, which
        // cbOrientationChanged treats as having no sensor data.
        private float[] mSensorMatrix = new float[16];
        private float[] mModelMatrix = new float[16];
        // Null means the next cbOrientationChanged is a first iteration and must compute the
        // offset; reset returns it to null.
        private Quaternion initialOffset = null;
        // Not cleared by reset, so after reconfiguring the view resumes from the last applied
        // rotation instead of jumping.
        private Quaternion lastKnownCameraOrientation = null;
        private final Object sensorLock = new Object();

        @Override
        public void setDeltaX(float x) {
            this.mDeltaX = x;
        }

        @Override
        public float getDeltaX() {
            return this.mDeltaX;
        }

        @Override
        public void setDeltaY(float y) {
            this.mDeltaY = y;
        }

        @Override
        public float getDeltaY() {
            return this.mDeltaY;
        }

        @Override
        public void cbOrientationChanged() {
            Quaternion tmpSensorMatrixQuaternion = Quaternion.getQuaternionFromMatrix(mSensorMatrix);
            // An identity matrix yields a quaternion with |w| equal to 1; an exact identity
            // reading from a real sensor is treated the same way.
            boolean hasSensorData = Math.abs(tmpSensorMatrixQuaternion.w) != 1.0f;

            if (ClearVROmnidirectionalCameraController.this.isWaitingForMotionSensorData && !hasSensorData) {
                return; // We're waiting for sensor data, but there is none available
            }

            if (this.initialOffset == null) {
                if (lastKnownCameraOrientation == null) {
                    // On the very first call the camera's own current rotation seeds the state.
                    lastKnownCameraOrientation = ClearVROmnidirectionalCameraController.this.getTransform().getRotation();
                }
                // First iteration - initialize
                Vector3 tmpDeviceEuler = lastKnownCameraOrientation.getAsEulerZYX();
                // Without sensor data, the camera's yaw and pitch become the starting accumulated
                // values and the offset is the identity quaternion.
                if (!hasSensorData) {
                    this.mAccumulatedPitch = tmpDeviceEuler.y;
                    this.mAccumulatedYaw = tmpDeviceEuler.x;
                    initialOffset = new Quaternion();
                } else {
                    // Record the yaw offset between the last known camera orientation and the sensor
                    tmpDeviceEuler.y = 0.0;
                    tmpDeviceEuler.z = 0.0;
                    Vector3 tmpSensorMatrixEuler = tmpSensorMatrixQuaternion.getAsEulerZYX();
                    tmpSensorMatrixEuler.y = 0.0;
                    tmpSensorMatrixEuler.z = 0.0;

                    // The offset is the yaw-only camera rotation times the inverse of the yaw-only
                    // sensor rotation, so adding it to the sensor yaw reproduces the camera's
                    // previous yaw.
                    initialOffset = tmpDeviceEuler
                            .fromEulerZYX()
                            .multiplyRightHanded(tmpSensorMatrixEuler
                                    .fromEulerZYX()
                                    .conjugate());
                }
            }

            // Pure sensor readout.
            Vector3 tmpSensorMatrixEuler = tmpSensorMatrixQuaternion.getAsEulerZYX();
            // Initial device offset.
            Vector3 initialOffsetVector = this.initialOffset.getAsEulerZYX();

            // The deltas are consumed here and reset, so they only represent input received since the previous call.
            Vector3 tmpDeltaVector = new Vector3(Math.toRadians(mDeltaX), -Math.toRadians(mDeltaY), 0.0f);
            // Resetting here means each delta is applied exactly once.
            mDeltaX = 0.0f;
            mDeltaY = 0.0f;
            // Rotate the delta vector according to the device's Z rotation.
            tmpDeltaVector = (new Vector3(0, 0, tmpSensorMatrixEuler.z)).fromEulerZYX().rotate(tmpDeltaVector);
            // Add the delta to the already accumulated camera yaw and pitch.
            this.mAccumulatedYaw += tmpDeltaVector.x;
            // The deltas were converted to radians and rotated by the device roll, so dragging
            // follows the screen axes when the device is tilted.
            this.mAccumulatedPitch += tmpDeltaVector.y;
            // Clamp pitch to sane angles
            if (this.mAccumulatedPitch > Math.PI / 2) {
                // Limits touch pitch to plus or minus pi/2; e.g. 1.5 rad plus 0.2 gives 1.7, which
                // becomes about 1.571.
                this.mAccumulatedPitch = Math.PI / 2;
            } else if (this.mAccumulatedPitch < -Math.PI / 2) {
                this.mAccumulatedPitch = -Math.PI / 2;
            }
            // Clamp the device offset to sane angles
            if (tmpSensorMatrixEuler.y + this.mAccumulatedPitch + initialOffsetVector.y > Math.PI / 2) {
                // Then limits the combined pitch; e.g. sensor pitch 0.5, offset 0 and accumulated
                // 1.2 total 1.7, so accumulated becomes 1.571 - 0.5, about 1.071.
                this.mAccumulatedPitch = Math.PI / 2 - tmpSensorMatrixEuler.y - initialOffsetVector.y;
            } else if (tmpSensorMatrixEuler.y + this.mAccumulatedPitch + initialOffsetVector.y < -Math.PI / 2) {
                this.mAccumulatedPitch = -Math.PI / 2 - tmpSensorMatrixEuler.y - initialOffsetVector.y;
            }

            // Combine the sensor orientation, the accumulated user input and the initial offset.
            Quaternion outerRotation =
                    new Vector3(
                            tmpSensorMatrixEuler.x + this.mAccumulatedYaw + initialOffsetVector.x, // Yaw
                            tmpSensorMatrixEuler.y + this.mAccumulatedPitch + initialOffsetVector.y, // Pitch
                            tmpSensorMatrixEuler.z + this.mAccumulatedRoll + initialOffsetVector.z) // Roll, no accumulated user input
                            .fromEulerZYX();
            // Kept so that a later reset and re-initialization starts from this orientation.
            lastKnownCameraOrientation = outerRotation;
            // The rotation is written to the parent camera's transform, not to this component's
            // own scene object.
            parentCamera.getTransform().setLocalRotation(lastKnownCameraOrientation);
        }

        @Override
        public synchronized void updateSensorMatrix(float[] sensorMatrix) {
            // Null, wrongly sized or NaN matrices are dropped and the previous matrix stays in
            // use.
            if (sensorMatrix == null) {
                return;
            }
            // Sanity check of the matrix
            if (sensorMatrix.length != 16
                    || Float.isNaN(sensorMatrix[0])
                    || Float.isNaN(sensorMatrix[1])) {
                return;
            }

            // The stored copy is independent of the caller's array.
            this.mSensorMatrix = sensorMatrix.clone();
            // The first valid matrix ends the wait, so cbOrientationChanged stops skipping calls.
            ClearVROmnidirectionalCameraController.this.isWaitingForMotionSensorData = false;
        }

        @Override
        public void reset() {
            mAccumulatedYaw = 0.0f;
            mAccumulatedPitch = 0.0f;
            mDeltaX = 0.0f;
            mDeltaY = 0.0f;
            Matrix.setIdentityM(mSensorMatrix, 0);
            Matrix.setIdentityM(mModelMatrix, 0);
            initialOffset = null;
        }
    };

    /**
     * Constructor. To use this camera controller, add this object as a component to {@link ClearVRCamera} (Camera Behaviour).
     * <p>
     * To use this class, create a {@link ClearVRCamera} object, then call {@link ClearVRCamera#addComponent(Class)}, using this class as the template argument. Next, configure the behaviour through
     * {@link ClearVRSceneObject#getComponent(Class)} and then call {@link ClearVRInteractionControllerBase#configure(Object...)} on it.
     * </p>
     *
     * @param name The name for this omnidirectional Camera controller.
     * @see ClearVRCamera for more info.
     */
    public ClearVROmnidirectionalCameraController(String name) {
        super(name);

        // Find the parent camera
        try {
            // The camera must be a component of this scene object; any failure to look it up ends
            // construction with a RuntimeException carrying the stack trace.
            parentCamera = this.getSceneObject().getComponent(ClearVRCamera.class);
        } catch (Exception e) {
            throw new RuntimeException("[ClearVR] " + this.getClass().getCanonicalName() + " can only be attached to a component that inherits from " + ClearVRCamera.class.getCanonicalName() + ". Error: " + Log.getStackTraceString(e));
        }

        // Hook on to the canvas size changed event
        parentCamera.addClearVRCameraListener(clearVRCameraListener);
    }

    @Override
    public void configure(Object... data) {
        TouchInteractionConfig tmpTouchConfig = null;
        GyroInteractionConfig tmpClearVRMotionOrientationTrackerParameters = null;
        // Null entries are skipped and, for each type, the last matching entry wins; a type that
        // is absent becomes null, which turns off that input.
        for (Object entry : data) {
            if (entry != null) {
                if (TouchInteractionConfig.class.isAssignableFrom(entry.getClass())) {
                    tmpTouchConfig = (TouchInteractionConfig) entry;
                }
                if (GyroInteractionConfig.class.isAssignableFrom(entry.getClass())) {
                    tmpClearVRMotionOrientationTrackerParameters = (GyroInteractionConfig) entry;
                }
            }
        }

        // Each tracker is configured on its own, so a failure in one is logged as a warning and
        // does not stop the other.
        try {
            this.configureGestureTracker(tmpTouchConfig);
        } catch (Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to configure Gesture tracker. Not supported on this device? Error: %s", e);
        }

        try {
            this.configureMotionTracker(tmpClearVRMotionOrientationTrackerParameters);
        } catch (Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to configure Motion tracker. Not supported on this device? Error: %s", e);
        }
    }

    @Override
    public void destroyed() {
        this.clearVRMotionOrientationTrackerParameters = null;
        this.touchInteractionConfig = null;
        // Passing null removes the gesture listener and resets the sensor state.
        this.configureGestureTracker(null);
        ClearVRMotionOrientationTracker.getInstance().unregisterSensorFuserInterfaceListener(this.sensorFuserExternalInterface);
        parentCamera.removeClearVRCameraListener(clearVRCameraListener);
    }

    @Override
    public void start() {
        // Applies the initial orientation once the camera's canvas is known.
        canvasDimensionsChanged(parentCamera.getCanvasDimensions());
    }

    @Override
    public String toString() {
        String touchParams = "null";
        String motionParams = "null";
        if (this.touchInteractionConfig != null) {
            touchParams = this.touchInteractionConfig.toString();
        }
        if (this.clearVRMotionOrientationTrackerParameters != null) {
            motionParams = this.clearVRMotionOrientationTrackerParameters.toString();
        }
        return String.format("parentCamera (id): %d\nTouch config: %s\nGyro config: %s", parentCamera.getId(), touchParams, motionParams);
    }

    @Override
    public void update() {
        super.update();
        // Recomputing every frame applies pending touch deltas and the newest sensor matrix.
        this.sensorFuserExternalInterface.cbOrientationChanged();
    }
}
