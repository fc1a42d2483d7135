/*
 * Holds an immutable set of touch settings: whether pinch zoom is on, the allowed vertical field
 * of view in degrees, a sensitivity value and whether that sensitivity stays constant as zoom
 * changes. The no-argument constructor passes fixed defaults to the four-argument one, and equals
 * and toString read all four public fields.
 */
package com.evnono.clearvrparameters;

import android.util.Range;

import java.util.Objects;

public class TouchInteractionConfig {
    private static final boolean DEFAULT_IS_SENSITIVITY_CONSTANT_WITH_ZOOM = true;
    private static final float DEFAULT_SENSITIVITY = 1.0F;
    /**
     * Default bounds, 20 to 60 degrees, both inclusive as android.util.Range is closed.
     */
    private static final Range<Float> DEFAULT_VERTICAL_FIELD_OF_VIEW_IN_DEGREE_RANGE = new Range<>(20.0F, 60.0F);
    public final boolean isPinchZoomEnabled;
    public final Range<Float> verticalFieldOfViewInDegreeRange;
    public final float sensitivity;
    public final boolean isSensitivityConstantWithZoom;

    public TouchInteractionConfig() {
        this(
                true,
                DEFAULT_VERTICAL_FIELD_OF_VIEW_IN_DEGREE_RANGE,
                DEFAULT_SENSITIVITY,
                DEFAULT_IS_SENSITIVITY_CONSTANT_WITH_ZOOM
        );
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof TouchInteractionConfig)) {
            return false;
        }
        TouchInteractionConfig otherTouchInteractionConfig = (TouchInteractionConfig)other;
        // Because sensitivity is compared with ==, 0.0F equals -0.0F, and a NaN sensitivity makes
        // a config unequal even to itself. Objects.equals treats two null ranges as equal.
        return otherTouchInteractionConfig.isSensitivityConstantWithZoom == this.isSensitivityConstantWithZoom
                && otherTouchInteractionConfig.sensitivity == this.sensitivity
                && otherTouchInteractionConfig.isPinchZoomEnabled == this.isPinchZoomEnabled
                && Objects.equals(otherTouchInteractionConfig.verticalFieldOfViewInDegreeRange, this.verticalFieldOfViewInDegreeRange);
    }

    @Override
    public String toString() {
        return "sensitivity: " + sensitivity + ", isSensitivityConstantWithZoom: " + isSensitivityConstantWithZoom + ", isPinchZoomEnabled: " + isPinchZoomEnabled + ", verticalFieldOfViewInDegreeRange: " + verticalFieldOfViewInDegreeRange.toString();
    }

    /**
     * Stores the arguments as given, with no range or sign checks. A null range is kept but makes
     * toString throw.
     */
    public TouchInteractionConfig(boolean isPinchZoomEnabled,
                                  Range<Float> verticalFieldOfViewInDegreeRange,
                                  float sensitivityMultiplier,
                                  boolean isSensitivityConstantWithZoom) {
        this.isPinchZoomEnabled = isPinchZoomEnabled;
        this.verticalFieldOfViewInDegreeRange = verticalFieldOfViewInDegreeRange;
        this.sensitivity = sensitivityMultiplier;
        this.isSensitivityConstantWithZoom = isSensitivityConstantWithZoom;
    }
}
