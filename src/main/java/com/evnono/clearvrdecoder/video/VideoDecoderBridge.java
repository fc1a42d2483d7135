/*
 * Declares what a video decoder offers beyond its input side: getting a surface through a query
 * interface, stopping at once, releasing a decoded frame picked by its poid to rendering, and
 * reporting its id, statistics and surface binding type.
 */
package com.evnono.clearvrdecoder.video;

import com.evnono.clearvrcorewrapper.ReleasedTextureInfo;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrparameters.QuerySurfaceInterface;
import com.evnono.clearvrplayer.VideoDecoderStatistics;

import cyvaren.VideoDecoderInput;

/**
 * A video decoder the core feeds through {@link VideoDecoderInput}; its decoded frames are released to the
 * render stack by presentation order id.
 */
public interface VideoDecoderBridge extends VideoDecoderInput {
    void setQuerySurfaceInterface(QuerySurfaceInterface querySurfaceInterface);

    boolean stopDecoderImmediately();

    ReleasedTextureInfo releaseToRenderStack(long poid, long localStartTimeMilliSeconds, boolean discard);

    int getDecoderID();

    VideoDecoderStatistics getVideoDecoderStatistics();

    DecoderSurfaceBindingType getDecoderSurfaceBindingType();
}
