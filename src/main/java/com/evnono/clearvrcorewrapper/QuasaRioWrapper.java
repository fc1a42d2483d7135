package com.evnono.clearvrcorewrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Base64;
import android.util.Log;

import quasario.Quasario;
import quasario.FrameOutput;
import quasario.FrameOutputMSEStyle;
import quasario.MFCallbackHandler;
import quasario.MSEInitSegments;
import quasario.StatsReport;

import com.evnono.clearvrdecoder.drm.DRMSessionBridge;
import com.evnono.clearvrdecoder.util.CancelableCountDownLatch;
import com.evnono.clearvrdecoder.util.DeviceCapabilitiesInternal;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrdecoder.util.ProcessInterface;
import com.evnono.clearvrdecoder.util.ProcessInternalInterface;
import com.evnono.clearvrdecoder.util.Quirks;
import com.evnono.clearvrdecoder.video.VideoDecoderBridgeShared;
import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrnativerendererplugin.enums.DecoderSurfaceBindingType;
import com.evnono.clearvrparameters.AbsoluteSeekType;
import com.evnono.clearvrparameters.QuasaRioWrapperConstructorParameters;
import com.evnono.clearvrparameters.ClearVRProxyParameters;
import com.evnono.clearvrparameters.InitializeParameters;
import com.evnono.clearvrparameters.PlaybackConfig;
import com.evnono.clearvrparameters.QuerySurfaceInterface;
import com.evnono.clearvrparameters.SeekConfig;
import com.evnono.clearvrparameters.StopQuasaRioParameters;
import com.evnono.clearvrparameters.TimingConfig;
import com.evnono.clearvrplayer.LogConfig;
import com.google.protobuf.InvalidProtocolBufferException;
import com.evnono.sigmaaudio.SigmaAudio;
import com.evnono.utils.CpuInfo;
import com.evnono.utils.ThreadManager;

import cyvaren.DRM;
import cyvaren.NextFrame;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.InvalidPropertiesFormatException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * This class represents the public wrapper for the QuasaRio android library.
 *
 * <p>Instantiate this class before calling any of the public methods or accessing fields.
 *
 */
public class QuasaRioWrapper implements ProcessInterface, Runnable {

  /**
   * The identity of the subcomponent, used for logging purposes.
   */
  private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("QuasaRioWrapper", this.hashCode(), LogComponent.MEDIA_FLOW, null);

  /**
   * The logging subcomponent used by static methods.
   */
  private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("QuasaRioWrapper", LogComponent.MEDIA_FLOW, null);

  /**
   * The state of the ClearVR MediaFlow instance as last reported by the callback handler.
   */
  private String state = "uninitialized";

  /**
   * A publicly defined request id to indicate to the caller the request did not fire an event.
   */
  public static final int TM_REQUEST_ID_DO_NOT_FIRE_EVENT = 3;

  /**
   * Request id reserved for the poison pill.
   */
  static final int TM_REQUEST_ID_POISON_PILL = 2;

  /**
   * SDK event identifier used when a protobuf parameter message cannot be parsed.
   */
  private static final String TM_SDK_EVENT_ID_CANNOT_PARSE_PROTOBUF_PARAMETER_MESSAGE = "tm_android_cannot_parse_protobuf_parameter_message";

  /**
   * Message that is returned when preparing content for playout is interrupted.
   */
  private final ClearVRMessage PREPARE_CONTENT_INTERRUPTED = new ClearVRMessage(
      ClearVRMessageTypes.WARNING,
      ClearVRMessageCodes.PrepareContentForPlayoutCancelled,
      "Player initialization was interrupted.",
      false);

  /**
   * An instance of the platform bridge that is used to communicate with the rendering engine.
   */
  private final PlatformBridge platformBridge;

  /**
   * A flag which indicates whether the context for MediaFlow was created.
   */
  private boolean isQuasaRioContextCreated = false;

  /**
   * A flag which indicates whether the state changed to stopped was raised.
   */
  private boolean isStateChangedStoppedRaised = false;
  /**
   * A flag which indicates whether the blocking (run) call for MediaFlow was started or not.
   */
  private boolean isQuasaRioRunning = false;

  /**
   * A flag which indicates whether stopping QuasaRio was already started.
   */
  private boolean isStoppingQuasaRioWrapper = false;

  /**
   * A flag which indicates whether the callback handler was registered.
   */
  private boolean isQuasaRioCallbackHandlerAttached = false;

  /**
   * Keeps track of all requests that arrived from the client application to stop ClearVR.
   */
  private final ArrayList<AsyncAction> cachedAsyncActionsForDestroyContext = new ArrayList<>();

  /**
   * Keeps track of all prepare content for playout requests that arrived from the client application.
   */
  private final ArrayList<AsyncAction> cachedAsyncActionsForContentLoad = new ArrayList<>();


  /**
   * A thread safe array of AsyncActions.
   *
   */
  private final ArrayBlockingQueue<AsyncAction> asyncActionsQueue = new ArrayBlockingQueue<>(200);

  /**
   * Keeps track of all user-provided QuasaRioWrapperConstructorParameters parameters
   */
  private final QuasaRioWrapperConstructorParameters quasaRioWrapperConstructorParameters;

  /**
   * Represents the initialize parameters that were last set using the initialize() method or unityInitialize() method. Can be null if no parameters were set.
   */
  private InitializeParameters initializeParameters = null;

  /**
   * A dedicated thread, which is used by the handler to handle stop requests.
   */
  private final HandlerThread asyncStopActionsHandlerThread = new HandlerThread("TMStopActionsHT");

  /**
   * An instance of the ExecutorService class which will run the asynchronous task to prevent blocking the system
   */
  private final ExecutorService asyncActionsExecutor = Executors.newCachedThreadPool();

  /**
   * The thread niceness used for asynchronous actions.
   */
  private static final int TM_THREAD_NICENESS_ASYNC_ACTIONS = 10;

