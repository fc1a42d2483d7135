package com.evnono.clearvrnativerendererplugin.parameters;

/**
 * Interface for handling external rendering callbacks within the renderer.
 */
public interface ExternalRenderingCallback {
    /**
     * Called when the render target is created.
     * 
     * @param info Information about the created render target.
     */
    void onRenderTargetCreated(ExternalRenderingCallbackOnCreatedInfo info);

    /**
     * Called when the render target configuration changes.
     * 
     * @param info Information about the configuration change.
     */
    void onRenderTargetConfigChanged(ExternalRenderingCallbackOnConfigChangedInfo info);

    /**
     * Called when the render target is destroyed.
     */
    void onRenderTargetDestroyed();

    /**
     * Called when a new frame needs to be rendered.
     * 
     * @param info Information about the texture to be rendered.
     */
    void onDraw(ExternalRenderingCallbackTextureInfo info);
}
