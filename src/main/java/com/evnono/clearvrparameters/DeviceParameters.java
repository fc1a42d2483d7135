/*
 * Gathers Android device facts into one mutable Core.DeviceParams builder, which is the object's
 * only state and the source for every getter and toString. Both constructors seed that builder,
 * one from the activity's window size plus a possibly larger TV display size, the other from an
 * existing Core.DeviceParams. Both then call setAdditionalDeviceParameters, which fills identity
 * fields only when they are still unset and, when an activity is given, adds HDR, conversion-mode,
 * form-factor and runtime-OS data. verify may throw and rotates portrait dimensions to landscape
 * in the builder, so it must run before getAsCoreDeviceParams for the built message to carry the
 * swap. getAsCoreDeviceParams queries Vulkan capabilities from the native renderer plugin and
 * builds a snapshot.
 */
package com.evnono.clearvrparameters;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.HdrConversionMode;
import android.os.Build;
import android.view.Display;
import android.view.Display.HdrCapabilities;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrdecoder.util.Quirks;
import com.evnono.clearvrenums.DeviceFormFactor;
import com.evnono.clearvrenums.DeviceTypes;
import com.evnono.clearvrenums.HDRConversionMode;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.RuntimeOS;
import com.evnono.clearvrenums.VideoRange;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrhelpers.EvnonoHelpers;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrview.EGLRenderTarget;
import com.evnono.clearvrview.TrueTVDisplaySizeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class forms an object that hold various Android device specifications.
 */
public class DeviceParameters {
    /**
     * Mutated by the constructors, overrideFieldOfView, verify and getAsCoreDeviceParams; every
     * read goes back to this builder, so later changes show up in getters and in the next build.
     */
    private final Core.DeviceParams.Builder coreDeviceParamsBuilder;

    /**
     * Static so the static helper fromHDRCapability can log with it when it meets an unknown
     * value.
     */
    static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("DeviceParameters", LogComponent.SDK);

    /**
     * Construct a DeviceParameter object with the specified {@link DeviceTypes} and underlying {@link Activity} we will using
     * in getting other specifications of the Android device.
     *
     * @param deviceType {@link DeviceTypes}
     * @param activity {@link Activity} underlying this {@link DeviceParameters} instance.
     */
    public DeviceParameters(DeviceTypes deviceType, Activity activity) {
        // The window size is kept as the reported size; the helper's result becomes the screen
        // size, so the two pairs can differ.
        Point reportedScreenSize = EvnonoHelpers.getDefaultWindowDimensions(activity);
        Point trueDisplaySize = TrueTVDisplaySizeHelper.getTrueDisplaySizeIfTV(activity, reportedScreenSize);
        this.coreDeviceParamsBuilder = Core.DeviceParams.newBuilder();
        this.coreDeviceParamsBuilder.setScreenWidth(trueDisplaySize.x);
        this.coreDeviceParamsBuilder.setScreenHeight(trueDisplaySize.y);
        this.coreDeviceParamsBuilder.setReportedScreenWidth(reportedScreenSize.x);
        this.coreDeviceParamsBuilder.setReportedScreenHeight(reportedScreenSize.y);
        this.coreDeviceParamsBuilder.setDeviceType(deviceType.getAsCoreDeviceType());
        // Must come after setDeviceType, because the form-factor lookup inside reads the device
        // type back from the builder.
        setAdditionalDeviceParameters(activity);
    }

    // Check if the current display supports the specific HDR
    // capability.
    private static boolean doesDisplaySupport(Context context, int hdrCapability) {
        // A missing DisplayManager, missing default display or non-HDR display all yield false
        // before any capability is inspected.
        DisplayManager displayManager = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = displayManager != null ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;
        if (display == null || !display.isHdr()) {
            return false;
        }
        HdrCapabilities caps = display.getHdrCapabilities();
        // Linear scan of the display's supported types; the first exact match returns true.
        for (int t : caps.getSupportedHdrTypes()) {
            if (t == hdrCapability) {
                return true;
            }
        }
        return false;
    }

