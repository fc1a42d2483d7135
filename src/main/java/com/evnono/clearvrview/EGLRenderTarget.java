/*
 * Wraps one EGL context on the default display and at most one surface at a time, set up from a
 * RenderTargetConfig. init() chooses a config and creates an ES 3 context, shared with the
 * parent's when there is one; a window or 1x1 pbuffer surface is then created and made current,
 * replacing any previous surface. A static counter tracks how many targets hold a context, and
 * static helpers report which colorspace and protected-content extensions the device offers.
 * release() tears down the surface, then the context.
 */
package com.evnono.clearvrview;

import android.content.Context;
import android.graphics.Color;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An EGL context and surface (window or pbuffer) that a view model renders into. Contexts share their objects
 * with the parent render target when one is given.
 */
public class EGLRenderTarget implements RenderTargetInterface {
    /**
     * Attribute names and values of the EGL colorspace and protected-content extensions, which
     * EGL14 does not define.
     */
    private static final int EGL_GL_COLORSPACE_KHR = 0x309D;
    private static final int EGL_GL_COLORSPACE_BT2020_PQ_EXT = 0x3340;
    private static final int EGL_GL_COLORSPACE_BT2020_HLG_EXT = 0x3540;
    private static final int EGL_PROTECTED_CONTENT_EXT = 0x32C0;

    /**
     * Counts targets with a live context: init() adds one and release() removes it, with isCounted
     * making each target count at most once.
     */
    private static final AtomicInteger numberOfActiveEGLRenderTargets = new AtomicInteger(0);
    /**
     * Filled on the first successful query; a failed display setup returns "" without caching it,
     * so later calls try again.
     */
    private static volatile String cachedEGLExtensions;

    private final EGLRenderTarget parent;
    private final RenderTargetConfig config;
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLConfig eglConfig;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    private boolean isCounted = false;

    public EGLRenderTarget() {
        this(null, RenderTargetConfig.getDefault());
    }

    public EGLRenderTarget(EGLRenderTarget parent, RenderTargetConfig config) {
        this.parent = parent;
        this.config = config != null ? config : RenderTargetConfig.getDefault();
    }

