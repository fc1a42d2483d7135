/*
 * Gathers everything the native renderer plugin is loaded with: bridge and blit modes, render API
 * and graphics context, colour space, display object limits, logging and debug switches, and the
 * Android Context. All fields are final and set only by the constructor, and each getter returns
 * its field unchanged. The constructor takes all sixteen settings by position, so their order is
 * the only thing that ties each value to its meaning.
 */
package com.evnono.clearvrnativerendererplugin.parameters;

import android.content.Context;

/**
 * The parameters with which the native renderer plugin is loaded.
 */
public class LoadParameters {
    private final int nrpBridgeType;
    private final int nrpTextureBlitMode;
    private final int contentProtectionRobustnessLevel;
    private final int renderAPIType;
    /**
     * A long, unlike the other numeric settings, which are ints; it is stored and returned without
     * being interpreted.
     */
    private final long graphicsContext;
    private final int colorSpace;
    private final int vrAPIType;
    private final int videoCompositionDepth;
    /**
     * Kept by reference: getReservedIndices returns this same array, so a change made to it by the
     * caller or by a reader shows up in this object.
     */
    private final int[] reservedIndices;
    private final boolean noDepthBufferTesting;
    private final int maxNumberOfDisplayObjects;
    private final int flags;
    private final int logLevel;
    private final boolean transposeMatrixOnCPUBeforeUpload;
    private final boolean isDebug;
    /**
     * Held by a strong reference for as long as this object lives.
     */
    private final Context context;

    /**
     * No argument is checked: nulls for reservedIndices or context, and out-of-range codes, are
     * stored as given.
     */
    public LoadParameters(int nrpBridgeType, int nrpTextureBlitMode, int contentProtectionRobustnessLevel, int renderAPIType,
                          long graphicsContext, int colorSpace, int vrAPIType, int videoCompositionDepth, int[] reservedIndices,
                          boolean noDepthBufferTesting, int maxNumberOfDisplayObjects, int flags, int logLevel,
                          boolean transposeMatrixOnCPUBeforeUpload, boolean isDebug, Context context) {
        this.nrpBridgeType = nrpBridgeType;
        this.nrpTextureBlitMode = nrpTextureBlitMode;
        this.contentProtectionRobustnessLevel = contentProtectionRobustnessLevel;
        this.renderAPIType = renderAPIType;
        this.graphicsContext = graphicsContext;
        this.colorSpace = colorSpace;
        this.vrAPIType = vrAPIType;
        this.videoCompositionDepth = videoCompositionDepth;
        this.reservedIndices = reservedIndices;
        this.noDepthBufferTesting = noDepthBufferTesting;
        this.maxNumberOfDisplayObjects = maxNumberOfDisplayObjects;
        this.flags = flags;
        this.logLevel = logLevel;
        this.transposeMatrixOnCPUBeforeUpload = transposeMatrixOnCPUBeforeUpload;
        this.isDebug = isDebug;
        this.context = context;
    }

    public int getNRPBridgeType() {
        return nrpBridgeType;
    }

    public int getNRPTextureBlitMode() {
        return nrpTextureBlitMode;
    }

    public int getContentProtectionRobustnessLevel() {
        return contentProtectionRobustnessLevel;
    }

    public int getRenderAPIType() {
        return renderAPIType;
    }

    public long getGraphicsContext() {
        return graphicsContext;
    }

    public int getColorSpace() {
        return colorSpace;
    }

    public int getVrAPIType() {
        return vrAPIType;
    }

    public int getVideoCompositionDepth() {
        return videoCompositionDepth;
    }

    public int[] getReservedIndices() {
        return reservedIndices;
    }

    public boolean getNoDepthBufferTesting() {
        return noDepthBufferTesting;
    }

    public int getMaxNumberOfDisplayObjects() {
        return maxNumberOfDisplayObjects;
    }

    public int getFlags() {
        return flags;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public boolean getTransposeMatrixOnCPUBeforeUpload() {
        return transposeMatrixOnCPUBeforeUpload;
    }

    public boolean getIsDebug() {
        return isDebug;
    }

    public Context getContext() {
        return context;
    }
}
