package com.evnono.clearvrdecoder.video;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;
import com.evnono.clearvrdecoder.drm.DRMSession;
import com.evnono.clearvrdecoder.drm.DRMSessionBridge;
import com.evnono.clearvrdecoder.util.BitstreamDumper;
import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrdecoder.util.Quirks;
import com.evnono.clearvrdecoder.util.Resolution;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrenums.VideoDecoderReconfigureAction;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrview.ViewModelManager;
import cyvaren.VideoDecoderOutput;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.PersistentDataStore;
import com.evnono.clearvrcorewrapper.SDKCodecSupport;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrparameters.QuerySurfaceInterface;
import cyvaren.DRM;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import com.evnono.clearvrcorewrapper.ReleasedTextureInfo;
import com.evnono.clearvrenums.ContentType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.VideoCodecType;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import lombok.SneakyThrows;

public class VideoDecoderBridgeShared {

    private static final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("VideoDecoderBridgeShared", LogComponent.MEDIA_FLOW, LogLevel.DEBUG);

    /**
     * Per-codec map from output presentationTimeUs to {presentationOrderId, requested render time
     * in ns}, filled when a DIRECT buffer is released and drained by the frame-rendered listener.
     * Weak keys let an entry disappear once its MediaCodec is unreachable; every access in this
     * class holds this map's own monitor, which also guards creation of frameRenderedThread.
     */
    private final static WeakHashMap<MediaCodec, LinkedHashMap<Long, long[]>> directRenderLookup = new WeakHashMap<>();

    // last released presentation order id
    private static final AtomicLong lastReleasedPresentationOrderId = new AtomicLong(-1);

    /**
     * Checked exception for failures to create, configure or find a surface for a decoder;
     * sendException maps it, and its QuerySurfaceCancelledException subclass, to
     * VIDEO_DECODER_INITIALIZE_ERROR.
     */
    public static class InitializeException extends Exception {
        public InitializeException(String errorMessage) {
            super(errorMessage);
        }

        public InitializeException(String errorMessage, Exception caughtException) {
            super(errorMessage, caughtException);
        }
    }

    /**
     * Thrown when a configuration names DRM content whose session is not registered in
     * DRMSessionBridge.SESSIONS; sendException reports it as DRM_SESSION_VIDEO_DECRYPTION_ERROR
     * and waitUntilComplete rethrows it unchanged.
     */
    public static class DRMException extends Exception {
        public DRMException(String errorMessage) {
            super(errorMessage);
        }
    }