    // Export the native definition from HdrCapabilities as clearVR
    // enumerate value.
    private static VideoRange fromHDRCapability(int hdrCapability) {
        // The cases line up with the HdrCapabilities HDR_TYPE constants, so HDR10 maps to PQ. Any
        // other value, including one returned by the API 34 preferred-output query, is logged and
        // reported as SDR.
        switch (hdrCapability) {
            case -1:
                return VideoRange.VideoRangeSDR;
            case 1:
                return VideoRange.VideoRangeDolbyVision;
            case 2:
                return VideoRange.VideoRangePQ;
            case 3:
                return VideoRange.VideoRangeHLG;
            case 4:
                return VideoRange.VideoRangeHDR10Plus;
            default:
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unrecognized HDRCapabilities value: (%d). Returning SDR", hdrCapability);
                return VideoRange.VideoRangeSDR;
        }
    }

    // Export the native definition fromHdrConversionMode
    // as clearVR enumerate value.
    @TargetApi(34)
    private static HDRConversionMode fromNativeValues(int mode) {
        // Only value 1 maps to match-content explicitly; 2 and 3 both collapse to force, and every
        // other value also falls back to match-content.
        switch (mode) {
            case 1:
                return HDRConversionMode.HDRConversionModeMatchContent;
            case 2:
            case 3:
                return HDRConversionMode.HDRConversionModeForce;
            default:
                return HDRConversionMode.HDRConversionModeMatchContent;
        }
    }

    // Query the current HDR conversion mode from
    // DisplayManager. HdrConversionMode was introduced into
    // Android API 34.
    @TargetApi(34)
    private static HdrConversionMode queryHDRConversionMode(Context context) {
        // Only reached from the API 34 branch of setAdditionalDeviceParameters, matching the
        // TargetApi annotation.
        DisplayManager displayManager = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
        return displayManager.getHdrConversionMode();
    }

    private int getAPILevel() {
        return this.coreDeviceParamsBuilder.getAndroidAPILevel();
    }

    private String getChipset() {
        return this.coreDeviceParamsBuilder.getChipset();
    }

    private String getDeviceName() {
        return this.coreDeviceParamsBuilder.getDeviceName();
    }

    /**
     * The list holds VideoRange values added from the EGL extension checks, so this is true only
     * if that extension was detected; each Integer is unboxed for the comparison.
     */
    private boolean getEGLSupportsHDRType(VideoRange hdrType) {
        List<Integer> eglSupportedHDRTypes = this.coreDeviceParamsBuilder.getEglSupportedHDRTypesList();
        for (Integer capability : eglSupportedHDRTypes) {
            if (capability == hdrType.getValue()) {
                return true;
            }
        }
        return false;
    }

    private int getHorizontalFieldOfViewInDegree() {
        return this.coreDeviceParamsBuilder.getOverrideHorizontalFOVInDegree();
    }

    private int getVerticalFieldOfViewInDegree() {
        return this.coreDeviceParamsBuilder.getOverrideVerticalFOVInDegree();
    }

    /**
     * Stored straight into the builder and included in the next build; toString treats 0 as not
     * set.
     */
    public void overrideFieldOfView(int horizontalFOVInDegree, int verticalFOVInDegree) {
        this.coreDeviceParamsBuilder.setOverrideHorizontalFOVInDegree(horizontalFOVInDegree);
        this.coreDeviceParamsBuilder.setOverrideVerticalFOVInDegree(verticalFOVInDegree);
    }

    private String getOSVersion() {
        return this.coreDeviceParamsBuilder.getOSVersion();
    }

    /**
     * Empty until getAsCoreDeviceParams has stored Vulkan capabilities, which is why toString
     * prints "not queried yet" in that case.
     */
    private String getVKVersion() {
        return this.coreDeviceParamsBuilder.getVulkanCaps().getVulkanInstanceVersion();
    }

