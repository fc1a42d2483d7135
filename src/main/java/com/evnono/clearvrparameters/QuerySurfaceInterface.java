package com.evnono.clearvrparameters;

import android.view.Surface;

import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;

import java.util.concurrent.Future;

/**
 * Provides the surfaces that video decoders render to.
 */
public interface QuerySurfaceInterface {
    /**
     * A surface for the decoder described by the parameters, once it is available.
     */
    Future<Surface> querySurface(QuerySurfaceParameters params);

    /**
     * A surface that is not shown, for decoders that need one before the real one exists.
     */
    Future<Surface> createDummySurface();

    /**
     * Releases a surface obtained from createDummySurface().
     */
    Future<Void> releaseDummySurface(Surface dummySurface);
}
