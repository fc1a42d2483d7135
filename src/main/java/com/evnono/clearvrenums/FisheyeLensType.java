/*
 * Holds the lens type's integer code and maps the type to the core's fisheye lens constant.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * The lens model used to unwarp fisheye content.
 */
public enum FisheyeLensType {
    DefaultFisheyeLens(0),
    Polynomial(1);

    private final int value;

    FisheyeLensType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public Core.FishEyeLensType getAsCoreFishEyeLensType() {
        // Only Polynomial maps to the polynomial core constant; DefaultFisheyeLens, and any
        // constant added later, map to the default one.
        return this == Polynomial ? Core.FishEyeLensType.FISH_EYE_LENS_TYPE_POLYNOMIAL : Core.FishEyeLensType.FISH_EYE_LENS_TYPE_DEFAULT;
    }

    /**
     * Returns null for an unknown value.
     */
    public static FisheyeLensType getFishEyeLensType(int value) {
        // Unlike most lookups in these enums this one has no fallback constant, so callers must
        // handle the null themselves.
        for (FisheyeLensType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