    private static String getEGLExtensions() {
        String extensions = cachedEGLExtensions;
        if (extensions == null) {
            EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            // The default display is initialized here and left initialized.
            if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
                return "";
            }
            extensions = EGL14.eglQueryString(display, EGL14.EGL_EXTENSIONS);
            cachedEGLExtensions = extensions = extensions != null ? extensions : "";
        }
        return extensions;
    }

    private static boolean hasEGLExtension(String name) {
        // Matches whole tokens of the space-separated list, so a name that is only a prefix of a
        // listed extension does not count.
        for (String extension : getEGLExtensions().split(" ")) {
            if (extension.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean getIsBt2020PqExtensionSupported() {
        return hasEGLExtension("EGL_EXT_gl_colorspace_bt2020_pq");
    }

    public static boolean getIsBt2020HlgExtensionSupported() {
        return hasEGLExtension("EGL_EXT_gl_colorspace_bt2020_hlg");
    }

    public static boolean getIsProtectedContentExtensionSupported(Context context) {
        return hasEGLExtension("EGL_EXT_protected_content");
    }

    /** Whether this device can create a render target with the given configuration. */
    public static boolean isSupported(Context context, RenderTargetConfig config) {
        // Checks each required feature in turn and stops at the first missing one; 10-bit color,
        // alpha and depth are not checked here and can still fail in init().
        if (config.requireSecure() && !getIsProtectedContentExtensionSupported(context)) {
            return false;
        }
        if (config.require2020PQ() && !getIsBt2020PqExtensionSupported()) {
            return false;
        }
        return !config.requireHLG() || getIsBt2020HlgExtensionSupported();
    }

    public static int getNumberOfActiveEGLRenderTargets() {
        return numberOfActiveEGLRenderTargets.get();
    }

    /** Resets the count once no render target can be alive any more (the render loop ended). */
    public static void resetNumberOfActiveEGLRenderTargetsMaybe() {
        // Sets zero whatever targets are still alive, so call it only when none are.
        numberOfActiveEGLRenderTargets.set(0);
    }

    /** Creates the EGL context. */
    public void init() throws EGLException {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new EGLException("Unable to get the EGL display", EGL14.eglGetError());
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new EGLException("Unable to initialize EGL", EGL14.eglGetError());
        }
        // 10-bit color asks for 10/10/10 with 2 bits of alpha, 8-bit for 8/8/8 with 8; without an
        // alpha buffer alpha is 0.
        int colorBits = config.require10Bit() ? 10 : 8;
        // Window and pbuffer support are both required so the one config serves either kind of
        // surface.
        int[] configAttributes = {
                EGL14.EGL_RED_SIZE, colorBits,
                EGL14.EGL_GREEN_SIZE, colorBits,
                EGL14.EGL_BLUE_SIZE, colorBits,
                EGL14.EGL_ALPHA_SIZE, config.requireAlphaBuffer() ? (colorBits == 10 ? 2 : 8) : 0,
                EGL14.EGL_DEPTH_SIZE, config.requireDepthBuffer() ? 16 : 0,
                EGL14.EGL_RENDERABLE_TYPE, EGLExt.EGL_OPENGL_ES3_BIT_KHR,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Asks for one matching config and takes it; zero matches throws, naming the
        // configuration.
        if (!EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            throw new EGLException("No EGL config for " + config, EGL14.eglGetError());
        }
        eglConfig = configs[0];
        int[] contextAttributes = config.requireSecure()
                ? new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL_PROTECTED_CONTENT_EXT, EGL14.EGL_TRUE, EGL14.EGL_NONE}
                : new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE};
        // The parent must be initialized first; otherwise its context is EGL_NO_CONTEXT and
        // nothing is shared.
        EGLContext shareContext = parent != null ? parent.eglContext : EGL14.EGL_NO_CONTEXT;
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, shareContext, contextAttributes, 0);
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            throw new EGLException("Unable to create the EGL context", EGL14.eglGetError());
        }
        // isCounted keeps a repeated init() from counting this target twice.
        if (!isCounted) {
            numberOfActiveEGLRenderTargets.incrementAndGet();
            isCounted = true;
        }
    }

    private int[] getSurfaceAttributes() {
        // PQ wins over HLG when both are required; the protected-content attribute is added to
        // either colorspace when secure content is required.
        if (config.require2020PQ()) {
            return config.requireSecure()
                    ? new int[]{EGL_GL_COLORSPACE_KHR, EGL_GL_COLORSPACE_BT2020_PQ_EXT, EGL_PROTECTED_CONTENT_EXT, EGL14.EGL_TRUE, EGL14.EGL_NONE}
                    : new int[]{EGL_GL_COLORSPACE_KHR, EGL_GL_COLORSPACE_BT2020_PQ_EXT, EGL14.EGL_NONE};
        }
        if (config.requireHLG()) {
            return config.requireSecure()
                    ? new int[]{EGL_GL_COLORSPACE_KHR, EGL_GL_COLORSPACE_BT2020_HLG_EXT, EGL_PROTECTED_CONTENT_EXT, EGL14.EGL_TRUE, EGL14.EGL_NONE}
                    : new int[]{EGL_GL_COLORSPACE_KHR, EGL_GL_COLORSPACE_BT2020_HLG_EXT, EGL14.EGL_NONE};
        }
        if (config.requireSecure()) {
            return new int[]{EGL_PROTECTED_CONTENT_EXT, EGL14.EGL_TRUE, EGL14.EGL_NONE};
        }
        return new int[]{EGL14.EGL_NONE};
    }

    /** Creates a window surface on the given Surface or SurfaceTexture and makes it current. */
    public void createRenderSurfaceAndMakeCurrent(Object nativeWindow) throws EGLException {
        // Any previous surface is destroyed first; init() must have run, since the surface uses
        // its display and config.
        destroySurface();
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, nativeWindow, getSurfaceAttributes(), 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            // Reset to EGL_NO_SURFACE so a null from EGL is never kept and later calls see no
            // surface.
            eglSurface = EGL14.EGL_NO_SURFACE;
            throw new EGLException("Unable to create the EGL window surface", EGL14.eglGetError());
        }
        makeCurrent();
    }

    /** Creates a 1x1 pbuffer surface (for a context without a window) and makes it current. */
    public void createPBufferSurfaceAndMakeCurrent() throws EGLException {
        destroySurface();
        // One pixel is enough because the surface only gives the context something to be current
        // on.
        int[] attributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, attributes, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            eglSurface = EGL14.EGL_NO_SURFACE;
            throw new EGLException("Unable to create the EGL pbuffer surface", EGL14.eglGetError());
        }
        makeCurrent();
    }

    /** Makes this context and surface current; false when there is no context to make current. */
    public boolean makeCurrent() throws EGLException {
        // False before init() and after release(); with no surface the context is made current
        // without one.
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            return false;
        }
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new EGLException("Unable to make the EGL context current", EGL14.eglGetError());
        }
        return true;
    }

    @Override
    public void swapBuffers() throws EGLException {
        // Without a surface there is nothing to show and the call does nothing.
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        }
    }

    @Override
    public void dimensionChanged(int width, int height) {
        // A window surface follows its window's size.
    }

    @Override
    public RenderTargetConfig getConfig() {
        return config;
    }

    /** The native EGL context handle, as the native renderer plugin takes it. */
    @Override
    public long getGraphicContext() {
        return eglContext != null ? eglContext.getNativeHandle() : 0;
    }

    private void destroySurface() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            // The context is unbound first, so the surface is not current when it is destroyed.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }

    /** Clears the surface with the given color, shows it and releases the context and surface. */
    @Override
    public void release(int clearColor) throws EGLException {
        // Clears only when there is a surface and a context and they can be made current;
        // otherwise the target is just released.
        if (eglSurface != EGL14.EGL_NO_SURFACE && eglContext != EGL14.EGL_NO_CONTEXT
                && EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            // The color is a packed ARGB int with each channel scaled to 0..1, e.g. 0xFF000000
            // gives 0, 0, 0, 1 (opaque black).
            GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f, Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        }
        release();
    }

    public void release() throws EGLException {
        // Returns at once if init() never got a display or release() already ran.
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            return;
        }
        // Surface before context, then the count; the display is only forgotten, since other
        // targets share it.
        destroySurface();
        if (eglContext != EGL14.EGL_NO_CONTEXT) {
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            eglContext = EGL14.EGL_NO_CONTEXT;
        }
        if (isCounted) {
            numberOfActiveEGLRenderTargets.decrementAndGet();
            isCounted = false;
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY;
    }

    @Override
    public String toString() {
        // hashCode() tells instances apart in logs.
        return String.format("EGLRenderTarget %d - config: %s, has surface: %b", hashCode(), config, eglSurface != EGL14.EGL_NO_SURFACE);
    }
}
