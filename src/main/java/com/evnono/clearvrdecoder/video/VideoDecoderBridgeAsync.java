/*
 * Feeds encoded video frames to an Android MediaCodec running in asynchronous callback mode and
 * hands decoded output buffers back to the core through goBridge. decode() and drop() only enqueue
 * inputs into a bounded deque, and a dedicated frame-processing thread (run) takes them one by one
 * in order. It applies configure inputs through a single-thread executor, runs drops, and writes
 * frames into the input buffer indexes that onInputBufferAvailable queues from the codec's
 * callback thread. onOutputBufferAvailable matches each output to a pending frame by presentation
 * time, moves it to the decoded map and calls goBridge.output; the core later renders it with
 * releaseToRenderStack or discards it with free. A read-write lock guards the decoder reference
 * (write for create and teardown, read for use), frameLock guards the frame maps, and stop()
 * interrupts and joins the processing thread, whose exit releases the decoder.
 */
package com.evnono.clearvrdecoder.video;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.evnono.clearvrcorewrapper.ReleasedTextureInfo;
import com.evnono.clearvrdecoder.drm.DRMSession;
import com.evnono.clearvrdecoder.drm.DRMSessionBridge;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.VideoDecoderReconfigureAction;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrparameters.QuerySurfaceInterface;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.VideoDecoderStatistics;
import com.evnono.utils.ThreadManager;

import cyvaren.DRM;
import cyvaren.VideoDecoderOutput;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Acts as its own MediaCodec.Callback (registered on a HandlerThread per decoder instance) and as
 * the Runnable of the frame-processing thread, so its methods run on at least three threads: the
 * core's calling thread, the processing thread and the codec callback thread.
 */
public class VideoDecoderBridgeAsync extends MediaCodec.Callback implements VideoDecoderBridge, Runnable  {
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent(VideoDecoderBridgeAsync.class.getSimpleName(),hashCode(), LogComponent.MEDIA_FLOW, LogLevel.DEBUG);

    /**
     * Started lazily by decode() when a header arrives and no live thread exists; stop()
     * interrupts, joins and clears it.
     */
    private Thread frameProcessingThread = null;

    /**
     * Capacity 300; add() on a full deque throws IllegalStateException, which decode() catches and
     * reports as a fatal error.
     */
    private final BlockingDeque<VideoDecoderBridgeShared.Input> inputs = new LinkedBlockingDeque<>(300);

    /**
     * Guards decoding, decoded, dropped and the buffer high-water statistics, which the processing
     * thread, the callback thread and the core's release calls all touch.
     */
    private final Object frameLock = new Object();

    /**
     * Capacity 60; filled on the callback thread by onInputBufferAvailable and drained by run(),
     * which blocks on it, so feeding is paced by the codec offering input buffers.
     */
    private final BlockingQueue<Integer> inputBufferIndexes = new LinkedBlockingQueue<>(60);

    /**
     * Frames handed to the codec and not yet output, keyed by poid; outputs are matched against
     * them by presentationTimeUs with a linear scan.
     */
    private final Map<Long, VideoDecoderBridgeShared.Frame> decoding = new HashMap<>();

    // Outputs from onOutputBufferAvailable go straight in to this map
    private final Map<Long, VideoDecoderBridgeShared.Frame> decoded = new HashMap<>();

    /**
     * Wall-clock milliseconds of the last buffer statistics log; starting at 0 makes the first
     * output log at once.
     */
    private long bufferStatsLogTime = 0;
    /**
     * Largest decoded.size() seen since the last statistics log; reset to the current size after
     * each log.
     */
    private int decodedHighWater = 0;

    /**
     * Set after each decoder start and consumed by the first output callback of that codec, so
     * repromotion to realtime priority happens once per decoder.
     */
    private final AtomicBoolean repromotePending = new AtomicBoolean(false);

    /**
     * Presentation times of frames discarded by a drop while in flight, so their late outputs are
     * released without an unrecognized-timestamp warning.
     */
    private final Set<Long> dropped = new HashSet<>();

    /**
     * ctsUs of the previous decode() call, used to detect gaps; starts at 0.
     */
    private final AtomicLong lastCTSUs = new AtomicLong(0);

    private HandlerThread mediaCodecCallbackThread;

    /**
     * Written only under the write lock; readers take the read lock and return early on null,
     * which is how teardown stops further use.
     */
    private volatile MediaCodec videoDecoder;

    private QuerySurfaceInterface querySurfaceInterface;

    /**
     * Parameters of the surface the decoder is bound to; its binding type decides how
     * releaseToRenderStack renders a frame.
     */
    private QuerySurfaceParameters currentQuerySurfaceParameters;

    /**
     * Baseline for getRequiredReconfigureAction; null after stopDecoder, so the next configure
     * compares against no configuration.
     */
    private VideoDecoderBridgeShared.Configuration currentConfiguration;

    private Surface currentSurface = null;

    /**
     * Last format reported by onOutputFormatChanged for the current codec; cleared on teardown.
     */
    private MediaFormat currentMediaFormat;

