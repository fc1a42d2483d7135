package com.evnono.clearvrnativerendererplugin.parameters;

/**
 * Class that contains information about the external rendering parameters as they are passed in during
 * {@link ExternalRenderingCallback#onRenderTargetCreated(ExternalRenderingCallbackOnCreatedInfo)}.
 *
 * <p>This class provides the width and height of the created render target.
 *
 * @see ExternalRenderingCallback
 */
public class ExternalRenderingCallbackOnCreatedInfo {

    /**
     * Sizes are stored without validation, so zero means the value was never set or was passed as
     * zero.
     */
    private int renderTargetWidth = 0;

    public int getRenderTargetHeight() {
        return renderTargetHeight;
    }

    public int getRenderTargetWidth() {
        return renderTargetWidth;
    }

    private int renderTargetHeight = 0;

    /**
     * Constructor (internal use only)
     */
    public ExternalRenderingCallbackOnCreatedInfo(int nWidth, int nHeight) {
        // Stores width and height exactly as passed; no clamping or swapping takes place.
        renderTargetWidth = nWidth;
        renderTargetHeight = nHeight;
    }

    /**
     * Copy Constructor (internal use only)
     */
    public ExternalRenderingCallbackOnCreatedInfo(ExternalRenderingCallbackOnCreatedInfo other) {
        // Field-by-field copy; passing null throws NullPointerException.
        renderTargetWidth = other.renderTargetWidth;
        renderTargetHeight = other.renderTargetHeight;
    }

    @Override
    public String toString() {
        return "ExternalRenderingCallbackOnCreatedInfo { renderTargetWidth: " + renderTargetWidth + ", renderTargetHeight: " + renderTargetHeight + " }";
    }


}