    private DeviceFormFactor getDeviceFormFactor() {
        return DeviceFormFactor.fromRawValue(this.coreDeviceParamsBuilder.getDeviceFormFactor());
    }

    private RuntimeOS getRuntimeOS() {
        return RuntimeOS.fromRawValue(this.coreDeviceParamsBuilder.getDeviceRuntimeOS());
    }

    /**
     * Returns the {@link DeviceTypes} underlying this programmatically queried device.
     * @return {@link DeviceTypes}
     */
    public DeviceTypes getDeviceType() {
        // Round-trips the raw value stored by the constructor, so an unmapped value comes back as
        // whatever DeviceTypes returns for it.
        return DeviceTypes.getDeviceType(this.coreDeviceParamsBuilder.getDeviceTypeValue());
    }

    /**
     * Returns the logical display size
     * @return The configured screen width and height.
     */
    public Point getDisplayDimensions() {
        // After verify has run, this reflects the landscape-swapped width and height.
        return new Point(this.coreDeviceParamsBuilder.getScreenWidth(), this.coreDeviceParamsBuilder.getScreenHeight());
    }

    // Void method that fills out additional fields on the DeviceParams
    // class. The void method takes the current activity as its context
    private void setAdditionalDeviceParameters(Activity context) {
        // If there are no predefined values for chipset, name, manufacturer,
        // os and android api's then we retrieve them ourself
        if (this.coreDeviceParamsBuilder.getChipset().isEmpty()) {
            // Only filled when empty, so values carried in by the Core.DeviceParams constructor
            // are kept.
            this.coreDeviceParamsBuilder.setChipset(DeviceInfo.getBoard());
        }

        if (this.coreDeviceParamsBuilder.getDeviceName().isEmpty()) {
            this.coreDeviceParamsBuilder.setDeviceName(DeviceInfo.getModel());
        }

        if (this.coreDeviceParamsBuilder.getDeviceManufacturer().isEmpty()) {
            this.coreDeviceParamsBuilder.setDeviceManufacturer(DeviceInfo.getManufacturer());
        }

        if (this.coreDeviceParamsBuilder.getOSVersion().isEmpty()) {
            this.coreDeviceParamsBuilder.setOSVersion(String.valueOf(DeviceInfo.getOSVersion()));
        }

        // An API level of 0 is treated as unset and replaced by the live device value.
        if(this.coreDeviceParamsBuilder.getAndroidAPILevel() == 0) {
            this.coreDeviceParamsBuilder.setAndroidAPILevel(DeviceInfo.getAPILevel());
        }

        // HDR probing needs an activity, API 26 or later, and no HDR-disabling quirk; otherwise
        // both HDR type lists are left as they are.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Quirks.requiresDisableHDR()) {
            // HDR10+ is appended only on API 29 and later, so older devices probe three types.
            ArrayList<Integer> hdrCapabilities = new ArrayList(Arrays.asList(HdrCapabilities.HDR_TYPE_DOLBY_VISION, HdrCapabilities.HDR_TYPE_HDR10, HdrCapabilities.HDR_TYPE_HLG));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                hdrCapabilities.add(HdrCapabilities.HDR_TYPE_HDR10_PLUS);
            }

            for(int hdrCapability : hdrCapabilities) {
                // Each candidate re-queries the display; matches are translated to VideoRange
                // values and appended to any entries the builder already has.
                if (doesDisplaySupport(context, hdrCapability)) {
                    this.coreDeviceParamsBuilder.addDisplaySupportedHDRTypes(fromHDRCapability(hdrCapability).getValue());
                }
            }

            // EGL support is recorded independently of display support, so a type can appear in
            // one list and not the other.
            if (EGLRenderTarget.getIsBt2020PqExtensionSupported()) {
                this.coreDeviceParamsBuilder.addEglSupportedHDRTypes(VideoRange.VideoRangePQ.getValue());
            }

