package com.evnono.clearvrparameters;

/**
 Options that configure how the ClearVR SDK interacts with the OVR SDK.
 */
public class OVROverlayOptions {
    /**
     Video composition depth, the order in which the video is drawn.
     */
    public final int videoCompositionDepth;
    /**
     Array of indices reserved for internal use. Defaults to {13, 14}.
     */
    public final int[] reservedIndices;
    /**
     Whether depth buffer testing is disabled.
     */
    public final boolean noDepthBufferTesting;
    /**
     Whether the video is rendered as an overlay.
     */
    public final boolean isOverlay;


    /**
     Instantiates the options with the specified settings.
     @param videoCompositionDepth Video composition depth
     @param reservedIndices Array of indices reserved for internal use
     @param noDepthBufferTesting Whether depth buffer testing is disabled
     @param isOverlay Whether the video is rendered as an overlay
     */
    public OVROverlayOptions(int videoCompositionDepth, int[] reservedIndices, boolean noDepthBufferTesting, boolean isOverlay) {
        this.videoCompositionDepth = videoCompositionDepth;
        // The array is stored as given, so changes by the caller stay visible here.
        this.reservedIndices = reservedIndices;
        this.noDepthBufferTesting = noDepthBufferTesting;
        this.isOverlay = isOverlay;
    }

    /**
     * Defaults: depth 0, reserved indices {13, 14}, depth testing on, rendered as an overlay.
     */
    public OVROverlayOptions() {
        this(0, new int[]{13, 14}, false, true);
    }
}
