/*
 * Drives one Android MediaCodec video decoder on a dedicated thread, fed through a bounded queue
 * of configure, header, frame and drop inputs that decode() and drop() post from the caller's
 * thread. The loop in run() tries to dequeue a decoded output buffer first, and polls and
 * dispatches one input only when no output was ready. Each decoded buffer is matched back to its
 * frame by presentation time, parked in a map keyed by poid, and announced through the output
 * callback, until releaseToRenderStack() renders it or free() discards it. A read-write lock
 * guards the codec reference: queueing, dequeuing, releasing and statistics take the read side,
 * while drop handling, stopping and hard reconfigure take the write side. A single-thread executor
 * runs reconfigure tasks in order, and the loop blocks on a hard reconfigure until it finishes.
 */
package com.evnono.clearvrdecoder.video;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaFormat;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class VideoDecoderBridgeSync implements VideoDecoderBridge, Runnable {
    /**
     * Tagged with this instance's hashCode so log lines from several bridges can be told apart.
     */
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent(VideoDecoderBridgeSync.class.getSimpleName(),
            hashCode(),
            LogComponent.MEDIA_FLOW,
            LogLevel.DEBUG);

    /**
     * Runs run(); created by decode() on a call with header data when no live thread exists, so a
     * thread that has exited is replaced on the next header.
     */
    private Thread mediaCodecThread = null;
    /**
     * Capacity 300: add() and addFirst() throw IllegalStateException when full, which decode() and
     * the decoder loop report through sendException.
     */
    private final BlockingDeque<VideoDecoderBridgeShared.Input> inputs = new LinkedBlockingDeque<VideoDecoderBridgeShared.Input>(300);
    /**
     * Frames whose output buffer has been dequeued but not yet released or freed, keyed by poid.
     * Guarded by its own monitor because the decoder thread adds to it while caller threads remove
     * from it. Lock order everywhere is videoDecoderLock first, then this monitor.
     */
    private final Map<Long, VideoDecoderBridgeShared.Frame> decoded = new HashMap<>();
    // Buffer statistics are logged every 10 seconds at DEBUG level.
    private long bufferStatsLogTime = 0;
    // High-water mark of decoded.size() since the last log tick. Reset every 10s.
    private int decodedHighWater = 0;
    /**
     * Frames queued into the codec whose output has not yet appeared, keyed by poid. It is
     * unsynchronized: the decoder loop uses it, and so does the hard reconfigure task, but only
     * while the loop is blocked waiting for that task.
     */
    private final Map<Long, VideoDecoderBridgeShared.Frame> decoding = new HashMap<>();
    /**
     * Presentation times of in-flight frames discarded by a drop. An output buffer carrying one of
     * these times is released silently rather than reported, and its entry is removed on that
     * first match.
     */
    private final Set<Long> dropped = new HashSet<>();
    /**
     * cts of the previous decode() call. The difference is divided by 1,000,000 to get seconds, so
     * the values are treated as microseconds.
     */
    private final AtomicLong lastCTSUs = new AtomicLong(0);
    private final int _decoderID;
    private final WeakReference<Activity> activity;
    /**
     * Null before the first configure and after stopDecoder(); set by the hard reconfigure and
     * no-reconfigure tasks.
     */
    private VideoDecoderBridgeShared.Configuration currentConfiguration;
    /**
     * Also reused by decode() when a call carries no parameters, and read by
     * releaseToRenderStack() to choose the release path.
     */
    private QuerySurfaceParameters currentQuerySurfaceParameters;
    private Surface currentSurface = null;
    /**
     * The write side is held while the codec is replaced, flushed or released. The read side is
     * held while it is used, so several readers can use the codec together but never while it is
     * being swapped.
     */
    private final ReentrantReadWriteLock videoDecoderLock = new ReentrantReadWriteLock();
    /** @noinspection FieldCanBeLocal, unused */
    private MediaFormat currentMediaFormat;
    /**
     * Set after a start or a flush. The next real output buffer clears it and triggers a one-time
     * repromotion to realtime priority.
     */
    private boolean repromotePending = false;
    /**
     * Single-threaded executor used to execute reconfiguration actions in a serial fashion.
     */
    private ExecutorService handleReconfigureExecutor;
    private final VideoDecoderOutput goBridge;
    private QuerySurfaceInterface querySurfaceInterface;
    /**
     * Volatile because stopDecoder() and logFinalVideoDecoderStatistics() read the reference
     * outside the lock.
     */
    private volatile MediaCodec videoDecoder;

    /**
     * Limit the first-buffer debug logs to once per codec instance; hard reconfigure resets both.
     */
    private boolean isFirstInputBufferDequeued = false;
    private boolean isFirstOutputBufferDequeued = false;

    /**
     * Serializes statistics capture and replacement of the previous snapshot, which serves as the
     * baseline for the next capture.
     */
    private final Object statisticsLock = new Object();
    private VideoDecoderStatistics lastVideoDecoderStatistics = null;

    /**
     * Only stores its arguments; the thread and the codec come later, from the first decode() call
     * that carries header data.
     */
    public VideoDecoderBridgeSync(VideoDecoderOutput goBridge, WeakReference<Activity> activity, int decoderID) {
        this._decoderID = decoderID;
        this.activity = activity;
        this.goBridge = goBridge;
        TMLogger.info(SUB_COMPONENT, "Created new video decoder bridge of type: %s", getClass().getCanonicalName());
    }

    @Override
    public void setQuerySurfaceInterface(QuerySurfaceInterface in) {
        this.querySurfaceInterface = in;
    }

    @Override
    public boolean stopDecoderImmediately() {
        // stop() interrupts and joins the decoder thread, whose exit path releases the codec, so
        // the codec is gone before this returns true (when a thread had been started).
        TMLogger.debug(SUB_COMPONENT,"Stopping video decoder immediately by request of the SDK. Most likely, the surface to which the decoder was bound got destroyed, so we need to stop the decoder immediately to avoid it trying to access the destroyed surface.");
        this.stop();
        TMLogger.debug(SUB_COMPONENT,"Stopped video decoder immediately by request of the SDK.");
        return true;
    }

    /**
     * Applies a new decoder configuration and query surface parameters, using the reconfigure action
     * required to get from the current state to the new one.
     */
    private void handleConfigure(VideoDecoderBridgeShared.ConfigureInput input) throws VideoDecoderBridgeShared.InitializeException {
        VideoDecoderBridgeShared.Configuration newConfiguration = input.getConfiguration();
        QuerySurfaceParameters newQuerySurfaceParameters = input.getQuerySurfaceParameters();
        // Compares the current codec, configuration and query surface parameters with the new
        // ones, together with the cts discontinuity flag, to choose one of the actions handled
        // below.
        VideoDecoderReconfigureAction action = VideoDecoderBridgeShared.getRequiredReconfigureAction(this.activity, this.videoDecoder, this.currentConfiguration, newConfiguration, this.currentQuerySurfaceParameters, newQuerySurfaceParameters, input.getCtsDiscontinuity());
        TMLogger.debug(SUB_COMPONENT, "Video decoder ID: %d reconfigure action: %s", this._decoderID, action);

        // Created on the first configure and shut down when run() exits. Being single-threaded, it
        // runs tasks in submission order, so a later configuration cannot overtake an earlier
        // surface update.
        if (this.handleReconfigureExecutor == null) {
            this.handleReconfigureExecutor = Executors.newSingleThreadExecutor();
        }
        switch (action) {
            case UNABLE_TO_RECONFIGURE_NO_COMPATIBLE_DECODER:
                throw new VideoDecoderBridgeShared.InitializeException(String.format("Could not reconfigure. No compatible decoder: %s", newConfiguration));
            case HARD_RECONFIGURE:
                // Note: Hard reconfigure requires waiting until all queued actions are completed, which is why we do this on a handleReconfigure thread
                VideoDecoderBridgeShared.ReconfigureRunnable reconfigureRunnable = new VideoDecoderBridgeShared.ReconfigureRunnable(this._decoderID) {
                    @Override
                    public void execute() {
                        try {
                            // stopDecoder() nulls currentConfiguration and clears every frame map,
                            // so it must run before the new configuration is stored below.
                            stopDecoder();
                            try {
                                videoDecoderLock.writeLock().lock();
                                VideoDecoderBridgeShared.restartBitstreamDumper(activity, newConfiguration.codec);
                                // Reset so that the first input and output of the new codec are
                                // logged again.
                                isFirstInputBufferDequeued = false;
                                isFirstOutputBufferDequeued = false;
                                // Recreate the video decoder
                                videoDecoder = VideoDecoderBridgeShared.createDecoder(newConfiguration);

                                // Apply new configuration at this point (and further down once we're done recreating the surface)
                                currentConfiguration = newConfiguration;
                                currentQuerySurfaceParameters = newQuerySurfaceParameters;
                            } finally {
                                videoDecoderLock.writeLock().unlock();
                            }

                            // Create new surface (mind that we create the new surface AFTER the decoder has been stopped). We refer to this as the currentSurface
                            currentSurface = VideoDecoderBridgeShared.querySurface(querySurfaceInterface, newQuerySurfaceParameters);

                            // Hold the videoDecoderLock while configuring and starting the decoder
                            try {
                                // The surface query ran unlocked, so the codec reference is
                                // checked again once the lock is re-taken.
                                videoDecoderLock.writeLock().lock();
                                if (videoDecoder == null) {
                                    throw new VideoDecoderBridgeShared.InitializeException("Video decoder was unexpectedly null during configure after hard reconfigure. Playback might have stopped in the meantime.");
                                }
                                VideoDecoderBridgeShared.configureDecoder(goBridge, newConfiguration, videoDecoder, currentSurface);
                                videoDecoder.start();
                                // Ensures the first output buffer from the freshly started codec
                                // triggers priority repromotion.
                                repromotePending = true;
                            } finally {
                                videoDecoderLock.writeLock().unlock();
                            }

                        } catch (Exception e) {
                            // Any failure in the steps above is passed to completeExceptionally()
                            // rather than escaping the executor thread.
                            completeExceptionally(e);
                            return;
                        }
                        complete();
                    }
                };
                this.handleReconfigureExecutor.execute(reconfigureRunnable);
                // in this case (and only this case) we block the calling thread until completion of reconfigure
                reconfigureRunnable.waitUntilComplete();
                break;
            case RECONFIGURE_SURFACE_ONLY:
                // This option is not allowed
                throw new VideoDecoderBridgeShared.InitializeException("RECONFIGURE_SURFACE_ONLY is disabled, this switch case should never be hit");
            case TRIGGER_QUERY_SURFACE_ONLY:
                // Only the query surface parameters changed; the queried surface must remain the same
                this.handleReconfigureExecutor.execute(new VideoDecoderBridgeShared.ReconfigureRunnable(this._decoderID) {
                    @Override
                    public void execute() {
                        TMLogger.debug(SUB_COMPONENT,
                                "QuerySurfaceParameters changed in flight (either contents or hashcode).\nOld query surface params (%d): %s\nNew query surface params (%d): %s",
                                currentQuerySurfaceParameters.hashCode(),
                                currentQuerySurfaceParameters.toString(),
                                newQuerySurfaceParameters.hashCode(),
                                newQuerySurfaceParameters.toString());
                        try {
                            Surface surf = VideoDecoderBridgeShared.querySurface(querySurfaceInterface, newQuerySurfaceParameters);
                            if (surf != currentSurface) {
                                goBridge.error("query surface params causing a new surface, cannot hard reconfigure in flight", EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), "", true);
                                return;
                            }
                        } catch (VideoDecoderBridgeShared.QuerySurfaceCancelledException e) {
                            // A cancelled query leaves the current parameters unchanged and is not
                            // treated as an error.
                            TMLogger.warning(SUB_COMPONENT, "QuerySurface was cancelled during in flight query surface parameter change, ignoring: %s", e.getMessage());
                            return;
                        } catch (VideoDecoderBridgeShared.InitializeException e) {
                            String err = String.format("unable to query surface on in flight query surface parameter change: %s", e.getMessage());
                            goBridge.error(err, EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), "", true);
                            return;
                        }
                        // Apply new configuration at this point
                        currentQuerySurfaceParameters = newQuerySurfaceParameters;
                    }
                });
                break;
            case NO_RECONFIGURE:
                // The decoder configuration remained unchanged (both surface and decoder)
                this.handleReconfigureExecutor.execute(new VideoDecoderBridgeShared.ReconfigureRunnable(this._decoderID) {
                    @Override
                    public void execute() {
                        currentConfiguration = newConfiguration;
                    }
                });
                break;
        }
    }

    /**
     * Holds the write lock for the whole drop so releaseToRenderStack() and free() cannot use
     * buffer indices that flush() invalidates. Each in-flight frame's time moves into dropped, the
     * codec is flushed, and frames awaiting release are forgotten.
     */
    private void handleDrop() {
        try {
            videoDecoderLock.writeLock().lock();
            Iterator<Map.Entry<Long, VideoDecoderBridgeShared.Frame>> iter = decoding.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Long, VideoDecoderBridgeShared.Frame> e = iter.next();
                dropped.add(e.getValue().presentationTimeUs);
                iter.remove();
            }
            // With no codec there is nothing to flush, but the maps are still emptied.
            if (videoDecoder != null) {
                videoDecoder.flush();
                repromotePending = true;
            }
            synchronized (decoded) {
                decoded.clear();
            }
        } finally {
            videoDecoderLock.writeLock().unlock();
        }
    }

    /**
     * Set while the read lock is held and reported only after the lock is released, so the error
     * callback never runs under the lock; cleared after each report.
     */
    private VideoDecoderErrorEvent handleFrameVideoDecoderErrorEvent = null;

    /**
     * Moves one header or frame into a codec input buffer. It waits up to 5 ms (5 * 1000 µs) for a
     * free buffer. When none is free, the input goes back to the head of the queue and is retried
     * on a later loop iteration.
     */
    private void handleFrame(final VideoDecoderBridgeShared.Input input) throws VideoDecoderBridgeShared.DRMException {
        try {
            videoDecoderLock.readLock().lock();

            if (videoDecoder == null) {
                return;
            }
            final int inputBufferIndex = videoDecoder.dequeueInputBuffer(5 * 1000);
            if (inputBufferIndex < 0) {
                // If a drop is already at the head of the queue, this input is discarded rather
                // than requeued, since the drop would discard it anyway.
                VideoDecoderBridgeShared.Input peek = inputs.peek();
                if (peek != null && peek.isDrop()) {
                    return;
                }
                inputs.addFirst(input);
                return;
            } else {
                if (!isFirstInputBufferDequeued) {
                    TMLogger.debug(SUB_COMPONENT,"First input buffer dequeued for decoder ID: %d, decoder instance: %s", _decoderID, videoDecoder.getName());
                    isFirstInputBufferDequeued = true;
                }
            }
            ByteBuffer inputBuffer = videoDecoder.getInputBuffer(inputBufferIndex);
            // A null buffer is handled like no buffer: the input is requeued unless a drop leads
            // the queue, and a non-fatal error is reported.
            if (inputBuffer == null) {
                final VideoDecoderBridgeShared.Input peek = inputs.peek();
                if (peek == null || !peek.isDrop()) {
                    inputs.addFirst(input);
                }
                TMLogger.warning(SUB_COMPONENT, "ByteBuffer for supplying video data null on getVideoDecoderBridgeShared.InputBuffer: inputBufferIndex: %d", inputBufferIndex);
                handleFrameVideoDecoderErrorEvent = new VideoDecoderErrorEvent("input buffer for supplying encoded video data was null", EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), false);
                return;
            }

            final VideoDecoderBridgeShared.Frame frame;
            // Only frame and header inputs carry data; any other type reaching here is logged and
            // ignored.
            if (input.isFrame()) {
                frame = ((VideoDecoderBridgeShared.FrameInput) input).getFrame();
            } else if (input.isHeader()) {
                frame = ((VideoDecoderBridgeShared.HeaderInput) input).getFrame();
            } else {
                TMLogger.error(SUB_COMPONENT, "Got frame of unexpected type in handleFrame: %s", input.toString());
                return;
            }

            // put() advances the position to the data length, and flip() makes that the limit with
            // position 0. For 1200 bytes, the queue calls below get offset 0 and size 1200.
            inputBuffer.put(frame.data);
            // Prepare the buffer for reading by the codec
            inputBuffer.flip();

            // Header data is queued with the codec-config flag at time 0 and is not tracked in
            // decoding, because no picture output is matched to it.
            if (frame.isHeaderFrame()) {
                videoDecoder.queueInputBuffer(inputBufferIndex, inputBuffer.position(), inputBuffer.limit(), 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
            } else {
                // Tracked so that the output, found by presentation time, can be mapped back to
                // this frame.
                this.decoding.put(frame.poid, frame);

                if (frame.drm != null) {
                    // Sessions are looked up by content ID. A missing session throws DRMException,
                    // which ends the decoder loop through run()'s catch block.
                    final DRMSession session = DRMSessionBridge.SESSIONS.get(frame.drm.getContentID());
                    if (session == null) {
                        throw new VideoDecoderBridgeShared.DRMException("drm session not initialized on mediaCodec.queueSecureVideoDecoderBridgeShared.InputBuffer()");
                    }
                    MediaCodec.CryptoInfo cryptoInfo = session.buildCryptoInfo(frame.drm, true);
                    // The dequeued buffer is still handed back to the codec, empty (offset 0, size
                    // 0). The frame is untracked so no output is expected for it, and a non-fatal
                    // decryption error is reported.
                    if (cryptoInfo == null) {
                        this.decoding.remove(frame.poid);
                        videoDecoder.queueInputBuffer(inputBufferIndex, 0, 0, frame.presentationTimeUs, 0);
                        handleFrameVideoDecoderErrorEvent = new VideoDecoderErrorEvent("Invalid DRM video subsample range", EvnonoErrorCode.DRM_SESSION_VIDEO_DECRYPTION_ERROR.getValue(), false);
                        return;
                    }
                    // The secure variant takes no size; the subsample layout in cryptoInfo
                    // describes the data. The offset is the position, which is 0 after flip().
                    videoDecoder.queueSecureInputBuffer(inputBufferIndex, inputBuffer.position(), cryptoInfo, frame.presentationTimeUs, 0);
                } else {
                    videoDecoder.queueInputBuffer(inputBufferIndex, inputBuffer.position(), inputBuffer.limit(), frame.presentationTimeUs, 0);
                }
            }
        } finally {
            videoDecoderLock.readLock().unlock();
        }
        if (handleFrameVideoDecoderErrorEvent != null) {
            goBridge.error(handleFrameVideoDecoderErrorEvent.getMessage(), handleFrameVideoDecoderErrorEvent.getCode(), "", handleFrameVideoDecoderErrorEvent.isFatal());
            handleFrameVideoDecoderErrorEvent = null;
        }
    }

    private VideoDecoderErrorEvent handleNewOutputBufferVideoDecoderErrorEvent = null;

    /**
     * Returns true when an output event (a buffer or a format change) was consumed, so run() polls
     * input only after this returns false. With nothing in decoding, it returns false at once
     * without asking the codec.
     */
    private boolean handleNewOutputBuffer() {
        if (decoding.isEmpty()) {
            return false;
        }

        // This mutex ensures we don't end up with a null pointer exception if stopDecoder call
        // is in the process of resetting videoDecoder to null
        VideoDecoderBridgeShared.Frame frame = null;
        try {
            videoDecoderLock.readLock().lock();
            if (videoDecoder == null) {
                return false;
            }

            MediaCodec.BufferInfo bi = new MediaCodec.BufferInfo();
            // Waits up to 5 ms for output.
            int outputBufferIndex = videoDecoder.dequeueOutputBuffer(bi, 5 * 1000);
            // Repromotion happens only on a real buffer index, not on status codes such as a
            // format change.
            if (outputBufferIndex >= 0) {
                if (this.repromotePending) {
                    this.repromotePending = false;
                    VideoDecoderBridgeShared.repromoteToRealtimePriority(this.videoDecoder);
                }
            }
            // A format change is not a picture. The new format is stored and true is returned, so
            // the loop asks for output again straight away.
            if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                currentMediaFormat = videoDecoder.getOutputFormat();
                TMLogger.debug(SUB_COMPONENT, "Updated currentMediaFormat '%s': %s", videoDecoder.getName(), currentMediaFormat);
                return true;
            }

            // Other negative status codes mean no output is ready yet.
            if (outputBufferIndex < 0) {
                return false;
            }

            if (!isFirstOutputBufferDequeued) {
                TMLogger.debug(SUB_COMPONENT,"First output buffer (with video) dequeued for decoder ID: %d, decoder instance: %s", _decoderID, videoDecoder.getName());
                isFirstOutputBufferDequeued = true;
            }

            // Flags above 4369 are reported as a non-fatal error, but the buffer is still matched
            // and stored below.
            if (bi.flags > 4369) {
                TMLogger.warning(SUB_COMPONENT, "Decoder returned an output buffer with unexpected flags for presentationTimeUs: %d. flags: %d, size %d", bi.presentationTimeUs, bi.flags, bi.size);
                handleNewOutputBufferVideoDecoderErrorEvent = new VideoDecoderErrorEvent(String.format("unexpected flags %d for presentationTimeUs %d on output from decoder", bi.flags, bi.presentationTimeUs), EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR.getValue(), false);
            }
            MediaFormat outputFormat = videoDecoder.getOutputFormat(outputBufferIndex);
            // decoding is keyed by poid, so the match is a linear search on presentation time.
            // With duplicate times, the first entry the iteration reaches wins.
            for (Iterator<Map.Entry<Long, VideoDecoderBridgeShared.Frame>> iter = decoding.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry<Long, VideoDecoderBridgeShared.Frame> e = iter.next();
                if (e.getValue().presentationTimeUs == bi.presentationTimeUs) {
                    frame = e.getValue();
                    iter.remove();
                    break;
                }
            }
            // An unmatched buffer is always released without rendering. It is reported only when
            // its time was not recorded by a drop.
            if (frame == null) {
                if (!dropped.remove(bi.presentationTimeUs)) {
                    TMLogger.warning(SUB_COMPONENT, "Decoder returned an output buffer (decoded frame) with unexpected presentationTimeUs: %d. Flags: %d, size: %d", bi.presentationTimeUs, bi.flags, bi.size);
                    handleNewOutputBufferVideoDecoderErrorEvent = new VideoDecoderErrorEvent(String.format("could not find frame for presentationTimeUs %d output from decoder", bi.presentationTimeUs), EvnonoErrorCode.VIDEO_DECODER_UNEXPECTED_FRAME_ERROR.getValue(), false);
                }
                videoDecoder.releaseOutputBuffer(outputBufferIndex, false);
            } else {
                // TODO: Maybe we can leverage output format data received from this output buffer event for auto reconfigure
                frame.outputBufferIndex = outputBufferIndex;
                frame.rti = new ReleasedTextureInfo(frame.poid, frame.width, frame.height, outputFormat);
                synchronized (this.decoded) {
                    this.decoded.put(frame.poid, frame);
                    if (this.decoded.size() > this.decodedHighWater) {
                        this.decodedHighWater = this.decoded.size();
                    }
                    // MediaCodec retains each decoded frame until it is released.
                    long now = System.currentTimeMillis();
                    final long tenSeconds = 10 * 1000L;
                    // Logs at most once per 10 s. The high-water mark is then reset to the current
                    // size, so a window peaking at 12 held with 3 left logs current=3
                    // highWater=12, and the next window starts from 3.
                    if (now - this.bufferStatsLogTime > tenSeconds) {
                        this.bufferStatsLogTime = now;
                        TMLogger.debug(SUB_COMPONENT, "video output buffers held: current=%d highWater=%d",
                                this.decoded.size(), this.decodedHighWater);
                        this.decodedHighWater = this.decoded.size();
                    }
                }
            }
        } finally {
            videoDecoderLock.readLock().unlock();
        }
        // A pending error takes precedence: in that case only the error is reported and output()
        // is not called, even if a frame was matched and stored in decoded.
        if (handleNewOutputBufferVideoDecoderErrorEvent != null) {
            goBridge.error(handleNewOutputBufferVideoDecoderErrorEvent.getMessage(), handleNewOutputBufferVideoDecoderErrorEvent.getCode(), "", handleNewOutputBufferVideoDecoderErrorEvent.isFatal());
            handleNewOutputBufferVideoDecoderErrorEvent = null;
        } else if (frame != null) {
            goBridge.output(frame.poid);
        }
        return true;
    }

    /**
     * Captures metrics for the codec's lifetime relative to the last snapshot, then drops the
     * baseline so the next codec starts fresh. It runs from stopDecoder() under the write lock,
     * before the codec is released.
     */
    private void logFinalVideoDecoderStatistics() {
        synchronized (statisticsLock) {
            MediaCodec codec = videoDecoder;
            if (codec != null) {
                VideoDecoderStatistics finalStats = VideoDecoderStatistics.capture(_decoderID, codec, lastVideoDecoderStatistics);
                if (finalStats != null) {
                    TMLogger.info(SUB_COMPONENT, "Lifetime MediaCodec metrics for decoder ID %d: %s", _decoderID, finalStats);
                }
            }
            lastVideoDecoderStatistics = null;
        }
    }

    /**
     * Runs on the decoder thread or on the reconfigure task while the loop waits. The write lock
     * waits for in-flight releaseToRenderStack() and free() calls before the codec goes away.
     */
    private void stopDecoder() {
        String decoderInstanceName = videoDecoder != null ? "with decoder instance: " + videoDecoder.getName() : "with no decoder instance (NOOP)";
        TMLogger.debug(SUB_COMPONENT,"Stopping decoder and releasing resources for DecoderID: %d %s", this._decoderID, decoderInstanceName);
        // TODO: What to do with current inputs that we have already dequeued at this point?
        decoding.clear();
        dropped.clear();

        try {
            // There could be a pending `free` call, we are going to kill the decoder, so should wait
            // for these calls before releasing the decoder
            videoDecoderLock.writeLock().lock();
            synchronized (decoded) {
                decoded.clear();
            }
            // Statistics are captured before release, while the codec is still usable.
            logFinalVideoDecoderStatistics();
            VideoDecoderBridgeShared.cancelPendingDirectReleases();
            VideoDecoderBridgeShared.releaseDecoder(videoDecoder);
            // Nulled under the write lock, so every read-lock holder that checks for null
            // afterwards sees no codec.
            videoDecoder = null;
        } finally {
            videoDecoderLock.writeLock().unlock();
        }

        currentMediaFormat = null;
        currentConfiguration = null;

        TMLogger.debug(SUB_COMPONENT,"Stopped decoder and released resources for DecoderID: %d",this._decoderID);
    }

    /**
     * Exits when the thread is interrupted. An InterruptedException from poll() ends it silently;
     * any other exception is reported and ends it. In both cases the codec is released in finally.
     */
    @Override
    public void run() {
        try {
            ThreadManager.setCurrentThreadPriorityNiceness(VideoDecoderBridgeShared.THREAD_PRIORITY_VIDEO);
            while (!Thread.currentThread().isInterrupted()) {
                boolean handled = handleNewOutputBuffer();
                if (handled) {
                    continue;
                }
                // The 5 ms poll keeps the loop returning to output checks even when no input
                // arrives.
                final VideoDecoderBridgeShared.Input i = inputs.poll(5, TimeUnit.MILLISECONDS);
                if (i == null)
                    continue;
                // Inputs of types other than drop, configure and frame are ignored here.
                if (i.isDrop()) {
                    handleDrop();
                } else if (i.isConfigure()) {
                    handleConfigure((VideoDecoderBridgeShared.ConfigureInput) i);
                } else if (i.isFrame()) {
                    handleFrame(i);
                }
            }
        } catch (InterruptedException ignored) {
            // Thread interrupted safely. No error
        } catch (Exception e) {
            TMLogger.debug(SUB_COMPONENT, "Exception in decoder loop: %s", Log.getStackTraceString(e));
            VideoDecoderBridgeShared.sendException(goBridge, e, "decoder-loop", true);
        } finally {
            stopDecoder();
        }
        // Shut down after the codec is released. If a thread is restarted, the next configure
        // creates a new executor.
        if (handleReconfigureExecutor != null) {
            handleReconfigureExecutor.shutdown();
            handleReconfigureExecutor = null;
        }
    }

    /**
     * Runs on the caller's thread and never touches the codec. It only converts arguments and
     * enqueues inputs, and failures are reported through sendException instead of being thrown.
     */
    @Override
    public void decode(long poid, long cts, byte[] headerData, byte[] frameData, DRM drm,
                       cyvaren.QuerySurfaceParameters parameters, short width, short height, short roiWidth, short roiHeight, byte codec, byte profile, float fps, byte packing) {
        try {
            boolean ctsDiscontinuity = false;
            QuerySurfaceParameters querySurfaceParameters;
            if (parameters == null) {
                // Null parameters reuse the current ones, which are still null before anything has
                // been applied.
                querySurfaceParameters = this.currentQuerySurfaceParameters;
            } else {
                // Switch from cyvaren data bindings to local data bindings
                querySurfaceParameters = new QuerySurfaceParameters(
                        parameters.getDecoderID(),
                        parameters.getFPS(),
                        parameters.getDisplayObjectMappingInfo(),
                        DecoderSurfaceBindingType.fromRawValue(parameters.getSurfaceBindingType()),
                        parameters.getTextureHDRType(),
                        parameters.getTextureIsL1Protected(),
                        parameters.getTextureBitDepth(),
                        parameters.getDisplayWidth(),
                        parameters.getDisplayHeight(),
                        parameters.getBitstreamDiscontinuityCounter()
                );
            }
            // Header data means streams were selected or changed. A configure input and a header
            // input are queued ahead of this call's frame, in that order, so the codec is set up
            // before it receives the header.
            if (headerData != null) {
                // Streams were selected or changed
                VideoDecoderBridgeShared.Configuration newConfiguration = VideoDecoderBridgeShared.getRequiredVideoDecoderConfiguration(this.activity, drm, codec, profile, packing, fps, width, height, roiWidth, roiHeight);
                if (this.mediaCodecThread == null || !this.mediaCodecThread.isAlive()) {
                    // Start the decoder thread if it is not running yet
                    this.mediaCodecThread = new Thread(this, "TMVideoDecoderBridgeSync");
                    this.mediaCodecThread.start();
                    // Discards anything queued while no thread was running.
                    this.inputs.clear();
                }
                // A jump in cts of more than two frame durations is treated as a discontinuity
                float ctsDiff = (float) Math.abs((this.lastCTSUs.get() - cts)) / 1000000f;
                if (ctsDiff > (float) 2 / fps) {
                    ctsDiscontinuity = true;
                }
                VideoDecoderBridgeShared.Frame includes = new VideoDecoderBridgeShared.Frame(headerData);
                this.inputs.add(new VideoDecoderBridgeShared.ConfigureInput(newConfiguration, querySurfaceParameters, ctsDiscontinuity));
                this.inputs.add(new VideoDecoderBridgeShared.HeaderInput(includes));
            } else if (parameters != null) {
                VideoDecoderBridgeShared.Configuration newConfiguration = VideoDecoderBridgeShared.getRequiredVideoDecoderConfiguration(this.activity, drm, codec, profile, packing, fps, width, height, roiWidth, roiHeight);
                TMLogger.debug(SUB_COMPONENT,"Received new QuerySurfaceParameters from the core (%d): %s", querySurfaceParameters.hashCode(), querySurfaceParameters.toString());
                this.inputs.add(new VideoDecoderBridgeShared.ConfigureInput(newConfiguration, querySurfaceParameters, false));
            }
            // Updated on every call, so the next header is compared with the latest frame rather
            // than the latest header.
            this.lastCTSUs.set(cts);
            this.inputs.add(new VideoDecoderBridgeShared.FrameInput(new VideoDecoderBridgeShared.Frame(poid, cts, frameData, drm, width, height)));
        } catch (Exception e) {
            // This also catches a full queue, whose add() throws IllegalStateException.
            VideoDecoderBridgeShared.sendException(goBridge, e, "decode", true);
        }
    }

    @Override
    public void drop() {
        try {
            // Clearing first leaves the drop input as the only pending entry. Queued frames and
            // any pending configure inputs are discarded with it.
            this.inputs.clear();
            this.inputs.add(new VideoDecoderBridgeShared.DropInput());
        } catch (Exception e) {
            VideoDecoderBridgeShared.sendException(goBridge, e, "drop", false);
        }
    }

    @Override
    public void stop() {
        // The stack trace identifies which caller requested the stop.
        TMLogger.debug(SUB_COMPONENT,"Stopping decoder ID: %d. Stacktrace: %s", this._decoderID, Log.getStackTraceString(new Throwable()));
        try {
            if (this.mediaCodecThread != null) {
                // interrupt() followed by join() blocks until run() has exited and its finally
                // block has released the codec. With no thread, only the bitstream dumper is
                // stopped.
                this.mediaCodecThread.interrupt();
                this.mediaCodecThread.join();
            }
            VideoDecoderBridgeShared.bitstreamDumper.stop();
        } catch (Exception e) {
            VideoDecoderBridgeShared.sendException(goBridge, e, "stop", false);
        }
    }

    @Override
    public ReleasedTextureInfo releaseToRenderStack(long poid, long localStartTimeMilliSeconds, boolean discard) {
        VideoDecoderBridgeShared.Frame frame;
        try {
            try {
                videoDecoderLock.readLock().lock();
                synchronized (this.decoded) {
                    // The read lock keeps the codec from being flushed or released between this
                    // lookup and the release of the stored buffer index.
                    frame = this.decoded.remove(poid);
                    if (frame != null && this.videoDecoder != null) {
                        if (currentQuerySurfaceParameters.getDecoderSurfaceBindingType() == DecoderSurfaceBindingType.DIRECT) {
                            VideoDecoderBridgeShared.releaseDirect(videoDecoder, frame.outputBufferIndex, poid, localStartTimeMilliSeconds, discard, frame.presentationTimeUs);
                        } else {
                            videoDecoder.releaseOutputBuffer(frame.outputBufferIndex, poid);
                        }
                        PlaybackStatistics.getInstance().incrementReleaseDropDecodedFramesTracker(true);
                        frame.rti.setRts(poid);
                    } else {
                        return null;
                    }
                }
            } finally {
                videoDecoderLock.readLock().unlock();
            }
        } catch (Exception e) {
            VideoDecoderBridgeShared.sendException(goBridge, e, "releaseToRenderStack", false);
            return null;
        }
        return frame.rti;
    }

    @Override
    public void free(long poid) {
        VideoDecoderBridgeShared.Frame frame;
        Exception e = null;
        try {
            videoDecoderLock.readLock().lock();
            synchronized (this.decoded) {
                frame = this.decoded.remove(poid);
                if (frame != null) {
                    PlaybackStatistics.getInstance().incrementReleaseDropDecodedFramesTracker(false);
                    videoDecoder.releaseOutputBuffer(frame.outputBufferIndex, false);
                }
            }
        } catch (Exception ex) {
            e = ex;
        } finally {
            videoDecoderLock.readLock().unlock();
        }
        if (e != null) {
            VideoDecoderBridgeShared.sendException(goBridge, e, "free", false);
        }
    }

    @Override
    public int getDecoderID() {
        return this._decoderID;
    }

    @Override
    public VideoDecoderStatistics getVideoDecoderStatistics() {

        videoDecoderLock.readLock().lock();
        try {
            MediaCodec codec = videoDecoder;
            if (codec == null) {
                return null;
            }
            synchronized (statisticsLock) {
                VideoDecoderStatistics stats = VideoDecoderStatistics.capture(_decoderID, codec, lastVideoDecoderStatistics);
                if (stats == null) {
                    return null;
                }
                if (stats.getAvailableMetricKeys() != null) {
                    TMLogger.debug(SUB_COMPONENT, "MediaCodec metrics available for decoder ID %d (%s): %s", _decoderID, stats.getCodecName(), stats.getAvailableMetricKeys());
                }
                if (stats.hasIntervalAnomalies()) {
                    TMLogger.info(SUB_COMPONENT, "MediaCodec reported freezes/judder for decoder ID %d: %s", _decoderID, stats);
                }
                lastVideoDecoderStatistics = stats;
                return stats;
            }
        } finally {
            videoDecoderLock.readLock().unlock();
        }
    }

    @Override
    public DecoderSurfaceBindingType getDecoderSurfaceBindingType() {
        // Null until parameters have been applied by a reconfigure.
        if (this.currentQuerySurfaceParameters != null) {
            return this.currentQuerySurfaceParameters.getDecoderSurfaceBindingType();
        }
        return null;
    }
}