            if (EGLRenderTarget.getIsBt2020HlgExtensionSupported()) {
                this.coreDeviceParamsBuilder.addEglSupportedHDRTypes(VideoRange.VideoRangeHLG.getValue());
            }
        }

        // Query the device's current HDR conversion mode.
        if (context != null) {
            // On API 34 and later both the conversion mode and the preferred output type come from
            // the system; below that only the mode is set, to match-content, and the preference is
            // left untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                HdrConversionMode mode = queryHDRConversionMode(context);
                this.coreDeviceParamsBuilder.setHDRConversionMode(fromNativeValues(mode.getConversionMode()).getValue());
                this.coreDeviceParamsBuilder.setHDRTypePreference(fromHDRCapability(mode.getPreferredHdrOutputType()).getValue());
            } else {
                this.coreDeviceParamsBuilder.setHDRConversionMode(HDRConversionMode.HDRConversionModeMatchContent.getValue());
            }
        }
        
        // A stored performance class of 0 counts as unset and is filled from DeviceInfo.
        if(this.coreDeviceParamsBuilder.getAndroidDevicePerformanceClass() == 0) {
            this.coreDeviceParamsBuilder.setAndroidDevicePerformanceClass(DeviceInfo.getMediaPerformanceClass());
        }
        // Form factor and runtime OS can only be queried when an activity is available
        if (context == null) {
            return;
        }
        // Reads the device type back from the builder, which relies on the constructor or incoming
        // DeviceParams having set it.
        this.coreDeviceParamsBuilder.setDeviceFormFactor(DeviceInfo.getDeviceFormFactor(context, DeviceTypes.getDeviceType(this.coreDeviceParamsBuilder.getDeviceTypeValue())).getValue());
        this.coreDeviceParamsBuilder.setDeviceRuntimeOS(DeviceInfo.getRuntimeOS(context).getValue());
    }

    /**
     * Returns a {@link Core.DeviceParams} version of this {@link DeviceParameters}.
     *
     * @return Returns a {@link Core.DeviceParams} version of this {@link DeviceParameters}.
     */
    public Core.DeviceParams getAsCoreDeviceParams() {
        // The Vulkan query runs again on every call, and its result replaces any capabilities
        // stored by an earlier call.
        Core.DeviceVulkanCapabilities.Builder vulkanCaps = Core.DeviceVulkanCapabilities.newBuilder();
        vulkanCaps.setVulkanInstanceVersion(ClearVRNativeRendererPlugin.getVkInstanceVersion());
        vulkanCaps.setVulkanDeviceVersion(ClearVRNativeRendererPlugin.getVkDeviceVersion());
        vulkanCaps.setMissingInstanceExtensions(ClearVRNativeRendererPlugin.getMissingInstanceExtension());
        vulkanCaps.setMissingDeviceExtensions(ClearVRNativeRendererPlugin.getMissingDeviceExtension());
        vulkanCaps.setSupportsVulkan(ClearVRNativeRendererPlugin.getIsVulkanSupported());
        vulkanCaps.setSupportsHDRVulkan(ClearVRNativeRendererPlugin.getIfDeviceSupportHDRVulkan());
        // The plugin's helper is unloaded only after all six values have been read.
        ClearVRNativeRendererPlugin.unloadVulkanHelper();
        this.coreDeviceParamsBuilder.setVulkanCaps(vulkanCaps);
        // Builds a snapshot; the builder stays mutable, so a later verify or FOV override changes
        // only later builds.
        return this.coreDeviceParamsBuilder.build();
    }

    /**
     * Verifies whether this {@link DeviceParameters} instance is valid to be used by ClearVR.
     *
     * @throws Exception
     */
    public void verify() throws Exception {
        // Checked before the orientation swap, so a single zero dimension fails here rather than
        // being rotated.
        if (this.coreDeviceParamsBuilder.getScreenWidth() == 0 || this.coreDeviceParamsBuilder.getScreenHeight() == 0 ) {
            throw new Exception("[ClearVR] Unable to detect screen dimensions or no screen dimensions set.");
        }

        // An Unknown device type also fails here, which can happen when the incoming DeviceParams
        // never set one.
        if (DeviceTypes.getDeviceType(this.coreDeviceParamsBuilder.getDeviceTypeValue()) == DeviceTypes.Unknown) {
            throw new Exception("[ClearVR] Unable to detect DeviceType.");
        }

        // Portrait sizes are rotated to landscape, for example 1080x2400 is stored as 2400x1080;
        // equal sides are left alone.
        if(this.coreDeviceParamsBuilder.getScreenWidth() < this.coreDeviceParamsBuilder.getScreenHeight()) {
            int width = this.coreDeviceParamsBuilder.getScreenHeight();
            this.coreDeviceParamsBuilder.setScreenHeight(this.coreDeviceParamsBuilder.getScreenWidth());
            this.coreDeviceParamsBuilder.setScreenWidth(width);
        }
    }

    /**
     * Returns a DeviceParameters instance from the specified {@link Core.DeviceParams} instance and {@link Activity}.
     *
     * @param coreDeviceParams {@link Core.DeviceParams}
     * @param activity {@link Activity}
     */
    public DeviceParameters(Core.DeviceParams coreDeviceParams, Activity activity) {
        // toBuilder copies the incoming message, so the caller's Core.DeviceParams is not altered;
        // its screen sizes are kept and not re-read from the activity.
        this.coreDeviceParamsBuilder = coreDeviceParams.toBuilder();
        this.setAdditionalDeviceParameters(activity);
    }

    /**
     * Returns a String representation of this DeviceParameters instance.
     *
     * @return A String representation of this DeviceParameters instance.
     */
    @Override
    public String toString() {
        DeviceTypes deviceType = this.getDeviceType();
        DeviceFormFactor deviceFormFactor = this.getDeviceFormFactor();
        RuntimeOS runtimeOS = this.getRuntimeOS();
        Integer displayDimWidth =  this.getDisplayDimensions().x;
        Integer displayDimHeight =  this.getDisplayDimensions().y;
        // A stored value of 0 is shown as "not set", matching the convention used by
        // overrideFieldOfView.
        String verticalFOV = this.getVerticalFieldOfViewInDegree() == 0 ? "not set" : String.valueOf(this.getVerticalFieldOfViewInDegree());
        String horizontalFOV = this.getHorizontalFieldOfViewInDegree() == 0 ? "not set" : String.valueOf(this.getHorizontalFieldOfViewInDegree());
        String name = this.getDeviceName();
        String chipset = this.getChipset();
        String os = this.getOSVersion();
        Integer api = this.getAPILevel();
        // Queried live from DeviceInfo instead of the builder, so this can differ from a
        // performance class that came in preset.
        Integer performanceClass = DeviceInfo.getMediaPerformanceClass();
        String supportsHLG = this.getEGLSupportsHDRType(VideoRange.VideoRangeHLG) ? "yes" : "no";
        String supportsPQ = this.getEGLSupportsHDRType(VideoRange.VideoRangePQ) ? "yes" : "no";
        String vulkan = this.getVKVersion().isEmpty() ? "not queried yet" : this.getVKVersion();
        return String.format("Device Type: %s. Form factor: %s. Runtime OS: %s. Display dimensions: %dx%d. Override hFoV: %s, vFoV: %s, Device name: %s. Chipset: %s, OS Version: %s, API level: %d, Media Performance Class: %d, HLG transfer function supported; %s, PQ transfer function supported: %s, Vulkan Instance Version: %s", deviceType, deviceFormFactor, runtimeOS, displayDimWidth,  displayDimHeight, horizontalFOV, verticalFOV, name, chipset, os, api, performanceClass,  supportsHLG, supportsPQ, vulkan);
    }
}
