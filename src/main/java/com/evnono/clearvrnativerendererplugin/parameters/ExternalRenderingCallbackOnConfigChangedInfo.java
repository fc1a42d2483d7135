package com.evnono.clearvrnativerendererplugin.parameters;

/**
 * Class that contains information about the change of configuration of the external rendering parameters as they are passed in during
 * {@link ExternalRenderingCallback#onRenderTargetConfigChanged(ExternalRenderingCallbackOnConfigChangedInfo)}.
 *
 * <p>This class provides the new width and height of the render target.
 *
 * @see ExternalRenderingCallback
 */
public class ExternalRenderingCallbackOnConfigChangedInfo {

    /**
     * Values come straight from the constructor with no range check, so zero or negative sizes
     * pass through unchanged.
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
    public ExternalRenderingCallbackOnConfigChangedInfo(int nWidth, int nHeight) {
        // Width and height are stored as given; this object holds no reference to any caller
        // state.
        renderTargetWidth = nWidth;
        renderTargetHeight = nHeight;
    }

    /**
     * Copy Constructor (internal use only)
     */
    public ExternalRenderingCallbackOnConfigChangedInfo(ExternalRenderingCallbackOnConfigChangedInfo other) {
        // Copies both fields so the new object is independent of later changes to other; a null
        // other throws NullPointerException.
        renderTargetWidth = other.renderTargetWidth;
        renderTargetHeight = other.renderTargetHeight;
    }

    @Override
    public String toString() {
        return "ExternalRenderingCallbackOnConfigChangedInfo { renderTargetWidth: " + renderTargetWidth + ", renderTargetHeight: " + renderTargetHeight + " }";
    }

}
