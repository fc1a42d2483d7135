package com.evnono.clearvrengine;

/**
 * Implement the <code>preRender()</code> method of this interface if you want to execute code
 * right before the camera starts rendering the scene to the screen.
 */
public interface ClearVRCameraPreRenderInterface {
    // For implementing custom pre- and post- rendering behaviour for renderding cameras and their attached objects.

    /**
     * Will be called by the engine right before the camera starts rendering the scene to the screen.
     */
    void preRender();
}
