package com.evnono.clearvrdecoder.video;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.util.Base64;
import android.view.Surface;
import com.evnono.clearvrcorewrapper.ReleasedTextureInfo;
import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrenums.ContentType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.VideoCodecType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;

import cyvaren.DRM;
import cyvaren.VideoDecoderOutput;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

/**
 * Shared helpers and types used by the video decoder bridge. Input subclasses describe the work
 * items: a header, a frame, a drop, or a reconfigure.
 */
public class VideoDecoderBridgeShared {

    //region enums, helper classes
    public static class InitializeException extends Exception {
        public InitializeException(String msg) {
            super(msg);
        }
        public InitializeException(String msg, Exception e) {
            super(msg, e);
        }
    }
    public static class DRMException extends Exception {
        public DRMException(String msg) { super(msg); }
    }
    public static class QuerySurfaceCancelledException extends InitializeException {
        public QuerySurfaceCancelledException(String msg) {
            super(msg);
        }
    }
    public static class CropSupport {
        public final boolean hevcMain;
        public final boolean hevcMain10;
        public CropSupport(boolean hevcMain, boolean hevcMain10) {
            this.hevcMain = hevcMain;
            this.hevcMain10 = hevcMain10;
        }
        /**
         * Expects the toString form "hevcMain:<bool>,hevcMain10:<bool>". A wrong number of comma
         * parts returns null. A wrong key or a malformed pair leaves that flag false, and
         * parseBoolean treats anything other than "true" (case-insensitive) as false.
         */
        public static CropSupport fromString(String msg) {
            String[] parts = msg.split(",");
            if (parts.length != 2) return null;
            String[] kv = parts[0].split(":");
            boolean hevcMain = false;
            if (kv.length == 2 && "hevcMain".equals(kv[0])) {
                hevcMain = Boolean.parseBoolean(kv[1]);
            }
            kv = parts[1].split(":");
            boolean hevcMain10 = false;
            if (kv.length == 2 && "hevcMain10".equals(kv[0])) {
                hevcMain10 = Boolean.parseBoolean(kv[1]);
            }
            return new CropSupport(hevcMain, hevcMain10);
        }
        @Override
        public String toString() {
            return "hevcMain:" + hevcMain + ",hevcMain10:" + hevcMain10;
        }
    }

    //endregion

    //region fields, constructors
    private final static TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("VideoDecoderBridgeShared", LogComponent.MEDIA_FLOW, LogLevel.DEBUG);

    //endregion

    //region static helper functions
    public static void sendException(VideoDecoderOutput output, Exception e, String data, Boolean isFatal) {
        String message;
        // Codec and crypto exceptions carry error codes, and codec exceptions also carry
        // diagnostics, so both go into the message. Other exceptions use only getMessage, which
        // may be null.
        if (e instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException castException = (MediaCodec.CodecException) e;
            message = String.format("code: %d, message %s, diagnostics %s", castException.getErrorCode(), castException.getMessage(), castException.getDiagnosticInfo());
        } else if (e instanceof MediaCodec.CryptoException) {
            MediaCodec.CryptoException castException = (MediaCodec.CryptoException) e;
            message = String.format("code: %d, message %s", castException.getErrorCode(), castException.getMessage());
        } else {
            message = e.getMessage();
        }
        // InitializeException, which includes QuerySurfaceCancelledException, takes precedence.
        // DRMException and CryptoException come next, and everything else is reported as generic.
        EvnonoErrorCode errorCode = EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR;
        if (e instanceof InitializeException) {
            errorCode = EvnonoErrorCode.VIDEO_DECODER_INITIALIZE_ERROR;
        } else if (e instanceof DRMException || e instanceof MediaCodec.CryptoException) {
            errorCode = EvnonoErrorCode.DRM_SESSION_VIDEO_DECRYPTION_ERROR;
        }
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        e.printStackTrace(printWriter);
        // The full stack trace is passed separately from the one-line message.
        output.error(e.getClass().getSimpleName() + " in " + data + ": " + message, errorCode.getValue(), strWriter.toString(), isFatal);
    }

    public interface DirectReleaseHandler {
        void cancelPendingReleases();
        void onDirectRelease(long trackID, long ctsMs, boolean forceDrop, DirectRelease release);
        default void onDirectFrameRendered(long trackID, long ptsUs, long renderTimestampNs) {}
        default void onDirectSurfaceBound()  {};
    }

    public interface DirectRelease {
        void release(long ptsUs);
        void drop();
        boolean isLayoutChangeSinceLastRelease();
    }