    /**
     * Tries up to six configure attempts, most specific format first, and stops at the first that
     * succeeds. tryMediaCodecConfigure resets the codec after each failure so the next attempt
     * starts from the uninitialized state, and only the sixth attempt's failure escapes as
     * InitializeException. Each failed attempt is also reported to videoDecoderOutput as a
     * non-fatal error when it is non-null.
     */
    public static void configureDecoder(VideoDecoderOutput videoDecoderOutput, Configuration configuration, MediaCodec decoder, Surface surface) throws DRMException, InitializeException {
        TMLogger.debug(SUB_COMPONENT,
                "Configuring video decoder id %d (name: '%s') with surface %s for configuration: %s",
                configuration.decoderID, decoder.getName(), surface, configuration);

        MediaFormat format;
        // Starts as the encoded size; it is lowered below only when the decoder's reasonable size
        // compares smaller.
        Resolution configuredResolution = new Resolution(configuration.width, configuration.height);

        MediaCrypto mediaCrypto = null;
        // With DRM, the MediaCrypto of the session registered under the content ID is handed to
        // every attempt, so the session must exist before this call.
        if (configuration.drm != null) {
            DRMSession session = DRMSessionBridge.SESSIONS.get(configuration.drm.getContentID());
            if (session == null) {
                throw new DRMException("drm session not initialized on mediaCodec.configure()");
            }
            mediaCrypto = session.mediaCrypto;
        }

        // Attempt 1 uses the encoded width and height plus every optional field of getMediaFormat,
        // including low latency when flagged. Both attempt 1 and attempt 2 are skipped on devices
        // where preventDecoderOverProvisioning holds.
        if (!Quirks.preventDecoderOverProvisioning() && tryCatchMediaCodecConfigure(videoDecoderOutput, decoder, surface, getMediaFormat(configuration, configuredResolution, 1), mediaCrypto, 1)) {
            // first priority is just encoded width and height
            return;
        }

        // Computed even when attempts 1 and 2 are skipped, because attempt 3 also uses the capped
        // size. Example: encoded 3840x2160 on a decoder whose usable maximum is 3840x1920 leads
        // attempts 2 and 3 to use 3840x1920 when isLessThan reports it smaller.
        Resolution reasonableConfigureResolution = getReasonableConfigureResolution(configuration, decoder.getCodecInfo());
        if (reasonableConfigureResolution.isLessThan(configuredResolution)) {
            configuredResolution = reasonableConfigureResolution;
        }
        // second priority is the resolution capped to what the decoder reports
        if (!Quirks.preventDecoderOverProvisioning() && tryCatchMediaCodecConfigure(videoDecoderOutput, decoder, surface, getMediaFormat(configuration, configuredResolution, 2), mediaCrypto, 2)) {
            return;
        }

        // third priority is the same resolution without the optional fields
        if (tryCatchMediaCodecConfigure(videoDecoderOutput, decoder, surface, getMediaFormat(configuration, configuredResolution, 3), mediaCrypto, 3)) {
            return;
        }

        // check if 4K works
        if (tryCatchMediaCodecConfigure(videoDecoderOutput, decoder, surface, getMediaFormat(configuration, new Resolution(3840, 1920), 4), mediaCrypto, 4)) {
            return;
        }

        // check if 2K works
        if (tryCatchMediaCodecConfigure(videoDecoderOutput, decoder, surface, getMediaFormat(configuration, new Resolution(1920, 960), 5), mediaCrypto, 5)) {
            return;
        }

        // last resort: only the mime type is set
        format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, configuration.decoderCapabilities.mimetype);
        tryMediaCodecConfigure(videoDecoderOutput, decoder, surface, format, mediaCrypto, 6);
    }

    /**
     * Picks the codec by the name stored in the capability when that resolves to a MediaCodecInfo,
     * otherwise by the best match for mime type, profile and flags, and as a last resort lets the
     * platform choose by mime type alone. Any exception on the way is wrapped in
     * InitializeException with the cause attached.
     */
    public static MediaCodec createDecoder(Configuration configuration) throws InitializeException {
        TMLogger.debug(SUB_COMPONENT, "Creating video decoder for configuration: %s", configuration);
        try {
            MediaCodec decoder;
            MediaCodecInfo mediaCodecInfo = null;
            // An empty decoderName skips the by-name lookup; whenever that lookup yields null, the
            // code falls through to the mime-type search below.
            if (!configuration.decoderCapabilities.decoderName.isEmpty()) {
                mediaCodecInfo = MediaCodecCapabilities.getMediaCodecInfoByCodecName(configuration.decoderCapabilities.decoderName);
            }

            if (mediaCodecInfo == null) {
                DecoderCapability decoderCapabilities = configuration.decoderCapabilities;
                mediaCodecInfo = MediaCodecCapabilities.getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(decoderCapabilities.mimetype, decoderCapabilities.videoProfile, decoderCapabilities.flags);
            }

            if (mediaCodecInfo != null) {
                TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.createByCodecName() for name '%s'...", mediaCodecInfo.getName());
                decoder = MediaCodec.createByCodecName(mediaCodecInfo.getName());
                TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.createByCodecName(). Success");
            } else {
                TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.createDecoderByType()...");
                // Only reached when neither lookup found a MediaCodecInfo; the platform then picks
                // a decoder for the mime type without regard to profile or flags.
                decoder = MediaCodec.createDecoderByType(configuration.decoderCapabilities.mimetype);
                TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.createDecoderByType(). Success");
            }
            // getCanonicalName exists only from API 29 (Q), so older devices log the plain name
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                TMLogger.debug(SUB_COMPONENT, "Created MediaCodec decoder: %s (%s). Configuration: %s", decoder.getName(), decoder.getCanonicalName(), configuration);
            } else {
                TMLogger.debug(SUB_COMPONENT, "Created MediaCodec decoder: %s. Configuration: %s", decoder.getName(), configuration);
            }
            return decoder;
        } catch (Exception e) {
            throw new InitializeException("unable to create mediacodec decoder", e);
        }
    }

    /**
     * Returns the codec's lookup map, creating and registering one on first use; callers must
     * already hold the directRenderLookup monitor, because neither WeakHashMap nor LinkedHashMap
     * is synchronized.
     */
    private static LinkedHashMap<Long, long[]> directRenderLookupFor(MediaCodec decoder) {
        LinkedHashMap<Long, long[]> l = directRenderLookup.get(decoder);

        if (l == null) {
            // Insertion-ordered map whose removeEldestEntry evicts the oldest entry whenever a put
            // grows it past 64, so entries whose frame-rendered callback never arrives cannot pile
            // up. Example: the 65th distinct presentation time pushes out the first one.
            l = new LinkedHashMap<Long, long[]>() {
                @Override
                public boolean removeEldestEntry(Map.Entry<Long, long[]> eldest) {
                    // keep at most 64 entries per decoder
                    return size() > 64;
                }
            };
            directRenderLookup.put(decoder, l);
        }

        return l;
    }

    /**
     * Order id of the latest DIRECT frame released on the native spatial path, or -1 when none has
     * been released since startup or since cancelPendingDirectReleases.
     */
    public static long getLastReleasedPresentationOrderId() {
        return lastReleasedPresentationOrderId.get();
    }

    /**
     * Builds the format for one configure attempt: mime type, width and height always; trials 1
     * and 2 add frame rate unless a quirk forbids it, rotation 0, priority 0 and the optional
     * post-processing keys, and trial 1 alone may add low latency. Example: trial 2 on API 30 with
     * a low-latency flag still omits FEATURE_LowLatency.
     */
    private static MediaFormat getMediaFormat(Configuration configuration, Resolution resolution, int trial) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, configuration.decoderCapabilities.mimetype);
        format.setInteger(MediaFormat.KEY_WIDTH, resolution.getWidth());
        format.setInteger(MediaFormat.KEY_HEIGHT, resolution.getHeight());

        // from the third trial on, the optional fields are left out
        if (trial < 3) {
            if (!Quirks.deviceNeedsNoFramerateWorkaround()) {
                format.setFloat(MediaFormat.KEY_FRAME_RATE, configuration.frameRate);
            }

            format.setInteger(MediaFormat.KEY_ROTATION, 0);

            // In MediaFormat's documented scale, KEY_PRIORITY 0 asks for realtime priority.
            format.setInteger(MediaFormat.KEY_PRIORITY, 0);

            if (Quirks.deviceNeedsNoPostProcessWorkaround()) {
                // disable post-processing and automatic frame rate conversion
                format.setInteger("no-post-process", 1);
                format.setInteger("auto-frc", 0);
            }

            // enable low latency decoding when the decoder supports it (not on the second trial)
            if (trial != 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && MediaCodecCapabilities.containsLowLatencyFlag(configuration.decoderCapabilities.flags)) {
                // MediaFormat.setFeatureEnabled and FEATURE_LowLatency both need API 30 (R), hence
                // the version check above.
                format.setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency, true);
            }
        }

        return format;
    }

    // returns resolution to pass into configure:
    // may be the capped version of the intended resolution
    private static Resolution getReasonableConfigureResolution(Configuration configuration, MediaCodecInfo mediaCodecInfo) {
        // fallback: reported width and height
        int resultingWidth = configuration.width;
        int resultingHeight = configuration.height;
        // Stays -1.0 until a candidate size is accepted, and each later stage runs only while it
        // is still -1.0; the value serves only as that marker.
        double tryGetFramerate = -1.0;

        // try to go with maximum reported resolution
        Resolution maxResolution = MediaCodecCapabilities.getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(
                mediaCodecInfo, configuration.decoderCapabilities.mimetype,
                configuration.decoderCapabilities.videoProfile,
                configuration.decoderCapabilities.flags);

        Resolution configuredResolution = new Resolution(configuration.width, configuration.height);

        MediaCodecCapabilities.SupportedFramerate supportedFramerate;

        // The reported maximum size is accepted only if its quirk-adjusted upper frame rate
        // reaches 98% of the configured rate. Example: at 60 fps the bound must be at least 58.8,
        // so 59 passes and 57 falls through to the encoded-size check.
        if (maxResolution != null && (supportedFramerate = MediaCodecCapabilities.getReportedSupportedFramerateRangeFromMediaCodecInfoWithQuirks(mediaCodecInfo, configuration.decoderCapabilities, maxResolution)) != null) {
            // accept a reported framerate slightly below the configured one
            if (supportedFramerate.supportedFramerateRange.getUpper() >= configuration.frameRate * 0.98) {
                tryGetFramerate = supportedFramerate.supportedFramerateRange.getUpper();
                resultingWidth = maxResolution.getWidth();
                resultingHeight = maxResolution.getHeight();
            }
        }

        if (tryGetFramerate == -1.0) {
            // check the encoded resolution, ignoring the quirks
            supportedFramerate = MediaCodecCapabilities.getReportedSupportedFramerateRangeFromMediaCodecInfoIgnoreQuirks(mediaCodecInfo, configuration.decoderCapabilities.mimetype, configuredResolution);

            if (supportedFramerate != null) {
                tryGetFramerate = supportedFramerate.supportedFramerateRange.getUpper();
                resultingWidth = configuredResolution.getWidth();
                resultingHeight = configuredResolution.getHeight();
            }

        }

        // try getting a *sufficiently good match* among the test resolutions
        if (tryGetFramerate == -1.0) {
            // Candidates for the nearest-size search; the reported maximum joins them even if it
            // failed the 98% test above, since this stage only asks for a non-null range.
            ArrayList<Resolution> testResolutions = MediaCodecCapabilities.getTestResolutions();
            // The decoder's reported maximum is added as one more candidate when it is reported.
            if (maxResolution != null) {
                testResolutions.add(maxResolution);
            }
            // Each candidate's distance is the absolute difference between its luma-sample count
            // and the encoded stream's.
            long lumaSamplesEncodedStream = configuredResolution.getLumaSamples();

            ArrayList<Integer> testResDiffsLumaSamplesPos = new ArrayList<>();
            for (int i = 0; i < testResolutions.size(); ++i) {
                testResDiffsLumaSamplesPos.add((int) Math.abs(testResolutions.get(i).getLumaSamples() - lumaSamplesEncodedStream));
            }

            // sort in ascending order of difference in luma samples (area between encoded resolution and test resolutions)
            for (int i = 0; i < testResDiffsLumaSamplesPos.size(); ++i) {
                for (int j = 0; j < testResDiffsLumaSamplesPos.size(); ++j) {
                    if (testResDiffsLumaSamplesPos.get(i) < testResDiffsLumaSamplesPos.get(j)) {
                        Collections.swap(testResDiffsLumaSamplesPos, j, i);
                        Collections.swap(testResolutions, j, i);
                    }
                }
            }

            // Takes the closest candidate whose frame-rate range can be read at all, regardless of
            // its upper rate, and stops there.
            for (int i = 0; i < testResDiffsLumaSamplesPos.size(); ++i) {
                Resolution currentWorkingResolution = testResolutions.get(i);
                supportedFramerate = MediaCodecCapabilities.getReportedSupportedFramerateRangeFromMediaCodecInfoIgnoreQuirks(mediaCodecInfo, configuration.decoderCapabilities.mimetype, currentWorkingResolution);
                if (supportedFramerate != null) {
                    tryGetFramerate = supportedFramerate.supportedFramerateRange.getUpper();
                    resultingWidth = currentWorkingResolution.getWidth();
                    resultingHeight = currentWorkingResolution.getHeight();
                    break;
                }
            }
        }

        // nothing matched: fall back to the configured resolution
        if (tryGetFramerate == -1.0) {
            resultingWidth = configuration.width;
            resultingHeight = configuration.height;
        }

        // If either dimension is zero, both are replaced by the 1920x1088 default, so this method
        // never returns a zero dimension.
        if (resultingWidth == 0 || resultingHeight == 0) {
            // fix abnormal case where someone passes frame resolution zero
            resultingWidth = 1920;
            resultingHeight = 1088;
        }

        return new Resolution(resultingWidth, resultingHeight);
    }

    /**
     * Decides how a stream or surface change is applied to a running decoder. Checks run in a
     * fixed order and the first match wins: missing state, no compatible decoder, device quirks,
     * mime type, decoder name, DRM content, a display-size change at the same encoded size, a new
     * surface on codecs needing the setOutputSurface workaround, then a view-only surface change;
     * anything else needs no reconfigure.
     */
    public static VideoDecoderReconfigureAction getRequiredReconfigureAction(
            WeakReference<Activity> activity,
            MediaCodec decoder,
            Configuration oldConfiguration,
            Configuration newConfiguration,
            QuerySurfaceParameters curQuerySurfaceParams,
            QuerySurfaceParameters newQuerySurfaceParams,
            boolean ctsDiscontinuity) {
        // Without a running decoder, a previous configuration or current surface parameters there
        // is nothing to compare, so a full rebuild is requested.
        if (decoder == null || oldConfiguration == null || curQuerySurfaceParams == null) {
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        DecoderCapability decoderCapabilities = newConfiguration.decoderCapabilities;
        // The decoder a fresh setup would pick now; if its name differs from the running codec's,
        // a hard reconfigure follows further down.
        MediaCodecInfo newDecoderMediaCodecInfo = MediaCodecCapabilities.getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(decoderCapabilities.mimetype, decoderCapabilities.videoProfile, decoderCapabilities.flags);

        if (newDecoderMediaCodecInfo == null) {
            return VideoDecoderReconfigureAction.UNABLE_TO_RECONFIGURE_NO_COMPATIBLE_DECODER;
        }

        if (Quirks.alwaysHardReconfigure()) {
            TMLogger.warning(SUB_COMPONENT, "Hard reconfiguring -> device in always hard reconfigure list...");
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        if (Quirks.framerateIncreaseRequiresHardReconfigure() && newConfiguration.frameRate > oldConfiguration.frameRate) {
            TMLogger.warning(SUB_COMPONENT, "Hard reconfiguring -> device in hard reconfigure on framerate increase list...");
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        // Applies only when encoded width or height grows and the old decoder ID is bound
        // INDIRECT; a DIRECT binding continues to the later checks.
        if (Quirks.resolutionIncreaseForNonDirectToViewRequiresHardReconfigure() && ((newConfiguration.width > oldConfiguration.width) || (newConfiguration.height > oldConfiguration.height))) {
            DecoderSurfaceBindingType binding = ViewModelManager.instance.getDecoderSurfaceBindingTypeForDecoderID(oldConfiguration.decoderID);
            if (binding == DecoderSurfaceBindingType.INDIRECT) {
                TMLogger.warning(SUB_COMPONENT, "Hard reconfiguring -> device in hard reconfigure on resolution increase list...");
                return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
            }
        }

        if (!oldConfiguration.decoderCapabilities.mimetype.equals(newConfiguration.decoderCapabilities.mimetype)) {
            TMLogger.debug(SUB_COMPONENT, "Hard reconfiguring -> different bitstream mimetype...");
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        // Compares by codec name, so the same decoder found again for the new stream lets the
        // running instance be kept.
        if (!newDecoderMediaCodecInfo.getName().equals(decoder.getCodecInfo().getName())) {
            TMLogger.debug(SUB_COMPONENT, "Hard reconfiguring -> different decoder required...");
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        // Hard reconfigure when DRM is switched on or off, or when both use DRM with different
        // content IDs, since the MediaCrypto is bound when configure is called.
        if ((oldConfiguration.drm == null) != (newConfiguration.drm == null) || (
                oldConfiguration.drm != null && !oldConfiguration.drm.getContentID().equals(newConfiguration.drm.getContentID()))) {
            TMLogger.debug(SUB_COMPONENT, "Hard reconfiguring -> drm session change...");
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        if (oldConfiguration.width == newConfiguration.width && oldConfiguration.height == newConfiguration.height &&
                (oldConfiguration.displayWidth != newConfiguration.displayWidth
                        || oldConfiguration.displayHeight != newConfiguration.displayHeight)) {
            // same encoded resolution but a different display resolution: reconfigure to avoid crop issues
            TMLogger.debug(SUB_COMPONENT, "Hard reconfiguring -> preventing crop issues issues on playback resolution switch with same encoded resolution...");
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        // A required new surface alone does not force a hard reconfigure; only codecs flagged for
        // the setOutputSurface workaround need one, the rest fall through.
        if (newQuerySurfaceParams.isNewSurfaceRequired(curQuerySurfaceParams)) {
            if (Quirks.codecNeedsSetOutputSurfaceWorkaround(decoder.getCodecInfo().getName())) {
                TMLogger.debug(SUB_COMPONENT, "Hard reconfiguring -> query surface parameters changed and codec needs setOutputSurface workaround...");
                TMLogger.debug(SUB_COMPONENT, "Query surface parameters changed:\nCurrent: %s\nNew:     %s", curQuerySurfaceParams, newQuerySurfaceParams);
                return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
            }
        }

        // The receiver here is the current parameters, while the check above is called on the new
        // ones.
        if (curQuerySurfaceParams.isViewOnlyReconfigureRequired(newQuerySurfaceParams)) {
            TMLogger.debug(SUB_COMPONENT, "Trigger Query Surface Only -> query surface parameters changed, but only ViewRendererConfig related parameters potentially changed...");
            return VideoDecoderReconfigureAction.TRIGGER_QUERY_SURFACE_ONLY;
        }

        TMLogger.debug(SUB_COMPONENT, "Not reconfiguring -> bitstream change does not require reconfigure...");

        return VideoDecoderReconfigureAction.NO_RECONFIGURE;
    }

    /**
     * Thrown by querySurface when the in-flight surface query was cancelled.
     */
    public static class QuerySurfaceCancelledException extends InitializeException {
        public QuerySurfaceCancelledException(String msg) {
            super(msg);
        }
    }

    /**
     * Chooses the decoder capability for a stream and wraps it with the stream settings in a
     * Configuration. Preference order: hardware capability from the persistent store, comparing
     * low-latency and plain entries; then live low-latency hardware on API 30+; then live plain
     * hardware; then the store and a live lookup with only the base flags. Each stage also
     * requires SDKCodecSupport to accept the mime type, profile and flags, and InitializeException
     * is thrown when none matches.
     */
    public static Configuration getRequiredVideoDecoderConfiguration(
            WeakReference<Activity> activityWeakReference,
            DRM drm,
            byte mediaCodecVideoCodecType,
            byte profile,
            int contentType,
            float mediaFrameRate,
            int width,
            int height,
            int displayWidth,
            int displayHeight
    ) throws DRMException, InitializeException {
        // This should always be non-null, but we still check and throw an InitializeException if it is not set
        Activity activity = activityWeakReference.get();
        // The activity is needed for the persistent-store lookups below.
        if (activity == null) {
            throw new InitializeException("null activity on determining decoder configuration");
        }
        DecoderCapability dc;
        // An unsupported mime type or profile ends the call here, before any decoder is queried.
        final String mimeType = MediaCodecCapabilities.getMimetypeByMCVideoCodecType(mediaCodecVideoCodecType);
        if (!SDKCodecSupport.getIsMimetypeSupportedBySDK(mimeType)){
            throw new InitializeException("The required video mimetype '" + mimeType + "' is not supported by this SDK");
        }

        final MediaCodecCapabilities.VideoProfile videoProfile = MediaCodecCapabilities.getVideoProfileByMimetypeAndMCVideoCodecType(mimeType, profile);
        if (videoProfile == null) {
            throw new InitializeException("The required video mimetype '" + mimeType + "' and/or codec profile '" + profile + "' is not supported by this SDK.");
        }

        // Base flags shared by every stage; FLAG_SECURE is added when the DRM session requires a
        // secure decoder, so the hardware and base-flag lookups alike demand it.
        EnumSet<MediaCodecCapabilities.DecoderFlags> requiredFlags = EnumSet.noneOf(MediaCodecCapabilities.DecoderFlags.class);
        if (drm != null) {
            final DRMSession session = DRMSessionBridge.SESSIONS.get(drm.getContentID());
            if (session == null) {
                throw new DRMException("drm session not initialized on getRequiredVideoDecoderConfiguration");
            }
            if (session.requiresSecureDecoder()) {
                requiredFlags.add(MediaCodecCapabilities.DecoderFlags.FLAG_SECURE);
            }
        }
        // Copies keep requiredFlags free of FLAG_HARDWARE for the last stage and requiredHwFlags
        // free of FLAG_LOW_LATENCY.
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(mimeType, videoProfile, requiredLowLatencyHwFlags)) {
                // The low-latency entry is looked up only on API 30+, matching the level
                // getMediaFormat needs to enable the feature.
                hwDecoderCapabilityLowLatencyMaxDetected = PersistentDataStore.getCapabilityByMimeTypeProfileAndFlags(activity, mimeType, videoProfile, requiredLowLatencyHwFlags);
            }

            // Check if there's a low latency mode supported on a hardware decoder
            if (hwDecoderCapabilityMaxDetected != null && hwDecoderCapabilityLowLatencyMaxDetected != null) {
                // Compare both capabilities when we have a low latency mode available
                long maxSamplesPerSecForWellKnownRes = hwDecoderCapabilityLowLatencyMaxDetected.getMaximumReportedSupportedLumaSamplesPerSecondForWellKnownResolutions();
                long maxSamplesPerSecForWellKnownResOriginal = hwDecoderCapabilityMaxDetected.getMaximumReportedSupportedLumaSamplesPerSecondForWellKnownResolutions();
                // Ties favour low latency. Example: 500,000,000 against 480,000,000 luma samples
                // per second picks the low-latency capability; 400,000,000 against 480,000,000
                // picks the plain one.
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
                return new Configuration(contentType, mediaCodecVideoCodecType, mediaFrameRate, width, height, displayWidth, displayHeight, drm, dc);
            }
        } catch (final Exception e) {
            // Any failure inside the try, including the SDK support checks, aborts the whole
            // selection instead of falling through to the live queries.
            throw new InitializeException("unable to retrieve hardware decoder capabilities from persistent data storage",e);
        }

        // No decoder found in DB, so check on MediaCodecCapabilities instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(mimeType, videoProfile, requiredLowLatencyHwFlags) &&
                MediaCodecCapabilities.getDoesAnyDecoderSupportMimetypeAndFlags(mimeType, requiredLowLatencyHwFlags)){
            // Use the low latency version first
            dc = MediaCodecCapabilities.getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(mimeType, videoProfile, requiredLowLatencyHwFlags, true);
            // A null result from the live low-latency lookup falls through to the plain hardware
            // stage.
            if (dc != null){
                return new Configuration(contentType, mediaCodecVideoCodecType, mediaFrameRate, width, height, displayWidth, displayHeight, drm, dc);
            }
        }
        // Live hardware lookup without the low-latency flag, on any API level.
        if (SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(mimeType, videoProfile, requiredHwFlags) &&
                MediaCodecCapabilities.getDoesAnyDecoderSupportMimetypeAndFlags(mimeType, requiredHwFlags)
        ){
            dc = MediaCodecCapabilities.getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(mimeType, videoProfile, requiredHwFlags, true);
            if (dc != null){
                return new Configuration(contentType, mediaCodecVideoCodecType, mediaFrameRate, width, height, displayWidth, displayHeight, drm, dc);
            }
        }

        // We did not find a HW decoder so let's check the software decoders
        DecoderCapability swDecoderCapabilityMaxDetected;
        // This stage asks only for the base flags, dropping FLAG_HARDWARE but keeping FLAG_SECURE
        // when the DRM session demands it; the store is consulted before a live lookup.
        if (SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(mimeType, videoProfile, requiredFlags)) {
            try {
                swDecoderCapabilityMaxDetected = PersistentDataStore.getCapabilityByMimeTypeProfileAndFlags(activity, mimeType, videoProfile, requiredFlags);
            } catch (Exception e) {
                throw new InitializeException("unable to retrieve software decoder capabilities from persistent data storage",e);
            }
            if (swDecoderCapabilityMaxDetected != null) {
                return new Configuration(contentType, mediaCodecVideoCodecType, mediaFrameRate, width, height, displayWidth, displayHeight, drm, swDecoderCapabilityMaxDetected);
            }

            // No decoder found in DB, so check on MediaCodecCapabilities instead.
            dc = MediaCodecCapabilities.getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(mimeType, videoProfile, requiredFlags, true);
            if (dc != null) {
                return new Configuration(contentType, mediaCodecVideoCodecType, mediaFrameRate, width, height, displayWidth, displayHeight, drm, dc);
            }
        }

        // Ouch, nothing found...
        throw new InitializeException(String.format("No video decoder detected that supports mimetype '%s' and profile '%s'. This device is currently not supported.",mimeType,videoProfile));
    }

    /**
     * True once setDirectReleaseHandler stored a non-null handler.
     */
    public static boolean hasDirectReleaseHandler() {
        return directReleaseHandler != null;
    }

    /** Drops the directly-released frames whose handoff to the handler is still pending (on flush or stop). */
    public static void cancelPendingDirectReleases() {
        // Resetting to -1 makes isFirstDirectFrameAfterFlush true again if a DIRECT frame was ever
        // released, so the next deferred frame reports a layout change.
        lastReleasedPresentationOrderId.set(-1);
        // Copied to a local so a concurrent setDirectReleaseHandler(null) cannot clear it between
        // the null check and the call.
        final DirectReleaseHandler handler = directReleaseHandler;
        if (handler != null) {
            handler.cancelPendingReleases();
        }
    }
    /**
     * Set by the first DIRECT release and not cleared anywhere in this class; until then
     * isFirstDirectFrameAfterFlush stays false.
     */
    private static final AtomicBoolean anyDirectFrameReleased = new AtomicBoolean(false);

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

    /**
     * volatile so callers of releaseDirect and querySurface and the frame-rendered thread see the
     * latest handler; readers copy it into a local before use.
     */
    private static volatile DirectReleaseHandler directReleaseHandler;

    /** Niceness of the decoder threads: Android's video thread priority. */
    public static final int THREAD_PRIORITY_VIDEO = android.os.Process.THREAD_PRIORITY_VIDEO;

    /** Dumps the encoded bitstream for debugging once restartBitstreamDumper() opened a file; idle otherwise. */
    public static BitstreamDumper bitstreamDumper = new BitstreamDumper();

    /**
     * Handle for a decoder output buffer whose release was deferred to the DirectReleaseHandler.
     */
    public interface DirectRelease {
        /**
         * Releases the held buffer for rendering at renderTimeNanos, which may differ from the
         * time given to onDirectRelease; the implementation in releaseDirect records this value
         * for the frame-rendered callback.
         */
        void release(long renderTimeNanos);

        /**
         * Returns the buffer without rendering; the implementation in releaseDirect logs and
         * ignores IllegalStateException when the codec is already gone.
         */
        void drop();

        /** Whether there was a layout change since the last released frame. */
        boolean isLayoutChangeSinceLastRelease();
    }

    /**
     * Codecs that already carry the listener; weak keys let released codecs drop out, and the
     * set's own monitor guards the check-and-add below.
     */
    private static final Set<MediaCodec> decodersWithFrameRenderedListener = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /**
     * One shared looper thread for the frame-rendered callbacks of all codecs, started on first
     * install under the directRenderLookup monitor.
     */
    private static HandlerThread frameRenderedThread;

    // Installs the frame-rendered listener once per decoder; callbacks run on a shared handler thread.
    public static void installFrameRenderedListener(final MediaCodec mediaCodec) {
        synchronized (decodersWithFrameRenderedListener) {
            // add returns false for a codec already present, so the repeated calls made on every
            // DIRECT release return here at once.
            if (!decodersWithFrameRenderedListener.add(mediaCodec)) {
                return;
            }
        }
        try {
            synchronized (directRenderLookup) {
                if (frameRenderedThread == null) {
                    frameRenderedThread = new HandlerThread("TMFrameRendered");
                    frameRenderedThread.start();
                }
            }
            // The listener finds the rendered frame by presentationTimeUs and removes its entry so
            // it is reported once, then forwards the order id, requested release time and actual
            // render time to the current handler. Frames without an entry, or whose entry was
            // evicted, are not reported.
            mediaCodec.setOnFrameRenderedListener(new MediaCodec.OnFrameRenderedListener() {
                @Override
                public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
                    long[] info = null;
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
            // A failure is only logged; the codec stays in the set, so later calls do not try
            // again.
            TMLogger.debug(SUB_COMPONENT, "No frame-rendered listener: %s", t.toString());
        }
    }

    /**
     * Whether no frame has been released since the last flush while a DIRECT frame was released before.
     */
    public static boolean isFirstDirectFrameAfterFlush() {
        // True just after cancelPendingDirectReleases reset the id, but only if some DIRECT frame
        // was released before; at startup, before any release, it is false.
        return lastReleasedPresentationOrderId.get() < 0
                && anyDirectFrameReleased.get();
    }

    // Blocks until the surface is available or the 30 second timeout expires.
    public static Surface querySurface(QuerySurfaceInterface qsi, QuerySurfaceParameters params) throws InitializeException {
        // Asks qsi for a surface and blocks up to 30 s on the returned future. Every failure,
        // including the null-qsi and null-surface cases thrown inside the try, is caught and
        // rethrown as a new InitializeException built from the message text alone; a cancelled
        // future becomes QuerySurfaceCancelledException instead, so callers can tell the two
        // apart.
        final long startMs = System.currentTimeMillis();
        Future<Surface> result = null;
        try {
            if (qsi == null) {
                throw new InitializeException("QuerySurfaceInterface is not set, cannot query surface");
            }
            TMLogger.debug(SUB_COMPONENT, "Waiting for %s Decoder Surface to become available for query parameters: %s", params.getDecoderSurfaceBindingType(), params);
            result = qsi.querySurface(params);
            // get throws TimeoutException after 30 s, CancellationException when the query is
            // cancelled and ExecutionException when it failed; all reach the catch below.
            Surface surface = result.get(30, TimeUnit.SECONDS);
            TMLogger.debug(SUB_COMPONENT, "Waited %d msec for %s Decoder Surface to become available. Surface: %s", System.currentTimeMillis() - startMs, params.getDecoderSurfaceBindingType(), surface);
            if (surface == null) {
                throw new InitializeException("QuerySurface returned a null surface unexpectedly.");
            }
            // On the native spatial SDK, binding a DIRECT surface is announced to the handler
            // before the surface is returned.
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
            // Cancellation is read from the future, not the exception type, so a timeout or
            // interruption on an uncancelled future ends as a plain InitializeException.
            if (result != null && result.isCancelled()) {
                throw new QuerySurfaceCancelledException("QuerySurface was cancelled: " + e.getMessage());
            }
            throw new InitializeException("QuerySurface failed: " + e.getMessage());
        }
    }

    /**
     * Releases a codec and forgets its direct-render entries; null is ignored, and failures of
     * stop or release are only logged.
     */
    public static void releaseDecoder(final MediaCodec mediaCodec) {
        if (mediaCodec == null) {
            return;
        }
        // An explicit stop before release is done only on API 30 to 32 (R up to, not including,
        // Tiramisu).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.stop()...");
            try {
                mediaCodec.stop();
                TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.stop(). Success");
            } catch (Exception e) {
                TMLogger.warning(SUB_COMPONENT, "Calling mediaCodec.stop(). Exception: %s",e.getMessage());
            }
        }
        synchronized (directRenderLookup) {
            // With the map gone, a late frame-rendered callback for this codec finds nothing and
            // reports nothing.
            directRenderLookup.remove(mediaCodec);
        }
        TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.release()...");
        try {
            mediaCodec.release();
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
        // Outside the native spatial SDK the buffer is rendered at renderTimeNanos right away,
        // with no bookkeeping, and lastReleasedPresentationOrderId is left untouched.
        if (QuasaRioWrapper.SDK_TYPE != SDKType.NATIVE_SPATIAL) {
            mediaCodec.releaseOutputBuffer(idx, renderTimeNanos);
            return;
        }
        final DirectReleaseHandler handler = directReleaseHandler;
        // The listener is installed before the buffer is released so the callback for this very
        // frame can be delivered.
        installFrameRenderedListener(mediaCodec);
        // Without a handler the frame is recorded and rendered at once, the same steps release()
        // performs later when a handler defers it.
        if (handler == null) {
            synchronized (directRenderLookup) {
                // The entry must exist before releaseOutputBuffer, since the frame-rendered
                // callback can fire on the listener thread as soon as the frame is shown.
                directRenderLookupFor(mediaCodec).put(presentationTimeUs, new long[]{presentationOrderId, renderTimeNanos});
            }
            mediaCodec.releaseOutputBuffer(idx, renderTimeNanos);
            lastReleasedPresentationOrderId.set(presentationOrderId);
            anyDirectFrameReleased.set(true);
            return;
        }
        // From here the handler holds the buffer, which stays dequeued from the codec until the
        // handler calls release or drop on this object.
        handler.onDirectRelease(presentationOrderId, renderTimeNanos, shouldRender, new DirectRelease() {
            @Override
            public void release(long renderTimeNanos) {
                try {
                    synchronized (directRenderLookup) {
                        // Records the time actually passed to release, not the one given to
                        // onDirectRelease, so onDirectFrameRendered receives the time that was
                        // really requested.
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
                    // Dropping leaves lastReleasedPresentationOrderId and the lookup map
                    // untouched, so a dropped frame never counts as the last released one.
                    mediaCodec.releaseOutputBuffer(idx, false);
                } catch (IllegalStateException e) {
                    // The decoder may already have been released.
                    TMLogger.debug(SUB_COMPONENT, "Deferred DIRECT drop skipped, the decoder is gone: %s", e.toString());
                }
            }

            @Override
            public boolean isLayoutChangeSinceLastRelease() {
                // After a flush the first frame always counts as a layout change, without asking
                // the renderer plugin.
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
        // A no-op on other devices and for a null codec.
        if (mediaCodec == null || !DeviceInfo.getIsMetaHeadset()) {
            return;
        }
        final Bundle bgPriority = new Bundle();
        // Uses the same value 0 that getMediaFormat sets through KEY_PRIORITY at configure time,
        // applied here to a running codec.
        bgPriority.putInt("priority", 0);
        try {
            mediaCodec.setParameters(bgPriority);
            TMLogger.debug(SUB_COMPONENT, "Re-promoted the video decoder session to realtime priority (Meta headset).");
        } catch (IllegalStateException | IllegalArgumentException e) {
            // Failure is only logged as a warning; the caller is not told.
            TMLogger.warning(SUB_COMPONENT, "Could not re-promote the video decoder session to realtime priority: %s", e.getMessage());
        }
    }
    /**
     * Result of the HEVC crop probe, one flag per profile; toString writes
     * "hevcMain:<bool>,hevcMain10:<bool>" and fromString reads that form back.
     */
    public static class CropSupport {
        public final boolean hevcMain;
        public final boolean hevcMain10;
        public CropSupport(boolean hevcMain, boolean hevcMain10) {
            this.hevcMain = hevcMain;
            this.hevcMain10 = hevcMain10;
        }
        /**
         * Exactly two comma-separated parts are required, else null; within a part, a wrong key or
         * a missing colon leaves that flag false, and Boolean.parseBoolean treats anything but
         * "true" in any case as false. Example: "hevcMain:true,hevcMain10:yes" gives true and
         * false, while "hevcMain:true" gives null.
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

    //region static helper functions
    public static void sendException(VideoDecoderOutput output, Exception e, String data, Boolean isFatal) {
        // Reports e to output as "<ExceptionClass> in <data>: <message>" with a mapped error code
        // and the stack trace as text; codec and crypto exceptions add their error codes, and
        // codec exceptions their diagnostics, to the message.
        String message;
        if (e instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException castException = (MediaCodec.CodecException) e;
            message = String.format("code: %d, message %s, diagnostics %s", castException.getErrorCode(), castException.getMessage(), castException.getDiagnosticInfo());
        } else if (e instanceof MediaCodec.CryptoException) {
            MediaCodec.CryptoException castException = (MediaCodec.CryptoException) e;
            message = String.format("code: %d, message %s", castException.getErrorCode(), castException.getMessage());
        } else {
            message = e.getMessage();
        }
        // InitializeException and its subclasses, such as QuerySurfaceCancelledException, map to
        // the initialize code; DRMException and CryptoException to the decryption code; anything
        // else, including CodecException, to the generic code.
        EvnonoErrorCode errorCode = EvnonoErrorCode.VIDEO_DECODER_GENERIC_ERROR;
        if (e instanceof InitializeException) {
            errorCode = EvnonoErrorCode.VIDEO_DECODER_INITIALIZE_ERROR;
        } else if (e instanceof DRMException || e instanceof MediaCodec.CryptoException) {
            errorCode = EvnonoErrorCode.DRM_SESSION_VIDEO_DECRYPTION_ERROR;
        }
        // The stack trace is rendered to a string for the third argument of output.error.
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        e.printStackTrace(printWriter);
        output.error(e.getClass().getSimpleName() + " in " + data + ": " + message, errorCode.getValue(), strWriter.toString(), isFatal);
    }

    /**
     * Replaces the handler used by later releases; null returns releaseDirect to immediate
     * release. DirectRelease objects already handed out keep working, because they capture the
     * codec and index, not the handler.
     */
    public static void setDirectReleaseHandler(DirectReleaseHandler directReleaseHandler) {
        VideoDecoderBridgeShared.directReleaseHandler = directReleaseHandler;
    }

    /**
     * Returns whether the attempt succeeded; a failed attempt, already reset, becomes false so
     * configureDecoder can move to the next format.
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
     * Runs one configure with flags 0, meaning decoder mode. On failure it logs, reports a
     * non-fatal error when output is non-null, resets the codec to the uninitialized state that
     * another configure requires, and throws InitializeException naming the attempt number; should
     * reset itself throw, that exception propagates instead.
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
            mediaCodec.reset();
            TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.reset(). Done.");
            throw new InitializeException(String.format("unable to configure video decoder (%s) after %d attempts: %s", mediaCodec.getName(), attempt, e.getMessage()));
        }
    }

    /**
     * Whether the HEVC Main and Main10 decoders apply the stream's crop window. The probe decodes a short test
     * stream per profile; the test streams are not part of this source, so no profile can be verified and both
     * report false, which makes the core avoid crop levels.
     */
    public static CropSupport checkCropSupport(Activity currentActivity) {
        final String[] hevcMainCropTestFrames = new String[0];
        final String[] hevcMain10CropTestFrames = new String[0];
        // The length check skips the probe for an empty array instead of starting a decoder with
        // nothing to feed.
        final boolean hevcMain = hevcMainCropTestFrames.length > 0 && checkCropSupport(currentActivity, hevcMainCropTestFrames);
        final boolean hevcMain10 = hevcMain10CropTestFrames.length > 0 && checkCropSupport(currentActivity, hevcMain10CropTestFrames);
        return new CropSupport(hevcMain, hevcMain10);
    }

    /**
     * Probes one profile: builds a configuration for codec type byte 2 and profile byte 1 at 60
     * fps, encoded 1920x1088 and display 1280x720, decodes the frames onto a throwaway
     * SurfaceTexture and inspects the first output format. synchronized so probes run one at a
     * time, and the codec, surface and texture are released in finally on every path.
     */
    private static synchronized boolean checkCropSupport(Activity currentActivity, String[] cropSupportFrames) {
        TMLogger.info(SUB_COMPONENT, "HEVC Decoder crop support -> checking...");
        MediaCodec codec = null;
        SurfaceTexture surfaceTexture = null;
        Surface surface = null;
        // The 2000 ms budget is measured from here, so configuration selection, creation and
        // configure time count against it.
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
            // Null output means failed configure attempts are only logged, not reported through a
            // VideoDecoderOutput.
            configureDecoder(null, config, codec, surface);
            codec.start();
            int index = 0;
            // feed the test frames until the decoder reports its output format
            do {
                // Each pass queues at most one frame with a 10 ms input wait, then polls output
                // for 10 ms; any output result other than a format change only repeats the loop.
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 2000) {
                    TMLogger.error(SUB_COMPONENT, "HEVC Decoder crop not supported -> timeout");
                    return false;
                }
                // Once every frame is queued, the loop just keeps polling output until the format
                // change or the timeout.
                if (index < cropSupportFrames.length) {
                    int inputIndex = codec.dequeueInputBuffer(10_000);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                        if (inputBuffer != null) {
                            // Each entry is base64 text decoded into the input buffer; flip sets
                            // position 0 and the limit to the bytes written, so queueInputBuffer
                            // gets offset 0 and the frame's length.
                            inputBuffer.put(Base64.decode(cropSupportFrames[index], Base64.DEFAULT));
                            inputBuffer.flip();
                            // The first frame is flagged as codec config, and timestamps step by
                            // 16000 µs: indexes 0, 1 and 2 get 0, 16000 and 32000.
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
            try {
                // MediaFormat.getInteger throws NullPointerException for a missing key, which the
                // catch turns into 0, read below as no crop reported.
                cropWidth = outputFormat.getInteger("display-width");
                cropHeight = outputFormat.getInteger("display-height");
            } catch (NullPointerException | ClassCastException ignore) {
            }
            // Accepted when the coded size is 1920x1088 and each display dimension is either
            // absent (0) or the expected 1280 and 720. Example: 1920x1088 with display 1280 and no
            // height passes, while 1920x1080 fails.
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
            // Any exception, including one from configuration selection, yields false after the
            // cleanup in finally.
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

    /**
     * Compressed access unit with its presentation order id, timestamp, DRM info and dimensions;
     * the one-argument constructor builds a header frame, marked by poid Long.MIN_VALUE.
     */
    public static class Frame {

        byte[] data;
        long poid;
        long presentationTimeUs;
        DRM drm;
        short width, height;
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

        public boolean isHeaderFrame() {
            return this.poid == Long.MIN_VALUE;
        }

        @Override
        public String toString() {
            return String.format("POID: %d, presentationTimeUs: %d, data size: %d, dims: %dx%d, drm: %s",
                    poid, presentationTimeUs, data.length, width, height, drm);
        }

        /**
         * Header frames keep presentationTimeUs at 0 and carry no DRM or dimensions.
         */
        public Frame(byte[] data) {
            poid = Long.MIN_VALUE;
            this.data = data;
            drm = null;
            width = 0;
            height = 0;
        }
    }

    /**
     * Header inputs are also FrameInputs, so getFrame works on them and returns the header frame.
     */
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



    /**
     * Carries no data; its type alone signals a drop request.
     */
    public static class DropInput extends Input {
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Queued request to apply a new configuration and surface parameters; ctsDiscontinuity is
     * carried through unchanged.
     */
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

    /**
     * Base of the decoder work items; the is* helpers test the runtime class instead of storing a
     * type tag.
     */
    public abstract static class Input {


        public boolean isHeader() {
            return this instanceof HeaderInput;
        }
        /**
         * Also true for HeaderInput, which extends FrameInput, so test isHeader first when the two
         * must be told apart.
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

    /**
     * Settings for one decoder setup, compared field by field in getRequiredReconfigureAction and
     * read by createDecoder and configureDecoder; the fields are final and package-private.
     */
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
            // decoderID is 0 for every Configuration built through this constructor.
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
            // The text omits decoderID and the display size.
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

    /**
     * Reconfigure task whose outcome is signalled through a future instead of by returning;
     * execute() is expected to lead to complete() or completeExceptionally(), possibly later from
     * another thread, and if neither is called waitUntilComplete gives up after 5 s.
     */
    public static abstract class ReconfigureRunnable implements Runnable {
        /**
         * Captured at construction, so logged durations include any time spent queued before run.
         */
        final long startTime = System.currentTimeMillis();
        /**
         * Holds null for success or the failure exception as its value.
         */
        private final TMCompletableFuture<Exception> future = new TMCompletableFuture<>();
        private final int decoderID;

        public ReconfigureRunnable(int decoderID) {
            this.decoderID = decoderID;
        }
        abstract public void execute();

        /**
         * An exception thrown by execute() escapes run() without completing the future, leaving
         * the waiter to its timeout.
         */
        private void _execute() {
            TMLogger.debug(SUB_COMPONENT, "Video decoder reconfigure action started for decoder ID: %d.", decoderID);
            execute();
            final long executionTime = System.currentTimeMillis() - startTime;
            TMLogger.debug(SUB_COMPONENT, "Video decoder reconfigure action finished for decoder ID: %d. Took: %d msec", decoderID, executionTime);
        }

        public final void complete() {
            // Completing with null marks success.
            future.complete(null);
        }

        /**
         * The exception is the future's value, so the waiter can rethrow InitializeException and
         * DRMException as they are.
         */
        public final void completeExceptionally(Exception e) {
            future.complete(e);
        }

        @Override
        public final void run() {
            _execute();
        }

        /**
         * SneakyThrows lets the checked InitializeException and DRMException be rethrown although
         * the signature declares no exceptions.
         */
        @SneakyThrows
        public final void waitUntilComplete() {
            try {
                TMLogger.debug(SUB_COMPONENT,"Waiting for reconfigure to complete...");
                // Waits at most 5000 ms. InitializeException and DRMException are logged and
                // rethrown to the caller. Any other failure, including a timeout or an
                // interruption, is logged as a warning, and the method then returns normally
                // without logging the success line.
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
                return;
            }
            // Reached only when the future held null.
            final long executionTime = System.currentTimeMillis() - startTime;
            TMLogger.debug(SUB_COMPONENT,"Waiting for reconfigure to complete. SUCCESS! Elapsed time: %d ms", executionTime);
        }

    }

    //endregion
}
