/*
 * Turns the renderer's render target notifications into the callback's created, config changed and
 * destroyed calls. lastCreatedInfo records whether a target currently exists and what its last
 * size was.
 */
package com.evnono.clearvrnativerendererplugin.parameters;

/**
 * Lets the application draw a view itself: the renderer hands it the decoded frame as a texture through the
 * {@link ExternalRenderingCallback} and tells it when the render target is created, resized or destroyed.
 */
public class ExternalRenderingCallbackConfig {
    private final ExternalRenderingCallback callback;
    /**
     * Null while no render target exists; set by every create notification and cleared by destroy.
     */
    private ExternalRenderingCallbackOnCreatedInfo lastCreatedInfo;

    public ExternalRenderingCallbackConfig(ExternalRenderingCallback callback) {
        this.callback = callback;
    }

    public ExternalRenderingCallback getCallback() {
        return callback;
    }

    public void triggerOnRenderTargetCreated(int width, int height) {
        // A second create without a destroy in between is reported as a config change. For
        // example, a create at 1920x1080 followed by one at 1280x720 calls onRenderTargetCreated
        // and then onRenderTargetConfigChanged with 1280x720.
        if (lastCreatedInfo != null) {
            callback.onRenderTargetConfigChanged(new ExternalRenderingCallbackOnConfigChangedInfo(width, height));
        } else {
            callback.onRenderTargetCreated(new ExternalRenderingCallbackOnCreatedInfo(width, height));
        }
        lastCreatedInfo = new ExternalRenderingCallbackOnCreatedInfo(width, height);
    }

    public void triggerOnRenderTargetDestroyed() {
        // When no target has been created the callback is not told, so a repeated destroy does
        // nothing.
        if (lastCreatedInfo == null) {
            return;
        }
        lastCreatedInfo = null;
        callback.onRenderTargetDestroyed();
    }

    /** Called by the renderer for every frame it hands over. */
    public void triggerOnDraw(ExternalRenderingCallbackTextureInfo textureInfo) {
        callback.onDraw(textureInfo);
    }

    @Override
    public String toString() {
        return "ExternalRenderingCallbackConfig { callback: " + callback + ", render target: " + lastCreatedInfo + " }";
    }
}
