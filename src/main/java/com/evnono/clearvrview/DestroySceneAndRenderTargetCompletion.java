/*
 * Callback run once a view's scene and render target are gone.
 */
package com.evnono.clearvrview;

/**
 * Called on the update loop once a view's scene and render target are destroyed.
 */
public interface DestroySceneAndRenderTargetCompletion {
    void onComplete();
}
