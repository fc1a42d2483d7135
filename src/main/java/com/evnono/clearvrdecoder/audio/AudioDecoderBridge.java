package com.evnono.clearvrdecoder.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.media.AudioRouting;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core.PassthroughCapability;
import com.evnono.clearvrdecoder.drm.DRMSession;
import com.evnono.clearvrdecoder.drm.DRMSessionBridge;
import com.evnono.clearvrdecoder.util.Constants;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrenums.AudioCodec;
import com.evnono.clearvrenums.AudioSampleFormat;
import com.evnono.clearvrenums.ChannelLayout;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.sigmaaudio.SigmaAudio;
import com.evnono.sigmaaudio.SigmaAudio.Configuration;
import com.evnono.sigmaaudio.SigmaAudio.SigmaAndroidFormat;
import com.evnono.sigmaaudio.SigmaAudio.SigmaAndroidLayout;
import com.evnono.sigmaaudio.SigmaAudio.SigmaAudioCodec;
import com.evnono.utils.ThreadManager;

import cyvaren.AudioConfig;
import cyvaren.AudioDecoderInput;
import cyvaren.AudioDecoderOutput;
import cyvaren.DRM;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Go bridge implementation for audio decoding and playback, using Android MediaCodec,
 * SigmaAudio and AudioTrack.
 */
public class AudioDecoderBridge extends MediaCodec.Callback implements AudioDecoderInput {
  /** Maximum playback rate for passthrough playback */
  private static final float MAX_PASSTHROUGH_PLAYBACK_RATE = 2.0f;

  /** Size of the playback thread's write buffer when playing passthrough */
  private static final int PASSTHROUGH_BUFFER_SIZE = 65536;

  // log subcomponent for the static members
  private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC =
          new TMLoggerSubcomponent("AudioDecoderBridge", LogComponent.SDK);
  /** Upper bound for the gain applied to the AudioTrack */
  private static final float MAX_GAIN = Math.min(AudioTrack.getMaxVolume(), 1f);