    /**
     * Volatile so that a handler set on one thread is seen by decoder threads without locking. It
     * may be null when no handler has been set.
     */
    private static volatile DirectReleaseHandler directReleaseHandler;

    public static void setDirectReleaseHandler(DirectReleaseHandler directReleaseHandler) {
        VideoDecoderBridgeShared.directReleaseHandler = directReleaseHandler;
    }

    /**
     * Returns false instead of throwing. The failure is still logged and, when output is non-null,
     * reported to it.
     */
    private static boolean tryCatchMediaCodecConfigure(VideoDecoderOutput output, MediaCodec mediaCodec, Surface surface, MediaFormat mediaFormat, MediaCrypto mediaCrypto, int attempt) {
        try {
            tryMediaCodecConfigure(output, mediaCodec, surface, mediaFormat, mediaCrypto, attempt);
            return true;
        } catch (InitializeException e) {
            return false;
        }
    }

    /**
     * On failure this reports a non-fatal error to output if one is given, then resets the codec,
     * then throws InitializeException.
     */
    private static void tryMediaCodecConfigure(VideoDecoderOutput output, MediaCodec mediaCodec, Surface surface, MediaFormat mediaFormat, MediaCrypto mediaCrypto, int attempt) throws InitializeException {
        try {
            TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.configure '%s' (attempt %d)... Format: %s, mediaCrypto set: %s.", mediaCodec.getName(), attempt, mediaFormat, mediaCrypto != null);
            mediaCodec.configure(mediaFormat, surface, mediaCrypto, 0);
            TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.configure '%s' (attempt %d). Success!", mediaCodec.getName(), attempt);
        } catch (Exception e) {
            TMLogger.warning(SUB_COMPONENT, "Configuring video decoder '%s' (attempt %d). Failed! Exception: %s", mediaCodec.getName(), attempt, e);
            if (output != null)
                output.error(String.format("decoder configure attempt %d failed, configuration: %s. Exception: %s", attempt, mediaFormat, e), EvnonoErrorCode.VIDEO_DECODER_INITIALIZE_ERROR.getValue(), "", false);
            TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.reset()...");
            // Reset puts the codec back in the uninitialized state, so the same instance can take
            // another configure attempt.
            mediaCodec.reset();
            TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.reset(). Done.");
            throw new InitializeException(String.format("unable to configure video decoder (%s) after %d attempts: %s", mediaCodec.getName(), attempt, e.getMessage()));
        }
    }

