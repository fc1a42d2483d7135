package com.evnono.clearvrdecoder.video;

import android.app.Activity;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.PersistentDataStore;
import com.evnono.clearvrcorewrapper.SDKCodecSupport;
import com.evnono.clearvrdecoder.drm.DRMSession;
import com.evnono.clearvrdecoder.drm.DRMSessionBridge;
import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrparameters.QuerySurfaceInterface;

import cyvaren.DRM;
import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class VideoDecoderBridgeShared {
    private static final TMLoggerSubcomponent SUB_COMPONENT =
            new TMLoggerSubcomponent("VideoDecoderBridgeShared", LogComponent.MEDIA_FLOW, LogLevel.DEBUG);

    public static class DRMException extends Exception {
        public DRMException(String msg) {
            super(msg);
        }
    }

    public static class InitializeException extends Exception {
        public InitializeException(String msg) {
            super(msg);
        }
        public InitializeException(String msg, Exception cause) {
            super(msg,cause);
        }

    }

    /**
     * Thrown by querySurface when the in-flight surface query was cancelled.
     */
    public static class QuerySurfaceCancelledException extends InitializeException {
        public QuerySurfaceCancelledException(String msg) {
            super(msg);
        }
    }

    public static Configuration getRequiredVideoDecoderConfiguration(
            WeakReference<Activity> activityWeakReference,
            DRM drm,
            byte mediaCodecVideoCodecType,
            byte profile,
            int parsedPictureWidth,
            float mediaFrameRate,
            int parsedPictureHeight,
            int bitDepth,
            int tilesX,
            int tilesY
    ) throws DRMException, InitializeException {
        // This should always be non-null, but we still check and throw an InitializeException if it is not set
        Activity activity = activityWeakReference.get();
        if (activity == null) {
            throw new InitializeException("null activity on determining decoder configuration");
        }
        DecoderCapability dc;
        final String mimeType = MediaCodecCapabilities.getMimetypeByMCVideoCodecType(mediaCodecVideoCodecType);
        if (!SDKCodecSupport.getIsMimetypeSupportedBySDK(mimeType)){
            throw new InitializeException("The required video mimetype '" + mimeType + "' is not supported by this SDK");
        }

        final MediaCodecCapabilities.VideoProfile videoProfile = MediaCodecCapabilities.getVideoProfileByMimetypeAndMCVideoCodecType(mimeType, profile);
        if (videoProfile == null) {
            throw new InitializeException("The required video mimetype '" + mimeType + "' and/or codec profile '" + profile + "' is not supported by this SDK.");
        }

        EnumSet<MediaCodecCapabilities.DecoderFlags> requiredFlags = EnumSet.noneOf(MediaCodecCapabilities.DecoderFlags.class);
        // Protected content needs its DRM session set up first. If that session requires a secure
        // decoder, every candidate below must also be secure.
        if (drm != null) {
            final DRMSession session = DRMSessionBridge.SESSIONS.get(drm.getContentID());
            if (session == null) {
                throw new DRMException("drm session not initialized on getRequiredVideoDecoderConfiguration");
            }
            if (session.requiresSecureDecoder()) {
                requiredFlags.add(MediaCodecCapabilities.DecoderFlags.FLAG_SECURE);
            }
        }
        // The flag sets nest: software needs only the required flags, hardware adds FLAG_HARDWARE,
        // and low latency adds FLAG_LOW_LATENCY on top of that. For example, with DRM the sets are
        // {SECURE}, {SECURE, HARDWARE} and {SECURE, HARDWARE, LOW_LATENCY}.
        EnumSet<MediaCodecCapabilities.DecoderFlags> requiredHwFlags = EnumSet.copyOf(requiredFlags);

        // try to determine the class of hardware decoder we want to use
        // let's prefer hardware over software decoder if it's available.
        requiredHwFlags.add(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE);
        EnumSet<MediaCodecCapabilities.DecoderFlags> requiredLowLatencyHwFlags = EnumSet.copyOf(requiredHwFlags);
        requiredLowLatencyHwFlags.add(MediaCodecCapabilities.DecoderFlags.FLAG_LOW_LATENCY);

        // get the best hardware decoder known in the persistent data store
        DecoderCapability hwDecoderCapabilityMaxDetected = null;
        DecoderCapability hwDecoderCapabilityLowLatencyMaxDetected = null;
        try {
            if (SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(mimeType, videoProfile, requiredHwFlags)) {
                hwDecoderCapabilityMaxDetected = PersistentDataStore.getCapabilityByMimeTypeProfileAndFlags(activity, mimeType, videoProfile, requiredHwFlags);
            }
            // Low-latency decoders are only considered on API level 30 or higher.
            if (Build.VERSION.SDK_INT >= 30 &&
                    SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(mimeType, videoProfile, requiredLowLatencyHwFlags)) {
                hwDecoderCapabilityLowLatencyMaxDetected = PersistentDataStore.getCapabilityByMimeTypeProfileAndFlags(activity, mimeType, videoProfile, requiredLowLatencyHwFlags);
            }

            // Check if there's a low latency mode supported on a hardware decoder
            if (hwDecoderCapabilityMaxDetected != null && hwDecoderCapabilityLowLatencyMaxDetected != null) {
                // Compare both capabilities when we have a low latency mode available
                int maxSamplesPerSecForWellKnownRes = hwDecoderCapabilityLowLatencyMaxDetected.getMaximumReportedSupportedLumaSamplesPerSecondForWellKnownResolutions();
                int maxSamplesPerSecForWellKnownResOriginal = hwDecoderCapabilityMaxDetected.getMaximumReportedSupportedLumaSamplesPerSecondForWellKnownResolutions();
                // On a tie in luma samples per second, the low-latency decoder wins.
                if (maxSamplesPerSecForWellKnownRes >= maxSamplesPerSecForWellKnownResOriginal) {
                    // If the low latency mode performs at least as well, then use it
                    dc = hwDecoderCapabilityLowLatencyMaxDetected;
                } else {
                    // If the low latency mode has less performance, use the original instead.
                    dc = hwDecoderCapabilityMaxDetected;
                }
            } else if (hwDecoderCapabilityMaxDetected != null) {
                dc = hwDecoderCapabilityMaxDetected;
            } else if (hwDecoderCapabilityLowLatencyMaxDetected != null) {
                dc = hwDecoderCapabilityLowLatencyMaxDetected;
            } else {
                dc = null;
            }

            if (dc != null) {
                return new Configuration(parsedPictureWidth, mediaCodecVideoCodecType, mediaFrameRate, parsedPictureHeight, bitDepth, tilesX, tilesY, drm, dc);
            }
        } catch (final Exception e) {
            throw new InitializeException("unable to retrieve hardware decoder capabilities from persistent data storage",e);
        }

        // No decoder found in DB, so check on MediaCodecCapabilities instead.
        if (Build.VERSION.SDK_INT >= 30 &&
                SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(mimeType, videoProfile, requiredLowLatencyHwFlags) &&
                MediaCodecCapabilities.getDoesAnyDecoderSupportMimetypeAndFlags(mimeType, requiredLowLatencyHwFlags)){
            // Use the low latency version first
            dc = MediaCodecCapabilities.getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(mimeType, videoProfile, requiredLowLatencyHwFlags, true);
            if (dc != null){
                return new Configuration(parsedPictureWidth, mediaCodecVideoCodecType, mediaFrameRate, parsedPictureHeight, bitDepth, tilesX, tilesY, drm, dc);
            }
        } else if (SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(mimeType, videoProfile, requiredHwFlags) &&
                MediaCodecCapabilities.getDoesAnyDecoderSupportMimetypeAndFlags(mimeType, requiredHwFlags)
        ){
            dc = MediaCodecCapabilities.getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(mimeType, videoProfile, requiredHwFlags, true);
            if (dc != null){
                return new Configuration(parsedPictureWidth, mediaCodecVideoCodecType, mediaFrameRate, parsedPictureHeight, bitDepth, tilesX, tilesY, drm, dc);
            }
        }

        // We did not find a HW decoder so let's check the software decoders
        DecoderCapability swDecoderCapabilityMaxDetected;
        // The software path also uses requiredFlags, so a secure-decoder requirement from DRM
        // still applies here.
        if (SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(mimeType, videoProfile, requiredFlags)) {
            try {
                swDecoderCapabilityMaxDetected = PersistentDataStore.getCapabilityByMimeTypeProfileAndFlags(activity, mimeType, videoProfile, requiredFlags);
            } catch (Exception e) {
                throw new InitializeException("unable to retrieve software decoder capabilities from persistent data storage",e);
            }
            if (swDecoderCapabilityMaxDetected != null) {
                return new Configuration(parsedPictureWidth, mediaCodecVideoCodecType, mediaFrameRate, parsedPictureHeight, bitDepth, tilesX, tilesY, drm, swDecoderCapabilityMaxDetected);
            }

            // No decoder found in DB, so check on MediaCodecCapabilities instead.
            dc = MediaCodecCapabilities.getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(mimeType, videoProfile, requiredFlags, true);
            if (dc != null) {
                return new Configuration(parsedPictureWidth, mediaCodecVideoCodecType, mediaFrameRate, parsedPictureHeight, bitDepth, tilesX, tilesY, drm, dc);
            }
        }

        // Ouch, nothing found...
        throw new InitializeException(String.format("No video decoder detected that supports mimetype '%s' and profile '%s'. This device is currently not supported.",mimeType,videoProfile));
    }

    public static boolean hasDirectReleaseHandler() {
        return directReleaseHandler != null;
    }

    /**
     * Holds the order id of the most recently released DIRECT frame, or a negative value as the
     * start-after-flush marker. It is read and written from decoder and handler threads.
     */
    private static final AtomicLong lastReleasedPresentationOrderId;
    private static final AtomicBoolean anyDirectFrameReleased;

    public interface DirectReleaseHandler {
        /**
         * Called for every DIRECT output buffer; the handler releases or drops it through the
         * given DirectRelease.
         */
        void onDirectRelease(long presentationOrderId, long releaseTimeNanos, boolean render, DirectRelease release);

        /** A directly released frame was rendered to the surface (MediaCodec frame-rendered callback). */
        default void onDirectFrameRendered(long presentationOrderId, long releaseTimeNanos, long renderedTimeNanos) {
        }

        /** A DIRECT decoder surface was bound. */
        default void onDirectSurfaceBound() {
        }

        /** Forget directly-released frames whose handoff is still pending. */
        void cancelPendingReleases();
    }

    private static volatile DirectReleaseHandler directReleaseHandler;

    /**
     * Handle for a decoder output buffer whose release was deferred to the DirectReleaseHandler.
     */
    public interface DirectRelease {
        void release(long renderTimeNanos);

        void drop();

        /** Whether there was a layout change since the last released frame. */
        boolean isLayoutChangeSinceLastRelease();
    }

    /**
     * The map is weak on the codec so that entries do not keep a decoder alive. The inner map goes
     * from presentationTimeUs to {presentationOrderId, renderTimeNanos}. Every access is guarded
     * by synchronizing on this map.
     */
    private static final WeakHashMap<MediaCodec, LinkedHashMap<Long, long[]>> directRenderLookup;

    private static final Set<MediaCodec> decodersWithFrameRenderedListener;

    private static HandlerThread frameRenderedThread;

    // Installs the frame-rendered listener once per decoder; callbacks run on a shared handler thread.
    public static void installFrameRenderedListener(final MediaCodec mediaCodec) {
        // add returns false when the codec is already present, which makes the install idempotent.
        // The codec stays in the set even if setOnFrameRenderedListener later throws, so it is
        // never retried.
        synchronized (decodersWithFrameRenderedListener) {
            if (!decodersWithFrameRenderedListener.add(mediaCodec)) {
                return;
            }
        }
        try {
            // The lookup lock also guards the lazy creation of the shared thread, so concurrent
            // first installs start only one HandlerThread. The thread is never quit here.
            synchronized (directRenderLookup) {
                if (frameRenderedThread == null) {
                    frameRenderedThread = new HandlerThread("TMFrameRendered");
                    frameRenderedThread.start();
                }
            }
            mediaCodec.setOnFrameRenderedListener(new MediaCodec.OnFrameRenderedListener() {
                @Override
                public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
                    long[] info = null;
                    // The entry is removed under the lock so each rendered frame is reported at
                    // most once. The handler is called outside the lock to avoid holding it during
                    // callbacks.
                    synchronized (directRenderLookup) {
                        final LinkedHashMap<Long, long[]> map = directRenderLookup.get(codec);
                        if (map != null) {
                            info = map.remove(presentationTimeUs);
                        }
                    }
                    final DirectReleaseHandler handler = directReleaseHandler;
                    if (info != null && handler != null) {
                        handler.onDirectFrameRendered(info[0], info[1], nanoTime);
                    }
                }
            }, new Handler(frameRenderedThread.getLooper()));
        } catch (final Throwable t) {
            TMLogger.debug(SUB_COMPONENT, "No frame-rendered listener: %s", t.toString());
        }
    }

    /**
     * Whether no frame has been released since the last flush while a DIRECT frame was released before.
     */
    public static boolean isFirstDirectFrameAfterFlush() {
        // A negative last released id marks the state after a flush. The flag excludes the
        // start-up case where no DIRECT frame was ever released.
        return lastReleasedPresentationOrderId.get() < 0
                && anyDirectFrameReleased.get();
    }

    // Blocks until the surface is available or the 30 second timeout expires.
    public static Surface querySurface(QuerySurfaceInterface qsi, QuerySurfaceParameters params) throws InitializeException {
        final long startMs = System.currentTimeMillis();
        Future<Surface> result = null;
        try {
            if (qsi == null) {
                throw new InitializeException("QuerySurfaceInterface is not set, cannot query surface");
            }
            TMLogger.debug(SUB_COMPONENT, "Waiting for %s Decoder Surface to become available for query parameters: %s", params.getDecoderSurfaceBindingType(), params);
            result = qsi.querySurface(params);
            // The wait is capped at 30 seconds. A timeout surfaces as an InitializeException from
            // the catch below.
            Surface surface = result.get(30, TimeUnit.SECONDS);
            TMLogger.debug(SUB_COMPONENT, "Waited %d msec for %s Decoder Surface to become available. Surface: %s", System.currentTimeMillis() - startMs, params.getDecoderSurfaceBindingType(), surface);
            if (surface == null) {
                throw new InitializeException("QuerySurface returned a null surface unexpectedly.");
            }
            if (QuasaRioWrapper.SDK_TYPE == SDKType.NATIVE_SPATIAL
                    && params.getDecoderSurfaceBindingType() == DecoderSurfaceBindingType.DIRECT) {
                final DirectReleaseHandler handler = directReleaseHandler;
                if (handler != null) {
                    handler.onDirectSurfaceBound();
                }
            }
            return surface;
        } catch (Exception e) {
            TMLogger.warning(SUB_COMPONENT, "Waiting for %s Decoder Surface to become available FAILED after %d msec because of '%s'.", params.getDecoderSurfaceBindingType(), System.currentTimeMillis() - startMs, e);
            if (result != null && result.isCancelled()) {
                throw new QuerySurfaceCancelledException("QuerySurface was cancelled: " + e.getMessage());
            }
            throw new InitializeException("QuerySurface failed: " + e.getMessage());
        }
    }

    public static void releaseDecoder(final MediaCodec mediaCodec) {
        if (mediaCodec == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
            TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.stop()...");
            try {
                mediaCodec.stop();
                TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.stop(). Success");
            } catch (Exception e) {
                TMLogger.warning(SUB_COMPONENT, "Calling mediaCodec.stop(). Exception: %s",e.getMessage());
            }
        }
        // The lookup entry is dropped before release so that later frame-rendered callbacks for
        // this codec find no map and notify nothing.
        synchronized (directRenderLookup) {
            directRenderLookup.remove(mediaCodec);
        }
        TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.release()...");
        try {
            mediaCodec.release();
            // Stopping before release is done only on API levels 30 to 32; other levels go
            // straight to release. A failed stop is logged and release is still attempted.
            TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.release(). Success");
        } catch (Exception e) {
            TMLogger.warning(SUB_COMPONENT, "Calling mediaCodec.release(). Exception: %s",e.getMessage());
        }
    }

    /**
     * Releases a DIRECT output buffer. Outside the native spatial SDK the buffer is released right
     * away; otherwise the release is handed to the DirectReleaseHandler when one is installed.
     */
    public static void releaseDirect(MediaCodec mediaCodec, final int idx, final long presentationOrderId, final long renderTimeNanos, final boolean shouldRender, final long presentationTimeUs) {
        if (QuasaRioWrapper.SDK_TYPE != SDKType.NATIVE_SPATIAL) {
            mediaCodec.releaseOutputBuffer(idx, renderTimeNanos);
            return;
        }
        final DirectReleaseHandler handler = directReleaseHandler;
        // The listener is installed on every call, but the set check inside makes repeat calls
        // return at once, so each decoder gets one listener.
        installFrameRenderedListener(mediaCodec);
        // With no handler installed, the frame is released at once. The presentation order id and
        // render time are still recorded so the frame-rendered callback can report it if a handler
        // is installed later.
        if (handler == null) {
            synchronized (directRenderLookup) {
                // The entry is keyed by presentationTimeUs because that is the only value
                // MediaCodec passes back to onFrameRendered. Two frames with the same timestamp on
                // one codec would overwrite each other's entry.
                directRenderLookupFor(mediaCodec).put(presentationTimeUs, new long[]{presentationOrderId, renderTimeNanos});
            }
            mediaCodec.releaseOutputBuffer(idx, renderTimeNanos);
            // The order id is set only after releaseOutputBuffer returns. A throwing release
            // therefore leaves the last released id and the flag unchanged.
            lastReleasedPresentationOrderId.set(presentationOrderId);
            anyDirectFrameReleased.set(true);
            return;
        }
        // The handler owns the buffer from here on. It must call exactly one of release or drop,
        // or the output buffer is never returned to the codec.
        handler.onDirectRelease(presentationOrderId, renderTimeNanos, shouldRender, new DirectRelease() {
            @Override
            public void release(long renderTimeNanos) {
                try {
                    synchronized (directRenderLookup) {
                        // The lookup entry is written before releaseOutputBuffer so that an
                        // onFrameRendered callback firing right after the release finds it. The
                        // entry stores the render time passed to this call, not the time given to
                        // releaseDirect.
                        directRenderLookupFor(mediaCodec).put(presentationTimeUs, new long[]{presentationOrderId, renderTimeNanos});
                    }
                    mediaCodec.releaseOutputBuffer(idx, renderTimeNanos);
                    lastReleasedPresentationOrderId.set(presentationOrderId);
                    anyDirectFrameReleased.set(true);
                } catch (IllegalStateException e) {
                    // The decoder may already have been released.
                    TMLogger.debug(SUB_COMPONENT, "Deferred DIRECT release skipped, the decoder is gone: %s", e.toString());
                }
            }

            @Override
            public void drop() {
                try {
                    mediaCodec.releaseOutputBuffer(idx, false);
                } catch (IllegalStateException e) {
                    // The decoder may already have been released.
                    TMLogger.debug(SUB_COMPONENT, "Deferred DIRECT drop skipped, the decoder is gone: %s", e.toString());
                }
            }

            @Override
            public boolean isLayoutChangeSinceLastRelease() {
                // Right after a flush there is no valid previous frame to compare against, so the
                // first frame is always treated as a layout change.
                if (isFirstDirectFrameAfterFlush()) {
                    return true;
                }
                // Results 0 and 3 do not count as a layout change.
                final int layoutChange = ClearVRNativeRendererPlugin.layoutChangeAt(presentationOrderId, lastReleasedPresentationOrderId.get());
                return layoutChange != 0 && layoutChange != 3;
            }
        });
    }

    /**
     * On Meta headsets, sets the decoder's "priority" parameter to 0 (realtime).
     */
    public static void repromoteToRealtimePriority(final MediaCodec mediaCodec) {
        if (mediaCodec == null || !DeviceInfo.getIsMetaHeadset()) {
            return;
        }
        final Bundle bgPriority = new Bundle();
        bgPriority.putInt("priority", 0);
        try {
            mediaCodec.setParameters(bgPriority);
            TMLogger.debug(SUB_COMPONENT, "Re-promoted the video decoder session to realtime priority (Meta headset).");
        } catch (IllegalStateException | IllegalArgumentException e) {
            TMLogger.warning(SUB_COMPONENT, "Could not re-promote the video decoder session to realtime priority: %s", e.getMessage());
        }
    }
}
