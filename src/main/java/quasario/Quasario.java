/*
 * Static entry point to the native runtime, made up of native functions, constants and nested
 * proxy classes that cannot be instantiated. Its static initializer runs Seq.touch, Cyvaren.touch
 * and then _init, and other bound classes call touch to force that block before they use native
 * code. The functions here take no player receiver; several have ForPlayer or index-taking
 * variants, and createPlayerInstance and playerWithIndex return a CorePlayer. Each nested proxy
 * lets a natively held callback object be used as a Java interface, forwarding every interface
 * method to native code through a refnum that Seq tracks.
 */
package quasario;

import go.Seq;

import cyvaren.DRM;
import cyvaren.Cyvaren;
import cyvaren.NextFrame;
import cyvaren.PlatformBridge;

public abstract class Quasario {
  /**
   * A private constructor on an abstract class, so no instance can be made outside this class and
   * all use goes through static members.
   */
  private Quasario() {}

  // touch is called from other bound packages to initialize this package
  public static void touch() {}
  /**
   * Wraps a native ScriptHandler. Only the refnum constructor exists, so these proxies are built
   * around references that already exist and are never allocated from Java.
   */
  public static final class proxyScriptHandler implements Seq.Proxy, ScriptHandler {
    private final int refnum;

    public  proxyScriptHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Passes the command value to the native object unchanged.
     */
    @Override public native void performInputCalls(long cmd);
  }
  /**
   * Has the same three native methods as proxyMFCallbackHandlerStatic below, but sits behind the
   * MFCallbackHandlerStaticDirectMessage interface.
   */
  public static final class proxyMFCallbackHandlerStaticDirectMessage implements Seq.Proxy, MFCallbackHandlerStaticDirectMessage {
    private final int refnum;

    public  proxyMFCallbackHandlerStaticDirectMessage(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override public native void binaryEventProto(byte[] data);
    @Override public native void binaryEventJSON(String eventType, int length, byte[] json);
    @Override public native void multiBinaryEvent(byte[] data);
  }
  /**
   * Lets a native handler be passed wherever MFCallbackHandlerStatic is expected, for example to
   * registerCallbackHandlerStaticForPlayer.
   */
  public static final class proxyMFCallbackHandlerStatic implements Seq.Proxy, MFCallbackHandlerStatic {
    private final int refnum;

    public  proxyMFCallbackHandlerStatic(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override public native void binaryEventProto(byte[] data);
    @Override public native void binaryEventJSON(String eventType, int length, byte[] json);
    @Override public native void multiBinaryEvent(byte[] data);
  }
  /**
   * Every MFCallbackHandler method is a native call, including the ones that return a value, so a
   * native handler can be given to registerCallbackHandler just like a Java implementation.
   */
  public static final class proxyMFCallbackHandler implements Seq.Proxy, MFCallbackHandler {
    private final int refnum;

    public  proxyMFCallbackHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override public native void event(String arg, String data);
    @Override public native void frameFinished(long playerIdx, FrameOutput fo, byte[] videoMetadata, byte[] audioMetadata, short events);
    @Override public native void initializeMSEHandle(MSEInitSegments ims);
    @Override public native void frameFinishedMSE(FrameOutputMSEStyle out);
    @Override public native String getKeyRequest(int drmSystem, String reqType, int drmIdx, String userData0, String userData1, byte[] bytes0, byte[] bytes1);
    @Override public native long initializeExternalPlayer(long playerIdx, DRM drm);
    @Override public native String provideKeyResponse(int drmSystem, String userData, int reqId);
    @Override public native void requestSceneDescription();
    @Override public native void sendRendererFrame(byte[] rendererFrame);
    @Override public native StatsReport reportStats();
    @Override public native void updateViewportPose(byte[] viewportPoseUpdate);
    @Override public native void stateChanged(String state);
    @Override public native long videoDecoderQueueSize();
  }
  /**
   * Both DebugEventListener callbacks forward their single string to native code.
   */
  public static final class proxyDebugEventListener implements Seq.Proxy, DebugEventListener {
    private final int refnum;