    /**
     * Write lock for creating, configuring and releasing the decoder; read lock for every call
     * that only uses it, so several users may run together but never while it is swapped.
     */
    private final ReentrantReadWriteLock videoDecoderLock = new ReentrantReadWriteLock();

    private final WeakReference<Activity> activity;

    private final VideoDecoderOutput goBridge;

    /** Errors raised while feeding input buffers to the decoder; they are reported once the lock is released. */
    private Exception onInputBufferAvailableException = null;
    private VideoDecoderErrorEvent onInputBufferAvailablePlayerError = null;

    /** Errors raised in the MediaCodec.Callback's onOutputBufferAvailable function; they are reported once the lock is released. */
    private Exception onOutputBufferAvailableException = null;
    private VideoDecoderErrorEvent onOutputBufferAvailablePlayerError = null;

    /** Used to synchronise calls to grab video decoder statistics (from public API) with the decoder being torn down */
    private final Object statisticsLock = new Object();

    /**
     * Previous snapshot passed as the baseline to VideoDecoderStatistics.capture; reset to null
     * when the decoder is torn down.
     */
    private VideoDecoderStatistics lastVideoDecoderStatistics = null;

    /**
     * Single thread, so reconfigure runnables run one at a time in submission order; created
     * lazily because run() shuts it down and nulls it on exit.
     */
    private ExecutorService handleReconfigureExecutor;

    private final int _decoderID;

    /**
     * Only stores its arguments; no thread or decoder exists until the first decode() with a
     * header.
     */
    public VideoDecoderBridgeAsync(VideoDecoderOutput goBridge, WeakReference<Activity> activity, int decoderID) {
        this._decoderID = decoderID;
        this.activity = activity;
        this.goBridge = goBridge;
        TMLogger.info(SUB_COMPONENT,"Created new video decoder bridge of type: %s",getClass().getCanonicalName());
    }