  /**
   * A message handler callback for the dedicated asyncStopActionsHandlerThread
   */
  private final Handler.Callback asyncStopActionsHandlerCallback = new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      AsyncAction argAsyncAction = (AsyncAction) msg.obj;
      _stopQuasaRioSync(argAsyncAction);
      return true;
    }
  };
  /**
   * A message handler that is running in the dedicated asyncStopActionsHandlerThread thread.
   */
  private final Handler asyncStopActionsHandler;

  /**
   * Generic Handler used to handle any request
   */
  private final Handler asyncActionMessageHandler;

  /**
   * Generic Handler used to send back any ClearVRMessage
   */
  private final Handler clearVRMessageMessageHandler;


  /**
   * a CountDownLatch which is used to indicate the core is ready to start.
   */
  private CancelableCountDownLatch requiredContentPreparedLatch;

  /**
   * a CountDownLatch which is used to indicate the two required processes have stopped.
   */
  private CancelableCountDownLatch requiredProcessesStoppedLatch;


  /**
   * A single statsReport object that is used throughout the lifetime of this class.
   */
  private static StatsReport statsReport;

  /**
   * Dedicated thread for static callCore requests.
   */
  private static final HandlerThread staticCallCoreHandlerThread = new HandlerThread("TM-StaticCallCoreHandlerThread");

  /**
   * A handler used to perform callCore on the dedicated thread {@link QuasaRioWrapper#staticCallCoreHandlerThread}.
   */
  private static Handler staticCallCoreHandler;

  /**
   * A cached thread pool used to handle async static calls handled in {@link QuasaRioWrapper#staticCallCoreHandlerThread}.
   */
  private static final ExecutorService staticCallCoreExecutor = Executors.newCachedThreadPool();

  /**
   * An enum indicating the current SDK type.
   */
  public static SDKType SDK_TYPE;

  /**
   * Cached logging settings provided by callCore for initialize logging request. Default set to warning.
   */
  public static LogConfig logConfig;

  /**
   * Handler used to process async request responses.
   */
  static Handler asyncStaticActionMessageHandler;

  /**
   * Default async request response, which calls back to the initiator
   */
  static AsyncRequestResponseInterface asyncRequestResponseInterface;

  static {
    // Bootstrap the Quasario library:
    try {
      ClearVRBootstrap.bootstrapClearVR();
    } catch (Exception e) {
      String err = "Unable to bootstrap QuasaRio. Error: " + e.getMessage();
      throw new IllegalStateException(err);
    }

    // The static call core thread must exist before any static callCore request is posted to it.
    initializeStaticCallCoreHandler();
    initializeStatsReport();
    // Cache hardware-specific properties in the MediaCodecCapabilities class asynchronously.
    MediaCodecCapabilities.bootstrapAsync();

    SDK_TYPE = SDKType.UNITY;
    // Default logging configuration until it is configured through a CallCore initialize logging request.
    logConfig = LogConfig.getWarningConfig();

    asyncRequestResponseInterface = (clearVRAsyncRequestResponse, optionalCallbackObjects) -> {
      // Static async calls carry their response callback as the last optional object. Without one,
      // completing the call throws on the main thread.
      if (optionalCallbackObjects == null || optionalCallbackObjects.length == 0) {
        throw new RuntimeException("No callback registered while completing the call core static API call. Fix your code.");
      }
      ((StaticAsyncResponseInterface) optionalCallbackObjects[optionalCallbackObjects.length - 1]).cbResponse(clearVRAsyncRequestResponse.clearVRMessage);
    };

    asyncStaticActionMessageHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        AsyncAction argAsyncAction = (AsyncAction) msg.obj;
        AsyncRequestResponseInterface callback = argAsyncAction.asyncRequestResponseInterface;
        if (callback == null) {
          throw new RuntimeException("No callback registered while completing the call core static request. Fix your code.");
        }
        callback.cbResponse(argAsyncAction.clearVRAsyncRequestResponse, argAsyncAction.optionalCallbackObjects);
      }
    };
  }


  /**
   * Cached reference of the core callback handler.
   */
  private MFCallbackHandler quasaRioCallbackHandler = new QuasaRioWrapperMFCallbackHandler();

  public QuasaRioWrapper(QuasaRioWrapperConstructorParameters quasaRioWrapperConstructorParameters) {
    this.quasaRioWrapperConstructorParameters = quasaRioWrapperConstructorParameters;

    SDK_TYPE = quasaRioWrapperConstructorParameters.getSDKType();
    // Register the connectivity monitor if the SDK is not Native
    if (SDK_TYPE != SDKType.NATIVE) {
      // This registration runs before any request is handled, so connectivity changes are tracked
      // from construction on. Native SDK callers do not use the monitor.
      ConnectivityMonitor.instance.registerConnectivityMonitorMaybe(getApplicationContextMaybe(), true);
    }
    platformBridge = new PlatformBridge(quasaRioWrapperConstructorParameters.quasaRioWrapperExternalInterface, quasaRioWrapperConstructorParameters.activity, quasaRioWrapperConstructorParameters.applicationContext);

    // initialize threads
    asyncStopActionsHandlerThread.start();
    // Stop requests are handled on their own dedicated thread.
    asyncStopActionsHandler = new Handler(asyncStopActionsHandlerThread.getLooper(), asyncStopActionsHandlerCallback);
    // Delivers async request responses on the main thread.
    asyncActionMessageHandler = new Handler(Looper.getMainLooper(), asyncActionMessageHandlerCallback);
    // Delivers ClearVRMessages on the main thread.
    clearVRMessageMessageHandler = new Handler(Looper.getMainLooper(), clearVRMessageMessageHandlerCallback);
    Context applicationContext = null;
    if (quasaRioWrapperConstructorParameters.applicationContext != null) {
      applicationContext = quasaRioWrapperConstructorParameters.applicationContext.get();
    }
    if (applicationContext != null) {
      TMLogger.debug(LOG_SUBCOMPONENT, "Application package name: '%s'", applicationContext.getPackageName());
    } else {
      TMLogger.warning(LOG_SUBCOMPONENT, "Unable to determine package name. Context is already null.");
    }
    TMLogger.debug(LOG_SUBCOMPONENT, "** CPU/GPU hardware details **");
    TMLogger.debug(LOG_SUBCOMPONENT, "%s", CpuInfo.getCpuInfo());
  }



  /**
   * Generate a static handler for all call core request
   */
  private static void initializeStaticCallCoreHandler() {
    staticCallCoreHandlerThread.start();
    staticCallCoreHandler = new Handler(staticCallCoreHandlerThread.getLooper(), (Message msg) -> {
      AsyncAction argAsyncAction = (AsyncAction) msg.obj;
      staticCallCoreExecutor.execute(() -> {
        ClearVRMessage result;
        try {
          // The first optional object is the context, which may be null. The request is taken as
          // already encoded in base64.
          String response = _handleCallCoreSync((String) argAsyncAction.payload, (Context) argAsyncAction.optionalCallbackObjects[0]);
          argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage(response));
        } catch (QuasaRioException e) {
          result = e.getClearVRMessage(ClearVRMessageTypes.WARNING);
          argAsyncAction.updateAndSend(result);
        }
      });
      return true;
    });
  }

  /**
   * Initialize all common fields in the stats instance. These are only device-specific and not related to a session. These do not require any state and can be obtained before .initialize() is called.
   */
  private static void initializeStatsReport() {
    if (statsReport == null) {
      statsReport = new StatsReport();
    }
    statsReport.setPlatform("android");
    statsReport.setDevice(DeviceInfo.getModel());
    statsReport.setDeviceChipset(DeviceInfo.getBoard());
    statsReport.setMediaFlowOEM("evnono");
    statsReport.setMediaFlowVersion(getQuasaRioVersion());
    statsReport.setPlatformArchitecture(DeviceInfo.getApplicationArchitecture());
    statsReport.setPlatformVersion(DeviceInfo.getPlatformVersion());
    statsReport.setCPUCoreClustering(CpuInfo.getCpuCoresLayoutAsString());
  }

  /**
   * Handle logging from string in the request message.
   *
   * @param argCallCoreRequest The request
   */
  private static void handleCallCoreLoggingRequestMaybe(Core.CallCoreRequest argCallCoreRequest) {
    Core.InitializeLoggingRequest initializeLoggingRequest =
        argCallCoreRequest.hasInitializeLoggingRequest() ? argCallCoreRequest.getInitializeLoggingRequest() : null;
    if (initializeLoggingRequest != null) {
      logConfig = new LogConfig(initializeLoggingRequest);

      int iLogLevel = logConfig.getLogLevel().getValue();
      // SigmaAudio uses its own log level if set, otherwise the generic one
      int iLogLevelSigmaAudio = logConfig.getSigmaAudioLogLevel() != null ? logConfig.getSigmaAudioLogLevel().getValue() : iLogLevel;

      SigmaAudio.SetLogLevel(iLogLevelSigmaAudio);
    }
  }

  /**
   * Checks whether the hardware decoders support HEVC. Note that this check only returns true if hardware support is available. If only a software decoder exists, false is returned.
   *
   * @return true on success, false otherwise.
   */
  public static boolean getIsHardwareHEVCDecoderAvailable() {
    return MediaCodecCapabilities.getIsHardwareHEVCDecoderAvailable();
  }

  /**
   * Performs a synchronous request to QuasaRio. This method will block the calling thread until QuasaRio returned the request. Do not call on the UI thread.
   *
   * @param argCallCoreRequest    the serialized request.
   * @param optionalApplicationContext The Context used for some requests that require it, such as device properties. Can be null.
   * @return the response of the request, or null on failure.
   */
  public static Core.CallCoreResponse callCoreSync(Core.CallCoreRequest argCallCoreRequest, Context optionalApplicationContext) {
    try {
      handleCallCoreLoggingRequestMaybe(argCallCoreRequest);
      byte[] encodedRequest = argCallCoreRequest.toByteArray();
      // The core expects base64-encoded protobuf in both directions. Any encode, call or parse
      // failure yields null rather than an exception.
      String base64EncodedRequest = Base64.encodeToString(encodedRequest, Base64.DEFAULT);
      String base64EncodedResponse = _handleCallCoreSync(base64EncodedRequest, optionalApplicationContext);
      byte[] encodedResponse = Base64.decode(base64EncodedResponse, Base64.DEFAULT);
      return Core.CallCoreResponse.parseFrom(encodedResponse);
    } catch (Exception e) {
      TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unexpected exception on callCoreSync: %s", e.getLocalizedMessage());
    }
    return null;
  }

  /**
   * Perform an asynchronous request to QuasaRio. This method can safely be called from the UI thread.
   *
   * @param argCallCoreRequest    the serialized request.
   * @param optionalApplicationContext The Context used for some requests that require it, such as device properties. Can be null.
   */
  public static void callCoreAsyncStatic(Core.CallCoreRequest argCallCoreRequest, Context optionalApplicationContext, StaticAsyncResponseInterface optionalAsyncRequestResponseInterface) {
    handleCallCoreLoggingRequestMaybe(argCallCoreRequest);
    byte[] encodedRequest = argCallCoreRequest.toByteArray();
    String base64EncodedRequest = Base64.encodeToString(encodedRequest, Base64.DEFAULT);
    ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.CallCore);
    AsyncAction argAsyncAction = new AsyncAction(clearVRAsyncRequest, base64EncodedRequest, asyncStaticActionMessageHandler, asyncRequestResponseInterface, optionalApplicationContext, optionalAsyncRequestResponseInterface);
    Message msg = Message.obtain();
    msg.obj = argAsyncAction;
    staticCallCoreHandler.sendMessage(msg);
  }

  /**
   * A convenience method use to extract CallCore static logic
   *
   * @param base64Request       the serialized request to CallCore
   * @param optionalContext     the context can be null
   * @return the response string
   */
  private static String _handleCallCoreSync(String base64Request, Context optionalContext) throws QuasaRioException {
    // Register the connectivity monitor if the SDK is not Native
    if (SDK_TYPE != SDKType.NATIVE) {
      ConnectivityMonitor.instance.registerConnectivityMonitorMaybe(optionalContext);
    }
    try {
      return Quasario.callCore(base64Request);
    } catch (Exception e) {
      throw new QuasaRioException(e);
    }
  }

  /**
   * Handles a CallCore request asynchronously on the static call core executor.
   *
   * @param argAsyncAction The AsyncAction containing the base64 encoded request.
   * @param optionalContext The context, can be null.
   */
  private void _handleCallCoreAsync(final AsyncAction argAsyncAction, final Context optionalContext) {
    staticCallCoreExecutor.execute(() -> {
      String base64Request = (String) argAsyncAction.payload;
      ClearVRMessage result;
      try {
        result = ClearVRMessage.getGenericOKMessage(_handleCallCoreSync(base64Request, optionalContext));
      } catch (QuasaRioException e) {
        result = e.getClearVRMessage(ClearVRMessageTypes.WARNING);
      }
      argAsyncAction.updateAndSend(result);
    });
  }

  /**
   * The callback handler that is used to register logic that will be executed on certain events. These are triggered by QuasaRio.
   */
  private class QuasaRioWrapperMFCallbackHandler implements MFCallbackHandler {

    @Override
    public String provideKeyResponse(int requestId, String opaque2, int param) {
      return "";
    }

    @Override
    public String getKeyRequest(int requestId, String opaque2, int param, String key64, String iv64, byte[] pssh, byte[] cert) {
      return "";
    }

    @Override
    public void updateViewportPose(final byte[] base64MFViewportPose) {
    }

    @Override
    public void requestSceneDescription() {
    }

    @Override
    public long videoDecoderQueueSize() {
      return 0;
    }

    @Override
    public long initializeExternalPlayer(long argPlayerHandle, DRM argDRM) {
      return -1L;
    }

    @Override
    public void initializeMSEHandle(MSEInitSegments initSegments) {
    }

    @Override
    public StatsReport reportStats() {
      if (statsReport != null) {
        // The application context may already be gone, and the network class is computed from
        // whatever get() returns.
        statsReport.setConnectionType(DeviceMonitor.getNetworkClass(quasaRioWrapperConstructorParameters.applicationContext.get()));
        statsReport.setCurrentBatteryLevel(DeviceMonitor.batteryInfoReceiver.getLevel());
        statsReport.setMaxTemperatureInDegrees(DeviceMonitor.getMaxBatteryTemperature());
        return statsReport;
      }
      return new StatsReport();
    }

    @Override
    public void sendRendererFrame(byte[] base64EncodedRendererFrame) {
      ClearVRNativeRendererPlugin.pushRendererFrame(base64EncodedRendererFrame, base64EncodedRendererFrame.length);
    }

    @Override
    public void frameFinishedMSE(FrameOutputMSEStyle frameOutput) {
    }

    @Override
    public void frameFinished(long idx0, FrameOutput frameOutput, byte[] vMetadata, byte[] aMetadata, short status) {
    }

    /**
     * Called when the QuasaRio state changed. The state change is forwarded to the client application as ClearVRMessage.
     *
     * @param argState the current state.
     */
    @Override
    public void stateChanged(String argState) {
      // This runs on a QuasaRio thread. The state field is written here and read from the async
      // threads without synchronisation.
      TMLogger.debug(LOG_SUBCOMPONENT, "Got state change from QuasaRio, new state: %s", argState);
      state = argState;

      ClearVRMessageCodes quasaRioWrapperMessageCodes;
      switch (argState) {
        case "uninitialized":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStateUninitialized;
          break;
        case "initializing":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStateInitializing;
          break;
        case "initialized":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStateInitialized;
          // Reaching "initialized" is one of the two countdowns on requiredContentPreparedLatch.
          // The other comes from a successful initializeProto call.
          cbProcessIsInitialized(ProcessInterface.ProcessTypes.TM_PROCESS_CLEAR_VR_CORE, ClearVRMessage.getGenericOKMessage());
          break;
        case "running":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStateRunning;
          break;
        case "paused":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStatePaused;
          break;
        case "finished":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStateFinished;
          break;
        case "stopped":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStateStopped;
          isQuasaRioRunning = false;
          isStateChangedStoppedRaised = true;
          break;
        case "seeking":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStateSeeking;
          break;
        case "buffering":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStateBuffering;
          break;
        case "switching":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStateSwitchingContent;
          break;
        case "pausing":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStatePausing;
          break;
        case "sleeping":
          quasaRioWrapperMessageCodes = ClearVRMessageCodes.QuasaRioStateSleeping;
          break;
        default:
          // Any state string not listed crashes the callback thread. A new core state must get a
          // message code here.
          throw new RuntimeException("State " + argState + " not implemented. Fix your code!");
      }
      ClearVRMessage clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.INFO, quasaRioWrapperMessageCodes, argState, true);
      // "stopped" is not forwarded immediately. It is sent below, only after the context has been
      // destroyed, so clients never see Stopped while the context still exists.
      if (argState.equals("stopped")) {
        if (!isStoppingQuasaRioWrapper) {
          // The stop was started by QuasaRio itself, so the wrapper still has to clean up.
          stopQuasaRio(new StopQuasaRioParameters(true, true, false));
        }
      } else {
        sendClearVRMessage(clearVRMessage);
      }


      // This reads the field that was just assigned, so it matches argState. It may also be
      // reached through the synthetic stateChanged("stopped") raised by stopAndCleanUpCompleted.
      if (state.equals("stopped")) {
        // Answer every pending prepare content request as interrupted and release its waiter.
        synchronized (cachedAsyncActionsForContentLoad) {
          CancelableCountDownLatch latch = requiredContentPreparedLatch;
          requiredContentPreparedLatch = null;
          if (latch != null) {
            latch.cancel();
          }
          while (cachedAsyncActionsForContentLoad.size() > 0) {
            cachedAsyncActionsForContentLoad.remove(0).updateAndSend(PREPARE_CONTENT_INTERRUPTED);
          }
        }
        destroyQuasaRioContextSync();
        sendClearVRMessage(clearVRMessage);

        // Complete all cached stop requests.
        synchronized (cachedAsyncActionsForDestroyContext) {
          // Every stop request received during this teardown is answered with OK. The list is
          // drained under its lock so concurrent stop calls cannot be lost.
          while (cachedAsyncActionsForDestroyContext.size() > 0) {
            AsyncAction argAsyncAction = cachedAsyncActionsForDestroyContext.remove(0);
            argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
          }
        }
      }
    }

    @Override
    public void event(String argEventName, String argEventData) {
      switch (argEventName) {
        case "decoder-overflow-mode-activated":
        case "decoder-overflow-mode-deactivated":
          // do nothing
          break;
        case "sync-state-changed":
          sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.INFO, ClearVRMessageCodes.SyncStateChanged, argEventData, true));
          // This returns instead of breaking. There is no behavioural difference today, because
          // nothing follows the switch.
          return;
        case "call-app":
          sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.INFO, ClearVRMessageCodes.CallApp, argEventData, true));
          break;
        default:
          TMLogger.warning(LOG_SUBCOMPONENT, "Event %s not implemented. This might be a bug, please contact Evnono.", argEventName);
      }

    }

  }

  /**
   * A handler that is called for every AsyncRequest processed by QuasaRioWrapper. All responses are pushed through this handler.
   *
   * This callback is attached to asyncActionMessageHandler.
   */
  private final Handler.Callback asyncActionMessageHandlerCallback = new Handler.Callback() {
    @Override
    public boolean handleMessage(Message inputMessage) {
      AsyncAction argAsyncAction = (AsyncAction) inputMessage.obj;
      AsyncRequestResponseInterface callback = argAsyncAction.asyncRequestResponseInterface;
      if (callback != null) {
        callback.cbResponse(argAsyncAction.clearVRAsyncRequestResponse, argAsyncAction.optionalCallbackObjects);
      } else {
        QuasaRioWrapperExternalInterface quasaRioWrapperExternalInterface = null;
        if (quasaRioWrapperConstructorParameters.quasaRioWrapperExternalInterface != null) {
          quasaRioWrapperExternalInterface = quasaRioWrapperConstructorParameters.quasaRioWrapperExternalInterface.get();
        }
        if (quasaRioWrapperExternalInterface != null) {
          quasaRioWrapperExternalInterface.cbQuasaRioWrapperRequestCompleted(argAsyncAction.clearVRAsyncRequestResponse);
        }
      }
      return true;
    }
  };

  /**
   * A handler that is called for every ClearVRMessage generated by QuasaRioWrapper. The message is forwarded to the external interface, if any.
   */
  private final Handler.Callback clearVRMessageMessageHandlerCallback = new Handler.Callback() {
    @Override
    public boolean handleMessage(Message inputMessage) {
      ClearVRMessage argClearVRMessage = (ClearVRMessage) inputMessage.obj;
      QuasaRioWrapperExternalInterface quasaRioWrapperExternalInterface = null;
      if (quasaRioWrapperConstructorParameters.quasaRioWrapperExternalInterface != null) {
        quasaRioWrapperExternalInterface = quasaRioWrapperConstructorParameters.quasaRioWrapperExternalInterface.get();
      }

      if (quasaRioWrapperExternalInterface != null) {
        quasaRioWrapperExternalInterface.cbQuasaRioWrapperMessage(argClearVRMessage);
      }
      return true;
    }
  };


  /**
   * Send the clear message
   * @param argClearVRMessage The message
   */
  private void sendClearVRMessage(final ClearVRMessage argClearVRMessage) {
    Message msg = Message.obtain();
    msg.obj = argClearVRMessage;
    clearVRMessageMessageHandler.sendMessage(msg);
  }


  /**
   * Returns the net running time of QuasaRio.
   *
   */
  public long getNetRunningTime() {
    return Quasario.netRunningTime();
  }

  /**
   * Returns the net running time of QuasaRio, including time that is spent "paused".
   *
   */
  public long getNetRunningTimeInclPaused() {
    return Quasario.netRunningTimeInclPaused();
  }

  /**
   * Get the playback engine name. Always returns an empty string.
   *
   */
  public String getAudioPlaybackEngineName() {
    return "";
  }


  /**
   * Force panic in the QuasaRio.
   *
   * @param argPanicCode The panic code that is used to trigger the panic.
   */
  public static void forceQuasaRioCrash(final int argPanicCode) {
    Quasario.internalForcePanic(argPanicCode);
  }


  /**
   * Returns the device app id.
   *
   */
  public String getDeviceAppId() {
    String deviceAppId = "";
    if (quasaRioWrapperConstructorParameters != null) {
      deviceAppId = quasaRioWrapperConstructorParameters.deviceAppId;
    }
    return deviceAppId;
  }

  /**
   * Returns this instance of the PlatformBridge
   */
  public PlatformBridge getPlatformBridge() {
    return platformBridge;
  }

  /**
   * Get the QuasaRio version
   *
   */
  public static String getQuasaRioVersion() {
    return Quasario.version();
  }


  /**
   * Gets the average bitrate of the data downloaded by the player.
   *
   */
  public int getAverageBitrateInKbps() {

    String val;
    try {
      val = getParameter("perf.network.current_avg_kbps");
    } catch (Exception e) {
      TMLogger.warning(LOG_SUBCOMPONENT, "Unable to query '%s'. Exception: %s", "perf.network.current_avg_kbps", e);
      val = "0";
    }

    int res = 0;
    try {
      if (!val.equals("")) {
        res = Integer.parseInt(val);
      }
    } catch (Exception e) {
      TMLogger.warning(LOG_SUBCOMPONENT, "Unable to parse '%s' as integer for core key '%s'. Exception: %s", val, "perf.network.current_avg_kbps", e);
    }
    return res;
  }

  /**
   * Initialize the instance.
   *
   * @param argInitializeParameters Parameters containing instructions to initialize the core library.
   */
  public void initialize(InitializeParameters argInitializeParameters, AsyncRequestResponseInterface optionalAsyncRequestResponseInterface, Object... objects) {
    _initialize(argInitializeParameters, optionalAsyncRequestResponseInterface, objects);
  }

  /**
   * Method to initialize an instance.
   *
   * @param argInitializeParameters Parameters containing instructions to initialize the core library.
   */
  private ClearVRAsyncRequest _initialize(InitializeParameters argInitializeParameters, AsyncRequestResponseInterface optionalAsyncRequestResponseInterface, Object... objects) {
    // Request ids restart for every initialization. Ids are therefore only unique within one
    // session.
    ClearVRAsyncRequest.resetRequestsIds();
    // Start the async action handler thread.
    run();
    ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Initialize);
    AsyncAction argAsyncAction = new AsyncAction(clearVRAsyncRequest, argInitializeParameters, asyncActionMessageHandler, optionalAsyncRequestResponseInterface, objects);
    scheduleAsyncActionSafely(argAsyncAction);
    return clearVRAsyncRequest;
  }

  /**
   * Performs the initialize request on the async actions executor.
   *
   * @param argInitializeAsyncAction The AsyncAction containing the InitializeParameters.
   */
  private void _initializeAsync(final AsyncAction argInitializeAsyncAction) {
    asyncActionsExecutor.execute(() -> _initializeSync(argInitializeAsyncAction));
  }

  /**
   * Creates the QuasaRio context, registers the callback handler and configures QuasaRio.
   *
   * @param argInitializeAsyncAction The AsyncAction containing the InitializeParameters.
   */
  private synchronized void _initializeSync(AsyncAction argInitializeAsyncAction) {
    // This clears any stop state left from a previous session. Otherwise the stop checks below
    // would abort this initialization immediately.
    isStoppingQuasaRioWrapper = false;
    initializeParameters = (InitializeParameters) argInitializeAsyncAction.payload;
    QuerySurfaceInterface querySurfaceInterface = initializeParameters.querySurfaceInterface;
    if (querySurfaceInterface == null) {
      throw new RuntimeException("No surface specified. Cannot continue!");
    }
    platformBridge.setQuerySurfaceInterface(querySurfaceInterface);
    // An empty device app id is replaced by a generated one. Generation failing is the only reason
    // initialization stops with a warning at this step.
    if (quasaRioWrapperConstructorParameters.deviceAppId.equals("")) {
      try {
        quasaRioWrapperConstructorParameters.generateDeviceAppId();
      } catch (NoSuchAlgorithmException e) {
        argInitializeAsyncAction.updateAndSend(ClearVRMessageTypes.WARNING, EvnonoErrorCode.MF_CANNOT_GENERATE_DEVICE_APP_ID, "Cannot determine device app id automatically, please provide one manually.", false);
        return;
      }
    }
    try {
      initializeParameters.validateDeviceParameters(quasaRioWrapperConstructorParameters.activity.get());
    } catch (Exception e) {
      String msg = String.format("Unable to validate device parameters: %s. Error: %s", initializeParameters.getDeviceParameters(quasaRioWrapperConstructorParameters.activity.get()), e.getMessage());
      argInitializeAsyncAction.updateAndSend(new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR, msg, false));
      return;
    }
    // An empty core state is also accepted, alongside "uninitialized" and "stopped".
    if (!getIsCoreInUninitializedOrStoppedState() && !Quasario.state().equals("")) {
      argInitializeAsyncAction.updateAndSend(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_ALREADY_INITIALIZED, "QuasaRio not in expected state 'uninitialized' or 'stopped', but in '" + Quasario.state() + "' and wrapper is in '" + state + "' state. Do not call .initialize() twice!", false);
      return;
    }
    DeviceMonitor.registerBatteryEventReceiver(quasaRioWrapperConstructorParameters.applicationContext.get());
    statsReport.setInitialBatteryLevel(DeviceMonitor.batteryInfoReceiver.getLevel());
    DeviceCapabilitiesInternal quirkedCapabilities = Quirks.getQuirkedCapabilitiesForThisDevice();
    if (quirkedCapabilities != null && quirkedCapabilities.getIsBlackListed()) {
      argInitializeAsyncAction.updateAndSend(new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_DEVICE_NOT_SUPPORTED, "Device blacklisted. " + quirkedCapabilities.getDescription(), false));
      return;
    }
    DeviceCapabilitiesInternal deviceCapabilities;
    try {
      deviceCapabilities = PersistentDataStore.getDeviceCapabilities(quasaRioWrapperConstructorParameters.activity.get());
      if (deviceCapabilities == null) {
        throw new RuntimeException("Unable to retrieve device capabilities");
      }
    } catch (Exception e) {
      argInitializeAsyncAction.updateAndSend(new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_DEVICE_NOT_SUPPORTED, e.getMessage(), false));
      return;
    }
    Core.CreateContextParams createContextParams = initializeParameters.getAsCoreCreateContextParams(PersistentDataStore.getFileFullPath(quasaRioWrapperConstructorParameters.activity.get()),
        deviceCapabilities, new ArrayList<>(),
        quasaRioWrapperConstructorParameters.activity.get().getApplicationContext());
    try {
      Quasario.createQuasaRioContextProto(createContextParams.toByteArray());
      isQuasaRioContextCreated = true;
      TMLogger.debug(LOG_SUBCOMPONENT, "QuasaRio context created.");
    } catch (Exception e) {
      QuasaRioException quasaRioException;
      try {
        quasaRioException = new QuasaRioException(e);
      } catch (Exception conversionException) {
        argInitializeAsyncAction.updateAndSend(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_UNSPECIFIED_FAILURE, "An unexpected error occurred while creating core context. Details: " + Log.getStackTraceString(e), false);
        return;
      }
      // An existing core context is the one recoverable error. It is reused only if that core is
      // idle, meaning "uninitialized" or "stopped".
      if (quasaRioException.evnonoErrorCode != EvnonoErrorCode.CORE_INSTANCE_ALREADY_EXISTS_ERROR) {
        argInitializeAsyncAction.updateAndSend(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_UNSPECIFIED_FAILURE, String.format("An unexpected error occurred while creating core context. Details: %s", quasaRioException), false);
        return;
      }
      if (!getIsCoreInUninitializedOrStoppedState()) {
        argInitializeAsyncAction.updateAndSend(ClearVRMessageTypes.WARNING, EvnonoErrorCode.MF_ALREADY_INITIALIZED, "A previous EvnonoPlayer is still active or not yet fully stopped. Please revise your stop logic and wait for StateChangedStopped before creating and initializing a new EvnonoPlayer object. QuasaRio state is '" + Quasario.state() + "', but 'uninitialized' is required.", false);
        return;
      }
      isQuasaRioContextCreated = true;
      TMLogger.debug(LOG_SUBCOMPONENT, "Reusing QuasaRio context that was already created..");
    }
    // A stop may have started while the context was being created. The request is answered as
    // interrupted, and the stop path destroys the context.
    if (isStoppingQuasaRioWrapper) {
      argInitializeAsyncAction.updateAndSend(PREPARE_CONTENT_INTERRUPTED);
      return;
    }
    try {
      Quasario.registerCallbackHandler(quasaRioCallbackHandler);
    } catch (Exception e) {
      argInitializeAsyncAction.updateAndSend(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_UNSPECIFIED_FAILURE, "An unexpected error occurred while registering callback handler. Details: " + Log.getStackTraceString(e), false);
      return;
    }
    isQuasaRioCallbackHandlerAttached = true;
    // Configuration runs in a fixed order: config parameters, then user agent, then DRM systems.
    // The first failure has already stored its message in the action, which is sent unless a stop
    // is under way.
    if (!configureQuasaRioConfigParametersStatic(argInitializeAsyncAction, initializeParameters.getAsQuasaRioConfigParameters())) {
      if (!isStoppingQuasaRioWrapper) {
        argInitializeAsyncAction.send();
      }
    } else if (!setOverrideUserAgent(argInitializeAsyncAction, initializeParameters.getOverrideUserAgent())) {
      if (!isStoppingQuasaRioWrapper) {
        argInitializeAsyncAction.send();
      }
    } else if (configureQuasaRioCodecConstraintsStatic(argInitializeAsyncAction, quasaRioWrapperConstructorParameters.activity.get())) {
      // The OK reply goes only to the initialize request. Content preparation is a separate
      // request.
      argInitializeAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
    } else if (!isStoppingQuasaRioWrapper) {
      argInitializeAsyncAction.send();
    }
  }

  /**
   * Method to initialize an instance.
   *
   * @param argUnityInitializeParametersMediaFlow Generic parameters for every stream.
   */
  public ClearVRAsyncRequest unityInitialize(QuerySurfaceInterface argQuerySurfaceInterface, final byte[] argUnityInitializeParametersMediaFlow) {
    InitializeParameters initializeParameters;
    try {
      Core.InitializeParametersMediaFlow ip = Core.InitializeParametersMediaFlow.parseFrom(argUnityInitializeParametersMediaFlow);
      Activity activity = quasaRioWrapperConstructorParameters.activity.get();
      initializeParameters = new InitializeParameters(
          ip,
          argQuerySurfaceInterface,
          activity);
    } catch (InvalidProtocolBufferException e) {
      String msg = String.format("Unable to parse InitializeParameters protobuf message. Size: %d (bytes). Error: %s", argUnityInitializeParametersMediaFlow != null ? argUnityInitializeParametersMediaFlow.length : 0, e);
      ClearVRMessage clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR, msg, false);
      cbProcessEmergencyExit(ProcessTypes.TM_PROCESS_CLEAR_VR_CORE_WRAPPER, TM_SDK_EVENT_ID_CANNOT_PARSE_PROTOBUF_PARAMETER_MESSAGE, clearVRMessage, LogComponent.MEDIA_FLOW);
      return new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Initialize);
    }
    return _initialize(initializeParameters, null);
  }

  /**
   * Performs a synchronous request to QuasaRio. This method will block the calling thread until QuasaRio returned the request. Do not call on the UI thread.
   *
   * @param argBase64EncodedRequest the serialized request.
   * @return the serialized response of the request.
   */
  public static String unityCallCoreStaticSync(final String argBase64EncodedRequest) {
    try {
      return _handleCallCoreSync(argBase64EncodedRequest, null);
    } catch (Exception e) {
      TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Unable to call CallCoreStaticSync. Error message: %s", e.getMessage());
    }
    return "";
  }

  /**
   * Perform an asynchronous request to QuasaRio. This method can safely be called from the UI thread.
   *
   * @param argBase64EncodedRequest the serialized request.
   */
  public static void unityCallCoreStatic(final String argBase64EncodedRequest, final StaticAsyncResponseInterface asyncResponseInterface) {
    byte[] decodedData = Base64.decode(argBase64EncodedRequest, Base64.DEFAULT);
    Core.CallCoreRequest pb_callCoreRequest;
    try {
      pb_callCoreRequest = Core.CallCoreRequest.parseFrom(decodedData);
    } catch (InvalidProtocolBufferException e) {
      TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to parse CallCoreRequest from base64 message. Error: %s", e.getLocalizedMessage());
      // The failure callback runs on a fresh thread so it never runs synchronously inside the
      // caller. This matches the success path, which is also asynchronous.
      new Thread(() -> asyncResponseInterface.cbResponse(new ClearVRMessage(ClearVRMessageTypes.WARNING, ClearVRMessageCodes.UnspecifiedWarning, "Unable to parse CallCore request.", false))).start();
      return;
    }
    callCoreAsyncStatic(pb_callCoreRequest, null, asyncResponseInterface);
  }

  /**
   * Performs a synchronous request to QuasaRio. This method will block the calling thread until QuasaRio returned the request. Do not call on the UI thread.
   *
   * @param argBase64EncodedRequest the serialized request.
   * @return the serialized response of the request.
   */
  public String unityCallCoreSync(String argBase64EncodedRequest) {
    byte[] decodedData = Base64.decode(argBase64EncodedRequest, Base64.DEFAULT);
    Core.CallCoreRequest pb_callCoreRequest;
    try {
      pb_callCoreRequest = Core.CallCoreRequest.parseFrom(decodedData);
    } catch (InvalidProtocolBufferException e) {
      TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to parse save state request from base64 message. Error: %s", e.getLocalizedMessage());
      return "";
    }
    if (pb_callCoreRequest.hasSaveStateRequest()) {
      // Save state requests get the persistence folder path filled in.
      Core.SaveStateRequest.Builder pb_SaveStateRequest = pb_callCoreRequest.getSaveStateRequest().toBuilder();
      // The request is re-encoded only when it carries a save state request, so the core receives
      // the persistence folder of this activity.
      pb_SaveStateRequest.setPersistenceFolderPath(PersistentDataStore.getFileFullPath(quasaRioWrapperConstructorParameters.activity.get()));
      Core.CallCoreRequest.Builder pb_callCoreRequestBuilder = pb_callCoreRequest.toBuilder();
      pb_callCoreRequestBuilder.setSaveStateRequest(pb_SaveStateRequest);
      argBase64EncodedRequest = Base64.encodeToString(pb_callCoreRequestBuilder.build().toByteArray(), Base64.DEFAULT);
    }
    handleCallCoreLoggingRequestMaybe(pb_callCoreRequest);
    try {
      return _handleCallCoreSync(argBase64EncodedRequest, null);
    } catch (Exception e) {
      TMLogger.error(LOG_SUBCOMPONENT, "callCoreSync() failed. error message: %s", e.getMessage());
    }
    return "";
  }

  /**
   * Schedules an asynchronous CallCore request.
   *
   * @param argBase64EncodedRequest the serialized request.
   */
  public ClearVRAsyncRequest unityCallCore(String argBase64EncodedRequest) {
    ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.CallCore);
    AsyncAction argAsyncAction = new AsyncAction(clearVRAsyncRequest, argBase64EncodedRequest, asyncActionMessageHandler, null);
    Core.CallCoreRequest pb_callCoreRequest;
    try {
      pb_callCoreRequest = Core.CallCoreRequest.parseFrom(Base64.decode(argBase64EncodedRequest, Base64.DEFAULT));
    } catch (InvalidProtocolBufferException e) {
      argAsyncAction.updateAndSend(new ClearVRMessage(ClearVRMessageTypes.WARNING, EvnonoErrorCode.SDK_GENERIC_WARNING, "Unable to deserialize protobuf message.", false));
      return clearVRAsyncRequest;
    }
    handleCallCoreLoggingRequestMaybe(pb_callCoreRequest);
    scheduleAsyncActionSafely(argAsyncAction);
    return clearVRAsyncRequest;
  }

  /**
   * Performs a load state request, with the persistence folder path filled in.
   *
   * @param argBase64EncodedRequest the serialized request.
   * @param argActivity the activity used to determine the persistence folder path.
   * @return the serialized response of the request, or an empty string on failure.
   */
  public static String unityLoadState(String argBase64EncodedRequest, Activity argActivity) {
    byte[] decodedData = Base64.decode(argBase64EncodedRequest, Base64.DEFAULT);
    Core.CallCoreRequest pb_callCoreRequest;
    try {
      pb_callCoreRequest = Core.CallCoreRequest.parseFrom(decodedData);
    } catch (InvalidProtocolBufferException e) {
      TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to parse load state request from base64 message. Error: %s", e.getLocalizedMessage());
      return "";
    }
    // If the request has no load state part, a default one is built and sent with only the
    // persistence path set.
    Core.LoadStateRequest.Builder pb_loadStateRequest = pb_callCoreRequest.getLoadStateRequest().toBuilder();
    pb_loadStateRequest.setPersistenceFolderPath(PersistentDataStore.getFileFullPath(argActivity));
    Core.CallCoreRequest.Builder pb_callCoreRequestBuilder = pb_callCoreRequest.toBuilder();
    pb_callCoreRequestBuilder.setLoadStateRequest(pb_loadStateRequest);
    return unityCallCoreStaticSync(Base64.encodeToString(pb_callCoreRequestBuilder.build().toByteArray(), Base64.DEFAULT));
  }

  /**
   * Sets the persistence path based on the given activity.
   */
  public static void unitySetPersistencePath(Activity argActivity) {
    PersistentDataStore.setPersistentPath(argActivity);
  }

  /**
   * Sends the device properties to QuasaRio using the given initialize parameters.
   *
   * @param argQuerySurfaceInterface The surface query interface.
   * @param argInitializeParametersMediaFlow The serialized InitializeParametersMediaFlow message.
   * @param argActivity The activity.
   */
  public static void updateStaticCoreConfig(QuerySurfaceInterface argQuerySurfaceInterface, byte[] argInitializeParametersMediaFlow, Activity argActivity) {
    InitializeParameters initializeParameters;
    try {
      initializeParameters = new InitializeParameters(Core.InitializeParametersMediaFlow.parseFrom(argInitializeParametersMediaFlow), argQuerySurfaceInterface, argActivity);
    } catch (InvalidProtocolBufferException e) {
      TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Unable to parse initializeParametersMediaFlow in updateStaticCoreConfig. Exception: %s", e);
      return;
    }
    DeviceCapabilitiesInternal deviceCapabilities;
    try {
      deviceCapabilities = PersistentDataStore.getDeviceCapabilities(argActivity);
      if (deviceCapabilities == null) {
        throw new RuntimeException("Cannot determine device capabilities. null was returned.");
      }
    } catch (Exception e) {
      TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Unable to query device capabilities. Exception: %s", e);
      return;
    }
    Core.CreateContextParams createContextParams = initializeParameters.getAsCoreCreateContextParams(PersistentDataStore.getFileFullPath(argActivity),
        deviceCapabilities, Arrays.asList(DRMSessionBridge.getSupportedDRMSystemsUUIDS(argActivity).split(",")),
        argActivity.getApplicationContext());
    Core.CallCoreRequest.Builder pb_request = Core.CallCoreRequest.newBuilder();
    pb_request.setCallCoreRequestType(Core.CallCoreRequestType.SET_DEVICE_PROPERTIES);
    pb_request.setCreateContextRequest(createContextParams);
    callCoreAsyncStatic(pb_request.build(), argActivity.getApplicationContext(), new StaticAsyncResponseInterface() {
      @Override
      public void cbResponse(ClearVRMessage clearVRMessage) {
        TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Update Static Core Config completed. Result: %s", clearVRMessage);
      }
    });
  }

  /**
   * Pause the playout of the content. The core will pause ASAP; it will result into a 'paused' state change when it really has been paused.
   */
  public void pause(AsyncRequestResponseInterface callback, Object... objects) {
    _pause(callback, objects);
  }

  /**
   * Pause the playout of the content.
   */
  public ClearVRAsyncRequest pause() {
    return _pause(null);
  }

  private ClearVRAsyncRequest _pause(AsyncRequestResponseInterface callback, Object... objects) {
    ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Pause);
    AsyncAction argAsyncAction = new AsyncAction(clearVRAsyncRequest, null, asyncActionMessageHandler, callback, objects);
    scheduleAsyncActionSafely(argAsyncAction);
    return clearVRAsyncRequest;
  }

  private void _pauseAsync(AsyncAction argPauseAsyncAction) {
    asyncActionsExecutor.execute(() -> {
      ThreadManager.setCurrentThreadPriorityNiceness(TM_THREAD_NICENESS_ASYNC_ACTIONS);
      try {
        _pauseSync();
      } catch (QuasaRioException e) {
        argPauseAsyncAction.updateAndSend(ClearVRMessageTypes.WARNING, e.getEvnonoErrorCode(), e.getMessage(), false);
        return;
      } catch (Exception e) {
        argPauseAsyncAction.updateAndSend(ClearVRMessageTypes.WARNING, ClearVRMessageCodes.InvalidState, "An unexpected error occurred while pausing. Error: " + e.toString(), false);
        return;
      }
      argPauseAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
    });
  }

  private void _pauseSync() throws QuasaRioException {
    try {
      Quasario.pause();
    } catch (Exception e) {
      QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
    }
  }

  /**
   * Prepare the content for playout.
   *
   * @param optionalPlaybackConfig The instruction to configure playout related.
   */
  public void prepareContentForPlayout(final PlaybackConfig optionalPlaybackConfig, AsyncRequestResponseInterface callback, Object... objects) {
    _prepareContentForPlayout(optionalPlaybackConfig, callback, objects);
  }

  /**
   * Schedules a request to prepare the content for playout.
   *
   */
  private ClearVRAsyncRequest _prepareContentForPlayout(final PlaybackConfig optionalPlaybackConfig, AsyncRequestResponseInterface callback, Object... objects) {
    ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.PrepareContentForPlayout);
    AsyncAction argAsyncAction = new AsyncAction(clearVRAsyncRequest, optionalPlaybackConfig, asyncActionMessageHandler, callback, objects);
    scheduleAsyncActionSafely(argAsyncAction);
    return clearVRAsyncRequest;
  }

  /**
   * Handle preparing content to be rendered with the core.
   *
   * @param argPrepareContentForPlayoutAsyncAction   The AsyncAction containing the PlaybackConfig.
   */
  private void _prepareContentForPlayoutAsync(final AsyncAction argPrepareContentForPlayoutAsyncAction) {
    asyncActionsExecutor.execute(() -> {
      final PlaybackConfig playbackConfig = (PlaybackConfig) argPrepareContentForPlayoutAsyncAction.payload;

      Thread.currentThread().setName("TM-CVRC-AsyncStarter");
      // Raise the priority of this thread.
      ThreadManager.setCurrentThreadPriorityNiceness(-2);

      // Preparation is only allowed on a created context whose core is idle ("uninitialized" or
      // "stopped"). Anything else is reported as an interrupted preparation rather than an error.
      if (!getIsCoreInUninitializedOrStoppedState() || !isQuasaRioContextCreated) {
        argPrepareContentForPlayoutAsyncAction.updateAndSend(PREPARE_CONTENT_INTERRUPTED);
        return;
      }

      synchronized (cachedAsyncActionsForContentLoad) {
        cachedAsyncActionsForContentLoad.add(argPrepareContentForPlayoutAsyncAction);
      }

      // A count of 2 means two things must happen: initializeProto must return here, and the core
      // must report "initialized" via cbProcessIsInitialized. The order of the two does not
      // matter.
      requiredContentPreparedLatch = new CancelableCountDownLatch(2);
      // A timeout of 0 means the default. For example, 60000 * 3 = 180000 ms, which is 3 minutes.
      final long lWaitForPrepareContentToCompleteMsec = playbackConfig.getTimeout() == 0 ? 60000 * 3 : playbackConfig.getTimeout();
      waitForPrepareContentToCompleteAsync(lWaitForPrepareContentToCompleteMsec);

      boolean isStopping;
      try {
        Core.InitializeParams coreInitializeParams = playbackConfig.getAsCoreInitializeParams(quasaRioWrapperConstructorParameters.deviceAppId);
        // This is a second copy built only for logging, so the license can be masked without
        // touching the parameters actually sent to the core.
        Core.InitializeParams callParameters = playbackConfig.getAsCoreInitializeParams(quasaRioWrapperConstructorParameters.deviceAppId);

        // The license is replaced by its size before the parameters are logged.
        Core.InitializeParamsHeader initializeParamsHeaderSanitized = callParameters.getInitializeParamsHeader().toBuilder().build();
        String encodedLicenseLog = initializeParamsHeaderSanitized.getLicenseBase64();
        if (encodedLicenseLog == null || encodedLicenseLog.toLowerCase().contains("your_license")) {
          TMLogger.error(LOG_SUBCOMPONENT, "NO LICENSE SPECIFIED!");
        }
        Core.InitializeParamsHeader.Builder initializeParamsHeaderBuilder = initializeParamsHeaderSanitized.toBuilder();
        // The license text is never logged, only its length. For example, a 512-character license
        // logs as "[ set with size: 512 bytes ]".
        initializeParamsHeaderBuilder.setLicenseBase64((encodedLicenseLog != null) ? String.format(" [ set with size: %d bytes ] ", encodedLicenseLog.length()) : " [ not set ] ");
        Core.InitializeParams.Builder callParametersBuilder = callParameters.toBuilder();
        callParametersBuilder.setInitializeParamsHeader(initializeParamsHeaderBuilder);
        callParameters = callParametersBuilder.build();
        TMLogger.info(LOG_SUBCOMPONENT, "Calling QuasaRio.initializeProto with parameters: %s", callParameters);
        Quasario.initializeProto(coreInitializeParams.toByteArray());
        // The stop flag is sampled right after the blocking call. If a stop began meanwhile, the
        // latch is not counted down and the stop path answers the request.
        isStopping = isStoppingQuasaRioWrapper;
      } catch (Exception e) {
        QuasaRioException quasaRioException = new QuasaRioException(e);
        ClearVRMessageTypes clearVRMessageTypes = ClearVRMessageTypes.FATAL_ERROR;
        // Cancellations and no-op or interrupted commands are downgraded to warnings. Any other
        // initializeProto failure is fatal. Either way, QuasaRio is stopped afterwards.
        if (getIsInterruptedMessageCode(quasaRioException.getEvnonoErrorCodeValue())) {
          clearVRMessageTypes = ClearVRMessageTypes.WARNING;
        }
        argPrepareContentForPlayoutAsyncAction.updateAndSend(quasaRioException.getClearVRMessage(clearVRMessageTypes));
        _stopQuasaRio(new StopQuasaRioParameters(true, false, false), null);
        return;
      }

      if (isStopping) {
        return;
      }

      CancelableCountDownLatch latch = requiredContentPreparedLatch;
      if (latch != null) {
        latch.countDown();
      }
    });
  }

  /**
   * Waits in the background until the content is prepared or the timeout expires, and completes the cached prepare content request.
   *
   * @param argTimeoutInMilliseconds The timeout in milliseconds.
   */
  private void waitForPrepareContentToCompleteAsync(final long argTimeoutInMilliseconds) {
    // The initial count is recorded so the progress log can say, for example, "1/2 core
    // initialization steps completed".
    final long initialLatchCount = requiredContentPreparedLatch.getCount();
    new Thread(new Runnable() {
      @Override
      public void run() {
        Thread.currentThread().setName("TM-WaitForProcesses");
        ThreadManager.setCurrentThreadPriorityNiceness(19);
        try {
          long startTime = System.currentTimeMillis();
          // The loop polls every 100 ms instead of a single await, so it notices the latch being
          // replaced with null by another thread before the timeout.
          while (System.currentTimeMillis() - startTime < argTimeoutInMilliseconds
              && requiredContentPreparedLatch != null
              && requiredContentPreparedLatch.getCount() != 0L) {
            requiredContentPreparedLatch.await(100L, TimeUnit.MILLISECONDS);
          }
        } catch (CancelableCountDownLatch.CancelledException e) {
          TMLogger.error(LOG_SUBCOMPONENT, "Cancelled due to an error during Core.initialize()");
          return;
        } catch (Exception e) {
          TMLogger.error(LOG_SUBCOMPONENT, "An error occurred while waiting for audio/video processes to initialize. Error: %s", e);
          return;
        }
        if (!isStoppingQuasaRioWrapper && requiredContentPreparedLatch != null) {
          TMLogger.debug(LOG_SUBCOMPONENT, "%d/%d core initialization steps completed.", initialLatchCount - requiredContentPreparedLatch.getCount(), initialLatchCount);
          // At least one prepare request must be cached at this point, because
          // _prepareContentForPlayoutAsync adds one before starting this waiter.
          if (cachedAsyncActionsForContentLoad.size() == 0) {
            throw new RuntimeException("[ClearVR] Unable to complete core initialization. This cannot happen.");
          }
          AsyncAction argAsyncAction;
          synchronized (cachedAsyncActionsForContentLoad) {
            argAsyncAction = cachedAsyncActionsForContentLoad.remove(0);
          }
          // A non-zero count after the loop means the timeout elapsed. The request fails fatally
          // and QuasaRio is stopped.
          if (requiredContentPreparedLatch.getCount() != 0L) {
            argAsyncAction.updateAndSend(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_CORE_INITIALIZATION_TIMEOUT, "Timeout during player initialization. This could indicate problems with the network connection or with the video decoder. Cannot continue.", false);
            requiredContentPreparedLatch = null;
            _stopQuasaRio(new StopQuasaRioParameters(true, false, false), null);
            return;
          }
          requiredContentPreparedLatch = null;
          if (isStoppingQuasaRioWrapper) {
            // The interrupted result is only stored, not sent. The stop path is responsible for
            // replying.
            argAsyncAction.update(PREPARE_CONTENT_INTERRUPTED);
            return;
          }
          argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
        }
      }
    }).start();
  }


  /**
   * Prepare the content for playout using a serialized configuration.
   *
   * @param optionalPlaybackConfig The serialized PrepareContentParametersMediaflow message.
   * @return The scheduled request.
   */
  public ClearVRAsyncRequest unityPrepareContentForPlayout(final byte[] optionalPlaybackConfig) {
    PlaybackConfig playbackConfig;
    try {
      Core.PrepareContentParametersMediaflow prepareContentParametersMediaflow = Core.PrepareContentParametersMediaflow.parseFrom(optionalPlaybackConfig);
      playbackConfig = new PlaybackConfig(prepareContentParametersMediaflow);

    } catch (InvalidProtocolBufferException e) {
      String msg = String.format("Unable to parse PlaybackConfig protobuf message. Size: %d (bytes). Error: %s", optionalPlaybackConfig != null ? optionalPlaybackConfig.length : 0, e);
      ClearVRMessage clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR, msg, false);
      cbProcessEmergencyExit(ProcessTypes.TM_PROCESS_CLEAR_VR_CORE_WRAPPER, TM_SDK_EVENT_ID_CANNOT_PARSE_PROTOBUF_PARAMETER_MESSAGE, clearVRMessage, LogComponent.MEDIA_FLOW);
      return new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.PrepareContentForPlayout);
    }
    return _prepareContentForPlayout(playbackConfig, null);
  }


  /**
   * Stop the core library and stops all engines. It will trigger a callback to State.STOPPED when stopped.
   *
   * @param stopParams The instructions that contain parameters that indicate whether it is safe to stop the core library.
   */
  public ClearVRAsyncRequest stopQuasaRio(final StopQuasaRioParameters stopParams) {
    return _stopQuasaRio(stopParams, null);
  }

  /**
   * Stop the core library and stops all engines. It will trigger a callback to State.STOPPED when stopped.
   *
   * @param stopParams The instructions that contain parameters that indicate whether it is safe to stop the core library.
   */
  public void stopQuasaRio(final StopQuasaRioParameters stopParams, AsyncRequestResponseInterface callback, Object... objects) {
    _stopQuasaRio(stopParams, callback, objects);
  }

  /**
   * Stop the core library and stops all engines. It will trigger a callback to State.STOPPED when stopped.
   *
   * @param argStopParams The instructions that contain parameters that indicate whether it is safe to stop the core library.
   */
  private ClearVRAsyncRequest _stopQuasaRio(final StopQuasaRioParameters argStopParams, AsyncRequestResponseInterface callback, Object... objects) {
    ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Stop);
    AsyncAction argAsyncAction = new AsyncAction(clearVRAsyncRequest, argStopParams, asyncActionMessageHandler, callback, objects);
    scheduleAsyncActionSafely(argAsyncAction);
    return clearVRAsyncRequest;
  }

  /**
   * Every stop request is queued in cachedAsyncActionsForDestroyContext first. Only the first
   * request performs the stop. Later ones wait until the "stopped" state change completes them
   * all. If the context is already gone, a later request is answered at once, because no further
   * state change will arrive to drain the list.
   */
  private synchronized void _stopQuasaRioSync(final AsyncAction argStopQuasaRioAsyncAction) {
    final StopQuasaRioParameters argStopParams = (StopQuasaRioParameters) argStopQuasaRioAsyncAction.payload;
    synchronized (cachedAsyncActionsForDestroyContext) {
      cachedAsyncActionsForDestroyContext.add(argStopQuasaRioAsyncAction);

      if (isStoppingQuasaRioWrapper) {
        // Already stopping. If there is no context anymore, reply right away.
        if (!isQuasaRioContextCreated) {
          AsyncAction action = cachedAsyncActionsForDestroyContext.remove(cachedAsyncActionsForDestroyContext.size() - 1);
          action.updateAndSend(ClearVRMessage.getGenericOKMessage());
        }
        return;
      }
    }
    // This is set after leaving the list lock but still inside the method's own monitor. Callbacks
    // check this flag to avoid sending duplicate messages or recursive stops while the teardown
    // runs.
    isStoppingQuasaRioWrapper = true;

    TMLogger.debug(LOG_SUBCOMPONENT, "Stopping QuasaRio... Context created: %s, running: %s, isErrorReported: %s, isQuasaRioCrashed: %s, isQuasaRioAlreadyStopped: %s", isQuasaRioContextCreated, isQuasaRioRunning,
        argStopParams.isErrorReported, argStopParams.isQuasaRioCrashed, argStopParams.isQuasaRioAlreadyStopped);

    // This is a one-element array so the timer task can write to it from another thread. Once the
    // timer has declared the stop aborted, this thread must not call stopAndCleanUpCompleted a
    // second time.
    final boolean[] isStopAborted = new boolean[]{false};
    cleanup();

    if (isQuasaRioContextCreated && !argStopParams.isQuasaRioAlreadyStopped) {
      // The running flag is captured before stop(). The timeout then fires only if the core was
      // not running to begin with, or is still marked running after 2000 ms.
      final boolean isQuasaRioRunningBeforeStop = isQuasaRioRunning;
      final Timer stopTimeoutTimer = new Timer();
      // This is a watchdog. If Quasario.stop() has not returned within 2000 ms, the core is
      // treated as crashed and cleanup is finished from the timer thread.
      stopTimeoutTimer.schedule(new TimerTask() {
        @Override
        public void run() {
          if (!isQuasaRioRunningBeforeStop || isQuasaRioRunning) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Core:Stop() call timed out after %d seconds. Assuming the core has crashed.", 2000);
            isStopAborted[0] = true;
            argStopParams.isQuasaRioCrashed = true;
            stopAndCleanUpCompleted(argStopParams);
          }
        }
      }, 2000L);
      try {
        QuasaRioWrapper.stop();
        stopTimeoutTimer.cancel();
        isQuasaRioRunning = false;
      } catch (final Exception e) {
        // The watchdog has already completed the cleanup, so nothing may be reported or repeated
        // here.
        if (isStopAborted[0]) {
          return;
        }
        stopTimeoutTimer.cancel();
        isQuasaRioRunning = false;
        TMLogger.error(LOG_SUBCOMPONENT, "Error was thrown while calling QuasaRio.stop(): %s", Log.getStackTraceString(e));

        // If stop() fails because already in stopped state, set the value of crashed to true.
        if (e.toString().contains("-10: Unable to stop from current state: stopped")) {
          argStopParams.isQuasaRioCrashed = true;
        } else if (e.toString().contains("no Core context active")) {
          argStopParams.isErrorReported = true;
        } else if (!argStopParams.isErrorReported) {
          handleQuasaRioException(e, true);
          TMLogger.error(LOG_SUBCOMPONENT, "Unable to stop QuasaRio. Error: %s", Log.getStackTraceString(e));
          argStopParams.isErrorReported = true;
        }
      }
    }
    // Only one of the watchdog or this thread may run stopAndCleanUpCompleted for a given stop.
    if (!isStopAborted[0]) {
      stopAndCleanUpCompleted(argStopParams);
    }
  }


  /**
   * Cancels the latch that waits for the required processes to stop.
   */
  private void cleanup() {
    CancelableCountDownLatch latch = requiredProcessesStoppedLatch;
    if (latch != null) {
      latch.cancel();
      requiredProcessesStoppedLatch = null;
    }
  }

  /**
   * Logs how QuasaRio stopped and, if needed, triggers the stopped state manually.
   *
   * @param argStopQuasaRioParameters The parameters describing how the stop happened.
   */
  private void stopAndCleanUpCompleted(final StopQuasaRioParameters argStopQuasaRioParameters) {
    if (argStopQuasaRioParameters.isErrorReported) {
      TMLogger.info(LOG_SUBCOMPONENT, "QuasaRio stopped gracefully after error was reported.");
    } else if (argStopQuasaRioParameters.isQuasaRioCrashed) {
      TMLogger.info(LOG_SUBCOMPONENT, "QuasaRio stopped gracefully after crash was reported.");
    } else {
      TMLogger.info(LOG_SUBCOMPONENT, "QuasaRio stopped gracefully.");
    }

    TMLogger.debug(LOG_SUBCOMPONENT, "Stopping QuasaRio... DONE");
    // If the callback handler is not attached or the core crashed, the stopped state is triggered manually after a short delay.
    if (!isQuasaRioCallbackHandlerAttached || argStopQuasaRioParameters.isQuasaRioCrashed) {
      final Timer stopCompletionTimer = new Timer();
      stopCompletionTimer.schedule(
          new TimerTask() {
            @Override
            public void run() {
              // This guard prevents a second "stopped" transition, which would destroy the context
              // twice and complete the stop requests twice.
              if (isStateChangedStoppedRaised) return;
              TMLogger.debug(LOG_SUBCOMPONENT, "Manually triggering QuasaRioStateStopped event. isQuasaRioCallbackHandlerAttachedL %s, isQuasaRioCrashed: %s, state: %s, isStateChangedStoppedRaised: %s.", isQuasaRioCallbackHandlerAttached, argStopQuasaRioParameters.isQuasaRioCrashed, state, isStateChangedStoppedRaised);
              quasaRioCallbackHandler.stateChanged("stopped");
            }
          },
          100 /*msec*/);
    }
  }

  /**
   * Destroys the QuasaRio context, waiting for at most 2 seconds, and schedules the poison pill afterwards.
   */
  private void destroyQuasaRioContextSync() {
    // This is an array so the timeout task and the destroy thread can replace the result. The
    // value is never sent from this method, though.
    final ClearVRMessage[] clearVRMessage = {ClearVRMessage.getGenericOKMessage()};
    if (isQuasaRioContextCreated) {
      DeviceMonitor.unregisterBatteryEventReceiver(quasaRioWrapperConstructorParameters.applicationContext.get());
      // Destruction runs on its own thread and this thread polls the latch every 50 ms. A hanging
      // destroy is therefore abandoned after 2000 ms, when the timer cancels the latch.
      final CancelableCountDownLatch destroyLatch = new CancelableCountDownLatch(1);
      Timer destroyTimeoutTimer = new Timer();
      destroyTimeoutTimer.schedule(new TimerTask() {
        @Override
        public void run() {
          // This checks whether destruction already finished between the timer firing and the flag
          // being cleared.
          if (!isQuasaRioContextCreated) {
            return;
          }
          _signalSDKEventStatic("tm_android_unable_to_destroy_core_context",
              new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_FATAL_EXCEPTION_FROM_CORE,
                  "Destroying QuasaRio context timed out. This app cannot recover unless it is restarted.", false),
              LogComponent.MEDIA_FLOW, QuasaRioWrapper.this);
          clearVRMessage[0] = new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_FATAL_EXCEPTION_FROM_CORE,
              "Unable to destroy player session. Please restart the app.", false);
          destroyLatch.cancel();
        }
      }, 2000L);
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            _destroyQuasaRioContextSync();
            TMLogger.debug(LOG_SUBCOMPONENT, "QuasaRio context destroyed.");
            destroyLatch.countDown();
          } catch (QuasaRioException e) {
            clearVRMessage[0] = new ClearVRMessage(ClearVRMessageTypes.WARNING, e.getEvnonoErrorCode(), e.getMessage(), false);
            TMLogger.error(LOG_SUBCOMPONENT, "Unable to release QuasaRio context. Error: %s", Log.getStackTraceString(e));
            destroyLatch.countDown();
          } catch (Exception e) {
            clearVRMessage[0] = new ClearVRMessage(ClearVRMessageTypes.WARNING, ClearVRMessageCodes.NonFatalExceptionFromQuasaRio, e.getMessage(), false);
            TMLogger.error(LOG_SUBCOMPONENT, "Unable to release QuasaRio context. Error: %s", Log.getStackTraceString(e));
            destroyLatch.countDown();
          }
        }
      }).start();
      while (destroyLatch.getCount() != 0L) {
        try {
          destroyLatch.await(50L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
          break;
        }
      }
      // The flag is cleared even after a timeout, so later initialize and stop calls do not try to
      // reuse or destroy this context again.
      isQuasaRioContextCreated = false;
      destroyTimeoutTimer.cancel();
    } else {
      clearVRMessage[0] = new ClearVRMessage(ClearVRMessageTypes.WARNING, ClearVRMessageCodes.InvalidState, "Unable to destroy context, already destroyed. It is safe to continue.", false);
    }
    // The poison pill makes the async action thread drain the queue for a further 3000 ms and then
    // shut down the executors. Any action scheduled later is not processed.
    scheduleAsyncActionSafely(AsyncAction.PoisonPill);
  }

  private synchronized void _destroyQuasaRioContextSync() throws QuasaRioException {
    try {
      Quasario.destroyQuasaRioContext();
    } catch (Exception e) {
      QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
    }
  }

  /**
   * Perform a synchronous stop of the given process, waiting for at most 2 seconds.
   *
   * @param argProcess Process that needs to be stopped.
   */
  private ClearVRMessage stopProcessSync(final ProcessInternalInterface argProcess) {
    ClearVRMessage clearVRMessage = ClearVRMessage.getGenericOKMessage();
    if (argProcess == null) {
      return clearVRMessage;
    }
    switch (argProcess.getProcessType()) {
      case TM_PROCESS_CLEAR_VR_CORE:
      case TM_PROCESS_CLEAR_VR_CORE_WRAPPER:
        TMLogger.fatal(LOG_SUBCOMPONENT, "Do not use generalized stopProcessSync() method to stop ProcessType: %s (name: %s)", argProcess.getProcessType(), argProcess.getProcessName());
        break;
      default:
        break;
    }

    // The count is 2, but only the stop thread counts down by itself; a second countdown must come
    // from cbProcessIsStopped. If only one arrives, the await returns after 2000 ms with a count
    // above zero, and the stop is reported as failed.
    requiredProcessesStoppedLatch = new CancelableCountDownLatch(2);
    new Thread(new Runnable() {
      @Override
      public void run() {
        argProcess.stop();
        if (requiredProcessesStoppedLatch != null) {
          requiredProcessesStoppedLatch.countDown();
        }
      }
    }).start();
    try {
      requiredProcessesStoppedLatch.await(2000L, TimeUnit.MILLISECONDS);
    } catch (Exception e) {
      clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR, "An error occurred while waiting for " + argProcess.getProcessName() + " process to stop. Error: " + e.toString(), false);
    }

    // This takes a local copy because cleanup() may set the field to null from the stop thread.
    CancelableCountDownLatch latch = requiredProcessesStoppedLatch;
    if (latch != null && latch.getCount() > 0) {
      clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, ClearVRMessageCodes.CannotSwitchContent, argProcess.getProcessName() + " process did not stop properly. Cannot continue.", false);
    }
    requiredProcessesStoppedLatch = null;
    switch (argProcess.getProcessType()) {
      case TM_PROCESS_CLEAR_VR_CORE:
      case TM_PROCESS_CLEAR_VR_CORE_WRAPPER:
        TMLogger.fatal(LOG_SUBCOMPONENT, "Do not use generalized stopProcessSync() method to stop ProcessType: %s (name: %s)", argProcess.getProcessType(), argProcess.getProcessName());
        break;
      default:
        break;
    }
    return clearVRMessage;
  }

  /**
   * Validates the given proxy parameters. Validation errors are logged only.
   *
   * @param argClearVRProxyParameters The proxy parameters.
   * @return the same proxy parameters.
   */
  public static ClearVRProxyParameters getProxyParameters(ClearVRProxyParameters argClearVRProxyParameters) {
    try {
      argClearVRProxyParameters.validate();
      return argClearVRProxyParameters;
    } catch (InvalidPropertiesFormatException e) {
      TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to validate proxy parameters. Error: %s", e.getLocalizedMessage());
      return argClearVRProxyParameters;
    }
  }

  /**
   * Validates the proxy parameters passed as a serialized protobuf message.
   *
   * @param argProxyParametersBase64Protobuf The string that encodes the proto buffer message.
   * @return proto buffer message in base64 string or null on failure
   */
  public static String unityGetProxyParameters(final String argProxyParametersBase64Protobuf) {
    Core.ProxyParams pb_proxyParams;
    byte[] decodedData = Base64.decode(argProxyParametersBase64Protobuf, Base64.DEFAULT);
    try {
      pb_proxyParams = Core.ProxyParams.parseFrom(decodedData);
    } catch (InvalidProtocolBufferException e) {
      TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to parse core proxy parameters from base64 message. Error: %s", e.getLocalizedMessage());
      return null;
    }

    ClearVRProxyParameters clearVRProxyParameters = new ClearVRProxyParameters(ClearVRProxyTypes.fromCoreProxyType(pb_proxyParams.getProxyType()));
    clearVRProxyParameters.updateParameters(pb_proxyParams.getHost(), pb_proxyParams.getPort(), pb_proxyParams.getUsername(), pb_proxyParams.getPassword());
    try {
      clearVRProxyParameters.validate();
    } catch (InvalidPropertiesFormatException e) {
      TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to validate proxy parameters. Error: %s", e.getLocalizedMessage());
      return null;
    }
    return Base64.encodeToString(clearVRProxyParameters.getAsCoreProxyParams().toByteArray(), Base64.DEFAULT);
  }

  /**
   * Start playout of the content.
   *
   * @param optionalCallback          The callback that will receive the response.
   * @param optionalCallbackArguments The callback arguments
   */
  public void startPlayout(AsyncRequestResponseInterface optionalCallback, Object... optionalCallbackArguments) {
    _startPlayout(optionalCallback, optionalCallbackArguments);
  }

  /**
   * Start playout of the content.
   */
  public ClearVRAsyncRequest startPlayout() {
    return _startPlayout(null);
  }

  /**
   * Start playout of the content.
   *
   * @param startPlayoutOptionalCallback          The callback that will receive the response.
   * @param optionalCallbackArguments The callback arguments
   */
  private ClearVRAsyncRequest _startPlayout(AsyncRequestResponseInterface startPlayoutOptionalCallback, Object... optionalCallbackArguments) {
    ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Start);
    AsyncAction argAsyncAction = new AsyncAction(clearVRAsyncRequest, null, asyncActionMessageHandler, startPlayoutOptionalCallback, optionalCallbackArguments);
    scheduleAsyncActionSafely(argAsyncAction);
    return clearVRAsyncRequest;
  }

  /**
   * starts the playout of the content in Async mode
   *
   * @param argAsyncAction The original AsyncAction request
   */
  private void _startPlayoutAsync(final AsyncAction argAsyncAction) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        _startPlayoutSync(argAsyncAction);
      }
    }).start();
  }


  /**
   * Start playout of the content. This call blocks while QuasaRio is running.
   */
  public void _startPlayoutSync(AsyncAction argStartPlayoutAsyncAction) {
    // Only one runAndBlock call may be active. The flag is set before the call, and the "stopped"
    // state or an exception clears it.
    if (isQuasaRioRunning) {
      argStartPlayoutAsyncAction.updateAndSend(ClearVRMessageTypes.WARNING, ClearVRMessageCodes.InvalidState, "Cannot start playout, already running.", false);
      return;
    }

    Thread.currentThread().setName("TM-CVRCW-KickStarter");
    ThreadManager.setCurrentThreadPriorityNiceness(Process.THREAD_PRIORITY_DEFAULT);
    TMLogger.debug(LOG_SUBCOMPONENT, "Thread info: " + ThreadManager.getThreadSignature());
    isQuasaRioRunning = true;

    TMLogger.debug(LOG_SUBCOMPONENT, "Actually starting QuasaRio...");
    try {
      // The start request is answered before runAndBlock, because that call does not return until
      // playout halts.
      argStartPlayoutAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
      // Only returns when the playout halts
      Quasario.runAndBlock();
      TMLogger.debug(LOG_SUBCOMPONENT, "runAndBlock() returned gracefully.");
    } catch (Exception e) {
      isQuasaRioRunning = false;
      TMLogger.error(LOG_SUBCOMPONENT, "An exception was thrown in runAndBlock(): %s", e);
      // An exception from runAndBlock is treated as fatal, which reports it and stops QuasaRio.
      handleQuasaRioException(e, true);
    }

  }

  /**
   * Get the current audio decoder type.
   */
  public int getAudioDecoderType() {
    return -1;
  }


  /**
   * Set the gain (volume between [0.0, 1.0] of audio
   *
   * @param argGain The value that needs to be set.
   */
  public void setAudioGain(float argGain) {
    Core.CallCoreRequest.Builder pb_request = Core.CallCoreRequest.newBuilder();
    Core.SetAudioGainRequest.Builder pb_setAudioGainRequest = Core.SetAudioGainRequest.newBuilder();
    // Limit argument between [0.0, 1.0]
    argGain = Math.min(Math.max(argGain, 0.f), 1.f);
    pb_setAudioGainRequest.setAudioGain(argGain);

    pb_request.setSetAudioGainRequest(pb_setAudioGainRequest.build());
    pb_request.setCallCoreRequestType(Core.CallCoreRequestType.SET_AUDIO_GAIN);
    Core.CallCoreResponse pb_response = callCoreSync(pb_request.build(), null);
    if (pb_response == null) {
      TMLogger.error(LOG_SUBCOMPONENT, "Unable to set audio gain: Error: null");
      return;
    }
    if (pb_response.getErrorCode() != 0) {
      TMLogger.error(LOG_SUBCOMPONENT, "Unable to set audio gain: Error: %s", pb_response.getErrorMessage());
      return;
    }
    sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.INFO, ClearVRMessageCodes.AudioGainChanged, Float.toString(argGain), true));
  }

  /**
   * Get the gain (volume between [0.0, 1.0] of audio. If the call fails it will return 1.f.
   *
   * @return The gain level [0.0, 1.0]
   */
  public float getAudioGain() {
    float currentGain = 1.f;
    Core.CallCoreRequest.Builder pb_request = Core.CallCoreRequest.newBuilder();
    pb_request.setCallCoreRequestType(Core.CallCoreRequestType.GET_AUDIO_GAIN);

    Core.CallCoreResponse pb_response = callCoreSync(pb_request.build(), null);
    if (pb_response == null) {
      TMLogger.error(LOG_SUBCOMPONENT, "Unable to query audio gain: Error: null");
      return currentGain;
    }
    if (pb_response.getErrorCode() != 0) {
      TMLogger.error(LOG_SUBCOMPONENT, "Unable to query audio gain: Error: %s", pb_response.getErrorMessage());
      return currentGain;
    }
    return pb_response.getGetAudioGainResponse().getAudioGain();
  }


  /**
   * Get the audio playback engine type that is used. Always returns -1.
   */
  public int getAudioPlaybackEngineType() {
    return -1;
  }

  /**
   * Updates a scene description.
   *
   * @param argTypeId The type id that needs to be updated.
   * @param argUid    The uid that needs to be updated.
   */
  public static void updateSceneDescription(final long argTypeId, final long argUid) {
    try {
      Quasario.updateSceneDescriptionInt64(argTypeId, argUid);
    } catch (Exception e) {
      // Errors are ignored.
    }
  }

  /**
   * Updates a texture.
   *
   * @param argTextureIndex the index of the texture updated. Not used.
   */
  public ReleasedTextureInfo updateTexture(final int argTextureIndex) {
    NextFrame nextFrame = Quasario.nextCyvaren();
    if (nextFrame != null) {
      long timestampSystemClockNanos = 0;

      if (nextFrame.getRenderTimestamp() > 0) {
        long timestampElapsedReferenceClockNanos = System.nanoTime();
        long timestampSystemReferenceClockNanos = System.currentTimeMillis();
        // The render timestamp is taken as milliseconds on the wall clock and converted into the
        // System.nanoTime clock. For example, a timestamp 5 ms ahead of now gives nanoTime plus
        // 5,000,000.
        long nanosSinceReferenceClock = (nextFrame.getRenderTimestamp() - timestampSystemReferenceClockNanos) * 1000000;
        timestampSystemClockNanos = timestampElapsedReferenceClockNanos + nanosSinceReferenceClock;
      }

      // On the native spatial path with direct surface binding, determine whether the
      // layout changed compared to the last released frame.
      boolean didLayoutChange = false;
      if (SDK_TYPE == SDKType.NATIVE_SPATIAL
          && platformBridge.getDecoderSurfaceBindingType() != DecoderSurfaceBindingType.INDIRECT
          && VideoDecoderBridgeShared.hasDirectReleaseHandler()) {
        long lastReleasedFrameId = VideoDecoderBridgeShared.getLastReleasedPresentationOrderId();
        // Result codes: 0 and 3 keep the cached layout, 1 means changed, 2 means the renderer
        // frame has not arrived, and 4 means no crop is available. Every code other than 0 and 3
        // is treated as a layout change.
        int changeAt = ClearVRNativeRendererPlugin.layoutChangeAt(nextFrame.getPresentationOrderID(), lastReleasedFrameId);
        // Only 0 and 3 allow reusing the cached layout.
        didLayoutChange = (changeAt != 0 && changeAt != 3);
        // The first frame through the DIRECT path after a decoder flush or reconfiguration is always treated as a layout change.
        if (VideoDecoderBridgeShared.isFirstDirectFrameAfterFlush()) {
          TMLogger.debug(LOG_SUBCOMPONENT, "Frame %d is the first DIRECT-bound frame after a decoder flush or reconfiguration: treated as a layout change (peek said %d).", nextFrame.getPresentationOrderID(), changeAt);
          didLayoutChange = true;
        } else if (changeAt == 1) {
          TMLogger.debug(LOG_SUBCOMPONENT, "Layout peek for frame %d against released frame %d: changed.", nextFrame.getPresentationOrderID(), lastReleasedFrameId);
        }
        if (changeAt == 2 || changeAt == 4) {
          TMLogger.warning(LOG_SUBCOMPONENT, "The NRP has no layout for frame %d yet (%s): it is treated as a layout change.", nextFrame.getPresentationOrderID(), changeAt == 2 ? "its RendererFrame has not arrived" : "no crop available");
        }
      }

      return platformBridge.releaseToRenderStack(nextFrame.getPresentationOrderID(), timestampSystemClockNanos, didLayoutChange);
    }
    return null;
  }

  /**
   * Awake the QuasaRio.
   */
  public void awake() {
    try {
      Quasario.awake();
    } catch (Exception e) {
      QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
    }
  }

  /**
   * Put the QuasaRio to sleep.
   */
  public void sleep() {
    try {
      Quasario.sleep();
    } catch (Exception e) {
      QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
    }
  }

  /**
   * Log a message to the QuasaRio logging system.
   *
   * @param logText      The text that needs to be logged.
   * @param subsystem    The subsystem that produces the message.
   * @param debugLevel   The debug level.
   */
  public static void quasaRioLog(final String logText, final int subsystem, final int debugLevel) {
    Quasario.log(logText, subsystem, debugLevel);
  }

  /**
   * Log a message to the QuasaRio logging system.
   *
   * @param logText      The text that needs to be logged.
   * @param component    The component that produces the message.
   * @param debugLevel   The debug level.
   */
  public static void quasaRioLog(final String logText, final LogComponent component, final int debugLevel) {
    quasaRioLog(logText, component.getValue(), debugLevel);
  }

  /**
   * Reports the current Timing information of the core.
   *
   * @param timeType The timing type. If null, the content time is reported.
   */
  public byte[] getTimingReport(TimingType timeType) {
    if (timeType == null) return Quasario.timing(Core.TimingType.TIMING_TYPE_CONTENT_TIME.getNumber());
    return Quasario.timing(timeType.getAsCoreProtobuf().getNumber());
  }

  /**
   * Unpause the playout of the content.
   *
   * @param switchContentParametersCoreMediaFlow The timing configuration.
   */
  public void unpause(final TimingConfig switchContentParametersCoreMediaFlow, AsyncRequestResponseInterface optionalCallback, Object... optionalCallbackArguments) {
    _unpause(switchContentParametersCoreMediaFlow, optionalCallback, optionalCallbackArguments);
  }

  /**
   * Unpause the playout of the content.
   *
   * @param switchContentParametersCoreMediaFlow The timing configuration.
   */
  private ClearVRAsyncRequest _unpause(final TimingConfig switchContentParametersCoreMediaFlow, AsyncRequestResponseInterface optionalCallback, Object... optionalCallbackArguments) {
    ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Unpause);
    AsyncAction argAsyncAction = new AsyncAction(clearVRAsyncRequest, switchContentParametersCoreMediaFlow, asyncActionMessageHandler, optionalCallback, optionalCallbackArguments);
    scheduleAsyncActionSafely(argAsyncAction);
    return clearVRAsyncRequest;
  }

  /**
   * Asynchronously unpause the playout of the content.
   *
   * @param unpauseAsyncAction The AsyncAction that contains the parameters for the unpause call
   */
  private void _unpauseAsync(final AsyncAction unpauseAsyncAction) {
    asyncActionsExecutor.execute(() -> {
      ThreadManager.setCurrentThreadPriorityNiceness(TM_THREAD_NICENESS_ASYNC_ACTIONS);
      try {
        _unpauseSync((TimingConfig) unpauseAsyncAction.payload);
      } catch (QuasaRioException e) {
        unpauseAsyncAction.updateAndSend(ClearVRMessageTypes.WARNING, e.getEvnonoErrorCode(), e.getMessage(), false);
        return;
      } catch (Exception e) {
        unpauseAsyncAction.updateAndSend(ClearVRMessageCodes.InvalidState, "An unexpected error occurred while unpausing. Error: " + e.toString(), false);
        return;
      }
      unpauseAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
    });
  }

  /**
   * Unpause the playout of the content.
   *
   * @param timingConfig The timing configuration, can be null.
   */
  private void _unpauseSync(final TimingConfig timingConfig) throws QuasaRioException {
    final byte[] switchParameters = timingConfig != null ? timingConfig.getAsCoreTimingParams().toByteArray() : null;
    try {
      Quasario.unpause(switchParameters);
    } catch (Exception e) {
      QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
    }
  }

  /**
   * Unpause the playout of the content.
   *
   * @param unpauseParams The serialized timing parameters, can be null.
   */
  public ClearVRAsyncRequest unpause(final byte[] unpauseParams) {
    TimingConfig unpauseParameter = null;
    if (unpauseParams != null) {
      try {
        Core.TimingParams pb_unpauseParameter = Core.TimingParams.parseFrom(unpauseParams);
        unpauseParameter = new TimingConfig(pb_unpauseParameter);
      } catch (InvalidProtocolBufferException e) {
        String msg = String.format("Unable to parse SwitchContentParameters protobuf message. Size: %d (bytes). Error: %s", unpauseParams.length, e);
        ClearVRMessage clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR, msg, false);
        cbProcessEmergencyExit(ProcessTypes.TM_PROCESS_CLEAR_VR_CORE_WRAPPER, TM_SDK_EVENT_ID_CANNOT_PARSE_PROTOBUF_PARAMETER_MESSAGE, clearVRMessage, LogComponent.MEDIA_FLOW);
        return new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.SwitchContent);
      }
    }

    return _unpause(unpauseParameter, null);
  }

  /**
   * Perform a seek into a specific time.
   *
   * @param argSeekConfig The instructions describing the seek.
   * @param optionalCallback          The callback that will receive the response.
   * @param optionalCallbackArguments The callback arguments
   */
  public void seek(final SeekConfig argSeekConfig, AsyncRequestResponseInterface optionalCallback, Object... optionalCallbackArguments) {
    _seek(argSeekConfig, optionalCallback, optionalCallbackArguments);
  }

  /**
   * Perform a seek into a specific time.
   *
   * @param argSeekConfig The instructions describing the seek.
   * @param optionalCallback          The callback that will receive the response.
   * @param optionalCallbackArguments The callback arguments
   */
  private ClearVRAsyncRequest _seek(final SeekConfig argSeekConfig, AsyncRequestResponseInterface optionalCallback, Object... optionalCallbackArguments) {
    ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Seek);
    AsyncAction seekAsyncAction = new AsyncAction(clearVRAsyncRequest, argSeekConfig, asyncActionMessageHandler, optionalCallback, optionalCallbackArguments);
    // FINISH_SCRUB seeks block the calling thread for 30 ms before being queued.
    if (argSeekConfig.getAbsoluteSeekType() == AbsoluteSeekType.FINISH_SCRUB) {
      // Delay FINISH_SCRUB slightly before scheduling it.
      try {
        Thread.sleep(30);
      } catch (InterruptedException e) {
        TMLogger.error(LOG_SUBCOMPONENT, "Error while delaying FINISH_SCRUB: " +  e.getMessage());
      }
    }
    scheduleAsyncActionSafely(seekAsyncAction);
    return clearVRAsyncRequest;
  }

  /**
   * Seeks asynchronously for the evnono player
   *
   * @param seekAsyncAction The AsyncAction that contains the seek request
   */
  private void _seekAsync(final AsyncAction seekAsyncAction) {
    asyncActionsExecutor.execute(
        () -> {
          ThreadManager.setCurrentThreadPriorityNiceness(TM_THREAD_NICENESS_ASYNC_ACTIONS);
          try {
            _seekSync((SeekConfig) seekAsyncAction.payload);
          } catch (QuasaRioException e) {
            seekAsyncAction.updateAndSend(e.getClearVRMessage(ClearVRMessageTypes.WARNING));
            return;
          } catch (Exception e) {
            seekAsyncAction.updateAndSend(ClearVRMessageCodes.InvalidState, String.format("An unhandled error occurred  while performing seek. Error: %s", e), false);
            return;
          }
          seekAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
        });

  }

  /**
   * Seeks for the evnono player
   *
   * @param argSeekConfig The seek configuration
   */
  private void _seekSync(final SeekConfig argSeekConfig) throws QuasaRioException {
    try {
      if (argSeekConfig.getAsCoreTimingParams() == null) {
        Quasario.seekProto(null);
      } else {
        Quasario.seekProto(argSeekConfig.getAsCoreTimingParams().toByteArray());
      }
    } catch (Exception e) {
      QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
    }
  }

  /**
   * Seek using serialized timing parameters.
   *
   * @param argSeekParams The seek parameters.
   */
  public ClearVRAsyncRequest seek(final byte[] argSeekParams) {
    SeekConfig seekParams;
    try {
      seekParams = new SeekConfig(Core.TimingParams.parseFrom(argSeekParams));
    } catch (InvalidProtocolBufferException e) {
      String msg = String.format("Unable to parse SeekConfig protobuf message. Size: %d (bytes). Error: %s", argSeekParams != null ? argSeekParams.length : 0, e);
      ClearVRMessage clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR, msg, false);
      cbProcessEmergencyExit(ProcessTypes.TM_PROCESS_CLEAR_VR_CORE_WRAPPER, TM_SDK_EVENT_ID_CANNOT_PARSE_PROTOBUF_PARAMETER_MESSAGE, clearVRMessage, LogComponent.MEDIA_FLOW);
      return new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Seek);
    }
    return _seek(seekParams, null);
  }

  /**
   * Mute audio player
   */
  public boolean muteAudio() {
    return muteAudio(true);
  }

  /**
   * Unmutes the audio player.
   */
  public boolean unmuteAudio() {
    return muteAudio(false);
  }

  /**
   * Get the mute state. Always returns 0.
   */
  public float getMuteState() {
    return 0;
  }

  /**
   * Returns whether the audio is muted. Returns false if the query fails.
   */
  public boolean getIsAudioMuted() {
    Core.CallCoreRequest.Builder pb_request = Core.CallCoreRequest.newBuilder();
    pb_request.setCallCoreRequestType(Core.CallCoreRequestType.GET_MUTED);
    Core.CallCoreResponse pb_response = callCoreSync(pb_request.build(), null);
    if (pb_response == null) {
      TMLogger.error(LOG_SUBCOMPONENT, "Unable to query muted: Error: null");
      return false;
    }
    if (pb_response.getErrorCode() != 0) {
      TMLogger.error(LOG_SUBCOMPONENT, "Unable to query muted: Error: %s", pb_response.getErrorMessage());
      return false;
    }
    return pb_response.getGetMutedResponse().getMuted();
  }


  /**
   * Mutes or unmutes the audio
   *
   * @param argMuteMode true if should mute.
   */
  public boolean muteAudio(boolean argMuteMode) {
    Core.CallCoreRequest.Builder pb_request = Core.CallCoreRequest.newBuilder();
    pb_request.setSetMutedRequest(Core.SetMutedRequest.newBuilder().setMute(argMuteMode).build());
    pb_request.setCallCoreRequestType(Core.CallCoreRequestType.SET_MUTED);
    Core.CallCoreResponse pb_response = callCoreSync(pb_request.build(), null);
    if (pb_response == null) {
      TMLogger.error(LOG_SUBCOMPONENT, "Unable to mute or unmute audio: Error: null");
      return false;
    }
    if (pb_response.getErrorCode() != 0) {
      TMLogger.error(LOG_SUBCOMPONENT, "Unable to mute or unmute audio: Error: %s", pb_response.getErrorMessage());
      return false;
    }
    return argMuteMode;
  }

  /**
   * Set a specific parameter if the QuasaRio context exists. Errors are logged, not thrown.
   */
  public boolean setParameterSafely(final String argKey, final String argValue) {
    boolean res = false;
    if (isQuasaRioContextCreated) {
      try {
        setParameterStatic(argKey, argValue);
      } catch (Exception e) {
        TMLogger.error(LOG_SUBCOMPONENT, "setParameter() failed. Key: %s, value: %s, error: %s", argKey, argValue, e.getMessage());
      }
      // This returns true whenever a context exists, even if setting the parameter failed.
      // Failures are only logged.
      res = true;
    }
    return res;
  }

  /**
   * Set a specific parameter.
   */
  public boolean setParameter(final String argKey, final String argValue) {
    try {
      setParameterStatic(argKey, argValue);
      return true;
    } catch (Exception e) {
      QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
      // This line is only reached if the conversion helper returns without throwing.
      return false;
    }
  }

  /**
   * Set a specific parameter. Static method.
   *
   * @param argKey   the QuasaRio key, passed as string.
   * @param argValue the value that needs to be passed value, passed as string.
   */
  public static boolean setParameterStatic(final String argKey, final String argValue) {
    boolean res = false;
    try {
      Quasario.setParameter(argKey, argValue);
      res = true;
    } catch (Exception e) {
      QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
    }
    return res;
  }

  /**
   * Configures the DRM systems supported by this device on QuasaRio.
   *
   * @param argFailureMessageGenerator The AsyncAction that is updated on failure.
   * @param argPlatformActivity        The platform activity.
   */
  public static boolean configureQuasaRioCodecConstraintsStatic(AsyncAction argFailureMessageGenerator, Activity argPlatformActivity) {
    boolean res = true;

    String supportedDrms = DRMSessionBridge.getSupportedDRMSystemsUUIDS(argPlatformActivity);
    // With no DRM systems supported, the parameter is left unset and configuration still succeeds.
    if (!supportedDrms.isEmpty()) {
      try {
        setParameterStatic("config.supported_drms", supportedDrms);
      } catch (Exception e) {
        String msg = String.format("Unable to set 'config.supported_drms' QuasaRio parameter. Error: %s Please report this issue.", e);
        argFailureMessageGenerator.update(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_UNSPECIFIED_FAILURE, msg, false);
        res = false;
      }
    }
    return res;
  }

  /**
   * Configures QuasaRio config parameters.
   *
   * @param argFailureMessageGenerator The AsyncAction that is updated on failure.
   * @param argQuasaRioConfigParameters The config parameters.
   */
  public static boolean configureQuasaRioConfigParametersStatic(AsyncAction argFailureMessageGenerator, QuasaRioConfigParameters argQuasaRioConfigParameters) {
    try {
      setParameterStatic("config.enable_decoder_level_induced_stereo_as_mono", Boolean.toString(argQuasaRioConfigParameters.allowDecoderContraintsInducedStereoToMono));
      return true;
    } catch (Exception e) {
      argFailureMessageGenerator.update(new ClearVRMessage(
          ClearVRMessageTypes.FATAL_ERROR,
          EvnonoErrorCode.MF_UNSPECIFIED_FAILURE,
          "An error was thrown while configuring enable_decoder_level_induced_stereo_as_mono on QuasaRio. Details: " + e.getMessage(),
          false));
      return false;
    }
  }

  /**
   * Set the user agent override on QuasaRio.
   *
   * @param argFailureMessageGenerator The AsyncAction that is updated on failure.
   * @param argValue the user agent.
   */
  public static boolean setOverrideUserAgent(AsyncAction argFailureMessageGenerator, final String argValue) {
    try {
      setParameterStatic("advanced.user_agent", argValue);
      return true;
    } catch (Exception e) {
      ClearVRMessage clearVRMessage = new ClearVRMessage(
          ClearVRMessageTypes.FATAL_ERROR,
          EvnonoErrorCode.MF_UNSPECIFIED_FAILURE,
          "An error was thrown while setting 'advanced.user_agent' parameter on QuasaRio. Details: " + e.getMessage(),
          false);
      argFailureMessageGenerator.update(clearVRMessage);
    }
    return false;
  }

  /**
   * Stops QuasaRio.
   */
  public static void stop() {
    Quasario.stop();
  }

  /**
   * Notifies QuasaRio that a frame was rendered.
   *
   * @param textureId the id passed on to QuasaRio.
   */
  public static void signalTextureLatched(long textureId, long timestampNanos, long frameId) {
    Quasario.frameRendered(textureId);
  }

  /**
   * Registers the native renderer plugin callbacks.
   *
   * @param argNativePlugin The native plugin handle.
   */
  public static void registerNRPCallbacks(long argNativePlugin) {
    try {
      _registerNRPCallbacks(argNativePlugin);
    } catch (QuasaRioException e) {
      TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Unable to call registerNRPCallbacks. Error message: %s", e.getMessage());
    }
  }

  /**
   * Registers the native renderer plugin callbacks using a void* parameter.
   *
   * @param voidStar The native plugin handle.
   */
  private static void _registerNRPCallbacks(final long voidStar) throws QuasaRioException {
    try {
      Quasario.registerNRPCallbackHandlerVoid(voidStar);
    } catch (Exception e) {
      throw new QuasaRioException(e);
    }
  }

  /**
   * Returns whether QuasaRio is in the uninitialized or stopped state.
   */
  private boolean getIsCoreInUninitializedOrStoppedState() {
    // The state is read twice, so a change between the two reads can give either answer.
    return Quasario.state().equals("uninitialized") || Quasario.state().equals("stopped");
  }

  /**
   * Returns whether the given code indicates an interrupted or cancelled request.
   */
  public static boolean getIsInterruptedMessageCode(int argCode) {
    return argCode == EvnonoErrorCode.CORE_NO_OP_COMMAND.value
        || argCode == EvnonoErrorCode.CORE_INTERRUPTED_COMMAND.value
        || argCode == EvnonoErrorCode.SDK_REQUEST_CANCELLED.value
        || argCode == ClearVRMessageCodes.RequestCancelled.getValue()
        || argCode == ClearVRMessageCodes.PrepareContentForPlayoutCancelled.getValue();
  }

  /**
   * Gets a parameter.
   *
   * @param argKey the QuasaRio key requested, passed as string.
   */
  public String getParameterSafely(final String argKey) {
    String res = "";
    try {
      res = getParameter(argKey);
    } catch (Exception e) {
      TMLogger.error(LOG_SUBCOMPONENT, "getParameter() failed. Key: %s, error: %s", argKey, e.getMessage());
      res = "";
    }
    return res;
  }

  /**
   * Gets a parameter.
   *
   * @param argKey the QuasaRio key requested, passed as string.
   */
  public String getParameter(final String argKey) {
    String res;
    try {
      res = Quasario.getParameter(argKey);
    } catch (Exception e) {
      res = "";
      QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
    }
    return res;
  }

  /**
   * A non-numeric value throws NumberFormatException, and an empty result also throws.
   */
  private int _getParameterAsInteger(String argKey) {
    return Integer.parseInt(getParameter(argKey));
  }

  /**
   * Schedules an AsyncAction. Stop requests go to the dedicated stop handler, all others to the async actions queue.
   *
   * @param argAsyncAction The AsyncAction, ignored if null.
   */
  private void scheduleAsyncActionSafely(AsyncAction argAsyncAction) {
    if (argAsyncAction != null) {
      try {
        // Stop requests skip the shared queue and go to a dedicated looper thread. A stop can
        // therefore be handled even while the queue is full or blocked by earlier actions.
        if (argAsyncAction.clearVRAsyncRequest.requestType == ClearVRAsyncRequestTypes.Stop) {
          Message msg = Message.obtain();
          msg.obj = argAsyncAction;
          asyncStopActionsHandler.sendMessage(msg);
          return;
        }
        // put blocks while the queue already holds 200 actions. That happens only if the handler
        // thread is not draining it, for example before initialize() has started it.
        asyncActionsQueue.put(argAsyncAction);
      } catch (InterruptedException e) {
        // ignored
      }
    }
  }

  /**
   * Starts the thread that processes the async actions queue. The thread ends 3 seconds after receiving the poison pill.
   */
  private void startAsyncActionHandlerThreadAsync() {
    new Thread(() -> {
      long poisonPillReceivedAt = -1L;
      // The loop runs until 3000 ms after the poison pill. Actions that arrive in that window are
      // still dispatched.
      while (poisonPillReceivedAt == -1L || System.currentTimeMillis() - poisonPillReceivedAt < 3000L) {
        AsyncAction argAsyncAction;
        try {
          // Polling with a 100 ms timeout lets the loop re-check the poison-pill deadline even
          // when the queue is empty.
          argAsyncAction = asyncActionsQueue.poll(100L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
          break;
        }
        if (argAsyncAction == null) {
          continue;
        }
        if (AsyncAction.getIsPoisonPill(argAsyncAction)) {
          poisonPillReceivedAt = System.currentTimeMillis();
          continue;
        }
        switch (argAsyncAction.clearVRAsyncRequest.requestType) {
          case Initialize:
            _initializeAsync(argAsyncAction);
            break;
          case Pause:
            _pauseAsync(argAsyncAction);
            break;
          case Unpause:
            _unpauseAsync(argAsyncAction);
            break;
          case Seek:
            _seekAsync(argAsyncAction);
            break;
          case PrepareContentForPlayout:
            _prepareContentForPlayoutAsync(argAsyncAction);
            break;
          case Start:
            _startPlayoutAsync(argAsyncAction);
            break;
          case CallCore:
            _handleCallCoreAsync(argAsyncAction, getApplicationContextMaybe());
            break;
          case Stop:
            TMLogger.fatal(LOG_SUBCOMPONENT, "AsyncAction %s scheduled on wrong task queue. This indicates a bug that should be reported. Moving AsyncAction to appropriate task queue.", argAsyncAction);
            // A Stop found in this queue is moved back to the stop handler thread, so stops are
            // never handled in two places.
            scheduleAsyncActionSafely(argAsyncAction);
            break;
          default:
            break;
        }
      }
      TMLogger.debug(LOG_SUBCOMPONENT, "Stopping handler threads in %d msec...", 500);
      // Executors are shut down 500 ms after the loop ends, giving already dispatched actions a
      // short head start. The handler threads cannot be restarted, so this instance cannot be
      // reinitialised after that.
      new Timer().schedule(new TimerTask() {
        @Override
        public void run() {
          asyncStopActionsHandlerThread.quitSafely();
          asyncActionsExecutor.shutdown();
          TMLogger.debug(LOG_SUBCOMPONENT, "Stopping threads... DONE");
        }
      }, 500L);
    }).start();
  }

  /**
   * Reports a QuasaRio exception to the client application. Fatal exceptions also stop QuasaRio.
   *
   * @param argException The exception.
   * @param argIsFatal   Whether the exception is considered fatal.
   */
  private void handleQuasaRioException(Exception argException, boolean argIsFatal) {
    QuasaRioException quasaRioException = new QuasaRioException(argException);
    String message = quasaRioException.getMessage();
    if (argIsFatal) {
      if (quasaRioException.getIsKnownQuasaRioError()) {
        sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, quasaRioException.getEvnonoErrorCode(), message, false));
      } else {
        sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_FATAL_EXCEPTION_FROM_CORE, message, false));
      }
    } else if (quasaRioException.getIsKnownQuasaRioError()) {
      sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.WARNING, quasaRioException.getEvnonoErrorCode(), message, false));
    } else {
      sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.WARNING, ClearVRMessageCodes.NonFatalExceptionFromQuasaRio, message, false));
    }
    TMLogger.error(LOG_SUBCOMPONENT, "Handling QuasaRio exception (considered fatal: %s): %s", argIsFatal, argException);
    if (argIsFatal) {
      _stopQuasaRio(new StopQuasaRioParameters(true, false, true), null);
    }
  }

  @Override
  public void cbProcessEmergencyExit(ProcessInterface.ProcessTypes argProcessType, String argIdentifier, ClearVRMessage argClearVRMessage, LogComponent argComponent) {
    argClearVRMessage.message = argClearVRMessage.message + " - " + DeviceInfo.getDeviceInformationAsPrettyString();
    // A null identifier is passed through, and the callee turns it into an empty string. An empty
    // identifier skips SDK event reporting altogether.
    if (argIdentifier == null || !argIdentifier.equals("")) {
      _signalSDKEventStatic(argIdentifier, argClearVRMessage, argComponent, this);
    }
    // During a stop, emergency exits are only reported as events. This avoids a second fatal
    // message and a recursive stop.
    if (!isStoppingQuasaRioWrapper) {
      sendClearVRMessage(argClearVRMessage);
      _stopQuasaRio(new StopQuasaRioParameters(true, false, false), null);
    }
  }

  @Override
  public void cbProcessGenericMessage(ProcessInterface.ProcessTypes argProcessType, ClearVRMessage argClearVRMessage) {
    sendClearVRMessage(argClearVRMessage);
  }

  @Override
  public void cbProcessHandleQuasaRioException(ProcessInterface.ProcessTypes argProcessType, Exception argException, boolean argIsFatal) {
    handleQuasaRioException(argException, argIsFatal);
  }

  @Override
  public void cbProcessIsInitialized(ProcessInterface.ProcessTypes argProcessType, ClearVRMessage argClearVRMessage) {
    TMLogger.debug(LOG_SUBCOMPONENT, "Process initialized callback received. Process: %s, message: %s", argProcessType, argClearVRMessage);
    if (!argClearVRMessage.isSuccess) {
      if (!isStoppingQuasaRioWrapper) {
        sendClearVRMessage(argClearVRMessage);
        stopQuasaRio(new StopQuasaRioParameters(true, false, false));
      }
    } else {
      switch (argProcessType) {
        case TM_PROCESS_CLEAR_VR_CORE: {
          CancelableCountDownLatch latch = requiredContentPreparedLatch;
          if (latch != null) {
            latch.countDown();
          }
          break;
        }
        default:
          break;
      }
    }
  }

  @Override
  public void cbProcessIsRunning(ProcessInterface.ProcessTypes argProcessType, ClearVRMessage argClearVRMessage) {
    TMLogger.debug(LOG_SUBCOMPONENT, "Process running callback received. Process: %s, message: %s", argProcessType, argClearVRMessage);
    if (!argClearVRMessage.isSuccess && !isStoppingQuasaRioWrapper) {
      _signalSDKEventStatic(null, argClearVRMessage, LogComponent.MEDIA_FLOW, this);
      sendClearVRMessage(argClearVRMessage);
      _stopQuasaRio(new StopQuasaRioParameters(true, false, false), null);
    }
  }

  @Override
  public void cbProcessIsStopped(ProcessInterface.ProcessTypes argProcessType, ClearVRMessage argClearVRMessage) {
    CancelableCountDownLatch latch = requiredProcessesStoppedLatch;
    if (latch != null) {
      latch.countDown();
    }
  }

  @Override
  public void cbProcessSignalSDKEvent(ProcessInterface.ProcessTypes argProcessType, String argIdentifier, ClearVRMessage argClearVRMessage, LogComponent argComponent) {
    _signalSDKEventStatic(argIdentifier, argClearVRMessage, argComponent, this);
  }

  @Override
  public void finalize() throws Throwable {
    super.finalize();
    if (SDK_TYPE != SDKType.NATIVE) {
      ConnectivityMonitor.instance.unregisterConnectivityMonitorMaybe(getApplicationContextMaybe());
    }
  }

  /**
   * Returns the application context, can be null.
   */
  public Context getApplicationContextMaybe() {
    return quasaRioWrapperConstructorParameters.applicationContext.get();
  }

  /**
   * Starts the async action handler thread after a short delay.
   */
  @Override
  public void run() {
    try {
      Thread.sleep(10L);
    } catch (InterruptedException e) {
      // ignored
    }
    startAsyncActionHandlerThreadAsync();
  }

  /**
   * Returns the number of dropped video frames. Always returns 0.
   */
  public long getNumberOfDroppedVideoFrames(int argIndex) {
    return 0L;
  }


  /**
   * Static method to signal an SDK event.
   *
   * @param argNumericMagnitude The magnitude of the event to report. Valid values between 0 and 2 inclusive.
   * @param argIdentifier       A uniquely human readable string that identifies this error code.
   * @param argSdkErrorCode     An error code that uniquely identifies the error that occurred, useful for debugging purposes.
   * @param argDebugMessage     Any debug message that describes this this error code even further.
   * @param argComponent        The component of the SDK that reports this error, used to group events.
   */
  public static void signalSDKEventStatic(final int argNumericMagnitude, final String argIdentifier, final int argSdkErrorCode, final String argDebugMessage, final LogComponent argComponent) {
    _signalSDKEventStatic(argNumericMagnitude, argIdentifier, argSdkErrorCode, argDebugMessage, argComponent, null);
  }

  /**
   * Static method to signal an SDK event. Magnitude 0 is reported as fatal error, 1 and 2 as warning, other values are logged as info only.
   *
   * @param argNumericMagnitude The magnitude of the event.
   * @param argIdentifier       The identifier of the event.
   * @param argDebugMessage     The debug message.
   * @param argComponent        The numeric value of the LogComponent.
   */
  public static void signalSDKEventStatic(int argNumericMagnitude, String argIdentifier, String argDebugMessage, int argComponent) {
    LogComponent component = LogComponent.fromInt(argComponent);
    if (argNumericMagnitude == 0) {
      _signalSDKEventStatic(argNumericMagnitude, argIdentifier, EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue(), argDebugMessage, component, null);
      return;
    }
    if (argNumericMagnitude == 1 || argNumericMagnitude == 2) {
      _signalSDKEventStatic(argNumericMagnitude, argIdentifier, EvnonoErrorCode.SDK_GENERIC_WARNING.getValue(), argDebugMessage, component, null);
      return;
    }
    TMLogger.info(LOG_SUBCOMPONENT_STATIC, "Received INFO SDK event. Component: %s, identifier: %s, message: %s", component, argIdentifier, argDebugMessage);
  }

  /**
   * Static method to signal an SDK event.
   *
   * @param argNumericMagnitude The magnitude of the event to report. Valid values are 0 and 2.
   * @param argIdentifier       A uniquely human readable string that identifies this error code.
   * @param argSdkErrorCode     An error code that uniquely identifies the error that occurred, useful for debugging purposes.
   * @param argDebugMessage     Any debug message that describes this this error code even further.
   * @param argComponent        The component of the SDK that reports this error, used to group events.
   */
  private static void _signalSDKEventStatic(int argNumericMagnitude, String argIdentifier, int argSdkErrorCode, String argDebugMessage, final LogComponent argComponent, QuasaRioWrapper argPlatformBridge) {
    // Only error codes that are 0 or higher, or -1000 or lower, are reported.
    if (argSdkErrorCode > -1000 && argSdkErrorCode < 0) {
      return;
    }
    switch (argNumericMagnitude) {
      case 0:
        TMLogger.fatal(argPlatformBridge != null ? argPlatformBridge.LOG_SUBCOMPONENT : LOG_SUBCOMPONENT_STATIC, "SDK event id: %s, code: %d, message: %s, component: %s", argIdentifier, argSdkErrorCode, argDebugMessage, argComponent);
        break;
      case 2:
        TMLogger.warning(argPlatformBridge != null ? argPlatformBridge.LOG_SUBCOMPONENT : LOG_SUBCOMPONENT_STATIC, "SDK event id: %s, code: %d, message: %s, component: %s", argIdentifier, argSdkErrorCode, argDebugMessage, argComponent);
        break;
      default:
        TMLogger.error(argPlatformBridge != null ? argPlatformBridge.LOG_SUBCOMPONENT : LOG_SUBCOMPONENT_STATIC, "Got an SDK event of unknown severity %d. Treating as warning. ID: %s, code: %d, message: %s, component: %s", argNumericMagnitude, argIdentifier, argSdkErrorCode, argDebugMessage, argComponent);
        // Any magnitude other than 0 or 2 is logged as unknown and reported as 2. For example, 1
        // becomes a warning of magnitude 2.
        argNumericMagnitude = 2;
    }
    try {
      if (argIdentifier == null) {
        argIdentifier = "";
      }
      Quasario.signalSDKEvent("", argIdentifier, argDebugMessage, argSdkErrorCode, argNumericMagnitude, argComponent.getValue(), SDK_TYPE.getValue(), statsReport);
    } catch (Exception e) {
      // fail gracefully, there is not a lot we can do here
    }
  }

  /**
   * Signal an SDK event based on a ClearVRMessage. INFO messages are only logged.
   *
   * @param argComponent The component of the SDK that reports this error, used to group events.
   */
  private void _signalSDKEventStatic(String argIdentifier, ClearVRMessage argClearVRMessage, final LogComponent argComponent, QuasaRioWrapper argPlatformBridge) {
    int magnitude;
    // FATAL_ERROR maps to magnitude 0, and every other non-INFO type maps to 2. INFO messages are
    // never sent to the core.
    switch (argClearVRMessage.messageType) {
      case INFO:
        TMLogger.info(argPlatformBridge != null ? argPlatformBridge.LOG_SUBCOMPONENT : LOG_SUBCOMPONENT_STATIC, "Got an INFO SDK event id: %s, message: %s", argIdentifier, argClearVRMessage);
        return;
      case FATAL_ERROR:
        magnitude = 0;
        break;
      default:
        magnitude = 2;
        break;
    }
    _signalSDKEventStatic(
        magnitude,
        argIdentifier,
        argClearVRMessage.getCode(),
        argClearVRMessage.getMessage(),
        argComponent,
        argPlatformBridge);
  }

}
