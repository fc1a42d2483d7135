/*
 * Serves as the factory the native library calls to obtain Android-side DRM, display, audio and
 * video decoder bridges, and registers itself with Quasario when it is constructed. Video decoders
 * are chosen by the requested type or, by default, by API level and a TV-screen system feature.
 * Each new video decoder is recorded in a process-wide list of weak (owner, decoder) pairs guarded
 * by a static lock, which is how the stop methods and statistics collection find live decoders.
 * Per-frame calls go only to the most recently created video decoder. The query surface interface
 * is cached so decoders created later receive it too.
 */
package com.evnono.clearvrcorewrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import quasario.Quasario;

import com.evnono.clearvrdecoder.audio.AudioDecoderBridge;
import com.evnono.clearvrdecoder.display.DisplayBridge;
import com.evnono.clearvrdecoder.display.DummyDisplayBridge;
import com.evnono.clearvrdecoder.drm.DRMSessionBridge;
import com.evnono.clearvrdecoder.video.VideoDecoderBridge;
import com.evnono.clearvrdecoder.video.VideoDecoderBridgeAsync;
import com.evnono.clearvrdecoder.video.VideoDecoderBridgeSync;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrparameters.QuerySurfaceInterface;
import com.evnono.clearvrplayer.VideoDecoderStatistics;

import cyvaren.AudioDecoderInput;
import cyvaren.AudioDecoderOutput;
import cyvaren.DRMSessionInput;
import cyvaren.DRMSessionOutput;
import cyvaren.DisplayInput;
import cyvaren.DisplayOutput;
import cyvaren.VideoDecoderInput;
import cyvaren.VideoDecoderOutput;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements the cyvaren PlatformBridge interface: creates the platform specific audio decoder, video decoder,
 * display and DRM session bridges that the native library uses. Registers itself with the native library on construction.
 */
public class PlatformBridge implements cyvaren.PlatformBridge {
    /**
     * Carries this instance's hashCode so log lines from different PlatformBridge instances can be
     * told apart.
     */
    private final TMLoggerSubcomponent LOG_COMPONENT = new TMLoggerSubcomponent("PlatformBridge", hashCode(), LogComponent.SDK, null);
    /*
    Shared by all PlatformBridge instances, so that collectVideoDecoderStatistics() returns the statistics of
    every VideoDecoderBridge instance that is still alive.
     */
    private final static ArrayList<VideoDecoderBridgeBox> videoDecoderBridgeArrayList = new ArrayList<>();
    /**
     * Every access to videoDecoderBridgeArrayList in this class is made while holding this lock,
     * including iteration, so removals in createVideoDecoder cannot interleave with the loops in
     * the stop and statistics methods.
     */
    private final static Object videoDecoderBridgeArrayListLock = new Object();
    /**
     * Values of decoderType that force a decoder implementation; any other value lets
     * createVideoDecoder choose one from the device.
     */
    private final static int SYNC_VIDEO_DECODER = 1;
    private final static int ASYNC_VIDEO_DECODER = 2;
    /**
     * Holds only the latest decoder created by this instance, because each createVideoDecoder call
     * overwrites it, so releaseToRenderStack, freeDecodedImage and getDecoderSurfaceBindingType
     * reach that one decoder even when several decoder IDs are registered.
     */
    private VideoDecoderBridge videoDecoderBridge;
    /**
     * Weak references keep this bridge from holding these objects alive, so their get() may return
     * null, as the default branch of createVideoDecoder checks for the context.
     */
    private final WeakReference<QuasaRioWrapperExternalInterface> quasaRioWrapperExternalInterface;
    private final WeakReference<Activity> activity;
    private final WeakReference<Context> context;
    /**
     * Cached so it can be applied to decoders created after setQuerySurfaceInterface has been
     * called.
     */
    private QuerySurfaceInterface querySurfaceInterface;

