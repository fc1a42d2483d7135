package com.evnono.clearvrparameters;

import androidx.annotation.NonNull;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.FisheyeLensType;
import com.evnono.clearvrenums.FisheyePreset;

import java.io.Serializable;
import java.util.Locale;

/**
 * Represents fisheye settings: either a preset or a custom lens configuration.
 */
public class FisheyeConfig implements Serializable {
    @NonNull
    private final FisheyePreset fisheyePreset;
    @NonNull
    private final FisheyeLensType fishEyeLensType;
    private final float focalLength;
    private final float sensorPixelDensity;
    private final int referenceWidth;
    private final int referenceHeight;

    /**
     * This constructor creates a <b>custom</b> FisheyeConfig (i.e. not by any preset).
     *
     * @param fishEyeLensType      The Lens type, see {@link FisheyeLensType}.
     * @param focalLength          Focal length.
     * @param sensorPixelDensity   Sensor pixel or point density.
     * @param widthOfSensorInPix   The width of the sensor in pixels.
     * @param heightOfSensorInPix  The height of the sensor in pixels.
     */
    public FisheyeConfig(
            @NonNull FisheyeLensType fishEyeLensType,
            float focalLength,
            float sensorPixelDensity,
            int widthOfSensorInPix,
            int heightOfSensorInPix) {
        this.fisheyePreset = FisheyePreset.CUSTOM;
        this.fishEyeLensType = fishEyeLensType;
        this.focalLength = focalLength;
        this.sensorPixelDensity = sensorPixelDensity;
        this.referenceWidth = widthOfSensorInPix;
        this.referenceHeight = heightOfSensorInPix;
    }

    /**
     * This constructor creates a FisheyeConfig based on a preset.
     *
     * @param fisheyePreset The ((Camera) + (Lens)) to be used for fisheye rendering.
     */
    public FisheyeConfig(@NonNull FisheyePreset fisheyePreset) {
        // With a preset, the lens type is the default and the numeric fields are zero, so the
        // preset alone decides the lens model.
        this.fisheyePreset = fisheyePreset;
        // Camera settings
        this.fishEyeLensType = FisheyeLensType.DefaultFisheyeLens;
        this.focalLength = 0;
        this.sensorPixelDensity = 0;
        this.referenceWidth = 0;
        this.referenceHeight = 0;
    }

    @NonNull
    public Core.FishEyeSettings getAsCoreFishEyeSettings() {
        Core.FishEyeSettings.Builder fisheyeSettingsBuilder = Core.FishEyeSettings.newBuilder();
        fisheyeSettingsBuilder.setFisheyePreset(this.fisheyePreset.getValue());
        fisheyeSettingsBuilder.setLensType(this.fishEyeLensType.getAsCoreFishEyeLensType());
        // The ideal-lens block is always sent, even for presets, where it holds zeros.
        fisheyeSettingsBuilder.setIdealLensModelSettings(
                Core.IdealLensModelSettings.newBuilder()
                        .setFocalLength(this.focalLength)
                        .setSensorPixelDensity(this.sensorPixelDensity)
                        .setReferenceHeight(this.referenceHeight)
                        .setReferenceWidth(this.referenceWidth));
        return fisheyeSettingsBuilder.build();
    }

    /**
     * Convenience method that produces a text representation of this instance.
     *
     * @return String representation of this instance.
     */
    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(),
                "camera and lens: %s, lens type: %s, focal length: %f, sensor pixel density: %f, reference width: %d, reference height: %d",
                this.fisheyePreset, this.fishEyeLensType, this.focalLength, this.sensorPixelDensity,
                this.referenceWidth, this.referenceHeight);
    }

    /**
     * Constructor to create FisheyeConfig from the Core.
     *
     * @param fisheyeConfig The type {@link Core.FishEyeSettings}.
     */
    public FisheyeConfig(@NonNull Core.FishEyeSettings fisheyeConfig) {
        FisheyePreset fisheyePreset = FisheyePreset.byValue(fisheyeConfig.getFisheyePreset());
        if (fisheyePreset != null) {
            this.fisheyePreset = fisheyePreset;
        } else {
            // An unknown preset value becomes CUSTOM instead of failing.
            this.fisheyePreset = FisheyePreset.CUSTOM;
        }
        FisheyeLensType lensType = FisheyeLensType.getFishEyeLensType(fisheyeConfig.getLensTypeValue());
        if (lensType != null) {
            this.fishEyeLensType = lensType;
        } else {
            // No fishEye by default
            this.fishEyeLensType = FisheyeLensType.DefaultFisheyeLens;
        }
        if (fisheyeConfig.hasIdealLensModelSettings()) {
            this.focalLength = fisheyeConfig.getIdealLensModelSettings().getFocalLength();
            this.sensorPixelDensity =
                    fisheyeConfig.getIdealLensModelSettings().getSensorPixelDensity();
            this.referenceWidth = fisheyeConfig.getIdealLensModelSettings().getReferenceWidth();
            this.referenceHeight = fisheyeConfig.getIdealLensModelSettings().getReferenceHeight();
        } else {
            // Without ideal-lens settings the numbers are zeroed, which is the same state the
            // preset constructor sets.
            this.focalLength = 0;
            this.sensorPixelDensity = 0;
            this.referenceWidth = 0;
            this.referenceHeight = 0;
        }
    }
}
