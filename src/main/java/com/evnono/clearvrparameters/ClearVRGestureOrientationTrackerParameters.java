package com.evnono.clearvrparameters;

import android.util.Range;

/**
 * User configurable parameters to tweak the gesture orientation tracker.
 */
public class ClearVRGestureOrientationTrackerParameters {
    /**
     * Range in which the vertical field of view can change due to pinch-to-zoom gestures.
     */
    public final Range<Float> verticalFieldOfViewInDegreeRange;

    /**
     * How sensitive the tracker is to drag changes. 1=normal/default sensitivity.
     */
    public final float sensitivity;

    /**
     * Whether or not pinch-to-zoom should be enabled for view tracking using touch/a mouse click + drag.
     */
    public final boolean isPinchZoomEnabled;

    /**
     * Whether drag sensitivity stays the same as the zoom changes.
     */
    public final boolean isSensitivityConstantWithZoom;

    private static final boolean DEFAULT_IS_SENSITIVITY_CONSTANT_WITH_ZOOM = true;
    /**
     * The default allows zooming between 20 and 60 degrees of vertical field of view.
     */
    private static final Range<Float> DEFAULT_VERTICAL_FIELD_OF_VIEW_IN_DEGREE_RANGE = new Range<Float>(20f, 60f);
    private static final float DEFAULT_SENSITIVITY = 1f;

    /**
     * Create a new parameter object with sane defaults.
     */
    public ClearVRGestureOrientationTrackerParameters() {
        // Pinch-to-zoom is enabled by default.
        this(
                true,
                DEFAULT_VERTICAL_FIELD_OF_VIEW_IN_DEGREE_RANGE,
                DEFAULT_SENSITIVITY,
                DEFAULT_IS_SENSITIVITY_CONSTANT_WITH_ZOOM
        );
    }

    /**
     * Construct the parameters object with all required fields set.
     *
     * @param isPinchZoomEnabled                  see inline documentation
     * @param verticalFieldOfViewInDegreeRange    see inline documentation
     * @param sensitivity                         see inline documentation
     * @param isSensitivityConstantWithZoom       see inline documentation
     */
    public ClearVRGestureOrientationTrackerParameters(
            boolean isPinchZoomEnabled,
            Range<Float> verticalFieldOfViewInDegreeRange,
            float sensitivity,
            boolean isSensitivityConstantWithZoom
    ) {
        this.isPinchZoomEnabled = isPinchZoomEnabled;
        // The range is stored as given, with no null or bounds check.
        this.verticalFieldOfViewInDegreeRange = verticalFieldOfViewInDegreeRange;
        this.sensitivity = sensitivity;
        this.isSensitivityConstantWithZoom = isSensitivityConstantWithZoom;
    }

    /**
     * equals() is overridden without hashCode(), so equal instances can hash differently in sets
     * and maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ClearVRGestureOrientationTrackerParameters)) {
            return false;
        }
        ClearVRGestureOrientationTrackerParameters other = (ClearVRGestureOrientationTrackerParameters)obj;
        // The range is compared by reference, so two objects with separate but equal ranges are
        // not equal.
        return
                other.isSensitivityConstantWithZoom == this.isSensitivityConstantWithZoom &&
                other.sensitivity == this.sensitivity &&
                other.isPinchZoomEnabled == this.isPinchZoomEnabled &&
                other.verticalFieldOfViewInDegreeRange == this.verticalFieldOfViewInDegreeRange;
    }
}
