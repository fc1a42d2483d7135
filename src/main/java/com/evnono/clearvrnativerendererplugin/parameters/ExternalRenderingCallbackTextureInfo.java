/*
 * Carries a frame's texture handle, texture target, size and presentation time from the renderer
 * to the application's draw callback; every field is set once, in the constructor.
 */
package com.evnono.clearvrnativerendererplugin.parameters;

/**
 * The texture that holds a decoded frame, handed to {@link ExternalRenderingCallback#onDraw}.
 */
public class ExternalRenderingCallbackTextureInfo {
    private final int textureID;
    private final int textureTarget;
    private final int width;
    private final int height;
    /**
     * The only long field, and the only one toString leaves out.
     */
    private final long presentationTimestampNanos;

    /**
     * Arguments are stored as given, without checks, so a zero width or an unexpected target value
     * passes straight through to the callback.
     */
    public ExternalRenderingCallbackTextureInfo(int textureID, int textureTarget, int width, int height, long presentationTimestampNanos) {
        this.textureID = textureID;
        this.textureTarget = textureTarget;
        this.width = width;
        this.height = height;
        this.presentationTimestampNanos = presentationTimestampNanos;
    }

    public int getTextureID() {
        return textureID;
    }

    /** GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES. */
    public int getTextureTarget() {
        return textureTarget;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getPresentationTimestampNanos() {
        return presentationTimestampNanos;
    }

    @Override
    public String toString() {
        return "ExternalRenderingCallbackTextureInfo { textureID: " + textureID + ", target: " + textureTarget + ", size: " + width + "x" + height + " }";
    }
}
