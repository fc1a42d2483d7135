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

public class VideoDecoderBridgeShared {

    private static final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("VideoDecoderBridgeShared", LogComponent.MEDIA_FLOW, LogLevel.DEBUG);

    private final static WeakHashMap<MediaCodec, LinkedHashMap<Long, long[]>> directRenderLookup;

    // last released presentation order id
    private static final AtomicLong lastReleasedPresentationOrderId;

    public static class InitializeException extends Exception {
        public InitializeException(String errorMessage) {
            super(errorMessage);
        }

        public InitializeException(String errorMessage, Exception caughtException) {
            super(errorMessage, caughtException);
        }
    }

    public static class DRMException extends Exception {
        public DRMException(String errorMessage) {
            super(errorMessage);
        }
    }

    public static void configureDecoder(VideoDecoderOutput videoDecoderOutput, Configuration configuration, MediaCodec decoder, Surface surface) throws DRMException, InitializeException {
        TMLogger.debug(SUB_COMPONENT,
                "Configuring video decoder id %d (name: '%s') with surface %s for configuration: %s",
                configuration.decoderID, decoder.getName(), surface, configuration);

        MediaFormat format;
        Resolution configuredResolution = new Resolution(configuration.width, configuration.height);

        MediaCrypto mediaCrypto = null;
        if (configuration.drm != null) {
            // An existing DRM session must already be registered under the content id before
            // configure; otherwise configuring fails with DRMException rather than falling back to
            // clear playback.
            DRMSession session = DRMSessionBridge.SESSIONS.get(configuration.drm.getContentID());
            if (session == null) {
                throw new DRMException("drm session not initialized on mediaCodec.configure()");
            }
            mediaCrypto = session.mediaCrypto;
        }

        // Trials run from most to least specific, and the first configure that succeeds returns.
        // On devices flagged by preventDecoderOverProvisioning, trials 1 and 2 are skipped and the
        // attempts start at trial 3.
        if (!Quirks.preventDecoderOverProvisioning() && tryCatchMediaCodecConfigure(videoDecoderOutput, decoder, surface, getMediaFormat(configuration, configuredResolution, 1), mediaCrypto, 1)) {
            // first priority is just encoded width and height
            return;
        }

        // The capped resolution is used only if it is smaller; a larger reported maximum never
        // raises the resolution.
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
        // This last trial uses tryMediaCodecConfigure rather than the tryCatch variant, so a
        // failure here is left to that method's handling instead of ending in a false return.
        tryMediaCodecConfigure(videoDecoderOutput, decoder, surface, format, mediaCrypto, 6);
    }

