package com.evnono.clearvrplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.ConnectivityMonitor;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.ResourceFileCopier;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.DesiredStateConfig;
import com.evnono.clearvrparameters.PlaybackConfig;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrprotobuflite.InvalidProtocolBufferException;
import com.evnono.clearvrview.ChoreographerWrapper;
import com.evnono.clearvrview.HandlerWrapper;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;
import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.UUID;

public class EvnonoPlayer implements QuasaRioWrapperExternalInterface, ViewModelManagerToPlayerInterface, TMUIMessageListener, ControllerInterface, MediaPlayerInterface, PerformanceInterface, SyncInterface, DebugInterface {

    static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("EvnonoPlayer", LogComponent.SDK);
    public static final SDKType SDK_TYPE = SDKType.NATIVE;
    private PictureInPictureManager _pipManager;
    private Handler addContentHandler;
    // region to keep track of internal components
    QuasaRioWrapper quasaRioWrapper;
    // endregion

    // region instance variables
    final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    private final TMLoggerSubcomponent S_R_LOG_SUBCOMPONENT; // Logging suspend/resume

    volatile MediaflowState state; //internal state tracking
    boolean isEosReceived;
    final Object isEosReceivedLock;
    private final HandlerWrapper<ApplyDesiredStateMessageHandlerImpl> applyDesiredStateHandler;

    volatile boolean isBackgrounded;

    public PlayerConfig config;
    final LockBehaviour lockBehaviour;
    private final HandlerThread addContentHandlerThread;
    // endregion


