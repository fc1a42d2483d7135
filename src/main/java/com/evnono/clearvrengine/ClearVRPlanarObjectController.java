package com.evnono.clearvrengine;

import android.util.Range;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrplayer.ClearVRGesturesListener;

/**
 * A class used for controlling planar scene objects through touch input. Must be used as a sub component of {@link ClearVRSceneObject}.
 * <p>
 * To configure, create a {@link ClearVRPlanarObjectController} object, then configure the behaviour through {@link ClearVRSceneObject#getComponent(Class)} and then call
 * {@link ClearVRInteractionControllerBase#configure(Object...)} on it.
 * </p>
 */
public class ClearVRPlanarObjectController extends ClearVRInteractionControllerBase {

    private static final String TAG = "ClearVRPlanarControl";
    private ClearVRSceneObject clearVRMeshBase;
    private Range<Double> recommendedZoomRange = null;
    private ClearVRCamera clearVRCamera = null;

    private final ClearVRGesturesListener clearVRGesturesListenerImpl = new ClearVRGesturesListener() {
        private float prevScale = -1f;
        private static final String TAG = "CVR-GestureListernerCam";
        private boolean isInScaleMode;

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

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Constructor.
     *
     * @param name Name for this controller.
     */
    public ClearVRPlanarObjectController(String name) {
        super(name);
    }

    @Override
    public void configure(Object... data) {
        // data[0] must be a Range<Double> of allowed distances; the cast is unchecked and a
        // missing entry throws.
        this.initialize((Range<Double>) data[0]);
    }

    @Override
    public void destroyed() {
        clearVRCamera = null;
    }

    /**
     * Initializes this controller with the recommended zoom range
     *
     * @param recommendedZoomRange The zoom range
     */
    public void initialize(Range<Double> recommendedZoomRange) {
        this.recommendedZoomRange = recommendedZoomRange;
    }

    @Override
    public void start() {
        // The camera and listener are bound in start, so update does nothing until start has run
        // and a zoom range is set.
        this.clearVRCamera = this.getSceneObject().getClearVRScene().getMainCamera();
        this.clearVRMeshBase = getSceneObject();
        _clearVRGesturesListener = clearVRGesturesListenerImpl;
    }

    @Override
    public void update() {
        super.update();

        if (clearVRCamera == null || recommendedZoomRange == null) {
            return;
        }

        // This code ensures that the shape stays within the frustum - looking at the bounds for the respective object with the camera FOV
        ClearVRRendererBase clearVRMeshRenderer = this.getSceneObject().getComponent(ClearVRRendererBase.class);
        if (clearVRMeshRenderer != null) {
            ClearVRBounds bounds = clearVRMeshRenderer.getBoundsWorldSpace();
            // The rectangle now has to fit within the camera frustum
            Vector3 localPosition = this.clearVRMeshBase.transform.getLocalPosition();

            // First clamp the z coordinate to the min/max dolly
            localPosition.z = -clamp(Math.abs(localPosition.z), this.recommendedZoomRange.getLower(), this.recommendedZoomRange.getUpper());

            double verticalFOV = Math.toRadians(clearVRCamera.getVerticalFieldOfViewInDegree());

            // Derives horizontal FOV from vertical FOV, e.g. 60 degrees vertical at aspect 16/9
            // gives about 91.5 degrees.
            double horizontalFOV = Math.atan(Math.tan(verticalFOV / 2) * clearVRCamera.getAspectRatio()) * 2.0;

            // Make sure that we clamp within the bounds of the camera frustum.
            double minX = bounds.getMin().x;
            double maxX = bounds.getMax().x;
            // Since z is negative, these bounds are pulled inward by the half-width visible at
            // that depth.
            double xRange = minX - Math.tan(horizontalFOV / 2) * localPosition.z;
            double xRange2 = maxX + Math.tan(horizontalFOV / 2) * localPosition.z;
            // When the visible width exceeds the object's bounds, no valid interval exists and x
            // is centered instead.
            if (xRange < xRange2) {
                localPosition.x = clamp(localPosition.x, xRange, xRange2);
            } else {
                // Camera no longer fits within these boundaries. Center it.
                localPosition.x = 0;
            }

            double minY = bounds.getMin().y;
            double maxY = bounds.getMax().y;
            double yRange = minY - Math.tan(verticalFOV / 2) * localPosition.z;
            double yRange2 = maxY + Math.tan(verticalFOV / 2) * localPosition.z;
            if (yRange < yRange2) {
                localPosition.y = clamp(localPosition.y, yRange, yRange2);
            } else {
                // Camera no longer fits within these boundaries. Center it.
                localPosition.y = 0;
            }

            this.clearVRMeshBase.transform.setLocalPosition(localPosition);
        }

        // The rotation is forced to identity every frame, so any other rotation set on this object
        // is overwritten.
        this.clearVRMeshBase.transform.setLocalRotation(new Quaternion(1.0, 0.0, 0.0, 0.0));
    }
}