    /**
     * Runs on the processing thread. Only HARD_RECONFIGURE waits for its runnable to finish; the
     * NO_RECONFIGURE and TRIGGER_QUERY_SURFACE_ONLY runnables are submitted and left to run, so
     * frames queued after them can reach the decoder before they run. Throwing here ends the
     * processing loop.
     */
    private void handleConfigure( VideoDecoderBridgeShared.ConfigureInput input ) throws VideoDecoderBridgeShared.InitializeException {
        VideoDecoderBridgeShared.Configuration configuration = input.getConfiguration();
        QuerySurfaceParameters querySurfaceParameters = input.getQuerySurfaceParameters();
        VideoDecoderReconfigureAction requiredReconfigureAction = VideoDecoderBridgeShared.getRequiredReconfigureAction(activity, videoDecoder, currentConfiguration, configuration, currentQuerySurfaceParameters, querySurfaceParameters, input.getCtsDiscontinuity());
        TMLogger.debug(SUB_COMPONENT,"Video decoder ID: %d reconfigure action: %s",_decoderID, requiredReconfigureAction);
        // Recreated here after run() has shut the previous executor down.
        if(handleReconfigureExecutor == null) handleReconfigureExecutor = Executors.newSingleThreadExecutor();
        // Hard reconfigure >> Stop the current decoder and start a new one.
        switch (requiredReconfigureAction) {
            case NO_RECONFIGURE:
                handleReconfigureExecutor.execute(new VideoDecoderBridgeShared.ReconfigureRunnable(_decoderID) {
                    @Override
                    public void execute() {
                        // Adopts the new configuration without touching the running decoder.
                        currentConfiguration = configuration;
                    }
                });
                break;
            case HARD_RECONFIGURE: {
                VideoDecoderBridgeShared.ReconfigureRunnable runnable = new VideoDecoderBridgeShared.ReconfigureRunnable(_decoderID) {
                    @Override
                    public void execute() {
                        try {
                            // stopDecoder takes the write lock itself and clears buffer indexes
                            // and all frame maps, so any frames still in flight in the old decoder
                            // are lost.
                            stopDecoder();
                            try {
                                // The write lock keeps readers from seeing a decoder that exists
                                // but is not yet configured and started.
                                videoDecoderLock.writeLock().lock();
                                VideoDecoderBridgeShared.restartBitstreamDumper(activity, configuration.codec);
                                videoDecoder = VideoDecoderBridgeShared.createDecoder(configuration);
                                currentConfiguration = configuration;
                                currentQuerySurfaceParameters = querySurfaceParameters;
                            } finally {
                                videoDecoderLock.writeLock().unlock();
                            }

                            // querySurface is called without holding the lock.
                            currentSurface = VideoDecoderBridgeShared.querySurface(querySurfaceInterface, querySurfaceParameters);

                            try {
                                videoDecoderLock.writeLock().lock();
                                // Check if video decoder is still initialized. Another thread could have released videoDecoder while we were calling
                                // querySurface above.
                                if (videoDecoder == null) {
                                    TMLogger.warning(SUB_COMPONENT, "Video decoder was stopped while querySurface was pending. Aborting this configure and retrying next tick...");
                                    // Reinsert inputs in to the start of the queue for re-processing during the next tick.
                                    inputs.addFirst(input);
                                    return;
                                }

                                // The decoder is configured with the surface obtained above, then
                                // given a fresh callback thread at video priority before start(),
                                // so every callback of this codec runs on that looper.
                                VideoDecoderBridgeShared.configureDecoder(goBridge, configuration, videoDecoder, currentSurface);
                                mediaCodecCallbackThread = new HandlerThread("TMVideoDecoderBridgeAsyncThread", android.os.Process.THREAD_PRIORITY_VIDEO);
                                mediaCodecCallbackThread.start();
                                videoDecoder.setCallback(VideoDecoderBridgeAsync.this,new Handler(mediaCodecCallbackThread.getLooper()));
                                videoDecoder.start();
                                // Lets the first output of this new codec repromote it to realtime
                                // priority.
                                repromotePending.set(true);
                            } finally {
                                videoDecoderLock.writeLock().unlock();
                            }
                        }
                        catch (Exception e) {
                            // Failures inside the runnable are passed back through
                            // completeExceptionally instead of complete().
                            completeExceptionally(e);
                            return;
                        }
                        complete();
                    }
                };
                handleReconfigureExecutor.execute(runnable);
                // Blocks the processing thread so the header and frames queued after this
                // configure are only fed once the new decoder is started or the attempt has
                // failed.
                runnable.waitUntilComplete();
                break;
            }
            case RECONFIGURE_SURFACE_ONLY:
                // Thrown out of run()'s loop, where it is reported as fatal and the decoder is
                // stopped.
                throw new VideoDecoderBridgeShared.InitializeException("RECONFIGURE_SURFACE_ONLY is disabled, this switch case should never be hit");
            case TRIGGER_QUERY_SURFACE_ONLY:
                // The query surface parameters changed: query the surface again and only accept the new
                // parameters if they still lead to the current surface.
                handleReconfigureExecutor.execute(new VideoDecoderBridgeShared.ReconfigureRunnable(_decoderID) {
                    @Override
                    public void execute() {
                        TMLogger.debug(SUB_COMPONENT, "QuerySurfaceParameters changed in flight (either contents or hashcode).\nOld query surface params (%d): %s\nNew query surface params (%d): %s", currentQuerySurfaceParameters.hashCode(), currentQuerySurfaceParameters.toString(), querySurfaceParameters.hashCode(), querySurfaceParameters.toString());
                        try {
                            Surface surface = VideoDecoderBridgeShared.querySurface(querySurfaceInterface, querySurfaceParameters);
                            if (surface != currentSurface) {
                                goBridge.error("query surface params causing a new surface, cannot hard reconfigure in flight", EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), "", true);
                            } else {
                                currentQuerySurfaceParameters = querySurfaceParameters;
                            }
                        } catch (VideoDecoderBridgeShared.QuerySurfaceCancelledException e) {
                            TMLogger.warning(SUB_COMPONENT, "QuerySurface was cancelled during in flight query surface parameter change, ignoring: %s", e.getMessage());
                        } catch (VideoDecoderBridgeShared.InitializeException e) {
                            goBridge.error("unable to query surface on in flight query surface parameter change: " + e.getMessage(), EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), "", true);
                        }
                    }
                });
                break;
            case UNABLE_TO_RECONFIGURE_NO_COMPATIBLE_DECODER:
                // unable to reconfigure, inform the caller to re-initialize with new bitstream parameters.
                throw new VideoDecoderBridgeShared.InitializeException(String.format("Could not reconfigure. No compatible decoder: %s", input));
        }
    }




    /**
     * Runs on the processing thread. Frames not yet output are forgotten and their presentation
     * times are remembered in dropped; decoded frames have their buffers released without
     * rendering, and pending direct releases are cancelled. The read lock suffices because the
     * decoder reference is not changed.
     */
    private void handleDrop() {
        try {
            videoDecoderLock.readLock().lock();

            synchronized (frameLock) {
                Iterator<Map.Entry<Long, VideoDecoderBridgeShared.Frame>> iter = decoding.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Long, VideoDecoderBridgeShared.Frame> entry = iter.next();
                    long poid = entry.getValue().presentationTimeUs;
                    // Stores the presentation time, not the poid, since onOutputBufferAvailable
                    // only knows info.presentationTimeUs.
                    dropped.add(poid);
                    iter.remove();
                }

                // release decoded output buffers
                if (videoDecoder == null) {
                    // With no decoder, only decoding is cleared; decoded cannot be released
                    // because there is no codec to hand the indexes back to.
                    return;
                }

                iter = decoded.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Long, VideoDecoderBridgeShared.Frame> entry = iter.next();
                    // render false returns the buffer to the codec without drawing it.
                    videoDecoder.releaseOutputBuffer(entry.getValue().outputBufferIndex, false);
                    iter.remove();
                }

                // cancel pending direct releases
                VideoDecoderBridgeShared.cancelPendingDirectReleases();
            }
        } finally {
            videoDecoderLock.readLock().unlock();
        }
    }

    /**
     * Called from stopDecoder under the write lock, before release, because capture needs the live
     * codec; statisticsLock keeps it from interleaving with getVideoDecoderStatistics.
     */
    private void logFinalVideoDecoderStatistics() {
        synchronized (statisticsLock) {
            MediaCodec decoder = videoDecoder;
            if (decoder != null) {
                VideoDecoderStatistics finalStats = VideoDecoderStatistics.capture(_decoderID, decoder, lastVideoDecoderStatistics);
                if (finalStats != null) {
                    TMLogger.info(SUB_COMPONENT, "Lifetime MediaCodec metrics for decoder ID %d: %s", _decoderID, finalStats);
                }
            }
            lastVideoDecoderStatistics = null;
        }
    }

    /**
     * Ends one decoder's life: under the write lock it logs final statistics, cancels direct
     * releases, releases the codec, clears the frame state and nulls the fields; the callback
     * thread is only quit after the lock is dropped. Called at the start of a hard reconfigure and
     * when run() exits.
     */
    private void stopDecoder() {
        TMLogger.debug(SUB_COMPONENT, "Acquiring lock to stop decoder and release resources for DecoderID: %d '%s'",_decoderID, videoDecoder != null ? "with decoder instance: " + videoDecoder.getName() : "with no decoder instance (NOOP)");
        try {
            videoDecoderLock.writeLock().lock();
            TMLogger.debug(SUB_COMPONENT, "Lock acquired, now stopping decoder and releasing resources for DecoderID: %d '%s'",_decoderID, videoDecoder != null ? "with decoder instance: " + videoDecoder.getName() : "with no decoder instance (NOOP)");

            // Must come before releaseDecoder, while the codec can still report metrics.
            logFinalVideoDecoderStatistics();

            VideoDecoderBridgeShared.cancelPendingDirectReleases();
            VideoDecoderBridgeShared.releaseDecoder(videoDecoder);

            // Old buffer indexes and frame entries belong to the released codec and must not be
            // used with a new one.
            synchronized (frameLock) {
                inputBufferIndexes.clear();
                decoding.clear();
                decoded.clear();
                dropped.clear();
            }

            // Nulling the reference is what makes every read-locked path return early from now on.
            videoDecoder = null;
            currentMediaFormat = null;
            currentConfiguration = null;
        } finally {
            videoDecoderLock.writeLock().unlock();
        }
        // The callback thread is quit and interrupted, not joined.
        if(mediaCodecCallbackThread != null && mediaCodecCallbackThread.isAlive()) {
            TMLogger.debug(SUB_COMPONENT, "Released decoderID: %d. Now interrupting mediaCodecCallbackThread...",_decoderID);
            // quit() stops the looper after the current message; interrupt() additionally wakes
            // the thread if it is blocked.
            mediaCodecCallbackThread.quit();
            mediaCodecCallbackThread.interrupt();
            TMLogger.debug(SUB_COMPONENT, "Released decoderID: %d and interrupted mediaCodecCallbackThread.",_decoderID);
        }
        mediaCodecCallbackThread = null;
        TMLogger.debug(SUB_COMPONENT, "Stopped decoder and released resources for DecoderID: %d ",_decoderID);
    }

    @Override
    public void decode(long poid, long ctsUs, byte[] header, byte[] data, DRM drm, cyvaren.QuerySurfaceParameters go_QuerySurfaceParameters, short width, short height, short codec, short profile, byte hdrFormat, byte level, float fps, byte bit_depth) {
        try {
            QuerySurfaceParameters querySurfaceParameters;
            if (go_QuerySurfaceParameters == null) {
                // Null means the parameters are unchanged; before any configure this is null as
                // well.
                querySurfaceParameters = currentQuerySurfaceParameters;
            } else {
                querySurfaceParameters = new QuerySurfaceParameters(go_QuerySurfaceParameters.getDecoderID(),
                        go_QuerySurfaceParameters.getFPS(),
                        go_QuerySurfaceParameters.getDisplayObjectMappingInfo(),
                        DecoderSurfaceBindingType.fromRawValue(go_QuerySurfaceParameters.getSurfaceBindingType()),
                        go_QuerySurfaceParameters.getTextureHDRType(),
                        go_QuerySurfaceParameters.getTextureIsL1Protected(),
                        go_QuerySurfaceParameters.getTextureBitDepth(),
                        go_QuerySurfaceParameters.getDisplayWidth(),
                        go_QuerySurfaceParameters.getDisplayHeight(),
                        go_QuerySurfaceParameters.getBitstreamDiscontinuityCounter()
                );
            }

            // When this is true, it indicates that the player discontinued delivering video frames to the decoder.
            boolean ctsDiscontinuity = false;

            // If a header is available, then the decoder is reconfigured if required.
            if (header != null) {
                VideoDecoderBridgeShared.Configuration configuration = VideoDecoderBridgeShared.getRequiredVideoDecoderConfiguration(activity, drm, hdrFormat, level, bit_depth, fps, width, height, codec, profile);

                // The processing thread is only (re)started when a header arrives, so a stream
                // must begin with a header.
                if (frameProcessingThread == null || !frameProcessingThread.isAlive()) {
                    frameProcessingThread = new Thread(this, "TMVideoDecoderBridgeAsync");
                    frameProcessingThread.start();
                    // Anything queued while no thread was running is discarded before this
                    // header's inputs.
                    inputs.clear();
                }

                VideoDecoderBridgeShared.Frame frame = new VideoDecoderBridgeShared.Frame(header);
                // Detect a discontinuity by comparing ctsUs with the previous CTS.
                if (Math.abs(lastCTSUs.get() - ctsUs) / 1e6f > (2f / fps)) {
                    // more than two frame durations apart counts as a discontinuity
                    ctsDiscontinuity = true;
                }
                inputs.add(new VideoDecoderBridgeShared.ConfigureInput(configuration, querySurfaceParameters, ctsDiscontinuity));
                inputs.add(new VideoDecoderBridgeShared.HeaderInput(frame));
            } else if (go_QuerySurfaceParameters != null) {
                VideoDecoderBridgeShared.Configuration configuration = VideoDecoderBridgeShared.getRequiredVideoDecoderConfiguration(activity, drm, hdrFormat, level, bit_depth, fps, width, height, codec, profile);
                TMLogger.debug(SUB_COMPONENT, "Received new QuerySurfaceParameters from the core (%d): %s", querySurfaceParameters.hashCode(), querySurfaceParameters.toString());
                inputs.add(new VideoDecoderBridgeShared.ConfigureInput(configuration, querySurfaceParameters, ctsDiscontinuity));
            }
            // Updated on every call, so the next comparison is against the previous frame, not the
            // previous header.
            lastCTSUs.set(ctsUs);
            VideoDecoderBridgeShared.Frame frame = new VideoDecoderBridgeShared.Frame(poid, ctsUs, data, drm, width, height);
            inputs.add(new VideoDecoderBridgeShared.FrameInput(frame));
        } catch (Exception e) {
            // Failures here, including a full input deque, are reported as fatal.
            VideoDecoderBridgeShared.sendException(goBridge, e, "decode", true);
        }
    }

    @Override
    public void drop() {
        try {
            inputs.clear();
            inputs.add(new VideoDecoderBridgeShared.DropInput());
        } catch (Exception e) {
            VideoDecoderBridgeShared.sendException(goBridge, e, "drop", false);
        }
    }

    @Override
    public void free(long poid) {
        Exception exception = null;
        try {
            videoDecoderLock.readLock().lock();
            if (videoDecoder == null) {
                return;
            }
            synchronized (frameLock) {
                VideoDecoderBridgeShared.Frame frame = decoded.remove(poid);
                if (frame != null) {
                    videoDecoder.releaseOutputBuffer(frame.outputBufferIndex, false);
                    // false counts this as a dropped decoded frame rather than a rendered one.
                    PlaybackStatistics.getInstance().incrementReleaseDropDecodedFramesTracker(false);
                }
            }
        } catch (Exception e) {
            exception = e;
        } finally {
            videoDecoderLock.readLock().unlock();
        }
        if (exception != null) {
            VideoDecoderBridgeShared.sendException(goBridge, exception, "free", false);
        }
    }

    @Override
    public int getDecoderID() {
        return _decoderID;
    }

    @Override
    public DecoderSurfaceBindingType getDecoderSurfaceBindingType() {
        // Read without a lock, so it may reflect a configure that is in progress.
        if (currentQuerySurfaceParameters != null) {
            return currentQuerySurfaceParameters.getDecoderSurfaceBindingType();
        } else {
            return null;
        }
    }

    /**
     * Captures the current MediaCodec metrics for this decoder.
     *
     * <p>Returns {@code null} when there is no decoder or no metrics could be captured.
     */
    @Override
    public VideoDecoderStatistics getVideoDecoderStatistics(){
        // The read lock keeps the decoder from being released during capture; each successful
        // snapshot becomes the baseline for the next call.
        try {
            videoDecoderLock.readLock().lock();
            MediaCodec decoder = videoDecoder;
            if (decoder == null) {
                return null;
            }
            synchronized (statisticsLock) {
                VideoDecoderStatistics videoDecoderStatistics = VideoDecoderStatistics.capture(_decoderID, decoder, lastVideoDecoderStatistics);
                if (videoDecoderStatistics == null) {
                    return null;
                }
                if (videoDecoderStatistics.getAvailableMetricKeys() != null) {
                    TMLogger.debug(SUB_COMPONENT, "MediaCodec metrics available for decoder ID %d (%s): %s",
                            _decoderID, videoDecoderStatistics.getCodecName(), videoDecoderStatistics.getAvailableMetricKeys());
                }
                if (videoDecoderStatistics.hasIntervalAnomalies()) {
                    TMLogger.info(SUB_COMPONENT, "MediaCodec reported freezes/judder for decoder ID %d: %s",
                            _decoderID, videoDecoderStatistics);
                }
                lastVideoDecoderStatistics = videoDecoderStatistics;
                return videoDecoderStatistics;
            }
        }
        finally {
            videoDecoderLock.readLock().unlock();
        }
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        // Every codec error is reported as non-fatal; the decoder keeps running unless the core
        // stops it.
        VideoDecoderBridgeShared.sendException(goBridge, e, "onError", false);
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        try {
            if (index < 0) {
                TMLogger.warning(SUB_COMPONENT, "Decoder called onInputBufferAvailable with a negative input buffer index %d",index);
                goBridge.error(String.format("unexpected input buffer index %d in onInputBufferAvailable", index), EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), "", false);
                return;
            }
            inputBufferIndexes.add(index);
        } catch (Exception e) {
            VideoDecoderBridgeShared.sendException(goBridge, e, "onInputBufferAvailable", false);
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int outputBufferIndex, MediaCodec.BufferInfo info) {
        VideoDecoderBridgeShared.Frame frame = null;
        try {
            videoDecoderLock.readLock().lock();

            if (videoDecoder == null) {
                return;
            }

            // Checking the codec identity skips callbacks from a codec that has since been
            // replaced; compareAndSet makes the repromotion happen once.
            if (codec == videoDecoder && repromotePending.compareAndSet(true, false)) {
                VideoDecoderBridgeShared.repromoteToRealtimePriority(codec);
            }

            if(outputBufferIndex < 0) {
                TMLogger.warning(SUB_COMPONENT, "Decoder called onOutputBufferAvailable with a negative output buffer index %d for presentationTimeUs %d", outputBufferIndex, info.presentationTimeUs);
                onOutputBufferAvailablePlayerError = new VideoDecoderErrorEvent(String.format("unexpected output buffer index %d in onOutputBufferAvailable for presentationTimeUs %d", outputBufferIndex, info.presentationTimeUs), EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), false);
                return;
            }

            // flags is a bit mask of MediaCodec.BUFFER_FLAG_* values; larger values are reported as unexpected.
            if ((info.flags) > 0x00001111) {
                TMLogger.warning(SUB_COMPONENT, "Decoder returned an output buffer with unexpected flags for presentationTimeUs: %d. flags: %d, size %d" , info.presentationTimeUs , info.flags, info.size);
                onOutputBufferAvailablePlayerError = new VideoDecoderErrorEvent(String.format("unexpected flags %d for presentationTimeUs %d on output from decoder", info.flags, info.presentationTimeUs), EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), false);
            }

            // Read per buffer so the frame's texture info reflects the format this particular
            // buffer was decoded with.
            MediaFormat mediaFormat = codec.getOutputFormat(outputBufferIndex);

            synchronized (frameLock) {
                Iterator<Map.Entry<Long, VideoDecoderBridgeShared.Frame>> iter = decoding.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Long, VideoDecoderBridgeShared.Frame> entry = iter.next();
                    if (entry.getValue().presentationTimeUs == info.presentationTimeUs) {
                        frame = entry.getValue();
                        iter.remove();
                        break;
                    }
                }
                // If we are unable to find a frame with the same PTS us in decoding, it could be one we previously deleted
                // using a drop() command from the core (dropped frames handling).
                // In this case, log it to keep things transparent but otherwise just ignore it.
                if (frame == null) {
                    // remove() returns true only for a presentation time recorded by a drop, so
                    // only truly unknown outputs are warned about.
                    if(!dropped.remove(info.presentationTimeUs))
                    {
                        TMLogger.warning(SUB_COMPONENT, "Decoder returned an output buffer with an unrecognized presentationTimeUs: %d", info.presentationTimeUs);
                    }
                    // Unmatched outputs are returned to the codec unrendered so the codec does not
                    // run out of buffers.
                    videoDecoder.releaseOutputBuffer(outputBufferIndex, false);
                    return;
                }

                frame.outputBufferIndex = outputBufferIndex;

                // A Frame carries one ReleasedTextureInfo, allocated on first output and updated
                // in place after that.
                if(frame.rti == null) {
                    frame.rti = new ReleasedTextureInfo(frame.poid, frame.width, frame.height, mediaFormat);
                } else {
                    frame.rti.update(frame.poid, frame.width, frame.height, mediaFormat);
                }
                // Keyed by poid because free and releaseToRenderStack look frames up by poid.
                decoded.put(frame.poid, frame);

                if (decoded.size() > decodedHighWater) {
                    decodedHighWater = decoded.size();
                }
                long now = System.currentTimeMillis();
                // Logs at most once per 10,000 ms; for example, outputs at 0 ms and 4,000 ms after
                // a log produce no log, one at 10,001 ms does.
                if (now - bufferStatsLogTime > 10_000) {
                    bufferStatsLogTime = now;
                    TMLogger.debug(SUB_COMPONENT, "video output buffers held: current=%d highWater=%d decoderID=%d",
                            decoded.size(), decodedHighWater,_decoderID);
                    // Reset highwater once logged
                    decodedHighWater = decoded.size();
                }
            }
        } catch (Exception e) {
            // Kept in a field so goBridge is never called while the read lock is held.
            onOutputBufferAvailableException = e;
        } finally {
            videoDecoderLock.readLock().unlock();
        }

        // An exception outranks a player error, which outranks the output notice; when a flags
        // error is reported for a matched frame, goBridge.output is not called, though the frame
        // is already in decoded.
        if (onOutputBufferAvailableException != null) {
            VideoDecoderBridgeShared.sendException(goBridge, onOutputBufferAvailableException, "onOutputBufferAvailable", false);
            onOutputBufferAvailableException = null;
            return;
        }

        if (onOutputBufferAvailablePlayerError != null){
            goBridge.error(onOutputBufferAvailablePlayerError.getMessage(), onOutputBufferAvailablePlayerError.getCode(), "", onOutputBufferAvailablePlayerError.isFatal());
            onOutputBufferAvailablePlayerError = null;
            return;
        }

        if (frame != null) {
            goBridge.output(frame.poid);
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        try {
            videoDecoderLock.readLock().lock();
            if (codec != videoDecoder) {
                return;
            }
            currentMediaFormat = format;
            TMLogger.debug(SUB_COMPONENT, "Updated currentMediaFormat '%s': %s",codec.getName(),currentMediaFormat);
        }
        finally {
            videoDecoderLock.readLock().unlock();
        }
    }

    @Override
    public ReleasedTextureInfo releaseToRenderStack(long poid, long ts, boolean isInViewportAndKeepFrame) {
        ReleasedTextureInfo rti = null;
        Exception exception = null;
        try {
            videoDecoderLock.readLock().lock();
            synchronized (frameLock) {
                VideoDecoderBridgeShared.Frame frame = decoded.remove(poid);
                if (frame != null && videoDecoder != null) {
                    // Reads the binding type of the surface the current decoder was configured
                    // with.
                    if (currentQuerySurfaceParameters.getDecoderSurfaceBindingType() == DecoderSurfaceBindingType.DIRECT) {
                        VideoDecoderBridgeShared.releaseDirect(videoDecoder, frame.outputBufferIndex, poid, ts, isInViewportAndKeepFrame, frame.presentationTimeUs);
                    } else {
                        videoDecoder.releaseOutputBuffer(frame.outputBufferIndex, ts);
                    }
                    PlaybackStatistics.getInstance().incrementReleaseDropDecodedFramesTracker(true);
                    frame.rti.setRts(ts);
                    rti = frame.rti;
                }
            }
        } catch (Exception e) {
            exception = e;
        } finally {
            videoDecoderLock.readLock().unlock();
        }

        if (exception != null) {
            VideoDecoderBridgeShared.sendException(goBridge, exception, "releaseToRenderStack", false);
            return null;
        }

        return rti;
    }

    @Override
    public void run() {
        try {
            TMLogger.debug(SUB_COMPONENT,"Starting new frame processing thread %d, isInterrupted: %s", Thread.currentThread().getId(), Thread.currentThread().isInterrupted());
            ThreadManager.setCurrentThreadPriorityNiceness(VideoDecoderBridgeShared.THREAD_PRIORITY_VIDEO);

            while (!Thread.currentThread().isInterrupted()) {
                VideoDecoderBridgeShared.Input input = inputs.take();
                if (input == null) {
                    continue;
                }

                if(input.isDrop()) {
                    handleDrop();
                } else if (input.isConfigure()) {
                    handleConfigure((VideoDecoderBridgeShared.ConfigureInput) input);
                } else if (input.isFrame()) {
                    VideoDecoderBridgeShared.Frame frame = ((VideoDecoderBridgeShared.FrameInput) input).getFrame();
                    try {
                        videoDecoderLock.readLock().lock();

                        if (videoDecoder == null) {
                            // With no decoder the thread exits; a later header in decode() starts
                            // a new one.
                            return;
                        }

                        // Blocks until the codec has offered a free input buffer; an interrupt
                        // here is caught below and ends the loop.
                        Integer inputBufferIndex = inputBufferIndexes.take();
                        if (inputBufferIndex < 0) {
                            // The error is stored instead of sent while the lock is held.
                            TMLogger.warning(SUB_COMPONENT, "Decoder called onInputBufferAvailable with a negative input buffer index %d",inputBufferIndex);
                            onInputBufferAvailablePlayerError = new VideoDecoderErrorEvent(String.format("unexpected input buffer index %d in onInputBufferAvailable", inputBufferIndex), EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), false);
                            // Ends the thread after storing the error; it is reported below once
                            // the lock is released.
                            return;
                        }

                        ByteBuffer inputBuffer = videoDecoder.getInputBuffer(inputBufferIndex);
                        if (inputBuffer == null) {
                            goBridge.error("input buffer for supplying encoded video headers was null", EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), "", true);
                            return;
                        }

                        // After put and flip, position is 0 and limit equals the data length,
                        // which become the offset and size passed to the codec.
                        inputBuffer.put(frame.data);
                        inputBuffer.flip();

                        // Header frames are queued as codec config data.
                        if (frame.isHeaderFrame()) {
                            TMLogger.debug(SUB_COMPONENT,"Enqueueing new header frame to DecoderID: %d with POID %d. This should trigger the decoder to update its configuration according to the new header.",_decoderID,frame.poid);
                            // Header frames carry presentation time 0 and are not tracked in
                            // decoding, so they produce no matched output.
                            videoDecoder.queueInputBuffer(inputBufferIndex, inputBuffer.position(), inputBuffer.limit(), 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                        } else {
                            synchronized (frameLock) {
                                // Added before queueing so an output that arrives quickly on the
                                // callback thread can already find its frame.
                                decoding.put(frame.poid, frame);
                            }

                            if (frame.drm != null) {
                                // The DRM session is looked up by content ID; a missing one fails
                                // this frame as a reported exception.
                                DRMSession session = DRMSessionBridge.SESSIONS.get(frame.drm.getContentID());
                                if (session == null) {
                                    throw new VideoDecoderBridgeShared.DRMException("drm session not initialized on mediaCodec.queueSecureInputBuffer()");
                                }
                                MediaCodec.CryptoInfo cryptoInfo = session.buildCryptoInfo(frame.drm, true);

                                videoDecoder.queueSecureInputBuffer(inputBufferIndex, inputBuffer.position(), cryptoInfo, frame.presentationTimeUs, 0);
                            } else {
                                videoDecoder.queueInputBuffer(inputBufferIndex, inputBuffer.position(), inputBuffer.limit(), frame.presentationTimeUs, 0);
                            }

                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the while condition ends the loop.
                        Thread.currentThread().interrupt();
                    } catch (Exception e) {
                        onInputBufferAvailableException = e;
                    } finally {
                        videoDecoderLock.readLock().unlock();
                    }

                    // Reported here, outside the read lock, then cleared for the next frame.
                    if (onInputBufferAvailableException != null) {
                        VideoDecoderBridgeShared.sendException(goBridge, onInputBufferAvailableException, "onInputBufferAvailable", false);
                        onInputBufferAvailableException = null;
                    }

                    if (onInputBufferAvailablePlayerError != null){
                        goBridge.error(onInputBufferAvailablePlayerError.getMessage(), onInputBufferAvailablePlayerError.getCode(), "", onInputBufferAvailablePlayerError.isFatal());
                        onInputBufferAvailablePlayerError = null;
                    }
                }
            }

        } catch (InterruptedException e) {
            // ignore
        } catch (Exception e) {
            VideoDecoderBridgeShared.sendException(goBridge, e, "decoder-loop", true);
        } finally {
            stopDecoder();
        }
        // Runs after stopDecoder; the next handleConfigure on a new thread creates a fresh
        // executor.
        if(handleReconfigureExecutor != null) {
            handleReconfigureExecutor.shutdown();
            handleReconfigureExecutor = null;
        }
    }

    @Override
    public void setQuerySurfaceInterface(QuerySurfaceInterface querySurfaceInterface) {
        // Must be set before the first configure, since the hard reconfigure queries the surface
        // through it.
        this.querySurfaceInterface = querySurfaceInterface;
    }

    @Override
    public void stop() {
        TMLogger.debug(SUB_COMPONENT,"Stopping decoder ID: %d. frameProcessingThread != null: %s. Stacktrace: %s",_decoderID,frameProcessingThread != null, Log.getStackTraceString(new Throwable()));
        try {
            if (frameProcessingThread != null) {
                TMLogger.debug(SUB_COMPONENT,"Interrupting frame processing thread for decoder ID: %d.",_decoderID);
                frameProcessingThread.interrupt();
                TMLogger.debug(SUB_COMPONENT,"Joining frame processing thread for decoder ID: %d.",_decoderID);
                frameProcessingThread.join();
                TMLogger.debug(SUB_COMPONENT,"Frame processing thread finished for decoder ID: %d.",_decoderID);
            } else{
                TMLogger.debug(SUB_COMPONENT,"Frame processing thread was null when trying to stop decoder ID: %d.",_decoderID);
            }
            VideoDecoderBridgeShared.bitstreamDumper.stop();
            // Cleared so the next decode() with a header starts a new thread.
            frameProcessingThread = null;
        } catch (Exception e) {
            VideoDecoderBridgeShared.sendException(goBridge, e, "stop", false);
        }
    }

    /**
     * Stops the video decoder immediately, e.g. when the surface to which it is bound is being destroyed.
     *
     * <p>Always returns {@code true}.
     */
    @Override
    public boolean stopDecoderImmediately() {
        // Blocks the caller until the processing thread has joined and the decoder has been
        // released.
        TMLogger.debug(SUB_COMPONENT,"Stopping video decoder immediately by request of the SDK. Most likely, the surface to which the decoder was bound got destroyed, so we need to stop the decoder immediately to avoid it trying to access the destroyed surface.");
        this.stop();
        TMLogger.debug(SUB_COMPONENT,"Stopped video decoder immediately by request of the SDK.");
        return true;
    }
}
