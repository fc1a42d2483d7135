package com.evnono.clearvrengine;

/**
 * Implement the <code>postRender()</code> method of this interface if you
 * want to execute code right after the camera has stopped rendering the scene to the screen.
 */
public interface ClearVRCameraPostRenderInterface {

    /**
     * Will be called by the engine right after the camera has stopped rendering the scene to the screen.
     */
    void postRender();
}