    // region encapsulation internal APIs (for use in each request type's completion handler)
    private void _addContent(ContentItemConfig contentItemConfig, AddContentCompletionHandler completion) {
        // Proxy settings are refreshed before every add, on both the resource path and the
        // direct-URL path.
        _resetAndApplyProxyParameters();
        // Unsupported projections are rejected locally and never reach the core.
        if (!contentItemConfig.getProjection().getProjectionType().getIsSupported()) {
            TMLogger.warning(LOG_SUBCOMPONENT, "This SDK does not support the projection type %s", contentItemConfig.getProjection().getProjectionType());
            handleCompletion(new PlayerErrorEvent("This SDK does not support the ContentFormat: " + contentItemConfig.getProjection().getProjectionType(), EvnonoErrorCode.SDK_GENERIC_ERROR.value), completion);
            return;
        }

        if (contentItemConfig.getResourceID() != null && contentItemConfig.getUrl() == null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "ContentItemConfig is set to resource ID: %d. Making it file system accessible.", contentItemConfig.getResourceID());
            // The handler is created lazily on first use and reused afterwards; its looper comes
            // from addContentHandlerThread, so resource copying and the core call run off the
            // caller's thread.
            if (addContentHandler == null)
                addContentHandler = new Handler (addContentHandlerThread.getLooper());
            // Resource IDs are not readable by the core, so the raw resource is copied to a
            // temporary file and the item is rewritten to a file URL before POPULATE_CONTENT_ITEM
            // is sent. Every early return below reports through the completion exactly once and
            // skips the core call.
            addContentHandler.post(() -> {

                Context context = config.getContext();
                // With no context the resource cannot be resolved; this is reported as an
                // interruption rather than a failure.
                if (context == null) {
                    completion.onInterrupted();
                    return;
                }
                int resourceID = contentItemConfig.getResourceID();

                String fileExtension;
                try // try to decode the file extension
                {
                    // first we get the file name from resourceID
                    TypedValue typedValue = new TypedValue();
                    Resources res = context.getResources();
                    // Resolving references (the third argument) makes typedValue.string hold the
                    // packaged file path, such as "res/raw/clip.mp4", from which the extension is
                    // taken.
                    res.getValue(resourceID, typedValue, true);
                    CharSequence string = typedValue.string;
                    if (string == null) {
                        String errMsg = String.format("Unable to determine file extension from resource ID: %d (name: %s)", resourceID, res.getString(resourceID));
                        completion.onFailure(new PlayerFailureEvent(errMsg, EvnonoErrorCode.SDK_CANNOT_READ_RESOURCE_ID));
                        return;
                    }
                    String fileName = string.toString();
                    fileExtension = getFileExtension(fileName);
                    // An extension is required because the temporary copy is named "<uuid>.<ext>",
                    // e.g. "3f2a…-….mp4".
                    if (fileExtension.isEmpty()) {
                        String errMsg = String.format("Unable to determine file extension from resource ID: %d (name: %s)", resourceID, fileName);
                        completion.onFailure(new PlayerFailureEvent(errMsg, EvnonoErrorCode.SDK_CANNOT_READ_RESOURCE_ID));
                        return;
                    }

                    // Every copy gets its own random file name
                    String tempFileName = UUID.randomUUID().toString() + "." + fileExtension;
                    // populate the config value now so it can already be sent back to the core

                    File tempFile = ResourceFileCopier.copyResourceToTemp(context, resourceID, tempFileName, LOG_SUBCOMPONENT);
                    // Must be set before asPopulateContentRequest() is called below, otherwise the
                    // request would carry no URL.
                    contentItemConfig.setUrl("file://" + tempFile.getAbsolutePath());

                } catch (Exception e) // if anything goes wrong we return an error
                {
                    // Any exception, including a missing resource or a failed copy, is turned into
                    // SDK_CANNOT_READ_RESOURCE_ID.
                    String errMsg = String.format("An error was thrown while trying to access resource id: %d. ResourceID does not exist? Exception: %s", resourceID, e);
                    completion.onFailure(new PlayerFailureEvent(errMsg, EvnonoErrorCode.SDK_CANNOT_READ_RESOURCE_ID));
                    return;
                }

                Core.CallCoreRequest.Builder callCoreRequest = Core.CallCoreRequest.newBuilder();
                callCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.POPULATE_CONTENT_ITEM);
                callCoreRequest.setPopulateContentItemRequest(contentItemConfig.asPopulateContentRequest());
                __addContentCallCore(callCoreRequest, completion);

            });

        } else {
            Core.CallCoreRequest.Builder callCoreRequest = Core.CallCoreRequest.newBuilder();
            callCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.POPULATE_CONTENT_ITEM);
            callCoreRequest.setPopulateContentItemRequest(contentItemConfig.asPopulateContentRequest());
            __addContentCallCore(callCoreRequest, completion);
        }
    }

    private void _applyState(Core.SetFeedLayoutParams feedConfiguration, PlayerRequestHandler completion) {
        // Checking isEosReceived and queueing the message happen under one lock, so no
        // desired-state request is enqueued after end of stream has been recorded.
        synchronized (isEosReceivedLock) {
            if (isEosReceived) {
                // After end of stream the request is reported as interrupted, not failed.
                handleCompletionAsInterrupted(completion);
                return;
            }

            Core.SetFeedLayoutParams coreSetFeedLayoutParams = getAndVerifyCoreSetFeedLayoutParams(feedConfiguration, null, completion);
            // A null result means the verification already reported the failure through the
            // completion.
            if (coreSetFeedLayoutParams == null) return;

            Core.ApplyDesiredStateParams.Builder applyDesiredStateParams = Core.ApplyDesiredStateParams.newBuilder()
                    .setFeedConfiguration(coreSetFeedLayoutParams);
            Core.CallCoreRequest.Builder callCoreRequest = Core.CallCoreRequest.newBuilder();
            callCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.APPLY_DESIRED_STATE);
            callCoreRequest.setApplyDesiredStateRequest(applyDesiredStateParams);
            Message message = Message.obtain();
            message.obj = new ApplyDesiredStateMessage(completion, callCoreRequest);
            // what 0 marks a plain state change; _applyStateWithSeek uses 1. Both are posted with
            // a 30 ms delay.
            message.what = 0;
            applyDesiredStateHandler.sendMessageDelayed(message, 30);
        }
    }

    /**
     * Unlike _applyState, this path does not check isEosReceived or take its lock.
     */
    private void _applyStateWithSeek(DesiredStateConfig config, PlayerRequestHandler completion) {
        if (quasaRioWrapper == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "_applyStateWithSeek failed due to core wrapper being null");
            String errMsg = "Player is not in the correct state to do this action. CurrentState: " + state + ". Aborting..";
            PlayerFailureEvent failureEvent = new PlayerFailureEvent(errMsg, EvnonoErrorCode.SDK_GENERIC_ERROR.value);
            handleCompletion(failureEvent, completion);
            return;
        }

        Core.SetFeedLayoutParams coreSetFeedLayoutParams = getAndVerifyCoreSetFeedLayoutParams(null, config, completion);
        if (coreSetFeedLayoutParams == null) return;

        // Timing, transition and feed layout travel together in a single desired state request
        Core.ApplyDesiredStateParams.Builder applyDesiredStateParams = Core.ApplyDesiredStateParams.newBuilder();
        // Timing is optional; without it no start position is sent. The transition and feed layout
        // are always set.
        if (config.getTimingConfig() != null)
            applyDesiredStateParams.setStartPositionParams(config.getTimingConfig().getAsCoreTimingParams());
        applyDesiredStateParams.setTransition(config.getTransitionType().toCoreProtobuf());
        applyDesiredStateParams.setFeedConfiguration(coreSetFeedLayoutParams);

        Core.CallCoreRequest.Builder callCoreRequest = Core.CallCoreRequest.newBuilder();
        callCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.APPLY_DESIRED_STATE);
        callCoreRequest.setApplyDesiredStateRequest(applyDesiredStateParams);
        Message message = Message.obtain();
        message.obj = new ApplyDesiredStateMessage(completion, callCoreRequest);
        message.what = 1;
        applyDesiredStateHandler.sendMessageDelayed(message, 30);
    }

    /**
     * Carries the request and its completion through the delayed handler message so the response
     * can be routed back to the right caller.
     */
    public static final class ApplyDesiredStateMessage {
        private final PlayerRequestHandler completion;
        private final Core.CallCoreRequest.Builder callCoreRequest;

        private ApplyDesiredStateMessage(PlayerRequestHandler completion, Core.CallCoreRequest.Builder callCoreRequest) {
            this.completion = completion;
            this.callCoreRequest = callCoreRequest;
        }
    }

    /**
     * Reverses backgrounding according to lockBehaviour: PLAY_AUDIO re-enables video decoding,
     * SLEEP wakes the view layer and the core. Failures are only logged, and isBackgrounded is
     * cleared in every case so later start/resume events do not wake again.
     */
    private void _awakeFromBackground(final String reason) {
        PlayerFailureEvent playersFailureEvent = null;
        switch (lockBehaviour) {
            case PLAY_AUDIO:
                ChoreographerWrapper.getInstance().onAwake();
                ViewModelManager.instance.awake();
                playersFailureEvent = callCoreVideoDecodingDisabled(false);
                break;
            case SLEEP:
                try {
                    // Each awake call runs inside one try, so an exception stops the remaining
                    // calls in this block.
                    ViewModelManager.instance.awake();
                    ChoreographerWrapper.getInstance().onAwake();
                    if (quasaRioWrapper != null) {
                        quasaRioWrapper.awake();
                    }
                } catch (Exception e) {
                    TMLogger.error(S_R_LOG_SUBCOMPONENT, "Unable to awake the SDK from sleep mode (%s): %s", reason, e);
                    playersFailureEvent = new PlayerFailureEvent(e.getMessage(), EvnonoErrorCode.SDK_GENERIC_ERROR.value);
                }
                break;
            default:
                break;
        }
        if (playersFailureEvent != null) {
            TMLogger.error(S_R_LOG_SUBCOMPONENT, "Failed to awake from background (%s): %s", reason, playersFailureEvent);
        }
        isBackgrounded = false;
    }

    /**
     * The state becomes CREATED only after the core confirms bootstrap; on failure the view model
     * manager is torn down and the state becomes ERROR.
     */
    private void _bootstrapVMMAndCoreWrapper(PlaybackConfig config, PlayerRequestHandler completion) {
        ClearVRCallabale clearVRCallabale = new ClearVRCallabale() {
            @Override
            public void run() {
                // With a null config the request is sent without a type or debug parameters.
                if (config != null) ViewModelManager.instance.bootstrap(config.getContext());
                Core.CallCoreRequest.Builder bootstrapCoreRequest = Core.CallCoreRequest.newBuilder();
                if (config != null) {
                    // Android TV devices use a separate bootstrap request type.
                    if (Utils.getIsOnAndroidTV(config.getContext())) {
                        bootstrapCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.BOOTSTRAP_TV);
                    } else {
                        bootstrapCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.BOOTSTRAP);
                    }
                    bootstrapCoreRequest.setDebugParams(config.getDebugConfig().asCoreProtobuf());
                }
                quasaRioWrapper.callCoreAsync(bootstrapCoreRequest, new CallCoreRawResponseInterface() {
                    @Override
                    public void onSuccess(Core.CallCoreResponse coreResponse) {
                        EvnonoPlayer player = EvnonoPlayer.this;
                        player.state = MediaflowState.CREATED;
                        ViewModelManager.instance.onCoreReady();
                        handleCompletionAsSuccessStatic(completion, player);
                    }

                    @Override
                    public void onFailure(PlayerEvent playerFailureEvent) {
                        handleCompletion(playerFailureEvent, completion);
                        ViewModelManager.instance.destroy();
                        state = MediaflowState.ERROR;
                    }
                });
            }
        };
        // Bootstrap runs while holding the end-of-stream lock, like other state-changing requests.
        handleSynchronizedWithIsEosReceivedLock(clearVRCallabale);
    }
    // endregion
    // region internal API for use by callers
    /**
     * Asynchronously calls core without requiring an instance of the player.
     *
     * @param request
     * @param callee
     * @param player
     * @param context
     * @param callback
     */
    private static void _callCoreStatic(Core.CallCoreRequest.Builder request, String callee, EvnonoPlayer player, Context context, CallCoreRawResponseInterface callback) {
        // When a player is given, its configured context is used for proxy settings; the given
        // context is still used for the connectivity monitor and the core call.
        _setStaticProxyParametersMaybe(player != null ? player.config.getContext() : context);
        Context appContext = context;
        ConnectivityMonitor.instance.registerConnectivityMonitorMaybe(appContext);

        QuasaRioWrapper.callCoreAsyncStatic(request.build(), context, message -> {
            // The response arrives Base64 encoded; decode and parse it before handing it to the callback.
            byte[] decode = Base64.decode(message.message, Base64.DEFAULT);
            Core.CallCoreResponse parsedCoreResponse;
            try {
                parsedCoreResponse = Core.CallCoreResponse.parseFrom(decode);
            } catch (InvalidProtocolBufferException e) {
                // An unparsable response is reported as a failure carrying the UnspecifiedWarning
                // code.
                PlayerFailureEvent warning = new PlayerFailureEvent(String.format("An error was thrown while parsing the call core response. Error: %s", e), ClearVRMessageCodes.UnspecifiedWarning.getValue());
                callback.onFailure(warning);
                return;
            }
            // Any non-zero core error code is turned into a failure; only a code of 0 reaches
            // onSuccess.
            if (parsedCoreResponse.getErrorCode() != 0) {
                PlayerFailureEvent failureEvent = new PlayerFailureEvent(parsedCoreResponse.getErrorMessage(), parsedCoreResponse.getErrorCode());
                TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Call core request type '%s' for callee '%s' yielded failure: %s", request.getCallCoreRequestType(), callee, failureEvent);
                callback.onFailure(failureEvent);
                return;
            }

            callback.onSuccess(parsedCoreResponse);
        });
    }


    /**
     * Synchronously calls core without having an instance of the player.
     * Useful for non-player requests to core such as getDeviceInfo requests etc.
     *
     * @param request
     * @param context
     * @param caller
     * @return Pair where the first element is either a Core.CallCoreResponse object
     * on success or null on failure. The second element in Pair is a failure
     * PlayerFailureEvent that is set on failure or null on success.
     */
    private static Pair<Core.CallCoreResponse, PlayerFailureEvent> _callCoreStaticSync(Core.CallCoreRequest.Builder request, Context context, String caller) {
        _setStaticProxyParametersMaybe(context);
        Context appContext = context;
        ConnectivityMonitor.instance.registerConnectivityMonitorMaybe(appContext);

        Core.CallCoreResponse coreResponse = QuasaRioWrapper.callCoreSync(request.build(), context);
        // A null response has no error code of its own, so a generic failure is returned.
        if (coreResponse == null) {
            return new Pair<>(null, new PlayerFailureEvent("CallCore request failed", ClearVRMessageCodes.UnspecifiedWarning.getValue()));
        }
        if (coreResponse.getErrorCode() != 0) {
            PlayerFailureEvent failureEvent = new PlayerFailureEvent(coreResponse.getErrorMessage(), coreResponse.getErrorCode());
            TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Call core request type '%s' for callee '%s' yielded error: %s", request.getCallCoreRequestType(), caller, failureEvent);
            // Exactly one element of the pair is non-null: the response on success, the failure
            // otherwise.
            return new Pair<>(null, failureEvent);
        }
        return new Pair<>(coreResponse, null);
    }

    private Pair<Core.CallCoreResponse, PlayerFailureEvent> _callCoreSync(Core.CallCoreRequest.Builder request, Context activity, String caller) {
        return _callCoreStaticSync(request, activity, caller);
    }

    private static void _enableLogging(LogConfig config, Context context) {
        _registerSpatialShimLoggerMaybe();
        // A null log config means logging is explicitly disabled, not left unchanged.
        if (config == null) config = LogConfig.getDisabledConfig();
        Core.CallCoreRequest.Builder coreRequest = Core.CallCoreRequest.newBuilder();
        coreRequest.setCallCoreRequestType(Core.CallCoreRequestType.INIT_LOGGING);
        coreRequest.setInitializeLoggingRequest(config.toCoreProtobuf());
        TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Configuring logger with log config: %s", config.toCoreProtobuf().toString());
        Pair<Core.CallCoreResponse, PlayerFailureEvent> results = _callCoreStaticSync(coreRequest, context, "enable logging");
        PlayerFailureEvent failureEvent = results.second;
        // Logging setup failures are only logged; the caller is not told.
        if (failureEvent != null)
            TMLogger.error(LOG_SUBCOMPONENT_STATIC, "An unexpected failure was returned while calling enableLogging. Failure: %s", failureEvent);
    }

    private String _getCallTrace() {
        // Captures the current stack without throwing; the exception class name is removed so only
        // the frames remain.
        String ret = Log.getStackTraceString(new RuntimeException());
        ret = ret.replace("java.lang.RuntimeException", "");
        return ret;
    }

    private static ProxyInfo _getDefaultProxyInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getDefaultProxy();
    }


    private static void _getDeviceCapabilities(Activity activity, GetDeviceCapabilitiesRequestHandler getDeviceCapabilitiesRequestHandler) {
        // Device capabilities are gathered on a new thread each call, and the handler is completed
        // from that thread with no player instance.
        Thread th = new Thread() {
            @Override
            public void run() {
                super.run();
                DeviceCapabilities deviceCapabilities = new DeviceCapabilities(activity);
                // We manually call the handleCompletion as we do not have an instance of the player right now in this static context.
                handleCompletionAsSuccessStatic(getDeviceCapabilitiesRequestHandler, null, deviceCapabilities);
            }
        };
        th.start();
    }

    private void _handleActivityDestroyed(SuspendResumeAction suspendResumeAction) {
        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Handling %s, will stop player. PiPManager is null: %s. isBackgrounded: %s.",
                suspendResumeAction.type, _pipManager == null, isBackgrounded);
        // The PiP manager is only used from Android O (API 26) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (_pipManager != null) {
                _pipManager.cleanup();
            }
        }
        // Destruction always stops the player, whatever the backgrounded state.
        stop(() -> TMLogger.debug(S_R_LOG_SUBCOMPONENT, "EvnonoPlayer was stopped after Activity was destroyed."));
    }
    private void _handleActivityPausedToBackground(SuspendResumeAction suspendResumeAction) {
        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Handling %s. PiPManager is null: %s.",
                suspendResumeAction.type, _pipManager == null);
        // Check if device is locked/screen off before PiP section
        if (canEnterPictureInPicture()) {
            Reference<Activity> activityRef = suspendResumeAction.activityWeakReference;
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                    if (pm != null && !pm.isInteractive()) {
                        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Screen is off (locked), fast-tracking to ACTIVITY_STOPPED despite PiP being configured.");
                        _handleActivityStoppedInline(suspendResumeAction);
                        return;
                    }
                }
            }
        } else if (SDK_TYPE == SDKType.NATIVE) {
            // No PiP configured at all: fast-track to ACTIVITY_STOPPED as well.
            TMLogger.debug(S_R_LOG_SUBCOMPONENT, "No PiP configured, fast-tracking to ACTIVITY_STOPPED to avoid surface teardown stall.");
            _handleActivityStoppedInline(suspendResumeAction);
            return;
        }
        // Otherwise, normal PiP/ACTIVITY_STOPPED path for unlocked devices + PiP enabled
    }
    private void _handleActivityResumeInForeground(SuspendResumeAction suspendResumeAction) {
        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Handling %s, will resume player. PiPManager is null: %s. isBackgrounded: %s.",
                suspendResumeAction.type, _pipManager == null, isBackgrounded);
        // Waking is skipped if the player never went to the background, so a resume without a
        // prior stop only notifies the web views.
        if (isBackgrounded)
            _awakeFromBackground("ACTIVITY_RESUMED");
        try {
            ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.DID_BECOME_ACTIVE, null, this);
        } catch (Exception e) {
            TMLogger.error(S_R_LOG_SUBCOMPONENT, "Unable to send DID_BECOME_ACTIVE on RESUMED: %s", e);
        }
        // Reset the PiP dismiss state for a clean slate
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (_pipManager != null) {
                _pipManager.resetPipDismissState();
            }
        }
    }

    private void _handleActivityStarted(SuspendResumeAction suspendResumeAction) {
        // Start events are ignored unless the player was backgrounded, which keeps a normal first
        // start from waking anything.
        if (!isBackgrounded) {
            TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Skipping handling %s, player is not backgrounded. PiPManager is null: %s.",
                    suspendResumeAction.type, _pipManager == null );
            return;
        }
        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Handling %s, will awake player. PiPManager is null: %s.",
                suspendResumeAction.type, _pipManager == null );

        _awakeFromBackground("ACTIVITY_STARTED");
        try {
            ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.DID_BECOME_ACTIVE, null, this);
        } catch (Exception e) {
            TMLogger.error(S_R_LOG_SUBCOMPONENT, "Unable to send DID_BECOME_ACTIVE on STARTED: %s", e);
        }
        // Reset the PiP dismiss state for a clean slate
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (_pipManager != null) {
                _pipManager.resetPipDismissState();
            }
        }
    }

    public class SuspendResumeAction {

        final SuspendResumeActionType type;
        final int suspendResumeIndex;
        final WeakReference<Activity> activityWeakReference;

        @Override
        public String toString() {
            return "SuspendResumeAction{" + "type=" + type + ", suspendResumeIndex=" + suspendResumeIndex + '}';
        }

        private SuspendResumeAction(SuspendResumeActionType suspendResumeActionType, Activity activity) {
            type = suspendResumeActionType;
            // Each action gets an increasing index from the shared counter, giving an order across
            // suspend/resume events.
            suspendResumeIndex = suspendResumeCounter.incrementAndGet();
            // The activity is held weakly so a queued action does not keep a destroyed activity
            // alive; users must handle both a null reference and a cleared one.
            if (activity != null)
                activityWeakReference = new WeakReference<>(activity);
            else activityWeakReference = null;
        }
    }
    // endregion
}