    public  proxyDebugEventListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override public native void segmentDownloadStarted(String path);
    @Override public native void abrAlgorithmDecision(String mediaType);
  }
  /**
   * Runs once from the static block, after Seq and Cyvaren are touched.
   */
  private static native void _init();
  /**
   * The static natives that follow match many CorePlayer instance methods by name but take no
   * player receiver. The variants named ForPlayer, or those that take idx0, choose a player by a
   * long index instead.
   */
  public static native void awake();
  public static native String bootstrap(boolean firstRun, boolean forceLocalCacheCleanup);
  public static native String callCore(String command);
  public static native String callCoreForPlayer(long index0, String command);
  public static native byte[] checkIsSupported(byte[] compatibilityRequest);
  public static native boolean createQuasaRioContextProto(byte[] quasaRioContextProto);
  /**
   * createPlayer yields a long index, while createPlayerInstance yields a CorePlayer wrapper;
   * playerWithIndex maps an index back to a wrapper.
   */
  public static native long createPlayer();
  public static native CorePlayer createPlayerInstance();
  public static native void destroyQuasaRioContext();
  public static native void frameRendered(long framesDisplayerUniqueId);
  public static native String getArrayParameter(String key, long idx);
  public static native String getLogs();
  public static native String getParameter(String key);
  public static native void initializeProto(byte[] initProto);
  public static native void internalForcePanic(long panicCode);
  public static native String loadMediaFlowPersistence(String key);
  public static native void log(String string, int level, int minVerbosityLevel);
  public static native void logForPlayer(long playerIdx, String string, int level, int minVerbosityLevel);
  public static native void logWithTimestamp(String string, int level, int minVerbosityLevel, long timestampUnixMicros);
  public static native void mseInitializationFinished(int mseHandleIdx, Exception initError);
  public static native void msedrmInitFinished(int mseHandleIdx, Exception initError);
  public static native int netRunningTime();
  public static native int netRunningTimeInclPaused();
  public static native NextFrame nextCyvaren();
  public static native void pause();
  public static native CorePlayer playerWithIndex(long idx0);
  public static native int populateMediaInfoProto(byte[] populateMediaInfoRequest);
  public static native void prewarmCache(String mpdUrl, long targetLatencyMs, long initSegmentMap);
  public static native void registerCallbackHandler(MFCallbackHandler callbackHandler);
  public static native void registerCallbackHandlerStatic(MFCallbackHandlerStatic callbackHandler);
  public static native void registerCallbackHandlerStaticForPlayer(long idx0, MFCallbackHandlerStatic callbackHandler);
  public static native void registerNRPCallbackHandlerVoid(long idx0);
  public static native void registerScriptHandler(ScriptHandler scriptHandler);
  public static native long reinstallSignalHandlers();
  public static native void releasePlayer(long idx0);
  public static native void resetBandwidthEstimator();
  public static native void resetConfiguration();
  public static native void runAndBlock();
  public static native void saveMediaFlowPersistence(String key, String data);
  public static native void seekProto(byte[] protoSeek);
  public static native void setLicenseMonitor(LicenseMonitor licenseMonitor);
  public static native void setMediaFlowPersistencePath(String path);
  public static native void setNetworkInterceptor(NetworkInterceptor networkInterceptor);
  public static native void setParameter(String key, String data);
  public static native void setPlatformBridge(PlatformBridge platformBridge);
  public static native void signalSDKEvent(String type, String severity, String message, long code, long timestampUnix, long error, long param1, StatsReport statsReport);
  public static native void signalTextureLatched(long textureIdx, long idx0, long timestampUnixMicros);
  public static native void sleep();
  public static native String state();
  public static native String stateForPlayer(long idx0);
  public static native void stop();
  public static native void stopFromSuspend();
  public static native byte[] timing(long requestFlags);
  public static native byte[] timingForPlayer(long idx0, long requestFlags);
  public static native void unpause(byte[] suggestedFramesDisplayerProtoBytes);
  public static native void updateSceneDescriptionInt64(long idx0, long idx1);
  public static native void updateSceneDescriptionSlice(byte[] sceneDescriptionProtoUpdate);
  public static native String version();
  public static native String versionLong();
  /**
   * Device type codes are grouped in ranges: flat screens from 100 to 200, Android headsets from
   * 1000 to 1300, iOS from 2000 to 2002, PC headsets from 3000 to 3151, and a tester at 10000.
   * Within a family the round number is the generic entry; for example, Android Oculus uses 1050,
   * with specific models at 1051 to 1057. A new model should take an unused number inside its
   * family's block so that all values stay distinct.
   */
  public static final long DeviceTypeAndroidFlat = 100L;
  public static final long DeviceTypeAndroidGSXRGeneric = 1250L;
  public static final long DeviceTypeAndroidGenericCardboard = 1001L;
  public static final long DeviceTypeAndroidGenericDaydream = 1002L;
  public static final long DeviceTypeAndroidGenericHMD = 1000L;
  public static final long DeviceTypeAndroidMobfishCardboard = 1003L;
  public static final long DeviceTypeAndroidOculusGearVR = 1052L;
  public static final long DeviceTypeAndroidOculusGeneric = 1050L;
  public static final long DeviceTypeAndroidOculusGo = 1051L;
  public static final long DeviceTypeAndroidOculusQuest = 1053L;
  public static final long DeviceTypeAndroidOculusQuest2 = 1054L;
  public static final long DeviceTypeAndroidOculusQuest3 = 1055L;
  public static final long DeviceTypeAndroidOculusQuest3S = 1057L;
  public static final long DeviceTypeAndroidOculusQuestPro = 1056L;
  public static final long DeviceTypeAndroidPicoVRGeneric = 1150L;
  public static final long DeviceTypeAndroidSkyworthVRGeneric = 1200L;
  public static final long DeviceTypeAndroidTestDevice1 = 1300L;
  public static final long DeviceTypeAndroidWaveVRGeneric = 1100L;
  public static final long DeviceTypeAppleTV = 160L;
  public static final long DeviceTypeIOSFlat = 150L;
  public static final long DeviceTypeIOSGenericCardboard = 2001L;
  public static final long DeviceTypeIOSGenericHMD = 2000L;
  public static final long DeviceTypeIOSMobfishCardboard = 2002L;
  public static final long DeviceTypePCFlat = 200L;
  public static final long DeviceTypePCGenericHMD = 3000L;
  public static final long DeviceTypePCHTCGeneric = 3100L;
  public static final long DeviceTypePCHTCVive = 3101L;
  public static final long DeviceTypePCHTCViveCosmos = 3103L;
  public static final long DeviceTypePCHTCVivePro = 3102L;
  public static final long DeviceTypePCOculusGeneric = 3050L;
  public static final long DeviceTypePCOculusLinkQuest = 3055L;
  public static final long DeviceTypePCOculusRiftCV1 = 3053L;
  public static final long DeviceTypePCOculusRiftDK1 = 3051L;
  public static final long DeviceTypePCOculusRiftDK2 = 3052L;
  public static final long DeviceTypePCOculusRiftS = 3054L;
  public static final long DeviceTypePCValveGeneric = 3150L;
  public static final long DeviceTypePCValveIndex = 3151L;
  public static final long DeviceTypeTester = 10000L;
  /**
   * Assigned in the static block instead of inline, so unlike its three siblings it is not a
   * compile-time constant. Reading it from another class loads Quasario and runs the static block,
   * while the sibling values are copied into callers at compile time.
   */
  public static final String QuasaRioInputCoordinateSystemXYZ;
  public static final String QuasaRioInputCoordinateSystemZmXY = "ZmXY";
  public static final String QuasaRioInputCoordinateSystemmYZmX = "mYZmX";
  public static final String QuasaRioInputCoordinateSystemmZmXY = "mZmXY";
  /**
   * Each FrameFinished value is a single bit, so values combine with |; for example, a renderable
   * frame with an audio discontinuity is 1 | 8 = 9. No constant uses the bit with value 4, and all
   * seven together sum to 251.
   */
  public static final long FrameFinishedAudioDisabledFlag = 128L;
  public static final long FrameFinishedAudioDiscontinuityFlag = 8L;
  public static final long FrameFinishedAudioSettingsChangedFlag = 2L;
  public static final long FrameFinishedAudioTrackChangedFlag = 32L;
  public static final long FrameFinishedRenderableFrameFlag = 1L;
  public static final long FrameFinishedVideoDiscontinuityFlag = 16L;
  public static final long FrameFinishedVideoPlaybackRateChangeFlag = 64L;
  /**
   * Two distinct bits in a byte; setting both gives 3.
   */
  public static final byte MediaContainerASHasDRMFlag = 2;
  public static final byte MediaContainerASPlaybackRateChangeFlag = 1;
  /**
   * Zero as a long, the same type as the idx0 and playerIdx parameters above.
   */
  public static final long OnlyPlayerIdx = 0L;
  /**
   * These and the string constants below are plain values, so code that matches them must use
   * equals, because == only checks object identity.
   */
  public static final String ConnectionType2G = "2g";
  public static final String ConnectionType3G = "3g";
  public static final String ConnectionType4G = "4g";
  public static final String ConnectionTypeLAN = "lan";
  public static final String ConnectionTypeUnknown = "unknown";
  public static final String ConnectionTypeWiFi = "wifi";
  public static final String DRMLicenseServerDummy = "dummy";
  public static final String DRMLicenseServerEmpty = "empty";
  public static final String DRMLicenseServerFairplayBuyDRM = "fairplay-buydrm";
  public static final String DRMLicenseServerUnspecified = "unspecified";
  public static final String DRMLicenseServerViaccessOrcaTokenBased = "viaccess-orca-token-based";
  public static final String DRMLicenseServerWidevineGeneric = "widevine-generic";
  public static final String EventTypeCallApp = "call-app";
  public static final String EventTypeDecoderOverflowModeActivated = "decoder-overflow-mode-activated";
  public static final String EventTypeDecoderOverflowModeDeactivated = "decoder-overflow-mode-deactivated";
  public static final String EventTypeSyncStateChanged = "sync-state-changed";
  /**
   * There are fourteen distinct state names; the constant named SwitchingContent holds only
   * switching, and the internally- values are separate from finished and stopped.
   */
  public static final String QuasaRioStateBuffering = "buffering";
  public static final String QuasaRioStateFinished = "finished";
  public static final String QuasaRioStateInitialized = "initialized";
  public static final String QuasaRioStateInitializing = "initializing";
  public static final String QuasaRioStateInternallyFinished = "internally-finished";
  public static final String QuasaRioStateInternallyStopped = "internally-stopped";
  public static final String QuasaRioStatePaused = "paused";
  public static final String QuasaRioStatePausing = "pausing";
  public static final String QuasaRioStateRunning = "running";
  public static final String QuasaRioStateSeeking = "seeking";
  public static final String QuasaRioStateSleeping = "sleeping";
  public static final String QuasaRioStateStopped = "stopped";
  public static final String QuasaRioStateSwitchingContent = "switching";
  public static final String QuasaRioStateUninitialized = "uninitialized";
  /**
   * Only two severities are defined here, 0 for fatal and 2 for warning; no constant is given the
   * value 1.
   */
  public static final long SDKEventSeverityFatal = 0L;
  public static final long SDKEventSeverityWarning = 2L;
  public static final long SlateTrackIndex = -1L;

  static {
    QuasaRioInputCoordinateSystemXYZ = "XYZ";
    // Order matters: Seq and the Cyvaren package must be loaded before _init enters Go.
    Seq.touch();
    Cyvaren.touch();
    // If _init throws, Quasario fails to initialize. The error propagates from that first use, and
    // any later access from any class, including the touch in CorePlayer's static block, fails
    // with NoClassDefFoundError.
    _init();
  }
}
