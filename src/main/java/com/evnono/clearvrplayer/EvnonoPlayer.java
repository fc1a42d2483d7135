package com.evnono.clearvrplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.ConnectivityMonitor;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrdecoder.util.CancelableCountDownLatch;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrhelpers.TMMutex;
import com.evnono.clearvrparameters.AudioStream;
import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;
import com.evnono.clearvrparameters.ClearVRProxyParameters;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrparameters.SubtitleStream;
import com.evnono.clearvrview.HandlerWrapper;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.TMUserInterface.subtitles.SubtitleStylingPreferences;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;

import cyvaren.AudioConfig;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

 public class EvnonoPlayer implements

        QuasaRioWrapperExternalInterface, ViewModelManagerToPlayerInterface,
        TMUIMessageListener, ControllerInterface, MediaPlayerInterface, PerformanceInterface,
        SyncInterface, DebugInterface {

    public enum SuspendResumeActionType {
        ACTIVITY_STOPPED,
        ACTIVITY_STARTED,
        ACTIVITY_RESUMED,
        ACTIVITY_DESTROYED,
        ACTIVITY_PAUSED,
        /**
         * POISON_PILL is not a lifecycle event. It is a sentinel type in the action queue.
         */
        POISON_PILL
    }

    ////////////////////////// __addContent() START /////////////////////////////////////

    private static final String TM_ANDROID_PLAYER_INVALID_ADD_CONTENT_PROTOBUF_BLOB = "tm_android_player_invalid_add_content_protobuf_blob";

    /**
     * Exactly one completion path runs per request: success with the new ContentItem, failure, or
     * interruption.
     */
    private void __addContentCallCore(Core.CallCoreRequest.Builder requestBuilder, AddContentCompletionHandler completionHandler) {
        this.callCore(requestBuilder, "add content", new CallCoreRawResponseInterface() {

            @Override
            public void onSuccess(Core.CallCoreResponse response) {
                // A success response without a PopulateContentItemResponse is reported to the
                // caller as a failure with the generic warning code. It is also signalled to the
                // core as an SDK event.
                if (response.hasPopulateContentItemResponse()) {
                    ContentItem newContentItem = ContentItemManager.instance.updateContentItems(response.getPopulateContentItemResponse(), EvnonoPlayer.this);
                    EvnonoPlayer.this.handleCompletionAsSuccess(completionHandler, newContentItem);
                } else {
                    handleCompletion(new PlayerFailureEvent("The addContent API returned an unexpected result. Please report this problem to Evnono.", EvnonoErrorCode.SDK_GENERIC_WARNING.getValue()), completionHandler);
                    QuasaRioWrapper.signalSDKEventStatic(2, TM_ANDROID_PLAYER_INVALID_ADD_CONTENT_PROTOBUF_BLOB, EvnonoErrorCode.SDK_GENERIC_WARNING.getValue(), "Got an unexpected protobuf blob from the core while uploading logs. Blob: " + response, LogComponent.SDK);
                }
            }

            @Override
            public void onFailure(PlayerFailureEvent pe) {
                handleCompletion(pe, completionHandler);
            }

            @Override
            public void onInterrupted() {
                handleCompletionAsInterrupted(completionHandler);
            }
        });
    }

    ////////////////////////// __addContent() END /////////////////////////////////////

    /** Posts the completion of a request to the player message handler. */
    public static void __handleCompletionStatic(PlayerEvent event, BaseRequestHandler handler, EvnonoPlayer player, Object body) {
        // The completion is posted to the player message handler rather than invoked directly. The
        // caller's thread therefore never runs the completion handler.
        Message message = Message.obtain();
        message.obj = new PlayerMessageBox(event, handler, player, body);
        playerMessageHandler.sendMessage(message);
    }

    private static SubtitleStylingPreferences subtitleStylingPreferences = null;

    static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent(EvnonoPlayer.class.getSimpleName(), LogComponent.SDK);
    static final PlayerFailureEvent PLAYER_INIT_CANCELLED_FAILURE_EVENT = new PlayerFailureEvent("Player initialization cancelled.", ClearVRMessageCodes.PrepareContentForPlayoutCancelled.getValue());
    private static final PlayerFailureEvent GENERIC_INTERRUPTED_EVENT = new PlayerFailureEvent("Request interrupted.", ClearVRMessageCodes.RequestCancelled.getValue());

    private static final String TM_ANDROID_PLAYER_INVALID_QUERY_DESIRED_FEED_LAYOUT_PROTOBUF_BLOB = "tm_android_player_invalid_query_desired_feed_layout_protobuf_blob";
    private static final String TM_ANDROID_PLAYER_INVALID_UPLOAD_LOGS_PROTOBUF_BLOB = "tm_android_player_invalid_upload_logs_protobuf_blob";

    public static final SDKType SDK_TYPE = SDKType.NATIVE;

    static {
        QuasaRioWrapper.SDK_TYPE = SDK_TYPE;
    }

    /**
     * The message handler is static, so completions from every player instance go through one
     * handler. Each message carries its player in the PlayerMessageBox.
     */
    private final static PlayerMessageHandlerImpl playerMessageHandlerImpl = new PlayerMessageHandlerImpl();
    private final static HandlerWrapper<PlayerMessageHandlerImpl> playerMessageHandler = new HandlerWrapper<>(playerMessageHandlerImpl);

    private final BinaryEventObserver binaryEventObserver = new BinaryEventObserver("player");

    private static String _staticPacUrl = null;
    private static final ClearVRProxyParameters _staticHTTPProxyParameters = QuasaRioWrapper.getProxyParameters(new ClearVRProxyParameters(ClearVRProxyTypes.Http));
    private static final ClearVRProxyParameters _staticHTTPSProxyParameters = QuasaRioWrapper.getProxyParameters(new ClearVRProxyParameters(ClearVRProxyTypes.Https));
    private static final ClearVRProxyParameters _staticSOCKSProxyParameters = QuasaRioWrapper.getProxyParameters(new ClearVRProxyParameters(ClearVRProxyTypes.Socks));
    public enum LockBehaviour { SLEEP, PLAY_AUDIO }
    final LockBehaviour lockBehaviour;

    public PlayerConfig config;
    ArrayList<PlayerBinaryEventListener> eventListeners = new ArrayList<>();
    ArrayList<CastEventListener> castEventListeners = new ArrayList<>();
    ArrayList<PictureInPictureEventListener> pipEventListeners = new ArrayList<>();

    ArrayList<AdEventListener> adEventListeners = new ArrayList<>();
    private Object trackedChangedEventListener = null;
    private Object setFeedLayoutInfoEventListener = null;
    private Object subtitleEventListener = null;
    private Object performanceEventListener;
    private Object timelineEventsUpdateListener = null;
    final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    final TMLoggerSubcomponent USER_LOG_SUBCOMPONENT;
    private final TMLoggerSubcomponent S_R_LOG_SUBCOMPONENT;

    volatile MediaflowState state = MediaflowState.UNINITIALIZED;
    QuasaRioWrapper quasaRioWrapper;

    private Integer _audioSessionID;
    private AudioConfig _currentAudioConfig;
    private PictureInPictureManager _pipManager;

    private Handler addContentHandler;

    private final HandlerThread addContentHandlerThread;

    private final Object playerRequestHandlersForInitializeLock = new Object();
    private final ArrayList<PlayerRequestHandler> playerRequestHandlersForInitialize = new ArrayList<>();

    private final Object playerStopRequestHandlersForStopLock = new Object();
    private final ArrayList<PlayerStopRequestHandler> playerStopRequestHandlersForStop = new ArrayList<>();

    protected AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters;

    boolean isEosReceived = false; // true if final event "eos" was received from core, false otherwise
    private boolean _isFatalErrorHandled = false;
    private boolean _wasPausedBeforeAudioFocusLost = false;
    protected boolean hasReachedPreparingContentForPlayout = false;

    private final TMMutex stopLatchLock = new TMMutex();
    private CancelableCountDownLatch stopLatch = null;
    /**
     * A stop waits on stopLatch for at most 250 ms.
     */
    private final int STOP_LATCH_TIMEOUT_MSEC = 250;

    boolean originalKeepScreenOnValue = false;

    final Object isEosReceivedLock = new Object();

    private boolean isStoppingStateTriggered = false;

    private boolean coreDeviceParamsConfigured = false;

    /**
     * These are message "what" codes for applyDesiredStateHandler. APPLY_STATE_WITH_SEEK
     * additionally seeks.
     */
    private final int APPLY_STATE = 0;
    private final int APPLY_STATE_WITH_SEEK = 1;

    private final Object listenerListLock = new Object();

    private AudioStream activeAudioStream;
    private SubtitleStream activeSubtitleStream;
    private AudioTrackSelection desiredAudioTrack;
    private SubtitleTrackSelection desiredSubtitleTrack;

    private int performanceEventListenerRefCounter = 0;

    private final Object timelineMarkersLock = new Object();
    private List<TimelineMarker> timelineMarkers = new ArrayList<>();

    private boolean isActivityLifecyleListenerAttached = false;

    private final ApplyDesiredStateMessageHandlerImpl applyDesiredStateMessageHandlerImpl = new ApplyDesiredStateMessageHandlerImpl();
    private final HandlerWrapper<ApplyDesiredStateMessageHandlerImpl> applyDesiredStateHandler = new HandlerWrapper<>(applyDesiredStateMessageHandlerImpl);

    volatile boolean isBackgrounded = false;

    private final Object suspendResumeManagerLock = new Object();
    private Thread suspendResumeManagerThread = null;
    private final AtomicInteger suspendResumeCounter = new AtomicInteger();
    /**
     * Suspend/resume actions are buffered in a bounded queue with a capacity of 100 entries.
     */
    private final ArrayBlockingQueue<SuspendResumeAction> suspendResumeActionQueue = new ArrayBlockingQueue<>(100);
    /**
     * The initial state is treated as resumed, so the first real lifecycle event is compared
     * against a resumed baseline. Building this instance already takes index 1 from
     * suspendResumeCounter.
     */
    private SuspendResumeAction lastSuspendResumeAction = new SuspendResumeAction(SuspendResumeActionType.ACTIVITY_RESUMED,  null);

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Lifecycle callbacks arrive for every activity in the application. Only events for
            // the configured activity are acted on.
            if (activity == config.getActivity()) {
                TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Lifecycle event 'onActivityCreated' for activity '%s' (activity hashcode: %d).", activity.getClass().getCanonicalName(), activity.hashCode());
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity == config.getActivity()) {
                TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Lifecycle event 'onActivityStarted' for activity '%s' (activity hashcode: %d).", activity.getClass().getCanonicalName(), activity.hashCode());
                enqueueActivityLifeCycleEvent(SuspendResumeActionType.ACTIVITY_STARTED, activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity == config.getActivity()) {
                TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Lifecycle event 'onActivityResumed' for activity '%s' (activity hashcode: %d).", activity.getClass().getCanonicalName(), activity.hashCode());
                enqueueActivityLifeCycleEvent(SuspendResumeActionType.ACTIVITY_RESUMED, activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == config.getActivity()) {
                TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Lifecycle event 'onActivityPaused' for activity '%s' (activity hashcode: %d). PiPManager is null: %s.", activity.getClass().getCanonicalName(), activity.hashCode(), _pipManager == null);

                // On API 26 to 30, picture in picture is entered from onActivityPaused. When that
                // happens, or the activity is already in picture in picture, the pause is never
                // enqueued, so playback is not suspended.
                if (_pipManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { // Picture in picture is entered here only on API 26 to 30
                    if (activity.isInPictureInPictureMode() || _pipManager.isInPictureInPicture()) {
                        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Paused while in picture in picture; not re-entering it.");
                        return;
                    }
                    PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                    // A missing PowerManager counts as interactive. A non-interactive screen
                    // (screen off or locked) skips picture in picture and falls through to a
                    // normal pause.
                    if (powerManager == null || powerManager.isInteractive()) {
                        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Entering picture in picture.");
                        PlayerFailureEvent playerFailureEvent = _pipManager.enterPictureInPicture();
                        if (playerFailureEvent != null) {
                            TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Entering picture in picture failed: %s", playerFailureEvent);
                        }
                        // This return runs whether or not entering picture in picture failed.
                        // After a failure, ACTIVITY_PAUSED is still not enqueued.
                        return;
                    }
                }
                enqueueActivityLifeCycleEvent(SuspendResumeActionType.ACTIVITY_PAUSED, activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity == config.getActivity()) {
                TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Lifecycle event 'onActivityStopped' for activity '%s' (activity hashcode: %d). PiPManager is null: %s.", activity.getClass().getCanonicalName(), activity.hashCode(), _pipManager == null);
                enqueueActivityLifeCycleEvent(SuspendResumeActionType.ACTIVITY_STOPPED, activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == config.getActivity()) {
                TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Lifecycle event 'onActivityDestroyed' for activity '%s' (activity hashcode: %d).", activity.getClass().getCanonicalName(), activity.hashCode());
                enqueueActivityLifeCycleEvent(SuspendResumeActionType.ACTIVITY_DESTROYED, activity);
            }
        }
    };

    private Timer _playbackStatisticsTimer;

    private final WeakReference<Application> _applicationContext;

    /**
     * Constructor - expects a {@link PlayerConfig} object that holds the configuration parameters for the Player.
    */
    public EvnonoPlayer(PlayerConfig config) {
        this.LOG_SUBCOMPONENT = new TMLoggerSubcomponent(EvnonoPlayer.class.getSimpleName(), this.hashCode(), LogComponent.SDK);
        this.USER_LOG_SUBCOMPONENT = new TMLoggerSubcomponent(EvnonoPlayer.class.getSimpleName(), this.hashCode(), LogComponent.USER);
        this.S_R_LOG_SUBCOMPONENT = new TMLoggerSubcomponent("SuspendResumeManager", this.hashCode(), LogComponent.SDK);
        this.config = config;
        this.lockBehaviour = config.getEnableAudioPlaybackOnBackground() ? LockBehaviour.PLAY_AUDIO : LockBehaviour.SLEEP;

        // The context is cast straight to Application, so PlayerConfig must hold the application
        // context; an Activity context here throws ClassCastException. Only a weak reference is
        // kept, so the player never keeps the application alive.
        _applicationContext = new WeakReference<>((Application) config.getContext());;

        _registerSpatialShimLoggerMaybe();
        _logMetaSpatialSDKVersionMaybe(config.getContext());
        TMLogger.debug(this.LOG_SUBCOMPONENT, "EvnonoPlayer constructed.");
        TMLogger.debug(this.LOG_SUBCOMPONENT, "EvnonoPlayer player config: %s", config);
        ViewModelManager.instance.addWeakUIListener(this);
        ChromeCastSessionManager.shared.assignPlayer(this);

        // The proxy parameter objects are static and shared by every player instance. Constructing
        // a new player overwrites the proxy settings of any player that already exists, and the
        // last one constructed wins.
        _staticHTTPProxyParameters.copyProxyParameters(this.config.getHttpProxyParameters());
        _staticHTTPSProxyParameters.copyProxyParameters(this.config.getHttpsProxyParameters());
        _staticSOCKSProxyParameters.copyProxyParameters(this.config.getSOCKSProxyParameters());
        // The PAC URL is static too. A config without one resets it to that config's value for all
        // players.
        _staticPacUrl = this.config.getPacUrl();

        ContentItemManager.instance.init();
        ConnectivityMonitor.instance.registerConnectivityMonitorMaybe(config.getContext(), true);
        _setStaticProxyParametersMaybe(config.getContext());

        // The add-content thread is started in the constructor and lives as long as the player.
        // addContentHandler is not created here.
        this.addContentHandlerThread = new HandlerThread("TM-AddContentThread");
        this.addContentHandlerThread.start();

        PackageManager pm = config.getContext().getPackageManager();
        // SDK_TYPE is fixed to NATIVE above, so this branch never runs in this class.
        if (SDK_TYPE == SDKType.NATIVE_SPATIAL) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo("com.oculus.systemdriver", PackageManager.GET_META_DATA);

                String versionName = packageInfo.versionName;

                TMLogger.debug(LOG_SUBCOMPONENT, "Detected OS version: %s based on com.oculus.systemdriver versionName.", versionName);
            } catch (Exception e) {
                // The OS version is only logged; failing to detect it is not an error.
            }
        }

        // config was already dereferenced above, so the null check here can never take the null
        // branch. Background audio playback needs both a context and the flag; otherwise the
        // shared NowPlayingManager is released, which affects any other player that configured it.
        Context tmpContext = (config == null ? null : config.getContext());
        if (tmpContext != null && config.getEnableAudioPlaybackOnBackground()) {
            NowPlayingManager.getInstance().configure(tmpContext, this);
        } else {
            NowPlayingManager.getInstance().release();
        }
    }

    public static String ViewModelRenderThreadModeToString(int viewModelRenderThreadMode) {
        switch (viewModelRenderThreadMode) {
            case 0: return "Auto Detect";
            case 1: return "Single Thread";
            case 2: return "Dedicated Thread";
            case 3: return "External Thread";
            // Only the values 0 to 3 are mapped. Any other value throws a RuntimeException.
            default: throw new RuntimeException(
                    "Cannot convert RenderThreadMode value '" + viewModelRenderThreadMode + "' to string. " +
                            "Not implemented. Patches welcome.");
        }
    }

    public class SuspendResumeAction {
        final SuspendResumeActionType type;
        final int suspendResumeIndex;
        /**
         * Only a weak reference is held, so a queued action never keeps a destroyed activity
         * alive. get() can return null once the activity has been collected.
         */
        final WeakReference<Activity> activityWeakReference;

        @Override
        public String toString() {
            return "SuspendResumeAction{" +
                    "type=" + type +
                    ", suspendResumeIndex=" + suspendResumeIndex +
                    '}';
        }

        private SuspendResumeAction(SuspendResumeActionType type, Activity activity) {
            this.type = type;
            // Each action takes the next value of a counter shared by the whole player: 1, 2, 3
            // and so on. This gives a strict ordering of lifecycle events even when they are
            // handled on another thread.
            this.suspendResumeIndex =  suspendResumeCounter.incrementAndGet();
            // Actions without an activity, such as the initial baseline or a POISON_PILL, keep a
            // null reference. Consumers must check it for null before calling get().
            if (activity != null) {
                this.activityWeakReference = new WeakReference<>(activity);
            } else {
                this.activityWeakReference = null;
            }
        }
    }
}
