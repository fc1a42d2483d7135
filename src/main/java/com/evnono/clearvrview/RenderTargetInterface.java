/*
 * Lets a view model resize a target, read its config and context handle, swap buffers, and release
 * it.
 */
package com.evnono.clearvrview;

/**
 * A surface a view model renders into (EGL or Vulkan).
 */
public interface RenderTargetInterface {
    void dimensionChanged(int width, int height);

    RenderTargetConfig getConfig();

    long getGraphicContext();

    void release(int renderTargetReleaseFlags) throws EGLException;

    void swapBuffers() throws EGLException;
}
