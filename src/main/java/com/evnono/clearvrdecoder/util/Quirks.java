/*
 * Answers yes/no questions about the running device so that decoder, DRM and rendering code can
 * turn workarounds on or off. Each method is a stateless predicate that ORs together DeviceInfo
 * checks, so covering another device means adding one more term.
 * getQuirkedCapabilitiesForThisDevice is the only method that builds an object.
 * codecNeedsSetOutputSurfaceWorkaround is the only check that looks at a codec name instead of the
 * device.
 */
package com.evnono.clearvrdecoder.util;

/**
 * Device specific workarounds, keyed on the device identification in {@link DeviceInfo}.
 */
public class Quirks {
    /**
     * The private constructor keeps this class from being instantiated, since it holds only static
     * checks.
     */
    private Quirks() {
    }

    /** Devices whose decoders fail when configured above the stream's own resolution and framerate. */
    public static boolean preventDecoderOverProvisioning() {
        // Any one of the three checks is enough; || short-circuits, so the later getters are not
        // called once an earlier one returns true.
        return DeviceInfo.getHasMali450GPU() || DeviceInfo.getIsAmazonFireTVGen3Stick() || DeviceInfo.getIsATTSetTopBox();
    }

    /** E-AC-3 is reported as supported but does not play. */
    public static boolean eac3NotSupported() {
        return DeviceInfo.getIsSkyworthManufacturer() || DeviceInfo.getIsTelusHMB2213PW22TS();
    }

    /** AC-3/E-AC-3/AC-4 are better passed through to the sink than decoded. */
    public static boolean preferAudioCodecACXPasstrough() {
        return DeviceInfo.getIsATTSetTopBox() || DeviceInfo.getIsTelusHMB2213PW22TS();
    }

    /**
     * The capabilities that replace the probed ones on this device, or null when the probe stands. A blacklisted
     * device gets capabilities that say so.
     */
    public static DeviceCapabilitiesInternal getQuirkedCapabilitiesForThisDevice() {
        // Only one device gets an override, and the returned entry lists DeviceInfo.getDevice() as
        // its identifier, so the blacklist entry names exactly the running device.
        if (DeviceInfo.getIsOculusGo()) {
            // A null capability list marks the device as blacklisted.
            return new DeviceCapabilitiesInternal("Oculus Go", "The Oculus Go is not supported.", new String[]{DeviceInfo.getDevice()}, true, null);
        }
        return null;
    }

    /** HDR output is broken on these devices. */
    public static boolean requiresDisableHDR() {
        return DeviceInfo.getIsSamsungS7() || DeviceInfo.getIsSamsungS8() || DeviceInfo.getIsTabA82022();
    }

    /**
     * True only when DeviceInfo reports an emulator or an XR simulator.
     */
    public static boolean widevineRequiresL3SecurityLevel() {
        return DeviceInfo.getIsEmulator() || DeviceInfo.getIsMetaXRSimulator();
    }

    /**
     * True for the emulator and for the two device models that these DeviceInfo getters detect.
     */
    public static boolean widevineAcceptsL3OnlyLicenseInDefaultSession() {
        return DeviceInfo.getIsEmulator() || DeviceInfo.getIsSMT713() || DeviceInfo.getSMT580();
    }

    public static boolean deviceNeedsNoFramerateWorkaround() {
        return DeviceInfo.getIsOculusDevice() || DeviceInfo.getIsPicoNeo3();
    }

    public static boolean deviceNeedsNoPostProcessWorkaround() {
        return DeviceInfo.getHasAwesome2Decoder();
    }

    /**
     * Unlike the two checks below, this one does not depend on what changed in the stream.
     */
    public static boolean alwaysHardReconfigure() {
        return DeviceInfo.getHasMaliT830Gpu() || DeviceInfo.getIsP855A21();
    }

    public static boolean framerateIncreaseRequiresHardReconfigure() {
        return DeviceInfo.getHasSnapdragon6XXSOC() || DeviceInfo.getIsMotorolaMotoG35();
    }

    public static boolean resolutionIncreaseForNonDirectToViewRequiresHardReconfigure() {
        return DeviceInfo.getIsGooglePixel3Series() || DeviceInfo.getIsGooglePixel4Series();
    }

    /** Decoders whose setOutputSurface() does not take effect; they are reconfigured instead. */
    public static boolean codecNeedsSetOutputSurfaceWorkaround(String codecName) {
        // The null check keeps a missing codec name from throwing. Matching is by case-sensitive
        // prefix, so "omx.mtk." would not match.
        return codecName != null && (codecName.startsWith("OMX.amlogic.") || codecName.startsWith("OMX.MTK."));
    }

    /**
     * Uses the same GPU check as the first term of preventDecoderOverProvisioning, so on that GPU
     * both workarounds are always active together.
     */
    public static boolean requiresOpenGLTransposeMatrixOnCPUBeforeUpload() {
        return DeviceInfo.getHasMali450GPU();
    }
}