    /**
     * {@inheritDoc}
     */
    @Override
    public DRMSessionInput createDRMSessionBridge(DRMSessionOutput output) {
        return new DRMSessionBridge(output);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DisplayInput createDisplayBridge(DisplayOutput output) {
        // DisplayBridge is only used from API 30 (R) upward; older devices get a
        // DummyDisplayBridge that ignores the output.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new DisplayBridge(output, activity);
        } else {
            return new DummyDisplayBridge();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AudioDecoderInput createAudioDecoder(AudioDecoderOutput output, String mimeType) {
        // The weak references are passed on as they are, so the audio decoder sees the same
        // possibly-cleared references as this bridge.
        return new AudioDecoderBridge(output, quasaRioWrapperExternalInterface, context, mimeType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VideoDecoderInput createVideoDecoder(VideoDecoderOutput output, int decoderType, int decoderID) {
        // Only 1 and 2 force an implementation; for example a decoderType of 0 falls to the
        // default branch.
        switch (decoderType) {
            case (SYNC_VIDEO_DECODER):
                TMLogger.debug(LOG_COMPONENT, "Forcing VideoDecoderBridgeSync");
                videoDecoderBridge = new VideoDecoderBridgeSync(output, activity, decoderID);
                break;
            case (ASYNC_VIDEO_DECODER):
                TMLogger.debug(LOG_COMPONENT, "Forcing VideoDecoderBridgeAsync");
                videoDecoderBridge = new VideoDecoderBridgeAsync(output, activity, decoderID);
                break;
            default:
                Context contextLocal = context.get();
                // Sync is chosen when API is below 31 and the device is not API 28 or later with
                // the tv_screen feature. Example: API 29 without the feature gives sync, API 29
                // with it gives async, API 31 always gives async. If the context has been
                // collected the feature check is skipped, so API 28 to 30 then gets sync.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S &&
                        !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                                contextLocal != null &&
                                contextLocal.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))
                ) {
                    // We prefer the synchronous video decoder on devices with Android version < Version Code 31,
                    // except on Amazon FireTV devices with Android version >= Version Code 28
                    TMLogger.debug(LOG_COMPONENT, "Creating VideoDecoderBridgeSync");
                    videoDecoderBridge = new VideoDecoderBridgeSync(output, activity, decoderID);
                } else {
                    TMLogger.debug(LOG_COMPONENT, "Creating VideoDecoderBridgeAsync");
                    videoDecoderBridge = new VideoDecoderBridgeAsync(output, activity, decoderID);
                }
                break;
        }
        // Walks backwards so remove(i) does not shift entries still to be visited. It drops
        // entries whose decoder was collected and any earlier entry of this owner with the same
        // decoderID, so after the add each owner has at most one entry per ID.
        synchronized (videoDecoderBridgeArrayListLock) {
            for (int i = videoDecoderBridgeArrayList.size() - 1; i >= 0; i--) {
                VideoDecoderBridgeBox videoDecoderBridgeBox = videoDecoderBridgeArrayList.get(i);
                // This local shadows the field; the field still holds the new decoder that is
                // boxed and added below.
                VideoDecoderBridge videoDecoderBridge = videoDecoderBridgeBox.videoDecoderBridgeWeakReference.get();
                if (videoDecoderBridge == null || (videoDecoderBridgeBox.owner.get() == this &&
                        videoDecoderBridge.getDecoderID() == decoderID)) {
                    videoDecoderBridgeArrayList.remove(i);
                }
            }
            //noinspection ConstantConditions
            videoDecoderBridgeArrayList.add(new VideoDecoderBridgeBox(this, videoDecoderBridge));
        }
        //noinspection ConstantConditions
        videoDecoderBridge.setQuerySurfaceInterface(querySurfaceInterface);
        return videoDecoderBridge;
    }

    /**
     * Returns null when this instance has not created a video decoder yet.
     */
    public ReleasedTextureInfo releaseToRenderStack(final long decodedImageID, final long i420Ptr, boolean forceSyncRendering) {
        if (videoDecoderBridge != null) {
            return videoDecoderBridge.releaseToRenderStack(decodedImageID, i420Ptr, forceSyncRendering);
        }
        return null;
    }

    /**
     * Null until createVideoDecoder has run on this instance.
     */
    public DecoderSurfaceBindingType getDecoderSurfaceBindingType() {
        if (videoDecoderBridge != null) {
            return videoDecoderBridge.getDecoderSurfaceBindingType();
        } else {
            return null;
        }
    }

    /**
     * The value is stored even when null or when no decoder exists yet, so the next
     * createVideoDecoder passes it on; a null is not pushed to an existing decoder, and a failure
     * there is logged rather than thrown.
     */
    public void setQuerySurfaceInterface(QuerySurfaceInterface querySurfaceInterface) {
        this.querySurfaceInterface = querySurfaceInterface;
        if (videoDecoderBridge != null && querySurfaceInterface != null) {
            try {
                videoDecoderBridge.setQuerySurfaceInterface(querySurfaceInterface);
            } catch (Exception e) {
                TMLogger.error(LOG_COMPONENT, "Failed to set query surface interface in video decoder bridge: %s", e);
            }
        }
    }

    /**
     * <p> Find and immediately stop all VideoDecoderBridge instances owned by _this_ PlatformBridge.
     *
     * @return always false.
     */
    public boolean stopAllVideoDecodersImmediately() {
        // Only stops decoders that are still reachable and owned by this instance; entries of
        // other PlatformBridge instances are left alone. The result of each stopDecoderImmediately
        // call is discarded.
        synchronized (videoDecoderBridgeArrayListLock) {
            for (VideoDecoderBridgeBox videoDecoderBridgeBox : videoDecoderBridgeArrayList) {
                VideoDecoderBridge videoDecoderBridge = videoDecoderBridgeBox.videoDecoderBridgeWeakReference.get();
                if (videoDecoderBridge != null && videoDecoderBridgeBox.owner.get() == this) {
                    TMLogger.debug(LOG_COMPONENT, "Immediately stopping video decoder bridge with ID %d.", videoDecoderBridge.getDecoderID());
                    videoDecoderBridge.stopDecoderImmediately();
                }
            }
            return false;
        }
    }

    /**
     * Finds the video decoding instance that has the provided decoderID and immediately stops it.
     *
     * @param decoderID The ID of the video decoder to find.
     * @return true if this method was able to find and stop the decoder, false otherwise
     */
    public boolean stopVideoDecoderImmediately(int decoderID) {
        // Stops only the first live entry of this owner with a matching ID and returns that call's
        // result; if none matches, it falls through to log an error and return false.
        synchronized (videoDecoderBridgeArrayListLock) {
            for (VideoDecoderBridgeBox videoDecoderBridgeBox : videoDecoderBridgeArrayList) {
                VideoDecoderBridge videoDecoderBridge = videoDecoderBridgeBox.videoDecoderBridgeWeakReference.get();
                if (videoDecoderBridge != null && videoDecoderBridgeBox.owner.get() == this && videoDecoderBridge.getDecoderID() == decoderID) {
                    TMLogger.debug(LOG_COMPONENT, "Immediately stopping video decoder bridge with ID %d.", decoderID);
                    return videoDecoderBridge.stopDecoderImmediately();
                }
            }
        }
        TMLogger.error(LOG_COMPONENT, "Failed to find video decoder bridge with ID %d to stop immediately.", decoderID);
        return false;
    }

    public PlatformBridge(final WeakReference<QuasaRioWrapperExternalInterface> quasaRioWrapperExternalInterface,
                          final WeakReference<Activity> activity,
                          final WeakReference<Context> context
    ) {
        // Fields are assigned before Quasario.setPlatformBridge, so any callback the native
        // library makes after registration sees them set.
        this.quasaRioWrapperExternalInterface = quasaRioWrapperExternalInterface;
        this.activity = activity;
        this.context = context;
        Quasario.setPlatformBridge(this);
    }

    /**
     * Static, so it covers decoders of every PlatformBridge instance; collected decoders and null
     * statistics are skipped, and a new list is returned, empty when nothing qualifies.
     */
    public static ArrayList<VideoDecoderStatistics> collectVideoDecoderStatistics() {
        ArrayList<VideoDecoderStatistics> videoDecoderStatisticsArrayList = new ArrayList<>();
        synchronized (videoDecoderBridgeArrayListLock) {
            for (VideoDecoderBridgeBox videoDecoderBridgeBox : videoDecoderBridgeArrayList) {
                VideoDecoderBridge videoDecoderBridge = videoDecoderBridgeBox.videoDecoderBridgeWeakReference.get();
                if (videoDecoderBridge != null) {
                    VideoDecoderStatistics videoDecoderStatistics = videoDecoderBridge.getVideoDecoderStatistics();
                    if (videoDecoderStatistics != null) {
                        videoDecoderStatisticsArrayList.add(videoDecoderStatistics);
                    }
                }
            }
            return videoDecoderStatisticsArrayList;
        }
    }

    /**
     * Frees only through the latest decoder of this instance and does nothing before one exists.
     */
    @Override
    public void freeDecodedImage(long decodedImageId) {
        if (this.videoDecoderBridge != null) {
            videoDecoderBridge.free(decodedImageId);
        }
    }

    /**
     * This class represents a weak reference to a PlatformBridge instance and a weak reference to a VideoDecoderBridge instance,
     * allowing you to bind a single videoDecoderBridge to a single PlatformBridge.
     */
    static public class VideoDecoderBridgeBox {
        /**
         * Both references are weak so the static list keeps neither object alive; entries whose
         * decoder has been collected are pruned on the next createVideoDecoder call.
         */
        private final WeakReference<PlatformBridge> owner;
        private final WeakReference<VideoDecoderBridge> videoDecoderBridgeWeakReference;

        public VideoDecoderBridgeBox(PlatformBridge owner, VideoDecoderBridge videoDecoderBridge) {
            this.owner = new WeakReference<>(owner);
            this.videoDecoderBridgeWeakReference = new WeakReference<>(videoDecoderBridge);
        }
    }
}