    /**
     * Synchronized so that only one probe codec exists at a time. Returns false on timeout, on any
     * exception, or on a size mismatch, and never throws.
     */
    private static synchronized boolean checkCropSupport(Activity currentActivity, String[] cropSupportFrames) {
        TMLogger.info(SUB_COMPONENT, "HEVC Decoder crop support -> checking...");
        MediaCodec codec = null;
        SurfaceTexture surfaceTexture = null;
        Surface surface = null;
        long start = System.currentTimeMillis();
        try {
            Configuration config = getRequiredVideoDecoderConfiguration(
                    new WeakReference<>(currentActivity),
                    null, (byte) 2,
                    (byte) 1,
                    0, 60.0f, 1920, 1088, 1280, 720
            );
            codec = createDecoder(config);
            surfaceTexture = new SurfaceTexture(0);
            surface = new Surface(surfaceTexture);
            configureDecoder(null, config, codec, surface);
            codec.start();
            int index = 0;
            // feed the test frames until the decoder reports its output format
            do {
                // The 2000 ms budget also covers decoder creation and configuration, because start
                // is taken before them. Each pass can block up to 10 ms on input and another 10 ms
                // on output.
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 2000) {
                    TMLogger.error(SUB_COMPONENT, "HEVC Decoder crop not supported -> timeout");
                    return false;
                }
                // Once every frame has been queued, the loop keeps polling output until the format
                // change arrives or the budget runs out.
                if (index < cropSupportFrames.length) {
                    int inputIndex = codec.dequeueInputBuffer(10_000);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                        if (inputBuffer != null) {
                            inputBuffer.put(Base64.decode(cropSupportFrames[index], Base64.DEFAULT));
                            inputBuffer.flip();
                            // The first buffer is flagged as codec config. The rest get timestamps
                            // 16000 us apart, so index 3 is queued at 48000 us. After flip,
                            // position is 0 and limit is the decoded length.
                            codec.queueInputBuffer(inputIndex, inputBuffer.position(), inputBuffer.limit(), index * 16000L, index == 0 ? MediaCodec.BUFFER_FLAG_CODEC_CONFIG : 0);
                            index++;
                        }
                    }
                }
            } while (codec.dequeueOutputBuffer(new MediaCodec.BufferInfo(), 10_000) != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
            MediaFormat outputFormat = codec.getOutputFormat();
            TMLogger.info(SUB_COMPONENT,"HEVC Decoder crop mediaFormat: %s", outputFormat);
            int outWidth = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int outHeight = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);
            int cropWidth = 0, cropHeight = 0;
            // display-width and display-height may be absent from the format. In that case
            // getInteger throws, and the zeros left in place mean "not reported" in the check
            // below.
            try {
                cropWidth = outputFormat.getInteger("display-width");
                cropHeight = outputFormat.getInteger("display-height");
            } catch (NullPointerException | ClassCastException ignore) {
            }
            // Passes only when the coded size is exactly 1920x1088 and each display dimension is
            // either not reported (0) or exactly 1280x720. Any other size means the decoder did
            // not apply the expected crop.
            if (outWidth== 1920 && outHeight == 1088  &&
                    (cropWidth == 0 || cropWidth == 1280) &&
                            (cropHeight == 0 || cropHeight == 720)) {
                TMLogger.info(SUB_COMPONENT, "HEVC Decoder crop supported");
                return true;
            } else {
                TMLogger.warning(SUB_COMPONENT, "HEVC Decoder crop not supported -> Expected %dx%d (%dx%d), got %dx%d (%sx%s)", 1920, 1088, 1280, 720, outWidth, outHeight, cropWidth == 0 ? "-" : String.valueOf(cropWidth), cropHeight == 0 ? "-" : String.valueOf(cropHeight));
                return false;
            }
        } catch (Exception e) {
            TMLogger.error(SUB_COMPONENT, "HEVC Decoder crop not supported -> exception: %s", e);
        } finally {
            if (codec != null) {
                codec.release();
            }
            if (surface != null) {
                surface.release();
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
            }
        }
        return false;
    }

    public static void restartBitstreamDumper(WeakReference<Activity> currentActivity, byte streamId) {

    }

    public static class Frame {

        byte[] data;
        long poid;
        long presentationTimeUs;
        DRM drm;
        short width, height;
        /**
         * -1 means no output buffer index has been assigned yet.
         */
        int outputBufferIndex = -1;

        ReleasedTextureInfo rti = null;
        public Frame(long poid, long presentationTimeUs, byte[] data, DRM drm, short width, short height) {
            this.poid = poid;
            this.presentationTimeUs = presentationTimeUs;
            this.data = data;
            this.drm = drm;
            this.width = width;
            this.height = height;
        }

        /**
         * Header frames are marked by a poid of Long.MIN_VALUE, which the data-only constructor
         * sets. An ordinary frame given that poid would be treated as a header.
         */
        public boolean isHeaderFrame() {
            return this.poid == Long.MIN_VALUE;
        }

        @Override
        public String toString() {
            // data must be non-null here, or formatting throws.
            return String.format("POID: %d, presentationTimeUs: %d, data size: %d, dims: %dx%d, drm: %s",
                    poid, presentationTimeUs, data.length, width, height, drm);
        }

        public Frame(byte[] data) {
            poid = Long.MIN_VALUE;
            this.data = data;
            drm = null;
            width = 0;
            height = 0;
        }
    }

    public static class HeaderInput extends FrameInput {
        public HeaderInput(Frame headerFrame) {
            super(headerFrame);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public static class FrameInput extends Input {
        private final Frame frame;

        public FrameInput(Frame frame) {
            this.frame = frame;
        }
        public Frame getFrame() {
            return this.frame;
        }

        @Override
        public String toString() {
            return super.toString() + ": configuration=" + this.frame + "}";
        }
    }



    public static class DropInput extends Input {
        @Override
        public String toString() {
            return super.toString();
        }
    }

    public static class ConfigureInput extends Input {
        private final Configuration configuration;
        private final QuerySurfaceParameters querySurfaceParameters;
        private final boolean ctsDiscontinuity;

        public ConfigureInput(Configuration configuration, QuerySurfaceParameters querySurfaceParameters, boolean ctsDiscontinuity) {
            this.configuration = configuration;
            this.querySurfaceParameters = querySurfaceParameters;
            this.ctsDiscontinuity = ctsDiscontinuity;
        }

        public Configuration getConfiguration() {
            return this.configuration;
        }

        public boolean getCtsDiscontinuity() {
            return this.ctsDiscontinuity;
        }

        public QuerySurfaceParameters getQuerySurfaceParameters() {
            return this.querySurfaceParameters;
        }

        @Override
        public String toString() {
            return super.toString() + ": configuration=" + this.configuration + ", querySurfaceParameters=" + this.querySurfaceParameters + "}";
        }
    }

    public abstract static class Input {


        public boolean isHeader() {
            return this instanceof HeaderInput;
        }
        /**
         * Also true for HeaderInput, because it extends FrameInput. Test isHeader first when the
         * two must be told apart.
         */
        public boolean isFrame() {
            return this instanceof FrameInput;
        }
        public boolean isDrop() {
            return this instanceof DropInput;
        }
        public boolean isConfigure() {
            return this instanceof ConfigureInput;
        }

        @Override
        public String toString() {
            return "Type: " + this.getClass().getSimpleName();
        }
    }

    public static class Configuration {

        final int decoderID;
        final int contentType;
        final byte codec;
        final float frameRate;
        final int width;
        final int height;
        final int displayWidth;
        final int displayHeight;
        final DRM drm;
        final DecoderCapability decoderCapabilities;


        public Configuration(int contentType, byte codec, float frameRate, int width, int height, int displayWidth, int displayHeight, DRM drm, DecoderCapability decoderCapabilities) {
            // Always 0 when built through this constructor.
            this.decoderID = 0;
            this.contentType = contentType;
            this.codec = codec;
            this.frameRate = frameRate;
            this.width = width;
            this.height = height;
            this.displayWidth = displayWidth;
            this.displayHeight = displayHeight;
            this.drm = drm;
            this.decoderCapabilities = decoderCapabilities;
        }

        @Override
        public String toString() {
            return String.format("content-type: %s, codec: %s, frame-rate: %.2f, dims: %dx%d, drm %s, capabilities %s",
                ContentType.fromInt(contentType),
                VideoCodecType.fromInt(codec),
                frameRate,
                width,
                height,
                drm,
                decoderCapabilities);
        }
    }

    public static abstract class ReconfigureRunnable implements Runnable {
        /**
         * startTime is taken at construction, so the logged durations include any time spent
         * queued before run.
         */
        final long startTime = System.currentTimeMillis();
        private final TMCompletableFuture<Exception> future = new TMCompletableFuture<>();
        private final int decoderID;

        public ReconfigureRunnable(int decoderID) {
            this.decoderID = decoderID;
        }
        abstract public void execute();

        /**
         * Durations are measured from construction, not from the start of execute.
         */
        private void _execute() {
            TMLogger.debug(SUB_COMPONENT, "Video decoder reconfigure action started for decoder ID: %d.", decoderID);
            execute();
            final long executionTime = System.currentTimeMillis() - startTime;
            TMLogger.debug(SUB_COMPONENT, "Video decoder reconfigure action finished for decoder ID: %d. Took: %d msec", decoderID, executionTime);
        }

        /**
         * Completing with null is what the waiter treats as success.
         */
        public final void complete() {
            future.complete(null);
        }

        public final void completeExceptionally(Exception e) {
            future.completeExceptionally(e);
        }

        @Override
        public final void run() {
            _execute();
        }

        /**
         * Lets the checked InitializeException and DRMException escape without a throws clause.
         */
        @SneakyThrows
        public final void waitUntilComplete() {
            try {
                TMLogger.debug(SUB_COMPONENT,"Waiting for reconfigure to complete...");
                // Waits at most 5000 ms. InitializeException and DRMException are logged and
                // rethrown to the caller. Any other failure, including a timeout or an
                // interruption, is logged as a warning, and the method then returns normally after
                // logging the success line.
                final Exception e = future.get(5000, TimeUnit.MILLISECONDS);
                if (e instanceof InitializeException) {
                    throw (InitializeException) e;
                }
                if (e instanceof DRMException) {
                    throw (DRMException) e;
                }
                if (e != null) {
                    throw e;
                }
            } catch (InitializeException | DRMException e) {
                TMLogger.debug(SUB_COMPONENT,"Decoder initialization failed during hard reconfigure with exception: %s.", e.getMessage());
                throw e;
            } catch (Exception e) {
                TMLogger.warning(SUB_COMPONENT,"Decoder initialization was interrupted during hard reconfigure with exception: %s.", e.getMessage());
            }
            final long executionTime = System.currentTimeMillis() - startTime;
            TMLogger.debug(SUB_COMPONENT,"Waiting for reconfigure to complete. SUCCESS! Elapsed time: %d ms", executionTime);
        }

    }

    //endregion
}