    public static MediaCodec createDecoder(Configuration configuration) throws InitializeException {
        TMLogger.debug(SUB_COMPONENT, "Creating video decoder for configuration: %s", configuration);
        try {
            MediaCodec decoder;
            MediaCodecInfo mediaCodecInfo = null;
            // A named decoder is preferred. If the name is empty or cannot be resolved, the best
            // decoder for the mime type, profile and flags is used, and the last fallback is the
            // platform default for the mime type.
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
                decoder = MediaCodec.createDecoderByType(configuration.decoderCapabilities.mimetype);
                TMLogger.debug(SUB_COMPONENT, "Calling mediaCodec.createDecoderByType(). Success");
            }
            // getCanonicalName() exists only from API 29 (Q) on, so older devices log just the
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                TMLogger.debug(SUB_COMPONENT, "Created MediaCodec decoder: %s (%s). Configuration: %s", decoder.getName(), decoder.getCanonicalName(), configuration);
            } else {
                TMLogger.debug(SUB_COMPONENT, "Created MediaCodec decoder: %s. Configuration: %s", decoder.getName(), configuration);
            }
            return decoder;
        } catch (Exception e) {
            // Any failure, including an IOException or IllegalArgumentException from MediaCodec,
            // is wrapped so callers only have to handle InitializeException.
            throw new InitializeException("unable to create mediacodec decoder", e);
        }
    }

    /**
     * This holds one bounded lookup per decoder. The map is weak on the codec, so a released
     * decoder's entries can be collected, and the eldest insertion is dropped once there are more
     * than 64 entries.
     */
    private static LinkedHashMap<Long, long[]> directRenderLookupFor(MediaCodec decoder) {
        LinkedHashMap<Long, long[]> l = directRenderLookup.get(decoder);

        if (l == null) {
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

    public static long getLastReleasedPresentationOrderId() {
        return lastReleasedPresentationOrderId.get();
    }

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

            format.setInteger(MediaFormat.KEY_PRIORITY, 0);

            if (Quirks.deviceNeedsNoPostProcessWorkaround()) {
                // disable post-processing and automatic frame rate conversion
                format.setInteger("no-post-process", 1);
                format.setInteger("auto-frc", 0);
            }

            // enable low latency decoding when the decoder supports it (not on the second trial)
            if (trial != 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && MediaCodecCapabilities.containsLowLatencyFlag(configuration.decoderCapabilities.flags)) {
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
        double tryGetFramerate = -1.0;

        // try to go with maximum reported resolution
        Resolution maxResolution = MediaCodecCapabilities.getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(
                mediaCodecInfo, configuration.decoderCapabilities.mimetype,
                configuration.decoderCapabilities.videoProfile,
                configuration.decoderCapabilities.flags);

        Resolution configuredResolution = new Resolution(configuration.width, configuration.height);

        MediaCodecCapabilities.SupportedFramerate supportedFramerate;

        if (maxResolution != null && (supportedFramerate = MediaCodecCapabilities.getReportedSupportedFramerateRangeFromMediaCodecInfoWithQuirks(mediaCodecInfo, configuration.decoderCapabilities, maxResolution)) != null) {
            // accept a reported framerate slightly below the configured one
            if (supportedFramerate.supportedFramerateRange.getUpper() >= configuration.frameRate * 0.98) {
                tryGetFramerate = supportedFramerate.supportedFramerateRange.getUpper();
                resultingWidth = maxResolution.getWidth();
                resultingHeight = maxResolution.getHeight();
            }
        }

        // A value of -1.0 means no candidate resolution has been accepted yet; every later stage
        // runs only while this is still true.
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
            ArrayList<Resolution> testResolutions = MediaCodecCapabilities.getTestResolutions();
            // The decoder's reported maximum is added as one more candidate; if it is null, the
            // getLumaSamples() call in the next loop would throw.
            testResolutions.add(maxResolution);
            long lumaSamplesEncodedStream = configuredResolution.getLumaSamples();

            ArrayList<Integer> testResDiffsLumaSamplesPos = new ArrayList<>();
            for (int i = 0; i < testResolutions.size(); ++i) {
                // The difference in luma samples is cast to int, so differences beyond the int
                // range wrap; for example, 3840x1920 against 1920x960 differs by 5529600 samples,
                // which fits.
                testResDiffsLumaSamplesPos.add((int) Math.abs(testResolutions.get(i).getLumaSamples() - lumaSamplesEncodedStream));
            }

            // sort in ascending order of difference in luma samples (area between encoded resolution and test resolutions)
            for (int i = 0; i < testResDiffsLumaSamplesPos.size(); ++i) {
                // The nested loops compare every pair and swap both lists together, so each
                // resolution stays aligned with its luma difference; after the loops the
                // differences are in ascending order and the closest area is tried first.
                for (int j = 0; j < testResDiffsLumaSamplesPos.size(); ++j) {
                    if (testResDiffsLumaSamplesPos.get(i) < testResDiffsLumaSamplesPos.get(j)) {
                        Collections.swap(testResDiffsLumaSamplesPos, j, i);
                        Collections.swap(testResolutions, j, i);
                    }
                }
            }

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

        // A zero width or height from any stage is replaced by 1920x1088; that height is 1080
        // rounded up to a multiple of 16.
        if (resultingWidth == 0 || resultingHeight == 0) {
            // fix abnormal case where someone passes frame resolution zero
            resultingWidth = 1920;
            resultingHeight = 1088;
        }

        return new Resolution(resultingWidth, resultingHeight);
    }

    public static VideoDecoderReconfigureAction getRequiredReconfigureAction(
            WeakReference<Activity> activity,
            MediaCodec decoder,
            Configuration oldConfiguration,
            Configuration newConfiguration,
            QuerySurfaceParameters curQuerySurfaceParams,
            QuerySurfaceParameters newQuerySurfaceParams,
            boolean newBitstreamIsOmaf) {
        // Without a running decoder or prior state there is nothing to compare against, so a full
        // reconfigure is the only option.
        if (decoder == null || oldConfiguration == null || curQuerySurfaceParams == null) {
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        // newConfiguration and newQuerySurfaceParams are dereferenced without null checks and must
        // be non-null.
        DecoderCapability decoderCapabilities = newConfiguration.decoderCapabilities;
        MediaCodecInfo newDecoderMediaCodecInfo = MediaCodecCapabilities.getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(decoderCapabilities.mimetype, decoderCapabilities.videoProfile, decoderCapabilities.flags);

        // The lookup uses the same selection as createDecoder's fallback path, so a different
        // result means the current decoder would not be chosen again.
        if (newDecoderMediaCodecInfo == null) {
            return VideoDecoderReconfigureAction.UNABLE_TO_RECONFIGURE_NO_COMPATIBLE_DECODER;
        }

        // The checks run in order, from device quirks to stream and DRM changes to surface
        // changes, and the first match decides. A soft result is returned only when no hard
        // condition applies.
        if (Quirks.alwaysHardReconfigure()) {
            TMLogger.warning(SUB_COMPONENT, "Hard reconfiguring -> device in always hard reconfigure list...");
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        if (Quirks.framerateIncreaseRequiresHardReconfigure() && newConfiguration.frameRate > oldConfiguration.frameRate) {
            TMLogger.warning(SUB_COMPONENT, "Hard reconfiguring -> device in hard reconfigure on framerate increase list...");
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        // On listed devices a larger width or height forces a hard reconfigure only when the
        // decoder renders through an indirect surface binding.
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

        if (!newDecoderMediaCodecInfo.getName().equals(decoder.getCodecInfo().getName())) {
            TMLogger.debug(SUB_COMPONENT, "Hard reconfiguring -> different decoder required...");
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        // A change is detected when DRM is added or removed, or when the content id differs,
        // because the MediaCrypto is fixed at configure time.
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

        // A new surface normally needs no reconfigure; only codecs flagged for the
        // setOutputSurface workaround must be rebuilt.
        if (newQuerySurfaceParams.isNewSurfaceRequired(curQuerySurfaceParams)) {
            if (Quirks.codecNeedsSetOutputSurfaceWorkaround(decoder.getCodecInfo().getName())) {
                TMLogger.debug(SUB_COMPONENT, "Hard reconfiguring -> query surface parameters changed and codec needs setOutputSurface workaround...");
                TMLogger.debug(SUB_COMPONENT, "Query surface parameters changed:\nCurrent: %s\nNew:     %s", curQuerySurfaceParams, newQuerySurfaceParams);
                return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
            }
        }

        if (curQuerySurfaceParams.isViewOnlyReconfigureRequired(newQuerySurfaceParams)) {
            TMLogger.debug(SUB_COMPONENT, "Trigger Query Surface Only -> query surface parameters changed, but only ViewRendererConfig related parameters potentially changed...");
            return VideoDecoderReconfigureAction.TRIGGER_QUERY_SURFACE_ONLY;
        }

        TMLogger.debug(SUB_COMPONENT, "Not reconfiguring -> bitstream change does not require reconfigure...");

        return VideoDecoderReconfigureAction.NO_RECONFIGURE;
    }

}