  /** The java/steaminfo {@link AudioCodec} in terms of MediaCodec */
  private static String ConvertAudioCodecToMediaFormat(AudioCodec codec) {
    switch (codec) {
      case AudioCodecAC3:
        return MediaFormat.MIMETYPE_AUDIO_AC3;
      case AudioCodecEAC3:
        return MediaFormat.MIMETYPE_AUDIO_EAC3;
      case AudioCodecAAC:
        return MediaFormat.MIMETYPE_AUDIO_AAC;
      case AudioCodecPCM:
        return MediaFormat.MIMETYPE_AUDIO_RAW;
      case AudioCodecFLAC:
        return MediaFormat.MIMETYPE_AUDIO_FLAC;
      case AudioCodecAC4:
        // AC4 has no MediaFormat mime type below API 29, giving null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
          return MediaFormat.MIMETYPE_AUDIO_AC4;
        }
        break;
    }
    return null;
  }

  /** The java/steaminfo {@link AudioCodec} in terms of sigmaaudio {@link SigmaAudioCodec} */
  private static SigmaAudio.SigmaAudioCodec ConvertAudioCodecToSigmaAudioCodec(AudioCodec codec) {
    switch (codec) {
      case AudioCodecUnknown:
        return SigmaAudioCodec.AudioCodecUnknown;
      case AudioCodecAC3:
        return SigmaAudioCodec.AudioCodecAC3;
      case AudioCodecEAC3:
        return SigmaAudioCodec.AudioCodecEAC3;
      case AudioCodecAAC:
        return SigmaAudioCodec.AudioCodecAAC;
      case AudioCodecPCM:
        return SigmaAudioCodec.AudioCodecPCM;
      case AudioCodecFLAC:
        return SigmaAudioCodec.AudioCodecFLAC;
      case AudioCodecAC4:
        return SigmaAudioCodec.AudioCodecAC4;
    }
    return SigmaAudioCodec.AudioCodecUnknown;
  }

  /** The java/steaminfo {@link ChannelLayout} in terms of sigmaaudio {@link SigmaAndroidLayout} */
  private static SigmaAudio.SigmaAndroidLayout ConvertLayoutToSigmaAudioLayout(ChannelLayout layout) {
    switch (layout) {
      case ChannelLayoutMono:
        return SigmaAndroidLayout.SIGMA_MONO;
      case ChannelLayoutStereo:
        return SigmaAndroidLayout.SIGMA_STEREO;
      case ChannelLayoutFirstOrderAmbisonics:
        return SigmaAndroidLayout.SIGMA_1_OA;
      case ChannelLayoutSecondOrderAmbisonics:
        return SigmaAndroidLayout.SIGMA_2_OA;
      case ChannelLayoutThirdOrderAmbisonics:
        return SigmaAndroidLayout.SIGMA_3_OA;
      case ChannelLayoutFirstOrderAmbisonicsWithHeadlockedStereo:
        return SigmaAndroidLayout.SIGMA_1_OA_HL_STEREO;
      case ChannelLayoutSecondOrderAmbisonicsWithHeadlockedStereo:
        return SigmaAndroidLayout.SIGMA_2_OA_HL_STEREO;
      case ChannelLayoutThirdOrderAmbisonicsWithHeadlockedStereo:
        return SigmaAndroidLayout.SIGMA_3_OA_HL_STEREO;
      case ChannelLayout5Point1Side:
        return SigmaAndroidLayout.SIGMA_5POINT1_SIDE;
      case ChannelLayout5Point1Back:
        return SigmaAndroidLayout.SIGMA_5POINT1_BACK;
      case ChannelLayout5Point1Point4:
        return SigmaAndroidLayout.SIGMA_5POINT1POINT4;
      case ChannelLayout7Point1Point4:
        return SigmaAndroidLayout.SIGMA_7POINT1POINT4;
    }
    return SigmaAndroidLayout.SIGMA_UNDEFINED;
  }

  /** The {@link MediaCodec} mimetype in terms of java/steaminfo {@link AudioCodec} */
  private static AudioCodec ConvertMediaFormatToAudioCodec(String mimetype) {
    switch (mimetype) {
      case MediaFormat.MIMETYPE_AUDIO_AC3:
        return AudioCodec.AudioCodecAC3;
      case MediaFormat.MIMETYPE_AUDIO_EAC3:
        return AudioCodec.AudioCodecEAC3;
      case MediaFormat.MIMETYPE_AUDIO_AAC:
        return AudioCodec.AudioCodecAAC;
      case MediaFormat.MIMETYPE_AUDIO_FLAC:
        return AudioCodec.AudioCodecFLAC;
      case MediaFormat.MIMETYPE_AUDIO_AC4:
        return AudioCodec.AudioCodecAC4;
    }
    return AudioCodec.AudioCodecUnknown;
  }

  /** The sigmaaudio {@link SigmaAudioCodec} in terms of java/steaminfo {@link AudioCodec} */
  private static AudioCodec ConvertSigmaAudioCodecToAudioCodec(SigmaAudio.SigmaAudioCodec codec) {
    switch (codec) {
      case AudioCodecUnknown:
        return AudioCodec.AudioCodecUnknown;
      case AudioCodecPCM:
        return AudioCodec.AudioCodecPCM;
      case AudioCodecAAC:
        return AudioCodec.AudioCodecAAC;
      case AudioCodecAC3:
        return AudioCodec.AudioCodecAC3;
      case AudioCodecEAC3:
        return AudioCodec.AudioCodecEAC3;
      case AudioCodecFLAC:
        return AudioCodec.AudioCodecFLAC;
      case AudioCodecAC4:
        return AudioCodec.AudioCodecAC4;
    }
    return AudioCodec.AudioCodecUnknown;
  }

  /** Deduces the {@link ChannelLayout} from a number of channels */
  private static ChannelLayout DeduceChannelLayout(int numChannels) {
    // Stereo is matched first, so the first layout with two channels is not picked in its place.
    if (numChannels == 2) {
      return ChannelLayout.ChannelLayoutStereo;
    }

    AudioConfig config = new AudioConfig();
    // Returns the first layout in enum order with the requested channel count, or null when none
    // matches.
    for (ChannelLayout layout : ChannelLayout.values()) {
      config.setLayout(layout.getValue());
      if (config.numChannels() == numChannels) {
        return layout;
      }
    }

    return null;
  }

  /**
   * Get the audio encoding for the {@link AudioTrack}
   * derived from the {@link AudioCodec} and {@link AudioSampleFormat}
   *
   * See {@link AudioTrack#isDirectPlaybackSupported(AudioFormat, AudioAttributes)}
   * which requires a {@link AudioFormat} to test whether the device supports
   * direct (passthrough) playback for the given mime type.
   */
  private static Integer GetAsAudioTrackSampleFormat(AudioCodec codec, AudioSampleFormat format) {
    switch (codec) {
      // passthrough codecs
      case AudioCodecAC3:
        return android.media.AudioFormat.ENCODING_AC3;
      case AudioCodecEAC3:
        return android.media.AudioFormat.ENCODING_E_AC3;
      case AudioCodecAC4:
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
          return android.media.AudioFormat.ENCODING_AC4;
        }
        break;

      // raw codecs
      case AudioCodecPCM:
        switch (format) {
          case AudioSampleFormatSignedInt8:
            return android.media.AudioFormat.ENCODING_PCM_8BIT;
          case AudioSampleFormatSignedInt16:
            return android.media.AudioFormat.ENCODING_PCM_16BIT;
          case AudioSampleFormatSignedInt32:
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              return android.media.AudioFormat.ENCODING_PCM_32BIT;
            }
            break;
          case AudioSampleFormatFloat32:
            return android.media.AudioFormat.ENCODING_PCM_FLOAT;
        }
        break;

      // unsupported codecs
      default:
        TMLogger.error(LOG_SUBCOMPONENT_STATIC,
                "Missing case for codec %s and format %s in CodecToAudioFormatEncoding", codec, format);
        break;
    }

    return null;
  }

  /** Gets a list of all audio codec capabilities supported by the MediaCodec stack */
  public static List<AudioCodec> GetMediaCodecSupportedAudioCodecs() {
    MediaCodecList m_codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
    MediaCodecInfo[] codecInfos = m_codecList.getCodecInfos();
    ArrayList<AudioCodec> supportedCodecs = new ArrayList<>();
    for (MediaCodecInfo ci : codecInfos) {
      if (ci.isEncoder()) {
        continue;
      }

      for (String type : ci.getSupportedTypes()) {
        // Mime types are compared case-insensitively; only AC3, EAC3 and AAC are reported, each
        // once.
        if (type.toLowerCase().startsWith("audio/")) {
          AudioCodec audioCodec = ConvertMediaFormatToAudioCodec(type);
          if (supportedCodecs.contains(audioCodec)) {
            continue;
          }

          if (audioCodec != AudioCodec.AudioCodecUnknown) {
            switch (audioCodec) {
              case AudioCodecAC3:
              case AudioCodecEAC3:
              case AudioCodecAAC:
                supportedCodecs.add(audioCodec);
                break;
            }
          }
        }
      }
    }

    return supportedCodecs;
  }

  /**
   * Get the [encoded] audio sample format for the {@link AudioTrack} derived from the {@link AudioCodec}.
   *
   * See {@link AudioTrack#isDirectPlaybackSupported(AudioFormat, AudioAttributes)}
   * which requires a {@link AudioFormat} to test whether the device supports
   * direct (passthroug) playback for the given mime type.
   */
  private static Integer GetPassthroughAudioTrackEncoding(AudioCodec codec) {
    switch (codec) {
      case AudioCodecAC3:
        return android.media.AudioFormat.ENCODING_AC3;
      case AudioCodecEAC3:
        return android.media.AudioFormat.ENCODING_E_AC3;
      case AudioCodecAC4:
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
          return android.media.AudioFormat.ENCODING_AC4;
        }
        break;
    }

    return null;
  }

  /** Gets a list of all audio codec capabilities supported by the SigmaAudio stack */
  public static List<AudioCodec> GetSigmaAudioSupportedAudioCodecs() {
    List<SigmaAudioCodec> sigmaCodecs = SigmaAudio.GetSupportedAudioCodecs();
    ArrayList<AudioCodec> codecs = new ArrayList<>();
    for (SigmaAudioCodec codec : sigmaCodecs) {
      codecs.add(ConvertSigmaAudioCodecToAudioCodec(codec));
    }

    return codecs;
  }

  /**
   * Calculates the audio playback head position in milliseconds.
   */
  private static long calculatePlaybackHead(
          long now,
          long lastSampleCts,
          long suppliedFrames,
          long positionFrames,
          long samplePositionLatencyMs,
          long sampleRate,
          long previousPlaybackHead,
          boolean usePlaybackHeadPosition) {
    // lastSampleCts is in nanoseconds; integer division truncates to whole ms.
    long nowCtsMs = lastSampleCts / 1_000_000;
    // Frames written but not yet played, in ms: e.g. 96000 supplied minus 48000 played at 48000 Hz
    // gives 1000 ms still buffered.
    long bufferedAudioSamplesMs = (suppliedFrames - positionFrames) * 1_000L / sampleRate;
    // The head is the offset between wall clock and the media time now being heard: the last
    // written sample's CTS minus buffered audio, plus the measurement delay. E.g. now=10000, CTS
    // 5000 ms, 1000 ms buffered, 20 ms delay gives 10000 - 4020 = 5980.
    long playbackHead = now - (nowCtsMs - bufferedAudioSamplesMs + samplePositionLatencyMs);

    // step relative to the previous playback head, only logged
    long stepMs = previousPlaybackHead != 0 ? playbackHead - previousPlaybackHead : 0;

    String method = usePlaybackHeadPosition ? "head-position" : "timestamp";
    TMLogger.debug(LOG_SUBCOMPONENT_STATIC,
            "playback head terms: source=%s head=%d stepMs=%d positionFrames=%d suppliedFrames=%d " +
                    "samplePositionLatencyMs=%d measureDelayMs=%d lastSampleCtsMs=%d sampleRate=%d",
            method, playbackHead, stepMs, positionFrames, suppliedFrames,
            bufferedAudioSamplesMs, samplePositionLatencyMs, nowCtsMs, sampleRate);

    return playbackHead;
  }

  /**
   * Checks whether the device can passthrough the provided {@link AudioCodec}.
   * This does some safety checks and probes the direct playback capabilities.
   */
  public static PassthroughCapability canPassthrough(AudioCodec codec, Context context) {
    PassthroughCapability.Builder resultBuilder = PassthroughCapability.newBuilder();

    // Only Android TV devices support passthrough
    if (!DeviceInfo.getIsAndroidTV(context)) {
      // Passthrough is only offered on Android TV devices.
      return resultBuilder.setSupported(false).build();
    }

    // AC4 is not offered for passthrough
    if (codec == AudioCodec.AudioCodecAC4) {
      return resultBuilder.setSupported(false).build();
    }

    // If we cannot translate AudioCodec into MimeType, then it is not supported as passthrough
    String mimeType = ConvertAudioCodecToMediaFormat(codec);
    if (mimeType == null) {
      return resultBuilder.setSupported(false).build();
    }

    Integer audioFormatEncoding = GetAsAudioTrackSampleFormat(codec, AudioSampleFormat.AudioSampleFormatEncoded);
    if (audioFormatEncoding == null) {
      TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Checked unsupported codec %s for passthrough", codec);
      return resultBuilder.setSupported(false).build();
    }

    probeDirectPlayback(audioFormatEncoding, context, resultBuilder);

    return resultBuilder.build();
  }

  private final TMLoggerSubcomponent LOG_SUBCOMPONENT =
          new TMLoggerSubcomponent("AudioDecoderBridge", hashCode(), LogComponent.SDK);

  /** Queue of samples waiting to be fed to the MediaCodec decoder */
  private final ArrayBlockingQueue<Sample> input = new ArrayBlockingQueue<>(1000);

  /** Queue of samples fed to the MediaCodec decoder, awaiting its output */
  private final ArrayBlockingQueue<Sample> decoding = new ArrayBlockingQueue<>(1000);

  /** Queue to hold the decoded, playback ready, values from the decoder */
  private final ArrayBlockingQueue<Sample> decoded = new ArrayBlockingQueue<>(1000);

  /** Reference to the bridge output */
  private final AudioDecoderOutput goBridge;

  /** Reference to the wrapper interface that allows sending client messages */
  private final WeakReference<QuasaRioWrapperExternalInterface> wrapperInterface;

  /** Reference to the activity context */
  private final WeakReference<Context> context;

  /** Path of the sofa file used by SigmaAudio */
  private final String sofaPath;

  /** The MediaCodec decoder */
  private MediaCodec decoder;

  /** Handler thread on which the mediacodec decoder callbacks are dispatched */
  private HandlerThread decoderThread;

  /**
   * Set while the decoder resources are being released; the decoder callbacks bail out when set
   * and synchronize on it.
   */
  private final AtomicBoolean decoderShuttingDown = new AtomicBoolean(false);

  /** If true, the SigmaAudio stack should be configured to decode, or passthrough, the audio */
  private boolean useSigmaAudioDecoder;

  /**
   * If true, the audio configuration is interpretted as passthrough and the library will attempt
   * to configure an AudioTrack to play it back directly. See {@link AudioDecoderBridge#canPassthrough}
   * for information about how passthrough is tested on Android.
   */
  private boolean isPassthrough;

  /** Source configuration */
  private AudioConfig srcConfig;

  /** The drm configuration, if any */
  private DRM drm;

  /** Destination configuration */
  private AudioConfig dstConfig;

  /** The AudioTrack, responsible for playback */
  private AudioTrack audioTrack;

  /** The playback thread, used with the audioTrack */
  private Thread playbackThread;

  /** Thread reporting output latency changes */
  private Thread latencyThread;

  /** Thread on which the playback head updates are posted */
  private HandlerThread playbackHeadThread;

  /** Listener for audio focus changes, we specifically handle a losing audio focus and report it */
  private final AudioFocusManager.Listener audioFocusListener = this::reportAudioFocusChanged;

  /** When true, paused state == do not play any more samples than the ones currently buffered */
  private final AtomicBoolean paused = new AtomicBoolean(false);

  /** Monitor object notified when the audio output device changes */
  private final Object latencyTrigger = new Object();

  /** Current gain, as a value between 0.0 and 1.0 */
  private final AtomicReference<Float> gain = new AtomicReference<Float>(MAX_GAIN);

  /** Temporary buffer for sending audio samples into native audio decoder from byte array. */
  private ByteBuffer saInputBuffer = ByteBuffer.allocateDirect(4 * 1024);

  /**
   * Constructor
   *
   * @param bridge Handle back to the Go audio decoder bridge
   * @param wrapperInterface Handle back to client messages i.e. to report {audio} exceptions
   * @param context The activity context, can be used to query application capabilities
   * @param sofaPath The path of the sofa file to be used for audio processing in binaural ambisonics.
   */
  public AudioDecoderBridge(AudioDecoderOutput bridge, WeakReference<QuasaRioWrapperExternalInterface> wrapperInterface, WeakReference<Context> context, String sofaPath) {
    this.goBridge = bridge;
    this.wrapperInterface = wrapperInterface;
    this.context = context;
    this.sofaPath = sofaPath;
  }

  /** (Re)creates, configures and starts the MediaCodec decoder */
  private void configureAudioDecoderMediaCodec() throws DRMException, InitializeException, IOException {
    // Any previous decoder and its callback thread must be fully gone before a new one is created.
    releaseAudioDecoderResources();

    // Protected passthrough data is only decrypted by mediacodec
    boolean decoderOutputPCM = isPassthrough && drm != null;

    // this the mimetype mediacodec uses to configure itself.
    String mt = decoderOutputPCM ? MediaFormat.MIMETYPE_AUDIO_RAW : ConvertAudioCodecToMediaFormat(AudioCodec.getFromValue((int) srcConfig.audioCodec()));
    if (mt == null) {
      throw new InitializeException("undetermined mimetype for input codec", new Exception("unable to create mediacodec decoder"));
    }

    this.decoder = MediaCodec.createDecoderByType(mt);

    MediaCrypto crypto = null;
    if (drm != null) {
      DRMSession drmSession = DRMSessionBridge.SESSIONS.get(drm.getContentID());
      if (drmSession == null) {
        // The DRM session must be registered under the content id before the decoder is
        // configured.
        throw new DRMException("drm session not initialized on mediaCodec.configure()");
      } else {
        crypto = drmSession.mediaCrypto;
      }
    }

    MediaFormat mediaFormat = decoderOutputPCM ? new MediaFormat() : getMediaFormat(srcConfig);
    if (decoderOutputPCM) {
      mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_RAW);
      mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, (int) this.srcConfig.getSampleRate());
      mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, (int) this.srcConfig.numChannels());
    }

    // Decoder callbacks run on a handler thread with audio priority
    this.decoderThread = new HandlerThread("TM-AudioDecoder", Process.THREAD_PRIORITY_AUDIO);
    this.decoderThread.start();
    TMLogger.debug(LOG_SUBCOMPONENT, "Started mediacodec decoder thread (%d)", this.decoderThread.hashCode());

    // The callback must be set before configure() for MediaCodec to run in asynchronous mode.
    this.decoder.setCallback(this, new Handler(this.decoderThread.getLooper()));
    this.decoder.configure(mediaFormat, null, crypto, 0);
    this.decoder.start();

    TMLogger.debug(LOG_SUBCOMPONENT, "Started mediacodec decoder (%d, mime=%s, decryptOnly=%b)",
            this.decoder.hashCode(), mt, decoderOutputPCM);
  }

  /**
   * Gets the AudioTrack channel mask used to probe direct playback for a number of channels,
   * or {@link AudioFormat#CHANNEL_INVALID} when there is none.
   */
  private static int getAudioChannelMaskFromChannelCount(int numChannels) {
    switch (numChannels) {
      case 1:
        return AudioFormat.CHANNEL_OUT_MONO;
      case 2:
        return AudioFormat.CHANNEL_OUT_STEREO;
      case 3:
        return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
      case 4:
        return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT;
      case 5:
        return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT
                | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
      case 6: // 5.1
        return AudioFormat.CHANNEL_OUT_5POINT1;
      case 7:
        return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
      case 8:
        return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_SIDE_LEFT | AudioFormat.CHANNEL_OUT_SIDE_RIGHT;
      case 10: // 5.1.4, falls back to 7.1 on older apis
        // Below API 32 ten channels are probed as 7.1.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S_V2) {
          return AudioFormat.CHANNEL_OUT_5POINT1POINT4;
        }
        return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
      case 12: // 7.1.4
        return AudioFormat.CHANNEL_OUT_7POINT1POINT4;
      default:
        return AudioFormat.CHANNEL_INVALID;
    }
  }

  /** Gets the appropriate audio format channel layout for a given number of channels */
  private int getAudioFormatChannelLayout(int numChannels) {
    // device specific masks for odd channel counts on 'foster' devices by NVIDIA up to API 23
    if (Constants.SDK_INT <= Build.VERSION_CODES.M && "foster".equals(Constants.DEVICE) && "NVIDIA".equals(Constants.MANUFACTURER)) {
      // On these devices 3 and 5 channels use the 5.1 mask, and 7 uses the 7.1 mask.
      if (numChannels == 3 || numChannels == 5) {
        return AudioFormat.CHANNEL_OUT_5POINT1;
      }
      if (numChannels == 7) {
        return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
      }
    }
    // Counts without a mapping, such as 10 or 12 before API 32, fall back to CHANNEL_OUT_DEFAULT.
    return numChannels == 6 ? AudioFormat.CHANNEL_OUT_5POINT1 : numChannels == 4 ? AudioFormat.CHANNEL_OUT_QUAD
            : numChannels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : numChannels == 1 ? AudioFormat.CHANNEL_OUT_MONO
                    : (numChannels == 8) ? AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
                            : (numChannels == 12 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S_V2)
                            ? AudioFormat.CHANNEL_OUT_7POINT1POINT4
                            : AudioFormat.CHANNEL_OUT_DEFAULT;
  }

  /** Gets the media format config for the given src configuration */
  private MediaFormat getMediaFormat(AudioConfig src) {
    int sampleRate = (int) src.getSampleRate();
    int numChannels = (int) src.numChannels();
    AudioCodec audioCodec = AudioCodec.getFromValue((int) src.audioCodec());

    final List<Integer> sampleRates = Arrays.asList(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000);
    // The index into this table is the AAC sampling frequency index, so the order must not change;
    // unlisted rates give a null format.
    int sampleRateId = sampleRates.indexOf(sampleRate);
    if (sampleRateId < 0) {
      return null;
    }

    MediaFormat m = new MediaFormat();
    m.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
    m.setInteger(MediaFormat.KEY_CHANNEL_COUNT, numChannels);
    m.setString(MediaFormat.KEY_MIME, ConvertAudioCodecToMediaFormat(audioCodec));

    switch (audioCodec) {
      case AudioCodecAAC:
        // Two byte AudioSpecificConfig for AAC LC: object type, sampling frequency index and channel configuration
        ByteBuffer audioSpecificConfig = ByteBuffer.allocate(2);
        audioSpecificConfig.put((byte) ((0x02 << 3) | (sampleRateId >> 1))); // AudioObjectType (5 bits); SamplingFrequencyIndex (upper 3 bits)
        // Writing the second byte at position 1 explicitly; flip() then exposes both bytes.
        audioSpecificConfig.position(1);
        audioSpecificConfig.put((byte) (((sampleRateId << 7) & 0x80) | (numChannels << 3))); // SamplingFrequencyIndex (lower bit); ChannelConfiguration (4 bits)

        audioSpecificConfig.flip();
        m.setByteBuffer("csd-0", audioSpecificConfig);
        // Input samples are fed as ADTS-framed AAC.
        m.setInteger(MediaFormat.KEY_IS_ADTS, 1);
        break;
      default:
        break;
    }

    return m;
  }

  /** Check whether a configuration requires reconfiguring the audio built on Android AudioTrack */
  private boolean needsConfigure(AudioConfig src, boolean useSigmaAudioDecoder, boolean isPassthrough, DRM drm) {
    if (this.srcConfig != null) {
      if (this.useSigmaAudioDecoder == useSigmaAudioDecoder && this.isPassthrough == isPassthrough
              && this.srcConfig.getSampleRate() == src.getSampleRate()
              && this.srcConfig.layout() == src.layout()
              && this.srcConfig.audioCodec() == src.audioCodec()
              && this.srcConfig.format() == src.format()
              && this.srcConfig.aC4Level4() == src.aC4Level4()) {
        // Same format, but DRM switched on or off, still needs reconfiguring.
        if (this.drm == null ^ drm == null) {
          return true;
        }

        // A different DRM content id needs a new crypto session, so reconfigure.
        if (this.drm != null && !this.drm.getContentID().equals(drm.getContentID())) {
          return true;
        }

        return false;
      }
    }

    return true;
  }

  /** Whether only the MediaCodec decoder needs reconfiguring, i.e. when DRM is switched on or off for the same source format */
  private boolean needsConfigureMediaCodec(AudioConfig src, boolean useSigmaAudioDecoder, boolean isPassthrough, DRM drm) {
    // True only for the MediaCodec path when only DRM presence toggles; then only the decoder is
    // rebuilt and the AudioTrack and SigmaAudio setup are kept.
    return this.drm == null ^ drm == null
            && this.srcConfig != null
            && !this.useSigmaAudioDecoder
            && !useSigmaAudioDecoder
            && !this.isPassthrough
            && !isPassthrough
            && this.srcConfig.getSampleRate() == src.getSampleRate()
            && this.srcConfig.layout() == src.layout()
            && this.srcConfig.audioCodec() == src.audioCodec()
            && this.srcConfig.format() == src.format()
            && this.srcConfig.aC4Level4() == src.aC4Level4();
  }

  /** prepare temporary buffer for native audio decoder with the given size. */
  private void prepareSAInputByteBuffer(int sizeBytes) {
    // The buffer only grows; a new buffer is little-endian, while the initial one keeps the
    // default byte order.
    if (saInputBuffer.capacity() < sizeBytes) {
      saInputBuffer = ByteBuffer.allocateDirect(sizeBytes);
      saInputBuffer.order(ByteOrder.LITTLE_ENDIAN);
    }
    saInputBuffer.clear();
    // The limit marks exactly how many bytes the caller will write.
    saInputBuffer.limit(sizeBytes);
  }

  /**
   * Probes direct playback support for the given encoding and fills in the supported
   * sample rates and channel counts.
   */
  private static void probeDirectPlayback(int encoding, Context context,
                                          PassthroughCapability.Builder result) {
    result.setSupported(false);

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      probeDirectPlaybackApi33(encoding, context, result);
    } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
      probeDirectPlaybackApi29(encoding, result);
    }

    // Supported only when both lists are non-empty, so API levels below 29, which probe nothing,
    // always report unsupported.
    result.setSupported(!result.getSupportedSampleRatesList().isEmpty()
        && !result.getSupportedChannelCountsList().isEmpty());
  }

  // API 29+: probe AudioTrack direct playback for common configurations
  private static void probeDirectPlaybackApi29(int encoding, PassthroughCapability.Builder result) {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
      return;
    }

    // Common sampling rates and channel configurations for passthrough formats
    int[] commonSampleRates = {44100, 48000, 96000};
    int[][] commonChannelMasks = {
        {AudioFormat.CHANNEL_OUT_STEREO, ChannelLayout.ChannelLayoutStereo.getValue()}, // 2 channels
        {AudioFormat.CHANNEL_OUT_5POINT1, ChannelLayout.ChannelLayout5Point1Back.getValue()}  // 5.1 channels
    };

    AudioAttributes minimalAttrs = new AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_MEDIA)
        .build();

    // Use TreeSet to keep the sampling rates sorted
    TreeSet<Integer> supportedSampleRatesSet = new TreeSet<>();

    // Iterate through all combinations to find supported configurations
    for (int sampleRate : commonSampleRates) {
      for (int[] channelPair : commonChannelMasks) {
        int channelMaskForFormat = channelPair[0];

        try {
          AudioFormat audioFormat = new AudioFormat.Builder()
              .setEncoding(encoding)
              .setSampleRate(sampleRate)
              .setChannelMask(channelMaskForFormat)
              .build();

          if (AudioTrack.isDirectPlaybackSupported(audioFormat, minimalAttrs)) {
            result.setSupported(true);
            supportedSampleRatesSet.add(sampleRate);
          }
        } catch (Exception e) {
          TMLogger.warning(LOG_SUBCOMPONENT_STATIC,
              " - Direct playback probe failed for encoding=%d rate=%d mask=0x%x: %s",
              encoding, sampleRate, channelMaskForFormat, e.getMessage());
        }
      }
    }

    // Add all supported sampling rates to result
    for (int sampleRate : supportedSampleRatesSet) {
      result.addSupportedSampleRates(sampleRate);
    }

    if (result.getSupported()) {
      // Counts are probed from 10 down so the first match is the maximum; 9 and counts above 10
      // have no mask and are skipped.
      for (int channelCount = 10; channelCount > 0; channelCount--) {
        final int mask = getAudioChannelMaskFromChannelCount(channelCount);
        if (mask == AudioFormat.CHANNEL_INVALID) {
          continue;
        }

        try {
          AudioFormat audioFormat = new AudioFormat.Builder()
              .setEncoding(encoding)
              .setSampleRate(48000)
              .setChannelMask(mask)
              .build();

          if (AudioTrack.isDirectPlaybackSupported(audioFormat, minimalAttrs)) {
            // Channel counts are probed from high to low, the first supported one is the maximum
            if (result.getMaxChannelCount() == 0) {
              result.setMaxChannelCount(channelCount);
            }

            result.addSupportedChannelCounts(channelCount);
          }
        } catch (Exception e) {
          // Channel configuration not supported
        }
      }
    }
  }

  // API 33+: Query AudioManager direct profiles
  private static void probeDirectPlaybackApi33(int encoding, Context context,
                                               PassthroughCapability.Builder result) {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
      return;
    }

    try {
      AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      if (audioManager == null) {
        TMLogger.debug(LOG_SUBCOMPONENT_STATIC, " - AudioManager not available for direct profile check");
        return;
      }

      AudioAttributes attributes = new AudioAttributes.Builder()
              .setUsage(AudioAttributes.USAGE_MEDIA)
              .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
              .build();

      List<AudioProfile> profiles = audioManager.getDirectProfilesForAttributes(attributes);

      HashSet<Integer> supportedSampleRates = new HashSet<Integer>();
      HashSet<Integer> supportedChannelMasks = new HashSet<Integer>();
      for (AudioProfile profile : profiles) {
        // Only profiles for the probed encoding contribute.
        if (profile.getFormat() != encoding) {
          continue;
        }

        for (int sampleRate : profile.getSampleRates()) {
          supportedSampleRates.add(sampleRate);
        }

        for (int channelMask : profile.getChannelMasks()) {
          supportedChannelMasks.add(channelMask);
        }
      }

      TreeSet<Integer> supportedChannelCounts = new TreeSet<>();
      for (int channelMask : supportedChannelMasks) {
        // The channel count is the number of bits set in the mask, e.g. 5.1 has 6 bits.
        int channelCount = Integer.bitCount(channelMask);
        supportedChannelCounts.add(channelCount);
      }

      // The TreeSet is sorted ascending, so last() is the highest count; zero when no profile
      // matched.
      result.setMaxChannelCount(supportedChannelCounts.isEmpty() ? 0 : supportedChannelCounts.last());

      // Add all supported sample rates and channel counts.
      // Note that channel counts are added in ascending order, this is caused by the usage of TreeSet.
      for (int supportedSampleRate : supportedSampleRates) {
        result.addSupportedSampleRates(supportedSampleRate);
      }
      for (int supportedChannelCount : supportedChannelCounts) {
        result.addSupportedChannelCounts(supportedChannelCount);
      }
    }
    catch(Exception e) {
      TMLogger.debug(LOG_SUBCOMPONENT_STATIC, " - API 33+: passthrough probe for encoding %d failed: %s", encoding, e.getMessage());
    }
  }

  /**
   * Releases the mediacodec decoder
   */
  private void releaseAudioDecoder() {
    if (this.decoder != null) {
      try {
        this.decoder.stop();
      } catch (Exception ex) {
      }

      try {
        this.decoder.release();
        TMLogger.debug(LOG_SUBCOMPONENT, "Released mediacodec decoder (%d)", this.decoder.hashCode());
      } catch (Exception ex) {
        sendException(ex, "release-audio-decoder");
      }
    }
  }

  /** Cleanup of the mediacodec decoder and decoder thread, this HAS to be invoken AFTER playback has terminated */
  private void releaseAudioDecoderResources() {
    // Callbacks check the flag before and after taking the lock, so once it is set none of them
    // starts touching the decoder while it is released.
    if (this.decoder != null || this.decoderThread != null) {
      // Set, to inform callbacks, synchronize access to avoid shutdown
      this.decoderShuttingDown.set(true);

      // Taking the lock waits for any running decoder callback to finish before stop and release.
      synchronized (this.decoderShuttingDown) {
        if (this.decoder != null) {
          releaseAudioDecoder();
        }

        if (this.decoderThread != null) {
          releaseAudioDecoderThread();
        }
      }

      // When all complete, reset to false
      this.decoderShuttingDown.set(false);
    }

    // Restore to initial configuration
    this.decoder = null;
    this.decoderThread = null;
  }

  /** Stops the decoder looper thread */
  private void releaseAudioDecoderThread() {
    if (this.decoderThread != null) {
      try {
        this.decoderThread.quit();
        // Waits for the thread to end, as join would, but on the callbacks' lock, which the
        // callers hold: a callback blocked on it can then run, see the flag and return.
        while (this.decoderThread.isAlive()) {
          this.decoderShuttingDown.wait(10);
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "Stopped mediacodec decoder thread (%d)", this.decoderThread.hashCode());
      } catch (Exception e) {
        sendException(e, "release-audio-decoder-thread");
      }
    }
  }

  /** Cleanup of the audiotrack playback resources & required threads that maintain them */
  private void releaseAudioPlaybackResources() {
    // Check if anything has actually been initialized
    if(this.playbackThread != null
            || this.latencyThread != null
            || this.playbackHeadThread != null
            || this.audioTrack != null) {
      if (this.playbackThread != null) {
        try {
          // The interrupt ends a blocking poll or wait; the notify below wakes a thread parked on
          // paused.
          this.playbackThread.interrupt();
          
          // In case the thread is paused, send a notify meaning it will continue for an interrupt
          synchronized (this.paused) {
            this.paused.notify(); 
          }
          
          this.playbackThread.join();
          TMLogger.debug(LOG_SUBCOMPONENT, "Stopped audio playback thread (%d)", this.playbackThread.hashCode());
        } catch (Exception e) {
          sendException(e, "release-audio-playback-thread");
        }
      }

      if (this.latencyThread != null) {
        try {
          this.latencyThread.interrupt();
          this.latencyThread.join();
          TMLogger.debug(LOG_SUBCOMPONENT, "Stopped audio latency thread (%d)", this.latencyThread.hashCode());
        } catch (Exception e) {
          sendException(e, "release-audio-latency-thread");
        }
      }

      if (this.playbackHeadThread != null) {
        try {
          // quitSafely lets already posted playback head updates run before the thread ends.
          this.playbackHeadThread.quitSafely();
          this.playbackHeadThread.join();
          TMLogger.debug(LOG_SUBCOMPONENT, "Stopped audio playback head thread (%d)", playbackHeadThread.hashCode());
        } catch (Exception e) {
          sendException(e, "release-audio-playback-head-thread");
        }
      }

      if (this.audioTrack != null) {
        try {
          this.audioTrack.release();
          TMLogger.debug(LOG_SUBCOMPONENT, "Released audio track (%d -> %d)", audioTrack.hashCode(), audioTrack.getAudioSessionId());
          reportAudioSessionId(null);
        } catch (Exception e) {
          sendException(e, "release-audio-track");
        }
      }
    }

    // Restore to initial configuration
    this.playbackThread = null;
    this.latencyThread = null;
    this.playbackHeadThread = null;
    this.audioTrack = null;
  }

  /** Cleanup of entire audio stack */
  private void releaseAudioResources() {
    if (this.playbackThread != null
            || this.audioTrack != null
            || this.decoder != null
            || this.decoderThread != null) {
      // Set, to inform callbacks, synchronize access to avoid shutdown
      this.decoderShuttingDown.set(true);

      // Playback stops first, then the decoder and its thread, all while decoder callbacks are
      // kept out.
      synchronized (this.decoderShuttingDown) {
        TMLogger.debug(LOG_SUBCOMPONENT, "Handling release of audio resources...");
        releaseAudioPlaybackResources();
        releaseAudioDecoder();
        releaseAudioDecoderThread();
        TMLogger.debug(LOG_SUBCOMPONENT, "Handled release of audio resources");
      }
    }

    // Drop all queued samples
    this.input.clear();
    this.decoding.clear();
    this.decoded.clear();

    // Flush and stop SigmaAudio
    SigmaAudio.getInstance().flush(0);
    SigmaAudio.getInstance().flush(1);
    SigmaAudio.getInstance().stop();

    // ! restore back to blank config
    this.srcConfig = null;
    this.drm = null;
    this.dstConfig = null;

    this.playbackThread = null;
    this.audioTrack = null;

    this.decoderShuttingDown.set(false);
    this.decoder = null;
    this.decoderThread = null;
  }

  /** Report the new audio config */
  private void reportAudioConfig(AudioConfig cfg) {
    QuasaRioWrapperExternalInterface intf = wrapperInterface.get();
    if (intf != null) {
      intf.cbAudioConfigChanged(cfg);
    }
  }

  /** Report a change in audio focus */
  private void reportAudioFocusChanged(boolean gained) {
    QuasaRioWrapperExternalInterface intf = wrapperInterface.get();
    if (intf != null) {
      ClearVRMessage audioMsg = new ClearVRMessage(
              ClearVRMessageTypes.INFO,
              gained ? ClearVRMessageCodes.AudioFocusGained : ClearVRMessageCodes.AudioFocusLost,
              "",
              true);
      intf.cbQuasaRioWrapperMessage(audioMsg);
    }
  }

  /** Report the audio sessionid for audio routing */
  private void reportAudioSessionId(Integer audioSessionId) {
    QuasaRioWrapperExternalInterface intf = wrapperInterface.get();
    if (intf != null) {
      intf.cbAudioSessionIDChanged(audioSessionId != null ? audioSessionId : 0, audioSessionId != null);
    }
  }

  /** Requests audio focus using the activity context */
  private void requestAudioFocus() {
    Context ctx = this.context.get();
    if (ctx != null) {
      AudioFocusManager.instance.request(ctx, this.audioFocusListener);
    }
  }

  /** Report an {audio} exception to client */
  private void sendException(Exception generic, String location) {
    boolean isRecoverable = true;
    String message = "";

    if(generic instanceof MediaCodec.CodecException) {
      MediaCodec.CodecException ex = (MediaCodec.CodecException) generic;
      isRecoverable = ex.isRecoverable();
      message = String.format("code: %d, message %s, diagnostics %s, isRecoverable %b",
              ex.getErrorCode(),
              ex.getMessage(),
              ex.getDiagnosticInfo(),
              isRecoverable);
    }
    else if(generic instanceof MediaCodec.CryptoException) {
      MediaCodec.CryptoException ex = (MediaCodec.CryptoException) generic;
      message = String.format("code: %d, message %s", ex.getErrorCode(), ex.getMessage());
    }
    else {
      message = generic.getMessage();
    }

    int errorCode = EvnonoErrorCode.AUDIO_DECODER_GENERIC_ERROR.getValue();
    if (generic instanceof InitializeException) {
      errorCode = EvnonoErrorCode.AUDIO_DECODER_INITIALIZE_ERROR.getValue();
    }
    else if (generic instanceof DRMException || generic instanceof MediaCodec.CryptoException) {
      errorCode = EvnonoErrorCode.DRM_SESSION_AUDIO_DECRYPTION_ERROR.getValue();
    }

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    generic.printStackTrace(pw);

    String fullMessage = generic.getClass().getSimpleName() + " in " + location + ": " + message;
    this.goBridge.error(fullMessage, errorCode, sw.toString(), isRecoverable);
  }

  /**
   * (Re)creates the AudioTrack and starts the playback, playback head and latency threads
   */
  private void startAudioTrack() {
    releaseAudioPlaybackResources();

    AudioAttributes attributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build();

    int createAttempts = 1;
    Integer encoding;
    if(isPassthrough) {
      // if over passthrough, attempt to simply configure the AudioTrack to the correct format
      encoding = GetPassthroughAudioTrackEncoding(AudioCodec.getFromValue((int) dstConfig.audioCodec()));

      createAttempts = 5;
    }
    else {
      encoding = GetAsAudioTrackSampleFormat(AudioCodec.getFromValue((int) dstConfig.audioCodec()), AudioSampleFormat.getFromValue((int) dstConfig.format()));
    }

    // ! when null there is no way to procede
    if (encoding == null) {
      // Reported as recoverable; no track or threads are started.
      this.goBridge.error(String.format("invalid codec/format for building the AudioTrack: codec=%d, format=%d", this.dstConfig.audioCodec(), this.dstConfig.format()), EvnonoErrorCode.AUDIO_PLAYBACK_ENGINE_INITIALIZE_ERROR.getValue(), "", true);
      return;
    }

    int i = 0;
    while (i < createAttempts) {
      try {
        // Wait longer on each retry: 0, 100, 200, 300 and 400 ms for the five passthrough
        // attempts; non-passthrough tracks get one attempt.
        Thread.sleep(i * 100);
        audioTrack = tryCreateAudioTrack(encoding, attributes);
        break;
      } catch (Exception ex) {
        // Only UnsupportedOperationException is retried, and never on the last attempt; any other
        // failure is reported and ends setup without an AudioTrack.
        if (i < createAttempts - 1 && ex instanceof UnsupportedOperationException) {
          TMLogger.warning(LOG_SUBCOMPONENT, "UnsupportedOperationException on creating AudioTrack, retrying...");
        }
        else {
          sendException(ex, "audioTrackCreate");
          return;
        }
      }
      i++;
    }

    TMLogger.debug(LOG_SUBCOMPONENT, "Created AudioTrack: encoding=%d, sampleRate=%d, numChannels=%d, channelCount=%d, sessionId=%d"
            , encoding
            , this.dstConfig.getSampleRate()
            , this.dstConfig.numChannels()
            , this.audioTrack.getChannelCount()
            , this.audioTrack.getAudioSessionId()
    );

    // Apply the current gain
    audioTrack.setVolume(gain.get());

    // Wake up the latency thread when the output routing changes
    audioTrack.addOnRoutingChangedListener((AudioRouting.OnRoutingChangedListener) audioRouting -> {
      synchronized (this.latencyTrigger) {
        this.latencyTrigger.notify();
      }
    }, null);

    this.playbackHeadThread = new HandlerThread("TM-PlaybackHead");
    this.playbackHeadThread.start();
    TMLogger.debug(LOG_SUBCOMPONENT, "Started audio playback head thread (%d)", this.playbackHeadThread.hashCode());
    Handler handler = new Handler(this.playbackHeadThread.getLooper());

    // The output latency is read through the hidden AudioTrack.getLatency() method, obtained by reflection
    this.latencyThread = new Thread(() -> {
      try {
        Thread.currentThread().setName("TM-AudioLatency");
        ThreadManager.setCurrentThreadPriorityNiceness(10);

        Method getLatency = null;
        try {
          // If the method is absent the latency thread ends without ever reporting latency.
          getLatency = AudioTrack.class.getMethod("getLatency");
        } catch (NoSuchMethodException e) {
          return;
        }

        while (!Thread.currentThread().isInterrupted()) {
          AudioTrack track = this.audioTrack;
          if (track != null) {
            int latencyMs = (int) getLatency.invoke(track);
            // getLatency() returns ms; the Go bridge receives nanoseconds, and zero or negative
            // values are not reported.
            long latency = latencyMs * 1000000L;
            if (latency > 0L) {
              this.goBridge.outputLatencyChange(latency);
            }
          }
          synchronized (latencyTrigger) {
            // Re-poll the latency every 2 s, or sooner when the routing changes.
            latencyTrigger.wait(2000L);
          }
        }
      } catch (InterruptedException e) {
        // Terminate thread
      } catch (Exception e) {
        sendException(e, "latency-detection");
      }
    });

    // Playback thread: writes the SigmaAudio output to the AudioTrack and reports the playback head
    this.playbackThread = new Thread(() -> {
      Thread.currentThread().setName("TM-AudioPlayback");
      ThreadManager.setCurrentThreadPriorityNiceness(-19);

      try {
        ByteBuffer buffer = isPassthrough ? ByteBuffer.allocateDirect(PASSTHROUGH_BUFFER_SIZE)
                : ByteBuffer.allocateDirect((int) (srcConfig.packetSize() * dstConfig.numChannels() * dstConfig.sampleSizeInBytes()));
        int[] bufferSize = new int[1];
        long[] latencyNs = new long[1];

        TMLogger.debug(LOG_SUBCOMPONENT, "AudioPlaybackThread configured: passthrough=%b, bufferSize=%d, numChannels=%d, packetSize=%d",
            isPassthrough, buffer.capacity(), dstConfig.numChannels(), srcConfig.packetSize());

        long playbackHead = 0;
        long sampleRate = dstConfig.getSampleRate();

        boolean usePlaybackHeadPosition = false;
        boolean timestampFunctionalWarned = false;
        long playbackHeadPositionData = 0;
        long playbackHeadPositionFrameCounter = 0;
        long lastPlaybackHeadPosition = 0;
        AudioTimestamp timestampPos = new AudioTimestamp();
        long timestampPositionMs = 0;
        AudioTimestamp timestampData;
        long timestampDataMs = 0;

        while (!Thread.currentThread().isInterrupted()) {
          if (paused.get()) {
            if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
              // Use a timer to calculate playback head during pause
              timestampPositionMs = System.currentTimeMillis();
              timestampPos = new AudioTimestamp();

              // Pause audio track when paused
              TMLogger.debug(LOG_SUBCOMPONENT, "Calling pause on audio track (%d -> %d)...",
                      audioTrack.hashCode(), audioTrack.getAudioSessionId());
              audioTrack.pause();
              TMLogger.debug(LOG_SUBCOMPONENT, "Called pause on audio track (%d -> %d)",
                      audioTrack.hashCode(), audioTrack.getAudioSessionId());
              // A zero playback head tells the Go side no head is currently valid.
              handler.post(() -> goBridge.playbackHead(0));

              // Force a new measurement after resuming
              playbackHeadPositionData = 0;
              timestampDataMs = 0;
              usePlaybackHeadPosition = false;
            }

            // Allow interrupts while paused
            synchronized (paused) {
              // The loop guards against spurious wakeups; an interrupt set before waiting also
              // ends it, and release notifies paused so a waiting thread sees the interrupt.
              while (paused.get() && !Thread.currentThread().isInterrupted()) {
                paused.wait();
              }
            }
            continue;
          }

          if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            // If a playback head was stored during pause, advance it by the pause duration
            if (playbackHead > 0 && timestampPositionMs > 0) {
              playbackHead += (System.currentTimeMillis() - timestampPositionMs);
              final long finalPlaybackHead = playbackHead;
              handler.post(() -> goBridge.playbackHead(finalPlaybackHead * 1000000L));
              timestampPositionMs = 0;
            }

            // Request audio focus
            requestAudioFocus();

            TMLogger.debug(LOG_SUBCOMPONENT, "Calling play on audio track (%d -> %d)...",
                    audioTrack.hashCode(), audioTrack.getAudioSessionId());
            audioTrack.play();
            TMLogger.debug(LOG_SUBCOMPONENT, "Called play on audio track (%d -> %d)",
                    audioTrack.hashCode(), audioTrack.getAudioSessionId());
          }

          // ! MUST NOT BLOCK FOREVER, so that pauses and interrupts are handled.
          Sample sample = decoded.poll(25, TimeUnit.MILLISECONDS);
          if (sample == null) {
            this.goBridge.error("underrun - no decoded audio sample available", EvnonoErrorCode.AUDIO_PLAYBACK_ENGINE_GENERIC_ERROR.getValue(), "", true);
            playbackHeadPositionData = 0;
            continue;
          }

          // Exactly one output buffer is requested from SigmaAudio per decoded sample; any other
          // result skips the sample.
          if (SigmaAudio.getInstance().nextAudioSamplesAfter(buffer, bufferSize, latencyNs, 0, 0, 1) != 1) {
            this.goBridge.error(String.format("underrun - audio sample (%d, %d) no output from sigma audio", sample.doid, sample.cts), EvnonoErrorCode.AUDIO_PLAYBACK_ENGINE_GENERIC_ERROR.getValue(), "", true);
            continue;
          }

          buffer.clear();
          // An oversized output would not fit the playback buffer, so the thread stops instead of
          // writing truncated audio.
          if (bufferSize[0] > buffer.capacity()) {
            this.goBridge.error(String.format("underrun - audio sample (%d, %d) size (%d) exceeds buffer capacity (%d)", sample.doid, sample.cts, bufferSize[0], buffer.capacity()), EvnonoErrorCode.AUDIO_PLAYBACK_ENGINE_GENERIC_ERROR.getValue(), "", true);
            break;
          }

          buffer.limit(bufferSize[0]);
          long totalWritten = 0;
          while (buffer.remaining() > 0) {
            int written = audioTrack.write(buffer, buffer.remaining(), AudioTrack.WRITE_BLOCKING);
            if (written < 0) {
              this.goBridge.error(String.format("underrun - unexpected status on audioTrack.write: %d", written), EvnonoErrorCode.AUDIO_PLAYBACK_ENGINE_GENERIC_ERROR.getValue(), "", true);
              break;
            } else {
              totalWritten += written;
              // Written plus remaining must always equal the full buffer size; any mismatch means
              // the AudioTrack consumed a different number of bytes than it reported.
              if (totalWritten + buffer.remaining() != bufferSize[0]) {
                this.goBridge.error(String.format("underrun - unexpected number of bytes written on audioTrack.write: expected %d but was %d", bufferSize[0] - buffer.remaining(), totalWritten), EvnonoErrorCode.AUDIO_PLAYBACK_ENGINE_GENERIC_ERROR.getValue(), "", true);
                break;
              }
            }
          }

          // Passthrough buffers hold encoded data, so frames are counted per packet; PCM frames
          // are bytes / (bytes per sample × channels), e.g. 4096 / (2 × 2) = 1024.
          playbackHeadPositionFrameCounter += isPassthrough ? dstConfig.packetSize() : (bufferSize[0] / (dstConfig.sampleSizeInBytes() * dstConfig.numChannels()));
          long now = System.currentTimeMillis();
          // Refresh the playback head at most once per second when anchored on
          // getPlaybackHeadPosition(), or once per 10 s when anchored on getTimestamp(); a zero
          // playbackHeadPositionData forces an immediate measurement, which is why pause and
          // underrun reset it.
          if (now - playbackHeadPositionData > (usePlaybackHeadPosition ? 1000 : 10000) || playbackHeadPositionData == 0) {
            sampleRate = dstConfig.getSampleRate();
            timestampData = new AudioTimestamp();

            final boolean timestampAvailable = audioTrack.getTimestamp(timestampData);
            // The timestamp only counts as advancing when a previous measurement exists and its
            // framePosition grew; a first reading or a reset timestampPos never qualifies.
            final boolean framePositionIsAdvancing = timestampAvailable && timestampPos.framePosition > 0 && timestampData.framePosition > timestampPos.framePosition;

            // The playback head position is used as anchor when getTimestamp() does not advance
            long correctPlaybackHeadPosition = audioTrack.getPlaybackHeadPosition() & 0x00000000FFFFFFFFL;
            long playbackHeadPosition;
            long measureDelay;
            if (framePositionIsAdvancing) {
              if (usePlaybackHeadPosition) {
                TMLogger.info(LOG_SUBCOMPONENT, "AudioTrack.getTimestamp() advancing again, anchoring playback head on it again");
                usePlaybackHeadPosition = false;
              }

              playbackHeadPosition = timestampData.framePosition;
              measureDelay = (System.nanoTime() - timestampData.nanoTime) / 1000000;
              timestampDataMs = 0;
            }
            else if (timestampDataMs == 0) {
              // Start measuring how long the timestamp does not advance
              playbackHeadPosition = -1;
              measureDelay = 0;
              timestampDataMs = now;
            }
            else {
              long timestampStallTimeMs = now - timestampDataMs;
              // Fall back to the head position only after the timestamp has stalled for at least
              // 400 ms and the head position itself moved since the last measurement; otherwise no
              // anchor is produced this round.
              if (timestampStallTimeMs >= 400 && correctPlaybackHeadPosition > lastPlaybackHeadPosition) {
                if (!usePlaybackHeadPosition) {
                  TMLogger.warning(LOG_SUBCOMPONENT, String.format("AudioTrack.getTimestamp() gives no advancing presentation position for %d ms (available=%b framePosition=%d headPosition=%d), anchoring playback head on getPlaybackHeadPosition()",
                      timestampStallTimeMs, timestampAvailable, timestampData.framePosition, correctPlaybackHeadPosition));
                  goBridge.error("fallback to playbackHeadPosition API, timestamp API failing", EvnonoErrorCode.AUDIO_PLAYBACK_ENGINE_TIMESTAMP_ERROR.getValue(), "", true);
                  usePlaybackHeadPosition = true;
                }
                playbackHeadPosition = correctPlaybackHeadPosition;
                measureDelay = 0;
              }
              else if (!timestampFunctionalWarned && timestampStallTimeMs >= 400) {
                TMLogger.warning(LOG_SUBCOMPONENT, String.format("Neither AudioTrack.getTimestamp() nor getPlaybackHeadPosition() advances for %d ms (available=%b framePosition=%d headPosition=%d playState=%d), no playback head anchor possible",
                    timestampStallTimeMs, timestampAvailable, timestampData.framePosition, correctPlaybackHeadPosition, audioTrack.getPlayState()));
                goBridge.error("playbackHeadPosition API and timestamp API failing", EvnonoErrorCode.AUDIO_PLAYBACK_ENGINE_TIMESTAMP_ERROR.getValue(), "", true);
                timestampFunctionalWarned = true;
                playbackHeadPosition = -1;
                measureDelay = 0;
              }
              else {
                playbackHeadPosition = -1;
                measureDelay = 0;
              }
            }

            if (playbackHeadPosition >= 0) {
              long newPlaybackHead = calculatePlaybackHead(
                  now,
                  sample.cts,
                  playbackHeadPositionFrameCounter,
                  playbackHeadPosition,
                  measureDelay,
                  sampleRate,
                  playbackHead,
                  usePlaybackHeadPosition);

              final long finalPlaybackHead = newPlaybackHead;
              handler.post(() -> goBridge.playbackHead(finalPlaybackHead * 1000000L));
              playbackHead = newPlaybackHead;
              playbackHeadPositionData = now;
            }

            // Store timing data for the next measurement
            timestampPos = timestampData;
            lastPlaybackHeadPosition = correctPlaybackHeadPosition;
          }
        }
      } catch (InterruptedException ex) {
        // Terminate thread
      } catch (Exception ex) {
        sendException(ex, "playbackThread");
      } finally {
        // Always clear the reported playback head when the playback thread ends, however it ends.
        handler.post(() -> goBridge.playbackHead(0));
      }
    });

    latencyThread.start();

    TMLogger.debug(LOG_SUBCOMPONENT, "Started audio latency thread (%d)", this.latencyThread.hashCode());

    playbackThread.start();
    TMLogger.debug(LOG_SUBCOMPONENT, "Started audio playback thread (%d)", this.playbackThread.hashCode());

    // The session id is reported only after the playback threads started; release reports it as
    // absent.
    reportAudioSessionId(audioTrack.getAudioSessionId());
  }

  /** Creates the audiotrack (for setup after initialize) */
  private AudioTrack tryCreateAudioTrack(Integer encoding, AudioAttributes attributes) {
    AudioFormat format = new AudioFormat.Builder()
        .setEncoding(encoding)
        .setSampleRate((int) this.dstConfig.getSampleRate())
        .setChannelMask(getAudioFormatChannelLayout((int) this.dstConfig.numChannels()))
        .build();

    AudioTrack.Builder builder = new AudioTrack.Builder()
      .setAudioFormat(format)
      .setAudioAttributes(attributes)
      .setTransferMode(AudioTrack.MODE_STREAM);

    if (isPassthrough) {
      // Passthrough tracks use twice the minimum buffer size to give the encoded stream more
      // headroom.
      builder.setBufferSizeInBytes((int) (AudioTrack.getMinBufferSize(
              (int) this.dstConfig.getSampleRate(),
              getAudioFormatChannelLayout((int) this.dstConfig.numChannels()), encoding) * 2f));
    }

    return builder.build();
  }

  /** Fill {@link #saInputBuffer} with content of {@param buffer}. */
  private void writeSAInputByteBuffer(ByteBuffer buffer) {
    prepareSAInputByteBuffer(buffer.remaining());
    saInputBuffer.put(buffer);
    saInputBuffer.flip();
  }

  /** Fill {@link #saInputBuffer} with content of {@param byteArray}. */
  private void writeSAInputByteBuffer(byte[] byteArray) {
    prepareSAInputByteBuffer(byteArray.length);
    saInputBuffer.put(byteArray);
    saInputBuffer.flip();
  }

  /**
   * Configures the audio decoding and playback stack for the given source configuration.
   */
  public void configure(AudioConfig src, boolean useSigmaAudioDecoder, boolean isPassthrough, DRM drm) {
    try {
      if (useSigmaAudioDecoder) {
        // the source layout must be available as sigmaaudio layout
        ChannelLayout channelLayout = ChannelLayout.getFromValue((int) src.layout());
        SigmaAndroidLayout sigmaAndroidLayout = ConvertLayoutToSigmaAudioLayout(channelLayout);
        if (sigmaAndroidLayout == SigmaAndroidLayout.SIGMA_UNDEFINED) {
          this.goBridge.error(String.format("unsupported input channel layout provided to SigmaAudio: %d", src.layout()), EvnonoErrorCode.AUDIO_DECODER_INITIALIZE_ERROR.getValue(), "", true);
          return;
        }
      }

      // release playback & decoder first
      releaseAudioResources();

      this.isPassthrough = isPassthrough;
      this.useSigmaAudioDecoder = useSigmaAudioDecoder;

      this.srcConfig = src;
      this.drm = drm;

      reportAudioConfig(src);

      this.dstConfig = new AudioConfig();
      this.dstConfig.setSampleRate(src.getSampleRate());

      if (isPassthrough) {
        // passthrough
        this.dstConfig.setLayout(src.layout());
        this.dstConfig.setAudioCodec(src.audioCodec());
        this.dstConfig.setSampleFormat(AudioSampleFormat.AudioSampleFormatEncoded.getValue());
      } else {
        // otherwise the output is stereo PCM 16 bit
        this.dstConfig.setLayout(ChannelLayout.ChannelLayoutStereo.getValue());
        this.dstConfig.setAudioCodec(AudioCodec.AudioCodecPCM.getValue());
        this.dstConfig.setSampleFormat(AudioSampleFormat.AudioSampleFormatSignedInt16.getValue());
      }

      TMLogger.debug(LOG_SUBCOMPONENT, "Handling configure of audio resources... Source: {%s}. Destination: {%s}. UseSigmaAudio: %b. Passthrough: %b",
              src.string(), this.dstConfig.string(), this.useSigmaAudioDecoder, this.isPassthrough);

      reportAudioConfig(src);

      if (isPassthrough) {
        SigmaAudioCodec srcSACodec =  ConvertAudioCodecToSigmaAudioCodec(AudioCodec.getFromValue((int) src.audioCodec()));
        SigmaAndroidLayout srcLayout = ConvertLayoutToSigmaAudioLayout(ChannelLayout.getFromValue((int) src.layout()));
        SigmaAudio.Configuration in = new SigmaAudio.Configuration(
            src.getSampleRate(),
            src.numChannels(),
            SigmaAndroidFormat.ENCODED,
            srcSACodec,
            srcLayout,
            src.isAmbisonics(),
            src.aC4Level4());

        SigmaAudio.Configuration out = new SigmaAudio.Configuration(
            dstConfig.getSampleRate(),
            dstConfig.numChannels(),
            SigmaAndroidFormat.ENCODED,
            srcSACodec,
            srcLayout,
            dstConfig.isAmbisonics(),
            dstConfig.aC4Level4());

        SigmaAudio.getInstance().initialize(in, out, sofaPath);

        if (drm != null) {
          // protected passthrough data is decrypted by mediacodec
          configureAudioDecoderMediaCodec();
        }

        startAudioTrack();
      }

      // SigmaAudio decodes the audio
      else if (useSigmaAudioDecoder) {
        // Ambisonic input is processed as float 32, everything else as signed 16-bit.
        SigmaAndroidFormat outSAFormat = src.isAmbisonics() ? SigmaAndroidFormat.SIGMA_FLOAT32 : SigmaAndroidFormat.SIGMA_SINT16;
        SigmaAudioCodec srcSACodec =  ConvertAudioCodecToSigmaAudioCodec(AudioCodec.getFromValue((int) src.audioCodec()));
        SigmaAndroidLayout srcLayout = ConvertLayoutToSigmaAudioLayout(ChannelLayout.getFromValue((int) src.layout()));
        SigmaAudio.Configuration in = new SigmaAudio.Configuration(
            src.getSampleRate(),
            src.numChannels(),
            outSAFormat,
            srcSACodec,
            srcLayout,
            src.isAmbisonics(),
            src.aC4Level4());

        outSAFormat = SigmaAndroidFormat.SIGMA_SINT16;
        SigmaAudio.Configuration out = new SigmaAudio.Configuration(
            dstConfig.getSampleRate(),
            dstConfig.numChannels(),
            outSAFormat, // always 16 bit integer
            SigmaAudioCodec.AudioCodecPCM, // always PCM
            SigmaAndroidLayout.SIGMA_STEREO, // always stereo
            dstConfig.isAmbisonics(),
            dstConfig.aC4Level4());

        SigmaAudio.getInstance().initialize(in, out, sofaPath);
        startAudioTrack();
      }

      // Otherwise MediaCodec decodes the audio
      else {
        // On the MediaCodec path SigmaAudio and the AudioTrack are set up later, in
        // onOutputFormatChanged.
        configureAudioDecoderMediaCodec();
      }
    } catch (Exception ex) {
      sendException(ex, "configure");
    }
  }

  /**
   * Pushes an audio sample to MediaCodec or SigmaAudio, (re)configuring the pipeline when the
   * configuration changed. Samples handled by SigmaAudio directly are enqueued onto {@link #decoded}.
   */
  @Override
  public void decode(AudioConfig src, DRM drm, boolean useSigmaAudioDecoder, boolean isPassthrough, double playbackRate, long playbackDuration, long cts, long doid, byte[] data) {
    try {
      // Reconfigure when the configuration changed
      if (needsConfigureMediaCodec(src, useSigmaAudioDecoder, isPassthrough, drm)) {
        this.drm = drm;
        configureAudioDecoderMediaCodec();
      }
      else if (needsConfigure(src, useSigmaAudioDecoder, isPassthrough, drm)) {
        configure(src, useSigmaAudioDecoder, isPassthrough, drm);
      }

      // Clear passthrough data goes straight to SigmaAudio; the Sample queued to decoded carries
      // only timing.
      if (isPassthrough && drm == null) {
        writeSAInputByteBuffer(data);
        SigmaAudio.getInstance().passthroughPushAndSchedule(saInputBuffer, saInputBuffer.remaining(), playbackDuration, cts, doid);
        // put() blocks when the 1000-entry queue is full, pacing decode() to playback.
        this.decoded.put(new Sample(doid, cts, playbackDuration, playbackRate));
      }
      else if (isPassthrough) {
        // Protected passthrough data is first decrypted by MediaCodec.
        this.input.put(new Sample(doid, cts, playbackDuration, playbackRate, data, drm));
      }
      else if (useSigmaAudioDecoder) {
        writeSAInputByteBuffer(data);
        SigmaAudio.getInstance().transformEncodedAndPush(saInputBuffer, saInputBuffer.remaining(), playbackRate, cts, doid);
        this.decoded.put(new Sample(doid, cts, playbackDuration, playbackRate));
      }
      else {
        this.input.put(new Sample(doid, cts, playbackDuration, playbackRate, data, drm));
      }
    } catch (Exception ex) {
      sendException(ex, "decode");
    }
  }

  /**
   * Releases all audio resources
   */
  @Override
  public void drop() {
    try {
      releaseAudioResources();
    } catch (Exception ex) {
      sendException(ex, "drop");
    }
  }

  /**
   * Reports mediacodec decoder errors
   */
  @Override
  public void onError(MediaCodec codec, MediaCodec.CodecException ex) {
    sendException(ex, "onError");
  }

  /**
   * Feeds the next queued sample into the available mediacodec input buffer.
   */
  @Override
  public void onInputBufferAvailable(MediaCodec codec, int inputBufferId) {
    try {
      if (decoderShuttingDown.get()) {
        return;
      }

      // allow only ONE callback at a time to be handled, and none while shutting down
      synchronized (decoderShuttingDown) {
        if (decoderShuttingDown.get()) {
          return;
        }

        ByteBuffer buf = codec.getInputBuffer(inputBufferId);
        if (buf == null) {
          this.goBridge.error("null inputBuffer in onInputBufferAvailable", EvnonoErrorCode.AUDIO_DECODER_GENERIC_ERROR.getValue(), "", true);
          return;
        }

        // wait for a sample, bailing out when shutting down
        Sample sample = null;
        while (sample == null) {
          // Short polls keep checking for shutdown instead of blocking indefinitely.
          sample = this.input.poll(10, TimeUnit.MILLISECONDS);
          if (decoderShuttingDown.get()) {
            return;
          }
        }

        // note that presentation time parameter passed is in usecs
        sample.presentationTimeUs = sample.cts / 1000;
        // The sample is queued as awaiting output in input order, so outputs are matched to
        // samples by order.
        this.decoding.put(sample);
        buf.put(sample.data);
        buf.flip();

        if (sample.drm != null) {
          DRMSession session = DRMSessionBridge.SESSIONS.get(sample.drm.getContentID());
          if (session != null) {
            MediaCodec.CryptoInfo info = session.buildCryptoInfo(sample.drm, false);
            // For secure input the size argument is the buffer position, which flip() has reset to
            // 0; the sizes come from the CryptoInfo.
            codec.queueSecureInputBuffer(inputBufferId, buf.position(), info, sample.presentationTimeUs, 0);
          } else {
            throw new DRMException("drm session not initialized on mediaCodec.queueSecureInputBuffer()");
          }
        } else {
          // After flip() the limit equals the sample size, starting at offset 0.
          codec.queueInputBuffer(inputBufferId, buf.position(), buf.limit(), sample.presentationTimeUs, 0);
        }
      }
    } catch (Exception ex) {
      sendException(ex, "onInputBufferAvailable");
    }
  }

  /** Called when the mediacodec audio decoder has a decoded output buffer */
  @Override
  public void onOutputBufferAvailable(MediaCodec codec, int outputBufferIndex, MediaCodec.BufferInfo bufferInfo) {
    try {
      if (decoderShuttingDown.get()) {
        return;
      }

      // allow only ONE callback at a time to be handled, and none while shutting down
      synchronized (decoderShuttingDown) {
        if (decoderShuttingDown.get()) {
          return;
        }

        // Empty buffers are returned to the codec; a negative index is not released.
        if (outputBufferIndex < 0 || bufferInfo.size == 0) {
          TMLogger.debug(LOG_SUBCOMPONENT, "onOutputBufferAvailable: early return (outputBufferIndex=%d, bufferInfo.size=%d)", outputBufferIndex, bufferInfo.size);
          if (bufferInfo.size == 0) {
            codec.releaseOutputBuffer(outputBufferIndex, false);
          }
          return;
        }

        ByteBuffer buffer = codec.getOutputBuffer(outputBufferIndex);
        if (buffer == null) {
          codec.releaseOutputBuffer(outputBufferIndex, false);
          this.goBridge.error("null outputBuffer in onOutputBufferAvailable", EvnonoErrorCode.AUDIO_DECODER_GENERIC_ERROR.getValue(), "", true);
          return;
        }

        Sample sample = this.decoding.poll();

        // For AAC, skip queued samples older than the decoded output
        if (this.srcConfig.audioCodec() == AudioCodec.AudioCodecAAC.getValue()) {
          // AAC output can skip inputs, so queued samples with older timestamps are dropped to
          // match this output.
          while (sample != null && sample.presentationTimeUs < bufferInfo.presentationTimeUs) {
            sample = this.decoding.poll();
          }
        }

        if (sample == null) {
          codec.releaseOutputBuffer(outputBufferIndex, false);
          return;
        }

        // A mismatch is only treated as an error when SigmaAudio's source codec is AAC.
        if (sample.presentationTimeUs != bufferInfo.presentationTimeUs
                && SigmaAudio.getInstance().getSrcCodec() == SigmaAudioCodec.AudioCodecAAC) {
          this.goBridge.error(String.format("unexpected presentationTimeUs, expected %d but was %d", sample.presentationTimeUs, bufferInfo.presentationTimeUs), EvnonoErrorCode.AUDIO_DECODER_GENERIC_ERROR.getValue(), "", true);
          codec.releaseOutputBuffer(outputBufferIndex, false);
          return;
        }

        // SigmaAudio requires a direct buffer
        if (!buffer.isDirect()) {
          writeSAInputByteBuffer(buffer);
          buffer = saInputBuffer;
        }

        if (isPassthrough) {
          SigmaAudio.getInstance().passthroughPushAndSchedule(buffer, buffer.remaining(), sample.playbackDuration, sample.cts, sample.doid);
          this.decoded.put(sample);
          codec.releaseOutputBuffer(outputBufferIndex, false);
        }

        else {
          SigmaAudio.getInstance().transformDecodedAndPush(buffer, buffer.remaining(), sample.playbackRate, sample.cts, sample.doid);
          this.decoded.put(sample);
          codec.releaseOutputBuffer(outputBufferIndex, false);
        }
      }
    } catch (Exception ex) {
      sendException(ex, "onOutputBufferAvailable");
    }
  }

  /** Called by mediacodec when the output format changed; reconfigures SigmaAudio and the AudioTrack when needed */
  @Override
  public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    try {
      if (decoderShuttingDown.get()) {
        return;
      }

      synchronized (decoderShuttingDown) {
        if (decoderShuttingDown.get()) {
          return;
        }

        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int numChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        TMLogger.debug(LOG_SUBCOMPONENT, "MediaCodec output format changed: {sampleRate: %d, numChannels:%d}", sampleRate, numChannels);

        // Passthrough output is encoded and already has its AudioTrack, so a format change needs
        // no reconfiguration.
        if (isPassthrough) {
          return;
        }

        Configuration config = SigmaAudio.getInstance().getSrcConfig();
        // Rebuild SigmaAudio and the AudioTrack only when they do not exist yet or the decoded
        // rate or channel count changed.
        if (config == null || this.audioTrack == null || config.getSampleRate() != sampleRate || config.getNumChannels() != numChannels) {
          ChannelLayout layout = DeduceChannelLayout(numChannels);
          if (layout == null) {
            this.goBridge.error("MediaCodec output number of channels changed to %d which is not mapped to a Layout", numChannels, "", true);
            return;
          }

          if (this.dstConfig != null) {
            this.dstConfig.setSampleRate(sampleRate);
            this.dstConfig.setLayout(layout.getValue());
          }

          Configuration in = new Configuration(
              sampleRate,
              numChannels,
              SigmaAndroidFormat.SIGMA_SINT16, // output from MediaCodec is in S16
              ConvertAudioCodecToSigmaAudioCodec(AudioCodec.getFromValue((int) this.srcConfig.audioCodec())),
              ConvertLayoutToSigmaAudioLayout(layout),
              false, // no ambisonic support through MediaCodec
              false // no AC4.L4 support through MediaCodec
          );

          Configuration out = new Configuration(
              this.dstConfig.getSampleRate(),
              this.dstConfig.numChannels(),
              SigmaAndroidFormat.SIGMA_SINT16, // output from MediaCodec is in S16
              SigmaAudioCodec.AudioCodecPCM,
              ConvertLayoutToSigmaAudioLayout(ChannelLayout.getFromValue((int) this.dstConfig.layout())),
              this.dstConfig.isAmbisonics(),
              this.dstConfig.aC4Level4()
          );
          SigmaAudio.getInstance().initialize(in, out, sofaPath);

          startAudioTrack();
        }
      }
    } catch (Exception ex) {
      sendException(ex, "onOutputFormatChanged");
    }
  }

  /**
   * Stopping happens on the playback thread, which pauses the AudioTrack on its next loop.
   */
  @Override
  public void pause() {
    try {
      this.paused.set(true);
    } catch (Exception ex) {
      sendException(ex, "pause");
    }
  }

  @Override
  public void resume() {
    try {
      // Clear the flag before notifying, so the woken thread does not wait again.
      this.paused.set(false);
      synchronized (this.paused) {
        this.paused.notify();
      }
    } catch (Exception ex) {
      sendException(ex, "pause");
    }
  }

  /** Updates the value of {@link #gain} (any value between 0.0 and 1.0) */
  @Override
  public void setAudioGain(final float value) {
    try {
      this.gain.set(value);
      AudioTrack audioTrack = this.audioTrack;
      if (audioTrack != null) {
        // The stored gain is unclamped; it is only limited by MAX_GAIN when applied to a track.
        audioTrack.setVolume(Math.min(value, MAX_GAIN));
      }
    } catch (Exception ex) {
      sendException(ex, "set-audio-gain");
    }
  }

  @Override
  public void setViewportPose(byte[] pose) {
    try {
      SigmaAudio.getInstance().UpdateViewportPose(pose, pose.length);
    } catch (Exception ex) {
      sendException(ex, "set-viewport-pose");
    }
  }

  @Override
  public void start() {
    // Only on Meta headsets with an EAC3 decoder, one is created, started and released once; a
    // failure is only logged.
    if (DeviceInfo.getIsMetaHeadset() && GetMediaCodecSupportedAudioCodecs().contains(AudioCodec.AudioCodecEAC3)) {
        try {
            TMLogger.debug(LOG_SUBCOMPONENT, "EAC3 decoder warmup started");
            MediaCodec mediaCodec = MediaCodec.createDecoderByType("audio/eac3");
            MediaFormat mediaFormat = new MediaFormat();
            mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 48000);
            mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2);
            mediaFormat.setString(MediaFormat.KEY_MIME, "audio/eac3");
            mediaCodec.configure(mediaFormat, null, null, 0);
            mediaCodec.start();
            mediaCodec.release();
            TMLogger.debug(LOG_SUBCOMPONENT, "EAC3 decoder warmup completed");
        }
        catch(Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "EAC3 decoder warmup failed with exception: %s.", e);
        }
    }
  }

  @Override
  public void stop() {
    try {
      releaseAudioResources();

      AudioFocusManager.instance.abandon(audioFocusListener);

      // The latency thread is also interrupted and joined here.
      if(this.latencyThread != null) {
        this.latencyThread.interrupt();
        this.latencyThread.join();
      }
    } catch (Exception ex) {
      sendException(ex, "stop");
    }
  }

  /** A sample packet object, wraps a decodeAudio param from goBridge into the queue and passing it to audiotrack */
  public static class Sample {
    long doid;

    long cts;

    long playbackDuration;

    long presentationTimeUs;

    double playbackRate;

    byte[] data;

    DRM drm;

    public Sample(long doid, long cts, long playbackDuration, double playbackRate, byte[] data, DRM drm) {
      this.doid = doid;
      this.cts = cts;
      this.playbackDuration = playbackDuration;
      this.playbackRate = playbackRate;
      this.data = data;
      this.drm = drm;
    }

    /**
     * This constructor sets no playbackDuration, data or drm; it is used for samples SigmaAudio
     * already holds.
     */
    public Sample(long doid, long cts, long playbackDuration, double playbackRate) {
      this.doid = doid;
      this.cts = cts;
      this.playbackRate = playbackRate;
    }
  }

  /** Custom exception for audio decoder initialization */
  public static class InitializeException extends Exception {
    public InitializeException(String message, Exception err) {
      super(message, err);
    }
  }

  /** Custom exception DRM session exceptions */
  public static class DRMException extends Exception {
    public DRMException(String message) {
      super(message);
    }
  }
}
