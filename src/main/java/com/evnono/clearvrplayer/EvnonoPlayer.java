/*
 * Drives a media player by turning API calls into protobuf requests for a native core, sent
 * through QuasaRioWrapper, and by mirroring the core's reported states in setState. Results passed
 * to handleCompletion and its variants are boxed and posted to one static playerMessageHandler,
 * which picks the callback by handler type and escalates PlayerErrorEvents to the fatal path.
 * Activity lifecycle callbacks are queued and handled in order on a per-player thread that
 * backgrounds or wakes the core. A stop sets isEosReceived under isEosReceivedLock, after which
 * only STOPPING and STOPPED are accepted, and stop handlers complete after a bounded stop latch
 * wait.
 */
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
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import com.evnono.clearvrcorewrapper.ResourceFileCopier;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrparameters.DesiredStateConfig;
import com.evnono.clearvrparameters.PlaybackConfig;
import com.google.protobuf.InvalidProtocolBufferException;
import com.evnono.clearvrview.ChoreographerWrapper;
import java.io.File;
import java.lang.ref.Reference;
import java.util.UUID;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evnono.clearvrcorewrapper.AsyncRequestResponseInterface;
import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrparameters.StopQuasaRioParameters;
import java.util.InvalidPropertiesFormatException;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrparameters.AudioTrack;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.SubtitleTrack;
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundColor;
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundOpacities;
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontColor;
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontSizes;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.PersistentDataStore;
import com.evnono.clearvrenums.ContentEventType;
import com.evnono.clearvrenums.TimingPrecision;
import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrparameters.AbsoluteSeekType;
import com.evnono.clearvrparameters.ChromecastConfig;
import com.evnono.clearvrparameters.InitializeParameters;
import com.evnono.clearvrparameters.QuerySurfaceInterface;
import com.evnono.clearvrparameters.SeekConfig;
import com.evnono.clearvrview.TMViewModelBase;
import com.evnono.clearvrview.Thumbnail;
import com.evnono.clearvrview.EvnonoUIConfig;
import com.evnono.clearvrview.EvnonoView;
import com.evnono.clearvrview.VideoSelection;
import com.evnono.clearvrdecoder.drm.DRMSessionBridge;
import com.evnono.clearvrdecoder.util.DeviceCapabilitiesInternal;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrparameters.CastConfig;
import com.evnono.clearvrparameters.DeviceParameters;
import com.evnono.clearvrparameters.NewRelicTelemetryConfig;
import com.evnono.clearvrview.ViewModelManagerCreateInterface;
import com.evnono.clearvrview.ViewModelManagerReleaseInterface;
import java.util.Arrays;
import java.util.HashMap;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.ChannelLayout;
import com.evnono.clearvrview.JSUIErrorMessage;
import com.evnono.clearvrview.EvnonoViewInterface;
import java.util.TimerTask;
import android.view.WindowManager;
import com.evnono.clearvrcorewrapper.QuasaRioException;
import com.evnono.clearvrcorewrapper.PlatformBridge;
import com.evnono.clearvrenums.CastLocalPlaybackMode;
import com.evnono.clearvrparameters.SyncConfig;
import com.evnono.clearvrparameters.VideoQuality;
import java.util.Collections;
import java.util.Objects;
import com.evnono.clearvrparameters.DisplayObjectMapping;
import org.json.JSONException;
import org.json.JSONObject;
import com.evnono.clearvrhelpers.EvnonoHelpers;
import com.evnono.clearvrparameters.BitmovinAnalyticsCustomData;
import com.evnono.clearvrparameters.NPAWTelemetryCustomData;
import com.evnono.clearvrparameters.NewRelicTelemetryCustomData;
import java.time.Duration;
import java.time.Instant;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import android.view.Surface;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;
import com.evnono.clearvrview.HandlerWrapperInterface;
import java.util.concurrent.Future;

 /**
  * The core wrapper callbacks, the view model manager callbacks and the web UI message listener
  * are all implemented by this one class, so those calls reach the same instance fields as the
  * public player API: state, quasaRioWrapper, the listener lists and the stop bookkeeping.
  */
 public class EvnonoPlayer implements

        QuasaRioWrapperExternalInterface, ViewModelManagerToPlayerInterface,
        TMUIMessageListener, ControllerInterface, MediaPlayerInterface, PerformanceInterface,
        SyncInterface, DebugInterface {

    /**
     * Lifecycle events of the configured activity, queued as SuspendResumeActions and handled in
     * order on the suspend/resume thread. POISON_PILL is not a lifecycle event:
     * _stopSuspendResumeManagerMaybe enqueues it so the thread loop ends after the actions queued
     * before it.
     */
    public enum SuspendResumeActionType {
        ACTIVITY_STOPPED,
        ACTIVITY_STARTED,
        ACTIVITY_RESUMED,
        ACTIVITY_DESTROYED,
        ACTIVITY_PAUSED,
        POISON_PILL
    }

    ////////////////////////// __addContent() START /////////////////////////////////////

    private static final String TM_ANDROID_PLAYER_INVALID_ADD_CONTENT_PROTOBUF_BLOB = "tm_android_player_invalid_add_content_protobuf_blob";

    /**
     * Sends a prepared POPULATE_CONTENT_ITEM request and maps the three raw outcomes onto the
     * AddContentCompletionHandler. Each outcome goes through handleCompletion or its success or
     * interrupted variant, so the app's handler is completed by playerMessageHandler and not
     * inside the core callback.
     */
    private void __addContentCallCore(Core.CallCoreRequest.Builder requestBuilder, AddContentCompletionHandler completionHandler) {
        this.callCore(requestBuilder, "add content", new CallCoreRawResponseInterface() {

            @Override
            public void onSuccess(Core.CallCoreResponse response) {
                // A reply without an error code can still lack the populate payload; that case is
                // reported as an SDK_GENERIC_WARNING failure, not as success.
                if (response.hasPopulateContentItemResponse()) {
                    // ContentItemManager builds the ContentItem from the reply; it travels as the
                    // success payload, and PlayerMessageHandlerImpl passes it to
                    // AddContentCompletionHandler.onSuccess only if it really is a ContentItem.
                    ContentItem newContentItem = ContentItemManager.instance.updateContentItems(response.getPopulateContentItemResponse(), EvnonoPlayer.this);
                    EvnonoPlayer.this.handleCompletionAsSuccess(completionHandler, newContentItem);
                } else {
                    handleCompletion(new PlayerFailureEvent("The addContent API returned an unexpected result. Please report this problem to Evnono.", EvnonoErrorCode.SDK_GENERIC_WARNING.getValue()), completionHandler);
                    // Besides failing the request, the unexpected reply is reported through
                    // signalSDKEventStatic under the key declared above this method, with the
                    // whole reply in the text.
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
        // Message.obtain takes a message from Android's global pool. The PlayerMessageBox carries
        // the event (null meaning success), the handler, the optional player and an optional
        // success payload; PlayerMessageHandlerImpl unpacks it when playerMessageHandler processes
        // the message.
        Message message = Message.obtain();
        message.obj = new PlayerMessageBox(event, handler, player, body);
        playerMessageHandler.sendMessage(message);
    }

    /**
     * Shared by every player instance: replaced wholesale when a subtitle track change triggers a
     * styling query to the core, created with defaults on first read by
     * getSubtitleStylingPreferences, and changed in place by setSubtitleStylingPreferences.
     */
    private static SubtitleStylingPreferences subtitleStylingPreferences = null;

    /**
     * Logger tag for static methods, which have no instance and so no per-player hash code in
     * their tag.
     */
    static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent(EvnonoPlayer.class.getSimpleName(), LogComponent.SDK);
    /**
     * Completion used whenever handleSynchronizedWithIsEosReceivedLock or setState refuses work
     * because isEosReceived is set, that is, a stop is in progress or done.
     */
    static final PlayerFailureEvent PLAYER_INIT_CANCELLED_FAILURE_EVENT = new PlayerFailureEvent("Player initialization cancelled.", ClearVRMessageCodes.PrepareContentForPlayoutCancelled.getValue());
    /**
     * Default event for interrupted requests: handleCompletionAsInterruptedStatic uses it unless a
     * specific event is given, and applyDesiredState passes it when no Context is available.
     */
    private static final PlayerFailureEvent GENERIC_INTERRUPTED_EVENT = new PlayerFailureEvent("Request interrupted.", ClearVRMessageCodes.RequestCancelled.getValue());

    /**
     * Keys under which unexpected core replies are reported through signalSDKEventStatic.
     */
    private static final String TM_ANDROID_PLAYER_INVALID_QUERY_DESIRED_FEED_LAYOUT_PROTOBUF_BLOB = "tm_android_player_invalid_query_desired_feed_layout_protobuf_blob";
    private static final String TM_ANDROID_PLAYER_INVALID_UPLOAD_LOGS_PROTOBUF_BLOB = "tm_android_player_invalid_upload_logs_protobuf_blob";

    /**
     * The SDK flavour of this build. The branches for NATIVE_SPATIAL (spatial logger, OS version,
     * spatial SDK version) and for NATIVE compare against this constant, and the static block
     * below hands it to QuasaRioWrapper.
     */
    public static final SDKType SDK_TYPE = SDKType.NATIVE;

    static {
        // Static initializers run in text order, so QuasaRioWrapper receives the SDK type before
        // the proxy parameter fields further down are initialized from it.
        QuasaRioWrapper.SDK_TYPE = SDK_TYPE;
    }

    /**
     * One handler for all players: completions of every instance and of the static APIs queue on
     * the same playerMessageHandler, which is why each PlayerMessageBox carries its player, or
     * null.
     */
    private final static PlayerMessageHandlerImpl playerMessageHandlerImpl = new PlayerMessageHandlerImpl();
    private final static HandlerWrapper<PlayerMessageHandlerImpl> playerMessageHandler = new HandlerWrapper<>(playerMessageHandlerImpl);

    /**
     * Owns this player's listener registrations; each register method below passes its observer
     * ID, and unregisterEventListener releases a handle through it.
     */
    private final BinaryEventObserver binaryEventObserver = new BinaryEventObserver("player");

    /**
     * Proxy settings live in static fields shared by all players and static core calls. Each
     * constructor copies its PlayerConfig values into them, so the most recently constructed
     * player's settings are the ones pushed to the core. A null PAC URL means it has not been
     * resolved yet.
     */
    private static String _staticPacUrl = null;
    private static final ClearVRProxyParameters _staticHTTPProxyParameters = QuasaRioWrapper.getProxyParameters(new ClearVRProxyParameters(ClearVRProxyTypes.Http));
    private static final ClearVRProxyParameters _staticHTTPSProxyParameters = QuasaRioWrapper.getProxyParameters(new ClearVRProxyParameters(ClearVRProxyTypes.Https));
    private static final ClearVRProxyParameters _staticSOCKSProxyParameters = QuasaRioWrapper.getProxyParameters(new ClearVRProxyParameters(ClearVRProxyTypes.Socks));
    /**
     * Chosen once in the constructor from getEnableAudioPlaybackOnBackground: PLAY_AUDIO keeps the
     * core running in audio-only mode while backgrounded, SLEEP puts the core wrapper, view models
     * and choreographer to sleep.
     */
    public enum LockBehaviour { SLEEP, PLAY_AUDIO }
    final LockBehaviour lockBehaviour;

    /**
     * Public and mutable; the constructor stores it and most methods read the context, activity
     * and settings from it on each call.
     */
    public PlayerConfig config;
    /**
     * Listener lists guarded by listenerListLock for add, remove and most dispatch loops.
     * eventListeners wraps each app listener in a PlayerBinaryEventListener; the other lists hold
     * the app objects directly and deduplicate by identity.
     */
    ArrayList<PlayerBinaryEventListener> eventListeners = new ArrayList<>();
    ArrayList<CastEventListener> castEventListeners = new ArrayList<>();
    ArrayList<PictureInPictureEventListener> pipEventListeners = new ArrayList<>();

    ArrayList<AdEventListener> adEventListeners = new ArrayList<>();
    /**
     * Opaque handles returned by the binary event observer; null means not registered.
     * _validatePlayerConfig registers them once per run, and reset unregisters and clears them.
     */
    private Object trackedChangedEventListener = null;
    private Object setFeedLayoutInfoEventListener = null;
    private Object subtitleEventListener = null;
    private Object performanceEventListener;
    private Object timelineEventsUpdateListener = null;
    /**
     * Per-instance logger tags built from this.hashCode(), so logs of several players can be told
     * apart; USER_LOG_SUBCOMPONENT serves log() and S_R_LOG_SUBCOMPONENT the suspend/resume code.
     */
    final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    final TMLoggerSubcomponent USER_LOG_SUBCOMPONENT;
    private final TMLoggerSubcomponent S_R_LOG_SUBCOMPONENT;

    /**
     * Volatile because setState writes it from core callbacks and handler threads while the public
     * query methods read it without a lock.
     */
    volatile MediaflowState state = MediaflowState.UNINITIALIZED;
    /**
     * Null until a core session exists and again after _stopQuasaRioWrapper's callback or reset;
     * play, pause, seek and unpause fail with an InvalidState event while it is null.
     */
    QuasaRioWrapper quasaRioWrapper;

    /**
     * Null when the core reported that no audio sink was created; see cbAudioSessionIDChanged.
     */
    private Integer _audioSessionID;
    private AudioConfig _currentAudioConfig;
    private PictureInPictureManager _pipManager;

    /**
     * Created lazily on the first resource-ID content, bound to the looper of
     * addContentHandlerThread.
     */
    private Handler addContentHandler;

    /**
     * Started in the constructor and quit in finalize; resource files are copied to temporary
     * files on it.
     */
    private final HandlerThread addContentHandlerThread;

    /**
     * Handlers of applyDesiredState calls that started an initialization.
     * sendClearVRPlayerInitializeResponse completes them together, in insertion order.
     */
    private final Object playerRequestHandlersForInitializeLock = new Object();
    private final ArrayList<PlayerRequestHandler> playerRequestHandlersForInitialize = new ArrayList<>();

    /**
     * Stop handlers waiting for the STOPPED state. _stopAsync adds them; setState(STOPPED) drains
     * them after the stop latch wait, or the panic path drains them directly.
     */
    private final Object playerStopRequestHandlersForStopLock = new Object();
    private final ArrayList<PlayerStopRequestHandler> playerStopRequestHandlersForStop = new ArrayList<>();

    /**
     * Last audio track and playback parameters parsed from a successful AudioTrackChanged core
     * message.
     */
    protected AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters;

    /**
     * Read and written under isEosReceivedLock. Once true, setState admits only STOPPING and
     * STOPPED, and callables run through handleSynchronizedWithIsEosReceivedLock are cancelled.
     */
    boolean isEosReceived = false; // true if final event "eos" was received from core, false otherwise
    /**
     * Only the first fatal error of a run stops the player. Set by cbQuasaRioWrapperMessage and
     * schedulePlayerEvent; cleared when a new initialization starts.
     */
    private boolean _isFatalErrorHandled = false;
    /**
     * Records that an audio focus loss paused playback, so the AudioFocusGained case knows to
     * unpause; an explicit unpause clears it.
     */
    private boolean _wasPausedBeforeAudioFocusLost = false;
    /**
     * Set on entering PREPARING_CONTENT_FOR_PLAYOUT and cleared on STOPPING. Audio gain and mute
     * calls and saveState do nothing while it is false.
     */
    protected boolean hasReachedPreparingContentForPlayout = false;

    /**
     * The latch lets setState(STOPPED) wait briefly for the core wrapper to confirm its stop.
     * stopLatchLock guards creating and signalling it; each _stopAsync makes a new latch with
     * count one.
     */
    private final TMMutex stopLatchLock = new TMMutex();
    private CancelableCountDownLatch stopLatch = null;
    private final int STOP_LATCH_TIMEOUT_MSEC = 250;

    /**
     * Whether the activity window already had FLAG_KEEP_SCREEN_ON when playback set it. reset
     * removes the flag only when this is false, so an app that kept the screen on by itself keeps
     * it.
     */
    boolean originalKeepScreenOnValue = false;

    /**
     * Monitor for isEosReceived and for the sections that must not overlap with a stop starting;
     * Java monitors are reentrant, so nested use on one thread does not block.
     */
    final Object isEosReceivedLock = new Object();

    /**
     * Set when the player enters STOPPING; the next initialization consumes it and sends a
     * RESUMING_PLAYBACK_AFTER_APPLICATION_REGAINED_FOCUS event to listeners.
     */
    private boolean isStoppingStateTriggered = false;

    /**
     * The static device configuration goes to the core once before the first addContent; this flag
     * records that and is cleared on failure and when the player reaches STOPPED, so the next run
     * sends it again.
     */
    private boolean coreDeviceParamsConfigured = false;

    /**
     * message.what values of the delayed apply-desired-state messages; the senders and
     * ApplyDesiredStateMessageHandlerImpl use the literals 0 and 1.
     */
    private final int APPLY_STATE = 0;
    private final int APPLY_STATE_WITH_SEEK = 1;

    private final Object listenerListLock = new Object();

    /**
     * Streams matched from the last track-changed events, or null when the core's track or
     * sub-track index matched nothing.
     */
    private AudioStream activeAudioStream;
    private SubtitleStream activeSubtitleStream;
    /**
     * Last selections requested through the web UI; they are only stored here, the core receives
     * them through _applyState.
     */
    private AudioTrackSelection desiredAudioTrack;
    private SubtitleTrackSelection desiredSubtitleTrack;

    /**
     * Number of eventListeners entries sharing the single performanceEventListener. When
     * removeEventListener brings it to zero, the performance listener is unregistered and the
     * statistics timer stops.
     */
    private int performanceEventListenerRefCounter = 0;

    /**
     * Timeline markers last received from the core. The list object is replaced, never mutated, so
     * copies made under the lock stay consistent.
     */
    private final Object timelineMarkersLock = new Object();
    private List<TimelineMarker> timelineMarkers = new ArrayList<>();

    /**
     * Keeps activityLifecycleCallbacks from being registered twice on the Application.
     */
    private boolean isActivityLifecyleListenerAttached = false;

    /**
     * Delayed apply-desired-state messages from _applyState and _applyStateWithSeek go to this
     * per-instance handler.
     */
    private final ApplyDesiredStateMessageHandlerImpl applyDesiredStateMessageHandlerImpl = new ApplyDesiredStateMessageHandlerImpl();
    private final HandlerWrapper<ApplyDesiredStateMessageHandlerImpl> applyDesiredStateHandler = new HandlerWrapper<>(applyDesiredStateMessageHandlerImpl);

    /**
     * True between handling ACTIVITY_STOPPED and the next wake-up; written on the suspend/resume
     * thread and read on others, hence volatile.
     */
    volatile boolean isBackgrounded = false;

    /**
     * Guards creating and stopping suspendResumeManagerThread.
     */
    private final Object suspendResumeManagerLock = new Object();
    private Thread suspendResumeManagerThread = null;
    /**
     * Source of suspendResumeIndex, incremented for every SuspendResumeAction built, synthesized
     * ones included.
     */
    private final AtomicInteger suspendResumeCounter = new AtomicInteger();
    /**
     * Holds at most 100 pending actions; enqueueActivityLifeCycleEvent uses add, which throws
     * IllegalStateException when the queue is full.
     */
    private final ArrayBlockingQueue<SuspendResumeAction> suspendResumeActionQueue = new ArrayBlockingQueue<>(100);
    /**
     * Starts as ACTIVITY_RESUMED, so a first RESUMED event after construction is dropped as a
     * duplicate by the manager loop. Besides this initializer, only the manager loop and the
     * inline fast-track assign it, both on the suspend/resume thread.
     */
    private SuspendResumeAction lastSuspendResumeAction = new SuspendResumeAction(SuspendResumeActionType.ACTIVITY_RESUMED,  null);

    /**
     * Application-wide callbacks fire for every activity of the app; each method compares with
     * config.getActivity() and ignores all others.
     */
    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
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

                if (_pipManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { // Picture in picture is entered here only on API 26 to 30
                    // Already in picture-in-picture: returning here keeps the pause from being
                    // queued, so the player is not backgrounded.
                    if (activity.isInPictureInPictureMode() || _pipManager.isInPictureInPicture()) {
                        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Paused while in picture in picture; not re-entering it.");
                        return;
                    }
                    // PiP is only entered while the screen is interactive, and a null PowerManager
                    // counts as interactive. With the screen off control falls through and
                    // ACTIVITY_PAUSED is queued.
                    PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                    if (powerManager == null || powerManager.isInteractive()) {
                        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Entering picture in picture.");
                        PlayerFailureEvent playerFailureEvent = _pipManager.enterPictureInPicture();
                        if (playerFailureEvent != null) {
                            TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Entering picture in picture failed: %s", playerFailureEvent);
                        }
                        // Returns whether or not entering succeeded, so a pause that tried PiP
                        // never queues ACTIVITY_PAUSED; a failure is only logged.
                        return;
                    }
                }
                // Reached on API levels outside 26 to 30, without a PiP manager, or with the
                // screen off.
                enqueueActivityLifeCycleEvent(SuspendResumeActionType.ACTIVITY_PAUSED, activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity == config.getActivity()) {
                TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Lifecycle event 'onActivityStopped' for activity '%s' (activity hashcode: %d). PiPManager is null: %s.", activity.getClass().getCanonicalName(), activity.hashCode(), _pipManager == null);
                // Queued even while in PiP; _handleActivityStopped then backgrounds the player
                // unless it already is.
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
                // _handleActivityDestroyed cleans up PiP and stops the player in response.
                enqueueActivityLifeCycleEvent(SuspendResumeActionType.ACTIVITY_DESTROYED, activity);
            }
        }
    };

    /**
     * Refreshes playback statistics once per second while event listeners exist; see
     * startPlaybackStatisticsTimer.
     */
    private Timer _playbackStatisticsTimer;

    /**
     * Weak reference to the Application taken from the config context; lifecycle registration,
     * connectivity unregistration and the PiP view check use it.
     */
    private final WeakReference<Application> _applicationContext;

    /**
     * Constructor - expects a {@link PlayerConfig} object that holds the configuration parameters for the Player.
    */
    public EvnonoPlayer(PlayerConfig config) {
        // Logger tags include this.hashCode(), so log lines of concurrent players are
        // distinguishable.
        this.LOG_SUBCOMPONENT = new TMLoggerSubcomponent(EvnonoPlayer.class.getSimpleName(), this.hashCode(), LogComponent.SDK);
        this.USER_LOG_SUBCOMPONENT = new TMLoggerSubcomponent(EvnonoPlayer.class.getSimpleName(), this.hashCode(), LogComponent.USER);
        this.S_R_LOG_SUBCOMPONENT = new TMLoggerSubcomponent("SuspendResumeManager", this.hashCode(), LogComponent.SDK);
        this.config = config;
        this.lockBehaviour = config.getEnableAudioPlaybackOnBackground() ? LockBehaviour.PLAY_AUDIO : LockBehaviour.SLEEP;

        // config.getContext() must be the Application itself, or this cast throws
        // ClassCastException and construction fails.
        _applicationContext = new WeakReference<>((Application) config.getContext());;

        // Both spatial helpers return immediately unless SDK_TYPE is NATIVE_SPATIAL.
        _registerSpatialShimLoggerMaybe();
        _logMetaSpatialSDKVersionMaybe(config.getContext());
        TMLogger.debug(this.LOG_SUBCOMPONENT, "EvnonoPlayer constructed.");
        TMLogger.debug(this.LOG_SUBCOMPONENT, "EvnonoPlayer player config: %s", config);
        // Registers with the view model manager as a weak UI listener and with the shared cast
        // session manager; finalize removes the UI listener again.
        ViewModelManager.instance.addWeakUIListener(this);
        ChromeCastSessionManager.shared.assignPlayer(this);

        // Copies this player's proxy settings into the shared static fields;
        // _setStaticProxyParametersMaybe then validates them and pushes them to the core unless
        // nothing changed.
        _staticHTTPProxyParameters.copyProxyParameters(this.config.getHttpProxyParameters());
        _staticHTTPSProxyParameters.copyProxyParameters(this.config.getHttpsProxyParameters());
        _staticSOCKSProxyParameters.copyProxyParameters(this.config.getSOCKSProxyParameters());
        _staticPacUrl = this.config.getPacUrl();

        ContentItemManager.instance.init();
        ConnectivityMonitor.instance.registerConnectivityMonitorMaybe(config.getContext(), true);
        _setStaticProxyParametersMaybe(config.getContext());

        // The add-content thread must be running before _addContent can create its Handler from
        // getLooper.
        this.addContentHandlerThread = new HandlerThread("TM-AddContentThread");
        this.addContentHandlerThread.start();

        PackageManager pm = config.getContext().getPackageManager();
        // Spatial builds only log the installed system driver version; a missing package throws
        // and is ignored.
        if (SDK_TYPE == SDKType.NATIVE_SPATIAL) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo("com.oculus.systemdriver", PackageManager.GET_META_DATA);

                String versionName = packageInfo.versionName;

                TMLogger.debug(LOG_SUBCOMPONENT, "Detected OS version: %s based on com.oculus.systemdriver versionName.", versionName);
            } catch (Exception e) {
                // The OS version is only logged; failing to detect it is not an error.
            }
        }

        // Background audio turns on the now-playing controls; otherwise any earlier configuration
        // of the shared NowPlayingManager is released.
        Context tmpContext = (config == null ? null : config.getContext());
        if (tmpContext != null && config.getEnableAudioPlaybackOnBackground()) {
            NowPlayingManager.getInstance().configure(tmpContext, this);
        } else {
            NowPlayingManager.getInstance().release();
        }
    }

    /**
     * Maps the render thread mode numbers 0 to 3 to display names; any other value throws a
     * RuntimeException.
     */
    public static String ViewModelRenderThreadModeToString(int viewModelRenderThreadMode) {
        switch (viewModelRenderThreadMode) {
            case 0: return "Auto Detect";
            case 1: return "Single Thread";
            case 2: return "Dedicated Thread";
            case 3: return "External Thread";
            default: throw new RuntimeException(
                    "Cannot convert RenderThreadMode value '" + viewModelRenderThreadMode + "' to string. " +
                            "Not implemented. Patches welcome.");
        }
    }

    /**
     * An inner class so that the constructor can draw its index from the enclosing player's
     * suspendResumeCounter. The index only appears in logs; duplicates are detected by type, not
     * by index.
     */
    public class SuspendResumeAction {
        final SuspendResumeActionType type;
        final int suspendResumeIndex;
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
            // Indices count up from 1 per player: the initial lastSuspendResumeAction field takes
            // 1, so the first queued lifecycle event gets 2.
            this.suspendResumeIndex =  suspendResumeCounter.incrementAndGet();
            // Only a weak reference is kept, so a queued action does not keep a destroyed activity
            // alive; handlers must expect get() to return null.
            if (activity != null) {
                this.activityWeakReference = new WeakReference<>(activity);
            } else {
                this.activityWeakReference = null;
            }
        }
    }
    // endregion


    // region encapsulation internal APIs (for use in each request type's completion handler)
    private void _addContent(ContentItemConfig contentItemConfig, AddContentCompletionHandler completion) {
        // Re-reads the PAC URL from the config and re-pushes proxy settings before each content
        // request, then either hands resource-ID content to the add-content thread or sends the
        // populate request at once.
        _resetAndApplyProxyParameters();
        // Unsupported projections are refused with SDK_GENERIC_ERROR before any file copy or core
        // call.
        if (!contentItemConfig.getProjection().getProjectionType().getIsSupported()) {
            TMLogger.warning(LOG_SUBCOMPONENT, "This SDK does not support the projection type %s", contentItemConfig.getProjection().getProjectionType());
            handleCompletion(new PlayerErrorEvent("This SDK does not support the ContentFormat: " + contentItemConfig.getProjection().getProjectionType(), EvnonoErrorCode.SDK_GENERIC_ERROR.value), completion);
            return;
        }

        if (contentItemConfig.getResourceID() != null && contentItemConfig.getUrl() == null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "ContentItemConfig is set to resource ID: %d. Making it file system accessible.", contentItemConfig.getResourceID());
            if (addContentHandler == null)
                addContentHandler = new Handler (addContentHandlerThread.getLooper());
            addContentHandler.post(() -> {

                // A context that is gone completes the handler directly as interrupted, bypassing
                // playerMessageHandler; the failures below are also delivered directly.
                Context context = config.getContext();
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
                    // With resolveRefs true, getValue fills typedValue.string with the resource's
                    // path inside the package, for example res/raw/intro.mp4; a resource without a
                    // string value gives null and fails.
                    res.getValue(resourceID, typedValue, true);
                    CharSequence string = typedValue.string;
                    if (string == null) {
                        String errMsg = String.format("Unable to determine file extension from resource ID: %d (name: %s)", resourceID, res.getString(resourceID));
                        completion.onFailure(new PlayerFailureEvent(errMsg, EvnonoErrorCode.SDK_CANNOT_READ_RESOURCE_ID));
                        return;
                    }
                    String fileName = string.toString();
                    // Example: res/raw/intro.mp4 yields mp4; a name without a dot yields an empty
                    // extension, and the request fails with SDK_CANNOT_READ_RESOURCE_ID.
                    fileExtension = getFileExtension(fileName);
                    if (fileExtension.isEmpty()) {
                        String errMsg = String.format("Unable to determine file extension from resource ID: %d (name: %s)", resourceID, fileName);
                        completion.onFailure(new PlayerFailureEvent(errMsg, EvnonoErrorCode.SDK_CANNOT_READ_RESOURCE_ID));
                        return;
                    }

                    // Every copy gets its own random file name
                    String tempFileName = UUID.randomUUID().toString() + "." + fileExtension;
                    // populate the config value now so it can already be sent back to the core

                    File tempFile = ResourceFileCopier.copyResourceToTemp(context, resourceID, tempFileName, LOG_SUBCOMPONENT);
                    // The URL is written into the caller's ContentItemConfig, so
                    // asPopulateContentRequest below serializes the temporary file path.
                    contentItemConfig.setUrl("file://" + tempFile.getAbsolutePath());

                } catch (Exception e) // if anything goes wrong we return an error
                {
                    // Any exception, a missing resource ID included, becomes an
                    // SDK_CANNOT_READ_RESOURCE_ID failure and no core request is sent.
                    String errMsg = String.format("An error was thrown while trying to access resource id: %d. ResourceID does not exist? Exception: %s", resourceID, e);
                    completion.onFailure(new PlayerFailureEvent(errMsg, EvnonoErrorCode.SDK_CANNOT_READ_RESOURCE_ID));
                    return;
                }

                // Sent from the add-content thread; the reply path is the same as for URL content.
                Core.CallCoreRequest.Builder callCoreRequest = Core.CallCoreRequest.newBuilder();
                callCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.POPULATE_CONTENT_ITEM);
                callCoreRequest.setPopulateContentItemRequest(contentItemConfig.asPopulateContentRequest());
                __addContentCallCore(callCoreRequest, completion);

            });

        } else {
            // Content with a URL, or with neither URL nor resource ID, is sent from the calling
            // thread.
            Core.CallCoreRequest.Builder callCoreRequest = Core.CallCoreRequest.newBuilder();
            callCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.POPULATE_CONTENT_ITEM);
            callCoreRequest.setPopulateContentItemRequest(contentItemConfig.asPopulateContentRequest());
            __addContentCallCore(callCoreRequest, completion);
        }
    }

    /**
     * Queues an APPLY_DESIRED_STATE request that carries only a feed layout. The EOS check and the
     * enqueue run under isEosReceivedLock so a stop cannot start between them; a stopped player
     * completes the handler as interrupted.
     */
    private void _applyState(Core.SetFeedLayoutParams feedConfiguration, PlayerRequestHandler completion) {
        synchronized (isEosReceivedLock) {
            if (isEosReceived) {
                handleCompletionAsInterrupted(completion);
                return;
            }

            // A null feedConfiguration falls back to the current layout from the view model
            // manager; a null result means the failure was already posted to the handler.
            Core.SetFeedLayoutParams coreSetFeedLayoutParams = getAndVerifyCoreSetFeedLayoutParams(feedConfiguration, null, completion);
            if (coreSetFeedLayoutParams == null) return;

            Core.ApplyDesiredStateParams.Builder applyDesiredStateParams = Core.ApplyDesiredStateParams.newBuilder()
                    .setFeedConfiguration(coreSetFeedLayoutParams);
            Core.CallCoreRequest.Builder callCoreRequest = Core.CallCoreRequest.newBuilder();
            callCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.APPLY_DESIRED_STATE);
            callCoreRequest.setApplyDesiredStateRequest(applyDesiredStateParams);
            Message message = Message.obtain();
            message.obj = new ApplyDesiredStateMessage(completion, callCoreRequest);
            message.what = 0;
            // The request is sent 30 ms later by ApplyDesiredStateMessageHandlerImpl, which checks
            // isEosReceived and quasaRioWrapper again, since the player may have been stopped in
            // the meantime. what = 0 labels it apply state.
            applyDesiredStateHandler.sendMessageDelayed(message, 30);
        }
    }

    /**
     * Builds one APPLY_DESIRED_STATE request from a DesiredStateConfig: optional start position,
     * transition, and the current layout with the config's standby feeds as preload alternatives.
     * Unlike _applyState it takes no lock here and first refuses when no core wrapper exists.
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
        // Without a timing config the request carries no start position.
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
        // what = 1 marks it as apply state with seek for the delayed handler's log line.
        applyDesiredStateHandler.sendMessageDelayed(message, 30);
    }

    /**
     * Immutable pair of the app handler and the prepared request, carried in Message.obj to
     * ApplyDesiredStateMessageHandlerImpl.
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
     * Reverses _handleActivityStopped according to lockBehaviour. PLAY_AUDIO leaves audio-only
     * mode through a synchronous SET_AUDIO_ONLY_MODE call; SLEEP wakes the view models,
     * choreographer and core wrapper, in the reverse of the order they were put to sleep. Failures
     * are only logged.
     */
    private void _awakeFromBackground(final String reason) {
        PlayerFailureEvent playersFailureEvent = null;
        switch (lockBehaviour) {
            case PLAY_AUDIO:
                ChoreographerWrapper.getInstance().onAwake();
                ViewModelManager.instance.awake();
                // Synchronous core call; a non-null return is the core's failure.
                playersFailureEvent = callCoreVideoDecodingDisabled(false);
                break;
            case SLEEP:
                try {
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
        // Cleared even after a failure, so a later ACTIVITY_STOPPED is handled again rather than
        // skipped.
        isBackgrounded = false;
    }

    /**
     * Creates the view model manager and bootstraps the core inside
     * handleSynchronizedWithIsEosReceivedLock, so a stop that already happened cancels it with
     * PLAYER_INIT_CANCELLED_FAILURE_EVENT. On success the state becomes CREATED and the handler
     * succeeds; on failure the view models are released and the state becomes ERROR.
     */
    private void _bootstrapVMMAndCoreWrapper(PlaybackConfig playbackConfig, PlayerRequestHandler completion) {
        ClearVRCallabale clearVRCallabale = new ClearVRCallabale(completion) {
            @Override
            public boolean execute() {
                // With a null config the request is sent without a type.
                if (config != null) ViewModelManager.instance.create(QuasaRioWrapper.logConfig != null ? QuasaRioWrapper.logConfig : LogConfig.getDisabledConfig(), EvnonoPlayer.this, new ViewModelManagerCreateInterface() {
                    @Override
                    public void onSuccess() {}

                    @Override
                    public void onError(PlayerErrorEvent playerErrorEvent) {
                        TMLogger.error(LOG_SUBCOMPONENT, "Unable to create the view model manager: %s", playerErrorEvent);
                    }

                    @Override
                    public void onInterrupted() {}
                });
                Core.CallCoreRequest.Builder bootstrapCoreRequest = Core.CallCoreRequest.newBuilder();
                if (config != null) {
                    // Android TV devices get the BOOTSTRAP_TV request type, all others BOOTSTRAP.
                    if (Utils.getIsOnAndroidTV(config.getContext())) {
                        bootstrapCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.BOOTSTRAP_TV);
                    } else {
                        bootstrapCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.BOOTSTRAP);
                    }
                }
                callCore(bootstrapCoreRequest, "bootstrap", new CallCoreRawResponseInterface() {
                    @Override
                    public void onSuccess(Core.CallCoreResponse coreResponse) {
                        EvnonoPlayer player = EvnonoPlayer.this;
                        // Assigned directly rather than through setState, so no state-change
                        // callbacks or web view messages are sent for CREATED.
                        player.state = MediaflowState.CREATED;
                        // With the player now CREATED, the view model manager decides which views
                        // to activate.
                        ViewModelManager.instance.activateAndDeactivateViewModelsMaybe(player);
                        handleCompletionAsSuccessStatic(completion, player);
                    }

                    @Override
                    public void onFailure(PlayerFailureEvent playerFailureEvent) {
                        // The failure is queued for the handler before the view model release
                        // starts.
                        handleCompletion(playerFailureEvent, completion);
                        ViewModelManager.instance.release(EvnonoPlayer.this, new ViewModelManagerReleaseInterface() {
                            @Override
                            public void onSuccess() {}

                            @Override
                            public void onError(PlayerErrorEvent playerErrorEvent) {
                                TMLogger.error(LOG_SUBCOMPONENT, "An error was reported while releasing the ViewModelManager: %s", playerErrorEvent);
                            }
                        });
                        // Also a direct assignment. ERROR is not among the states
                        // applyDesiredState treats as initializable, so a later call takes its
                        // default branch.
                        state = MediaflowState.ERROR;
                    }

                    @Override
                    public void onInterrupted() {
                        handleCompletionAsInterrupted(completion);
                    }
                });
                return true;
            }
        };
        // A false return means the callable was cancelled and the handler already completed.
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
        // Asynchronous core requests from instance and static callers end here. Proxy settings are
        // pushed first, using the player's context when a player is given; the reply is then
        // decoded from Base64, parsed and split into onSuccess or onFailure.
        _setStaticProxyParametersMaybe(player != null ? player.config.getContext() : context);
        Context appContext = context;
        // Connectivity monitoring is registered with the passed context, which instance calls
        // leave null.
        ConnectivityMonitor.instance.registerConnectivityMonitorMaybe(appContext);

        // The context passed on is the caller's, null for instance calls through callCore.
        QuasaRioWrapper.callCoreAsyncStatic(request.build(), context, message -> {
            // The response arrives Base64 encoded; decode and parse it before handing it to the callback.
            byte[] decode = Base64.decode(message.message, Base64.DEFAULT);
            Core.CallCoreResponse parsedCoreResponse;
            try {
                // A reply that does not parse as CallCoreResponse becomes an UnspecifiedWarning
                // failure with the parser's message.
                parsedCoreResponse = Core.CallCoreResponse.parseFrom(decode);
            } catch (InvalidProtocolBufferException e) {
                PlayerFailureEvent warning = new PlayerFailureEvent(String.format("An error was thrown while parsing the call core response. Error: %s", e), ClearVRMessageCodes.UnspecifiedWarning.getValue());
                callback.onFailure(warning);
                return;
            }
            // A non-zero errorCode becomes a failure carrying the core's own code and message;
            // zero means success. This adapter only ever calls onSuccess or onFailure.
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
        // Synchronous variant that blocks the calling thread until QuasaRioWrapper.callCoreSync
        // returns. Exactly one side of the Pair is non-null: a null reply yields an
        // UnspecifiedWarning failure, a non-zero errorCode a failure with the core's code.
        _setStaticProxyParametersMaybe(context);
        Context appContext = context;
        ConnectivityMonitor.instance.registerConnectivityMonitorMaybe(appContext);

        Core.CallCoreResponse coreResponse = QuasaRioWrapper.callCoreSync(request.build(), context);
        if (coreResponse == null) {
            return new Pair<>(null, new PlayerFailureEvent("CallCore request failed", ClearVRMessageCodes.UnspecifiedWarning.getValue()));
        }
        if (coreResponse.getErrorCode() != 0) {
            PlayerFailureEvent failureEvent = new PlayerFailureEvent(coreResponse.getErrorMessage(), coreResponse.getErrorCode());
            TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Call core request type '%s' for callee '%s' yielded error: %s", request.getCallCoreRequestType(), caller, failureEvent);
            return new Pair<>(null, failureEvent);
        }
        return new Pair<>(coreResponse, null);
    }

    private Pair<Core.CallCoreResponse, PlayerFailureEvent> _callCoreSync(Core.CallCoreRequest.Builder request, Context activity, String caller) {
        // Instance wrapper with the same contract; the parameter named activity may be any
        // Context.
        return _callCoreStaticSync(request, activity, caller);
    }

    /**
     * Sends INIT_LOGGING synchronously; a null config is replaced by the disabled log config.
     * Failures are only logged. On spatial builds the spatial logger is registered first.
     */
    private static void _enableLogging(LogConfig config, Context context) {
        _registerSpatialShimLoggerMaybe();
        if (config == null) config = LogConfig.getDisabledConfig();
        Core.CallCoreRequest.Builder coreRequest = Core.CallCoreRequest.newBuilder();
        coreRequest.setCallCoreRequestType(Core.CallCoreRequestType.INIT_LOGGING);
        coreRequest.setInitializeLoggingRequest(config.toCoreProtobuf());
        TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Configuring logger with log config: %s", config.toCoreProtobuf().toString());
        Pair<Core.CallCoreResponse, PlayerFailureEvent> results = _callCoreStaticSync(coreRequest, context, "enable logging");
        PlayerFailureEvent failureEvent = results.second;
        if (failureEvent != null)
            TMLogger.error(LOG_SUBCOMPONENT_STATIC, "An unexpected failure was returned while calling enableLogging. Failure: %s", failureEvent);
    }

    private String _getCallTrace() {
        // Stack trace of a fresh exception with the exception class name removed, leaving the
        // frames; stop paths log it to show which caller requested the stop.
        String ret = Log.getStackTraceString(new RuntimeException());
        ret = ret.replace("java.lang.RuntimeException", "");
        return ret;
    }

    private static ProxyInfo _getDefaultProxyInfo(Context context) {
        // The system's current default proxy, or null when there is none.
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getDefaultProxy();
    }


    private static void _getDeviceCapabilities(Activity activity, GetDeviceCapabilitiesRequestHandler getDeviceCapabilitiesRequestHandler) {
        // Capabilities are gathered on a new thread and delivered through
        // handleCompletionAsSuccessStatic without a player; PlayerMessageHandlerImpl then calls
        // onComplete with the DeviceCapabilities payload.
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
        // The PiP manager is cleaned up before stopping; the stop completes asynchronously and its
        // handler only logs.
        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Handling %s, will stop player. PiPManager is null: %s. isBackgrounded: %s.",
                suspendResumeAction.type, _pipManager == null, isBackgrounded);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (_pipManager != null) {
                _pipManager.cleanup();
            }
        }
        stop(() -> TMLogger.debug(S_R_LOG_SUBCOMPONENT, "EvnonoPlayer was stopped after Activity was destroyed."));
    }
    private void _handleActivityPausedToBackground(SuspendResumeAction suspendResumeAction) {
        // A pause becomes an inline ACTIVITY_STOPPED in two cases: PiP is possible but the screen
        // is off, or, on NATIVE builds, PiP is not possible at all. Otherwise nothing happens here
        // and the real ACTIVITY_STOPPED, if it arrives, is handled normally.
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
                        // The inline stop records STOPPED as the last action, so the activity's
                        // own ACTIVITY_STOPPED arriving next is dropped as a duplicate. Example:
                        // PAUSED is handled inline as STOPPED, the queued STOPPED is skipped, and
                        // a later RESUMED wakes the player.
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
        // Resume wakes the player only if it was backgrounded, but always tells the web views the
        // app became active and resets the PiP dismiss state.
        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Handling %s, will resume player. PiPManager is null: %s. isBackgrounded: %s.",
                suspendResumeAction.type, _pipManager == null, isBackgrounded);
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
        // STARTED without a preceding background is ignored. Example: after STOPPED, STARTED wakes
        // the player; the following RESUMED finds isBackgrounded false, skips waking, but sends
        // DID_BECOME_ACTIVE again.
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
    // endregion
	// </editor-fold>


	// <editor-fold defaultstate="collapsed" desc="STATIC PRIVATE METHODS">
	private static String _spatialShimBuildConfigField(String fieldName)
	{
		// Reads a public static field of the spatial shim's BuildConfig by reflection; any
		// Throwable, a missing class included, yields the text unknown.
		try {
			Class<?> buildConfigClass = Class.forName("com.evnono.clearvrspatialshim.BuildConfig");
			return String.valueOf(buildConfigClass.getField(fieldName).get(null));
		} catch (Throwable ignored) {
			return "unknown";
		}
	}

	/**
	 * In Native Spatial builds, log the Meta Spatial SDK version packaged with the
	 * app (from the Spatial SDK meta-data) together with the version the
	 * spatial shim was built against.
	 */
	private static void _logMetaSpatialSDKVersionMaybe(Context context)
	{
		// Returns unless this is a spatial build. The packaged spatial SDK version is read from
		// the application meta-data and logged beside the shim's own version fields.
		if( SDK_TYPE != SDKType.NATIVE_SPATIAL ) return;
		Object spatialSDKVersion = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo;
			// API 33 and newer take the ApplicationInfoFlags overload; older levels use the int
			// flags overload.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
				applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
			} else {
				//noinspection deprecation
				applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			}
			Bundle bundle = applicationInfo.metaData;
			// Bundle.get returns the value in whatever type the manifest gave it; it is only
			// formatted into the log line.
			if( bundle != null ) spatialSDKVersion = bundle.get("com.meta.spatial.SDK_VERSION");
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		TMLogger.info(LOG_SUBCOMPONENT_STATIC, "Meta Spatial SDK %s (packaged in the app); Acme spatial shim %s, compiled against Meta Spatial SDK %s", spatialSDKVersion != null ? spatialSDKVersion : "unknown", _spatialShimBuildConfigField("SHIM_VERSION"), _spatialShimBuildConfigField("SPATIAL_SDK_VERSION"));
	}

	private static void _registerSpatialShimLoggerMaybe()
	{
		// Spatial builds only: finds the bridge holder by reflection and registers the logger
		// singleton unless a logger is already registered. Any failure is logged and construction
		// continues.
		if( SDK_TYPE != SDKType.NATIVE_SPATIAL ) return;
		try {
			Class<?> bridgeHolderClass = Class.forName("com.evnono.clearvrview.bridge.TMSpatialBridgeHolder");
			Object currentLogger = bridgeHolderClass.getMethod("getLogger").invoke(null);
			if( currentLogger != null ) return;

			Class<?> spatialLoggerInterface = Class.forName("com.evnono.clearvrview.bridge.TMSpatialLogger");
			Object logger = Class.forName("com.evnono.clearvrview.TMSpatialLoggerImpl").getMethod("getInstance").invoke(null);
			bridgeHolderClass.getMethod("registerLogger", spatialLoggerInterface).invoke(null, logger);
			TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Registered the Acme spatial shim logger.");
		} catch (Throwable e) {
			TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Unable to register the Acme spatial shim logger: %s. Spatial shim log output will be lost.", e);
		}
	}

	private void _resetAndApplyProxyParameters()
	{
		// Marks all three shared proxy parameter sets before re-reading the PAC URL from this
		// player's config and running the shared push.
		_staticHTTPProxyParameters.markAsChangedAndInvalidated();
		_staticHTTPSProxyParameters.markAsChangedAndInvalidated();
		_staticSOCKSProxyParameters.markAsChangedAndInvalidated();
		_staticPacUrl = config.getPacUrl();
		_setStaticProxyParametersMaybe(config.getContext());
	}

	private static void _setStaticProxyParametersMaybe(@Nullable Context context)
	{
		// Skips everything when none of the three parameter sets reports a change and the PAC URL
		// is already resolved. After a first push _staticPacUrl is non-null, so a later call with
		// unchanged parameters returns here without a core call.
		if( !_staticHTTPProxyParameters.getWasChanged() && !_staticHTTPSProxyParameters.getWasChanged() && !_staticSOCKSProxyParameters.getWasChanged() && _staticPacUrl != null )
			return;
		try {
			// A validation failure returns before any core request is built; the PAC URL is left
			// as it was.
			_staticHTTPProxyParameters.validate();
			_staticHTTPSProxyParameters.validate();
			_staticSOCKSProxyParameters.validate();
		} catch (InvalidPropertiesFormatException e) {
				TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Invalid HTTP(S)/SOCKS proxy parameters detected.");
				return;
		}
		// The system default PAC file is used only when the config gave no PAC URL. The full URI
		// is kept.
		if( _staticPacUrl == null && context != null ) {
			// Fall back to the PAC file of the system's default proxy, if any
			ProxyInfo proxyInfo = _getDefaultProxyInfo(context);
			// Only when the config gave no PAC URL does the system default proxy's PAC file URL
			// fill it; ProxyInfo and its PAC URI may both be null.
			if (proxyInfo != null ) {
				Uri pacUri = proxyInfo.getPacFileUrl();
				if (pacUri != null)
					_staticPacUrl = pacUri.toString();
			}
		}

		// A still-null PAC URL is replaced by an empty string, so the early-return guard treats it
		// as resolved on later calls and the system proxy is not queried again until
		// _resetAndApplyProxyParameters reloads it from the config.
		if( _staticPacUrl == null )
		{
			_staticPacUrl = "";
		}

		_staticHTTPProxyParameters.getWasChanged();
		_staticHTTPSProxyParameters.getWasChanged();
		_staticSOCKSProxyParameters.getWasChanged();

		// SET_PROXY carries all three proxy sets and the PAC URL together; the synchronous reply
		// is not inspected.
		Core.CallCoreRequest.Builder requestBuilder = Core.CallCoreRequest.newBuilder();
		requestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.SET_PROXY);

		Core.SetProxyParams.Builder proxyParams = Core.SetProxyParams.newBuilder();
		proxyParams.setHTTP(_staticHTTPProxyParameters.getAsCoreProxyParams());
		proxyParams.setHTTPS(_staticHTTPSProxyParameters.getAsCoreProxyParams());
		proxyParams.setSOCKS(_staticSOCKSProxyParameters.getAsCoreProxyParams());
		proxyParams.setPACURL(_staticPacUrl);
		requestBuilder.setSetProxyRequest(proxyParams);

		ConnectivityMonitor.instance.registerConnectivityMonitorMaybe(context);
		QuasaRioWrapper.callCoreSync(requestBuilder.build(), context);
	}

	/**
	 * Builds an UPLOAD_LOGS request and sends it asynchronously. Success needs a
	 * LogUploadResponse, whose core log ID string becomes the payload for
	 * UploadLogRequestHandler.onSuccess; a reply without it is a warning failure and is also
	 * reported through signalSDKEventStatic.
	 */
	private static void _uploadLogs(String licenseBase64, String logFilePath, Context context, UploadLogRequestHandler uploadLogRequestHandler)
	{
		Core.CallCoreRequest.Builder requestBuilder = Core.CallCoreRequest.newBuilder();
		Core.LogUploadRequest.Builder logUploadRequest = Core.LogUploadRequest.newBuilder();
		logUploadRequest.setLicenseBase64(licenseBase64);
		// The folder path must end with a slash: logs becomes logs/, while logs/ is kept as is.
		logUploadRequest.setLogFilePath(logFilePath.endsWith("/") ? logFilePath : logFilePath.concat("/"));
		requestBuilder.setLogUploadRequest(logUploadRequest);
		requestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.UPLOAD_LOGS);
		callCoreStatic(requestBuilder, "upload logs", context, new CallCoreRawResponseInterface()
		{
			@Override
			public void onFailure(PlayerFailureEvent failureEvent)
			{
				EvnonoPlayer.handleCompletionStatic(failureEvent, uploadLogRequestHandler);
			}

			@Override
			public void onInterrupted()
			{
				EvnonoPlayer.handleCompletionAsInterruptedStatic(uploadLogRequestHandler);
			}

			@Override
			public void onSuccess(Core.CallCoreResponse response)
			{
				if( response.hasLogUploadResponse() ) {
					EvnonoPlayer.handleCompletionAsSuccessStatic(uploadLogRequestHandler, null, response.getLogUploadResponse().getCoreLogID());
					return;
				}
				EvnonoPlayer.handleCompletionStatic(new PlayerFailureEvent("The uploadLogs API returned an unexpected result. Please report this problem to Acme.", EvnonoErrorCode.SDK_GENERIC_WARNING.getValue()), uploadLogRequestHandler);
				QuasaRioWrapper.signalSDKEventStatic(2, "tm_android_player_invalid_upload_logs_protobuf_blob", "Got an unexpected protobuf blob from the core while uploading logs. Blob: " + response, LogComponent.SDK.getValue());
			}
		});
	}

	// </editor-fold>


	// <editor-fold defaultstate="collapsed" desc="PRIVATE INSTANCE METHODS">

	private void _startSuspendResumeManagerMaybe()
	{
		// Starts one suspend/resume thread per player on first use. The thread takes actions in
		// queue order, skips an action whose type equals the last handled one, and dispatches the
		// rest; POISON_PILL ends the loop and an interrupt ends the thread at once.
		synchronized( suspendResumeManagerLock ) {
			// A second call while the thread exists does nothing, so every enqueue can call this.
			if( suspendResumeManagerThread != null ) return;
			suspendResumeManagerThread = new Thread(new Runnable() {
				@Override
				public void run() {
					TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager is running...");
					boolean shouldExit = false;
					while (!shouldExit) {
						SuspendResumeAction action;
						try {
							// take blocks until an action is queued.
							action = suspendResumeActionQueue.take();
						} catch (InterruptedException e) {
							TMLogger.error(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager InterruptedException during suspendResumeActionQueue polling: %s", e);
							return;
						}
						// Example: PAUSED, PAUSED, RESUMED handles the first pause and the resume
						// only. The POISON_PILL itself becomes the last action, so after a restart
						// no lifecycle type is filtered as a duplicate of the previous run.
						if (action.type == lastSuspendResumeAction.type) {
							TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager will ignore %s as the last executed action (%s) was of the same type.", action, lastSuspendResumeAction);
							continue;
						}
						lastSuspendResumeAction = action;
						TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager now handling %s", action);
						switch (action.type) {
							case ACTIVITY_STOPPED:
								_handleActivityStopped(action);
								break;
							case ACTIVITY_STARTED:
								_handleActivityStarted(action);
								break;
							case ACTIVITY_RESUMED:
								_handleActivityResumeInForeground(action);
								break;
							case ACTIVITY_DESTROYED:
								_handleActivityDestroyed(action);
								break;
							case ACTIVITY_PAUSED:
								_handleActivityPausedToBackground(action);
								break;
							case POISON_PILL:
								shouldExit = true;
								break;
						}
					}
					TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager is stopped.");
				}
			});
			// Started while the lock is held, so a concurrent stop cannot see a created but
			// unstarted thread.
			suspendResumeManagerThread.start();
		}
	}

	/**
	 * Stops the thread after it has handled everything queued before the pill, waits for it with
	 * join, then drops later actions. Enqueuing while holding suspendResumeManagerLock works
	 * because the monitor is reentrant and the existing thread keeps
	 * _startSuspendResumeManagerMaybe from starting another.
	 */
	private void _stopSuspendResumeManagerMaybe()
	{
		synchronized( suspendResumeManagerLock )
		{
			if( suspendResumeManagerThread != null )
			{
				TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Stopping suspend/resume manager while %d actions are pending.", suspendResumeActionQueue.size());
				// The poison pill makes the thread exit once the actions queued before it have been handled
				enqueueActivityLifeCycleEvent(SuspendResumeActionType.POISON_PILL, null);
				try {
					suspendResumeManagerThread.join();
				} catch (InterruptedException ignored) {
				}
				// Clearing after the join drops actions queued between the pill and the thread's
				// exit.
				suspendResumeActionQueue.clear();
				suspendResumeManagerThread = null;
			}
		}
	}

	/**
	 * Backgrounds the player once; a second stop while backgrounded is skipped. PLAY_AUDIO sleeps
	 * the view models and choreographer and switches the core to audio-only mode; SLEEP also
	 * sleeps the core wrapper first. Errors are logged, not reported to the app.
	 */
	private void _handleActivityStopped( SuspendResumeAction action )
	{
		if( isBackgrounded ) {
			TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Skipping handling %s, player is already backgrounded. PiPManager is null: %s.", action.type, _pipManager == null);
			return;
		}
		TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Handling %s, lockBehaviour: %s. PiPManager is null: %s. IsPiPActive: %s", action.type, lockBehaviour, _pipManager == null, IsPictureInPictureActive() );
		// Set before the work, so a failure below still leaves the player marked as backgrounded
		// and the next STARTED or RESUMED tries to wake it.
		isBackgrounded = true;
		PlayerFailureEvent callCoreFailureEvent = null;
		switch( lockBehaviour )
		{
			case PLAY_AUDIO:
				ViewModelManager.instance.sleep();
				ChoreographerWrapper.getInstance().onSleep();
				// A failure of the synchronous audio-only request is logged below; the view models
				// stay asleep either way.
				callCoreFailureEvent = callCoreVideoDecodingDisabled(true);
				break;
			case SLEEP:
				try
				{
					// The core wrapper sleeps first; the wake path reverses this order.
					if( quasaRioWrapper != null ) quasaRioWrapper.sleep();
					ViewModelManager.instance.sleep();
					ChoreographerWrapper.getInstance().onSleep();
				}
				catch (Exception e)
				{
					TMLogger.error(S_R_LOG_SUBCOMPONENT, "Unable to put the player in sleep mode. Exception: %s", e);
					callCoreFailureEvent = new PlayerFailureEvent(e.getMessage(), EvnonoErrorCode.SDK_GENERIC_ERROR.getValue());
				}
				break;
		}

		if(callCoreFailureEvent != null )
		{
			TMLogger.error(S_R_LOG_SUBCOMPONENT, "Failed to handle activity stop: %s", callCoreFailureEvent);
		}

		// On API 26 and newer the PiP manager is told about the stop in every case, after the
		// sleep work.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && _pipManager != null ) {
			_pipManager.onActivityStopped();
		}
	}

	private void _handleActivityStoppedInline(SuspendResumeAction action )
	{
		// Synthesizes an ACTIVITY_STOPPED from a pause, drawing a new index, records it as the
		// last action for duplicate filtering and handles it immediately.
		SuspendResumeActionType type = SuspendResumeActionType.ACTIVITY_STOPPED;
		Activity activity = null;
		if( action.activityWeakReference != null )
		{
			activity = action.activityWeakReference.get();
		}
		// Replaces the last action directly; this runs on the suspend/resume thread, which is
		// where the manager loop also writes the field.
		lastSuspendResumeAction = new SuspendResumeAction(type, activity);
		TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager now handling %s (fast-tracked from %s)", lastSuspendResumeAction, action );
		_handleActivityStopped(lastSuspendResumeAction);
	}


	private void _initializePlayer(@NonNull PlaybackConfig playbackConfig, @NonNull PlayerRequestHandler completion)
	{

		// Wraps the caller's handler so a failed initialization also tells the web views the state
		// is idle; success and interruption pass through unchanged.
		PlayerRequestHandler playerCompletion = new PlayerRequestHandler()
		{

			@Override
			public void onSuccess()
			{
				completion.onSuccess();
			}

			@Override
			public void onFailure(PlayerFailureEvent failureEvent)
			{
				// The web views hear idle before the caller hears of the failure.
				ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.STATE_CHANGED, "idle", EvnonoPlayer.this);
				completion.onFailure(failureEvent);
			}

			@Override
			public void onInterrupted()
			{
				completion.onInterrupted();
			}

		};

		// Each run starts with the fatal-error flag cleared, so the first fatal error of the new
		// run stops it again.
		_isFatalErrorHandled = false;
		_validatePlayerConfig(playbackConfig, playerCompletion);
	}

	private void _stopQuasaRioWrapper( @Nullable PlayerStopRequestHandler playerStopRequestHandler, @Nullable Object[] callbackExtraArguments )
	{
		// Stops the core wrapper asynchronously with all stop options off. Its callback clears
		// quasaRioWrapper and then notifies the stop handler, so the wrapper stays visible to
		// other methods until the core has confirmed.
		AsyncRequestResponseInterface asyncRequestResponseInterface = new AsyncRequestResponseInterface()
		{


			@Override
			public void cbResponse(ClearVRAsyncRequestResponse response, @Nullable Object... callbackExtraArguments)
			{
				quasaRioWrapper = null;
				if( playerStopRequestHandler != null ) {
					playerStopRequestHandler.onComplete();
				} else {
					TMLogger.warning(LOG_SUBCOMPONENT, "StopRequestHandler was null, cannot notify callee of stop completed.");
				}
			}

		};

		if( quasaRioWrapper != null ) {
			StopQuasaRioParameters stopQuasaRioParameters = new StopQuasaRioParameters(false, false, false);
			quasaRioWrapper.stopQuasaRio(stopQuasaRioParameters, asyncRequestResponseInterface, callbackExtraArguments);
		} else {
			// Without a wrapper the callback runs at once on the calling thread with a null
			// response.
			asyncRequestResponseInterface.cbResponse(null, callbackExtraArguments);
		}
	}

	// </editor-fold>


    private void attachActivityLifecycleCallbacksListener() {
        // Registers the lifecycle callbacks at most once, and only while both the Application and
        // the configured activity are available.
        Application application = _applicationContext.get();
        if (isActivityLifecyleListenerAttached || application == null) {
            return;
        }
        Activity activity = config.getActivity();
        if (activity != null) {
            // The flag is set only when registering, so a call made before an activity is
            // configured leaves a later applyDesiredState free to try again.
            isActivityLifecyleListenerAttached = true;
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
            TMLogger.debug(
                    LOG_SUBCOMPONENT,
                    "Attaching Activity Lifecycle callbacks Listener. " +
                            "Monitoring activity '%s' (activity hashcode: %d).",
                    activity.getClass().getCanonicalName(),
                    activity.hashCode());
        } else {
            TMLogger.warning(
                    LOG_SUBCOMPONENT,
                    "Not attaching Activity Lifecycle callbacks Listener " +
                            "as no Activity has been specified in PlayerConfig (or it is already out of scope)."
            );
        }
    }

    private void detachActivityLifecycleCallbacksListener() {
        // The flag is cleared even when the Application is gone and the callbacks could not be
        // unregistered.
        if (!isActivityLifecyleListenerAttached) {
            return;
        }
        Application application = _applicationContext.get();
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
            TMLogger.debug(LOG_SUBCOMPONENT, "Detached Activity Lifecycle callbacks Listener.");
        } else {
            TMLogger.warning(LOG_SUBCOMPONENT, "Cannot detach Application Lifecycle callbacks Listener as the Application Context is null.");
        }
        isActivityLifecyleListenerAttached = false;
    }

    private void _validatePlayerConfig(PlaybackConfig playbackConfig, PlayerRequestHandler completion) {
        // Verifies the PlayerConfig, then runs the start as one callable under isEosReceivedLock:
        // INITIALIZING, one-time listener registration, statistics timer, optional focus-resume
        // event, orientation tracker, INITIALIZED and finally the bootstrap.
        try {
            config.verify();
        } catch (InstantiationException e) {
            // A config that fails verification completes with SDK_GENERIC_FATAL_ERROR and changes
            // no state.
            handleCompletion(new PlayerFailureEvent(String.format("An error was thrown while verifying the PlayerConfig. Error: %s", e), EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue()), completion);
            return;
        }

        synchronized (isEosReceivedLock) {
            // A finished stop leaves isEosReceived true; clearing it lets a restart pass the EOS
            // check. Example: after a stop the state is STOPPED with isEosReceived true, and
            // without this reset the callable below would be cancelled with
            // PLAYER_INIT_CANCELLED_FAILURE_EVENT.
            if (this.isEosReceived && (state == MediaflowState.STOPPED || state == MediaflowState.STOPPING)) {
                this.isEosReceived = false;
            }
        }

        this._isFatalErrorHandled = false;
        handleSynchronizedWithIsEosReceivedLock(new ClearVRCallabale(completion) {
            @Override
            public boolean execute() {
                // setState refuses only while isEosReceived is true; false ends the callable
                // without bootstrapping.
                if (!EvnonoPlayer.this.setState(MediaflowState.INITIALIZING, completion)) {
                    return false;
                }

                if (subtitleEventListener == null) {
                    // Subtitle events go to every event listener and, as escaped JSON, to the web
                    // views. Backslashes are escaped first, then quotes, then line breaks: say
                    // "hi" plus a line break becomes say \"hi\"\n, and the added backslashes are
                    // not doubled because backslashes were handled first.
                    subtitleEventListener = registerSubtitleEventListener(subtitleEvent -> {
                        for (PlayerBinaryEventListener listener : eventListeners) {
                            if (listener != null && listener.listener != null) {
                                listener.listener.onSubtitleEvent(subtitleEvent, EvnonoPlayer.this);
                            }
                        }
                        try {
                            ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.UPDATE_SUBTITLE, subtitleEvent.getSubtitle().toJSONObject().toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n"), EvnonoPlayer.this);
                        } catch (Exception e) {
                            TMLogger.debug(LOG_SUBCOMPONENT, "Exception occurred while parsing json: " + e.getMessage());
                        }
                    });
                }

                if (trackedChangedEventListener == null) {
                    // The track-changed and feed-layout listeners are registered once and kept
                    // until reset.
                    trackedChangedEventListener = addTrackChangedListener(EvnonoPlayer.this::dispatchTrackChanged);
                }

                if (setFeedLayoutInfoEventListener == null) {
                    setFeedLayoutInfoEventListener = binaryEventObserver.listenerManager.registerSetFeedLayoutInfoListener(binaryEventObserver.getObserverID(), EvnonoPlayer.this::dispatchSetFeedLayoutInfo);
                }

                // Checks for its own existing registration, so repeated initializations do not
                // register twice.
                registerTimelineEventsListener();

                // Listeners added before this run need the statistics timer again, which reset
                // cancelled after the previous run.
                synchronized (listenerListLock) {
                    if (!eventListeners.isEmpty()) {
                        startPlaybackStatisticsTimer();
                    }
                }

                // After a previous run went through STOPPING, starting again tells listeners
                // playback resumes after regained focus; the flag is consumed, so the event is
                // sent once.
                if (isStoppingStateTriggered) {
                    isStoppingStateTriggered = false;
                    EvnonoPlayer.this.scheduleClearVREvent(ClearVREvent.getGenericOKEvent(ClearVREventTypes.RESUMING_PLAYBACK_AFTER_APPLICATION_REGAINED_FOCUS));
                }
                if (SDK_TYPE == SDKType.NATIVE) {
                    // NATIVE builds ask for the motion orientation tracker of the configured
                    // activity.
                    ClearVRMotionOrientationTracker.constructInstanceOnce(config.getActivity());
                }
                EvnonoPlayer.this.setState(MediaflowState.INITIALIZED);
                // The bootstrap runs its own callable under the same lock; the monitor is
                // reentrant, so the nested synchronized block does not block.
                _bootstrapVMMAndCoreWrapper(playbackConfig, completion);
                return true;
            }
        });
    }

    private void dispatchTimelineMarkersUpdated() {
        // Copies the markers under timelineMarkersLock, releases it and only then takes
        // listenerListLock to dispatch the copy, so the two locks are not held together here.
        ArrayList<TimelineMarker> exposedMarkers = null;

        synchronized (timelineMarkersLock) {
            exposedMarkers = new ArrayList<>(timelineMarkers);
        }

        synchronized (listenerListLock) {
            for (PlayerBinaryEventListener listener : eventListeners) {
                if (listener != null && listener.listener != null) {
                    listener.listener.onTimelineMarkersUpdated(exposedMarkers, this);
                }
            }
        }
    }

    private void dispatchTrackChanged(TrackChangedEvent trackChangedEvent) {
        // Turns a core track change into an app event under listenerListLock. The sub-track index
        // selects the stream inside the matched track; an unknown track or index leaves the active
        // stream null, and listeners are still called with that null.
        synchronized (listenerListLock) {
            Core.TrackChangedEvent coreTrackChangedEvent = trackChangedEvent.getCoreTrackChangedEvent();
            if (coreTrackChangedEvent == null) {
                return;
            }

            // Video track changes produce no app event.
            switch (trackChangedEvent.getCoreTrackChangedEvent().getMediaType()) {
                case VIDEO:
                case UNRECOGNIZED:
                    break;
                case AUDIO:
                    // Synthesize the AudioTrackChangedEvent and inform listeners
                    AudioTrack activeAudioTrack = ContentItemManager.instance.getAudioTrackWithID(coreTrackChangedEvent.getSubTrack().getTrackID());
                    if (activeAudioTrack != null) {
                        // Example: sub-track index 2 selects the stream whose getSubTrackIdx() is
                        // 2; if none has it, activeAudioStream stays null.
                        int audioStreamID = coreTrackChangedEvent.getSubTrack().getSubTrackIdx();
                        // Reset before the search, so a missing index leaves null rather than the
                        // previous stream.
                        activeAudioStream = null;
                        for (AudioStream stream : activeAudioTrack.getAudioStreams()) {
                            if (stream.getSubTrackIdx() == audioStreamID) {
                                activeAudioStream = stream;
                                break;
                            }
                        }
                    } else {
                        activeAudioStream = null;
                    }
                    for (PlayerBinaryEventListener listener : eventListeners) {
                        if (listener != null && listener.listener != null) {
                            listener.listener.onAudioTrackChanged(new AudioTrackChangedEvent(activeAudioStream), this);
                        }
                    }
                    break;
                case SUBTITLES:
                    // Synthesize the SubtitleTrackChangedEvent and inform listeners
                    SubtitleTrack activeSubtitleTrack = ContentItemManager.instance.getSubtitleTrackWithID(coreTrackChangedEvent.getSubTrack().getTrackID());
                    if (activeSubtitleTrack != null) {
                        int subtitleStreamID = coreTrackChangedEvent.getSubTrack().getSubTrackIdx();
                        activeSubtitleStream = null;
                        for (SubtitleStream stream : activeSubtitleTrack.getSubtitleStreams()) {
                            if (stream.getSubTrackIdx() == subtitleStreamID) {
                                activeSubtitleStream = stream;
                                break;
                            }
                        }
                    } else {
                        activeSubtitleStream = null;
                    }
                    for (PlayerBinaryEventListener listener : eventListeners) {
                        if (listener != null && listener.listener != null) {

                            listener.listener.onSubtitleTrackChanged(new SubtitleTrackChangedEvent(activeSubtitleStream), this);
                        }
                    }
                    // After a subtitle change the styling preferences are fetched again
                    // asynchronously with no context; the reply replaces the shared
                    // subtitleStylingPreferences when it arrives, after the listeners above were
                    // called.
                    Core.CallCoreRequest.Builder request = Core.CallCoreRequest.newBuilder();
                    request.setCallCoreRequestType(Core.CallCoreRequestType.GET_SUBTITLE_STYLING_PREFERENCES);
                    QuasaRioWrapper.callCoreAsyncStatic(request.build(), null, message -> {

                        byte[] messageDecoded = Base64.decode(message.getMessage(), Base64.DEFAULT);
                        try {
                            // A parse failure is logged and the previous styling preferences stay
                            // in place.
                            Core.CallCoreResponse response = Core.CallCoreResponse.parseFrom(messageDecoded);
                            // Convert Core's styling preferences into the view's SubtitleStylingPreferences.
                            Core.SubtitleStylingPreferences tempSubtitleStylingPreferences = response.getSubtitleStyling();

                            String bgColor = tempSubtitleStylingPreferences.getBackgroundColor();
                            String fontSize = tempSubtitleStylingPreferences.getFontSize();
                            String fontColor = tempSubtitleStylingPreferences.getFontColor();
                            int bgOpacity = tempSubtitleStylingPreferences.getBackgroundOpacity();

                            // Each core string or number is mapped to the view's styling enums
                            // before the shared object is replaced.
                            subtitleStylingPreferences = new SubtitleStylingPreferences(BackgroundColor.getFromCoreResponse(bgColor), FontSizes.getFromCoreResponse(fontSize), FontColor.getFromCoreResponse(fontColor), BackgroundOpacities.getFromCoreResponse(bgOpacity));
                        } catch (InvalidProtocolBufferException e) {
                            TMLogger.error(LOG_SUBCOMPONENT, "Exception while getting subtitle styling: " + e.getMessage());
                        }
                    });

                    break;
                default:
                    TMLogger.error(LOG_SUBCOMPONENT, "Unexpected MediaType case received on the EvnonoPlayed: %s", trackChangedEvent.getCoreTrackChangedEvent().getMediaType());
                    break;
            }
        }
    }

    public static void cast(Feed feedToCast) {
        // A null feed is logged and ignored. With the cast device in LOCAL state the app is asked
        // to choose a device through promptCasting; otherwise the core is asked to load the feed
        // on a Chromecast session.
        if (feedToCast == null) {
            TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Tried to cast a null feed");
            return;
        }

        if (getCastingDevice().getState() == CastingState.LOCAL) {
            promptCasting(feedToCast);
            return;
        }

        Core.CastSessionDescription.Builder castSessionDescription = Core.CastSessionDescription.newBuilder();
        castSessionDescription.setRequestLoad(true);
        // The core identifies the feed by its content feed ID and is asked to load it right away.
        castSessionDescription.setSignalledFeed(feedToCast.getCoreFeed().getContentFeedID());
        castSessionDescription.setType(Core.CastSessionType.CHROMECAST);

        Core.CallCoreRequest.Builder request = Core.CallCoreRequest.newBuilder();
        request.setCallCoreRequestType(Core.CallCoreRequestType.CAST_SESSION_DESCRIPTION);
        request.setCastSessionDescription(castSessionDescription);

        // Success and interruption are ignored and a failure is only logged.
        callCoreStatic(request, "cast", null, new CallCoreRawResponseInterface() {
            @Override
            public void onInterrupted() {
            }

            @Override
            public void onSuccess(Core.CallCoreResponse coreResponse) {
            }

            @Override
            public void onFailure(PlayerFailureEvent failureEvent) {
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, String.format("An unexpected failure was returned while calling cast. Failure: %s", failureEvent));
            }
        });
    }

    public static void callCoreStatic(Core.CallCoreRequest.Builder request, String calledFrom, Context context, PlayerRequestHandler completion) {
        // Overload for PlayerRequestHandler; the adapter near the end of the class maps the raw
        // reply onto success, failure or interruption.
        _callCoreStatic(request, calledFrom, null, context, completion);
    }

    private PlayerFailureEvent callCoreVideoDecodingDisabled(boolean value) {
        // Sets the core's audio-only mode synchronously: true on backgrounding with PLAY_AUDIO,
        // false when waking. Returns the failure, or null on success.
        Core.SetAudioOnlyModeRequest setAudioOnlyModeRequest = Core.SetAudioOnlyModeRequest.newBuilder().setEnabled(value).build();

        Core.CallCoreRequest.Builder request = Core.CallCoreRequest.newBuilder();
        request.setCallCoreRequestType(Core.CallCoreRequestType.SET_AUDIO_ONLY_MODE);
        request.setSetAudioOnlyModeRequest(setAudioOnlyModeRequest);
        return _callCoreStaticSync(request, config.getContext(), "callCoreVideoDecodingDisabled").second;
    }

    private PlayerFailureEvent disableLockScreenMediaControls(boolean disable) {
        // Only valid when background audio was configured. Disabling releases the shared
        // NowPlayingManager; enabling configures it again and pushes the current player state so
        // the lock screen controls match.
        if (!config.getEnableAudioPlaybackOnBackground()) {
            return new PlayerFailureEvent("disableLockScreenMediaControls can only be called if the player was configured to have audio playback during background", EvnonoErrorCode.SDK_REQUEST_CANCELLED.value);
        }
        if (disable) {
            NowPlayingManager.getInstance().release();
        } else {
            Context context = config.getContext();
            if (context == null) {
                return new PlayerFailureEvent("Cannot enable lock screen media controls. Context is null.", EvnonoErrorCode.SDK_REQUEST_CANCELLED.value);
            }
            NowPlayingManager.getInstance().configure(context, this);
            NowPlayingManager.getInstance().onPlayerStateChanged(PlayerState.from(state));
        }
        return null;
    }

    private boolean canEnterPictureInPicture() {
        // PiP needs a PiP manager, API 26 or higher and the PiP permission.
        if (_pipManager == null) return false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        return _pipManager.isPipPermissionGranted();
    }

    private void dispatchExternalGenericPlayerEvent(PlayerBinaryEventListener listener, PlayerEvent event, LogLevel severity) {

        // Converts the event into the listener callback matching the severity: ERROR and FATAL
        // become onError, INFO onInfo, WARN onWarning, other levels dispatch nothing. Example: a
        // PlayerFailureEvent scheduled at WARN reaches onWarning as a new PlayerWarningEvent with
        // the same message and code.
        if (listener.listener == null) return;
        switch (severity) {
            case ERROR:
            case FATAL:
                listener.listener.onError(new PlayerErrorEvent(event.getMessage(), event.getCode()), this);
                break;
            case INFO:
                listener.listener.onInfo(new PlayerInfoEvent(event.getMessage(), event.getCode()), this);
                break;
            case WARN:
                listener.listener.onWarning(new PlayerWarningEvent(event.getMessage(), event.getCode()), this);
                break;
        }
    }

    /**
     * Pairs work with the handler to cancel when isEosReceived is already set; the handler may be
     * null, in which case cancellation is silent.
     */
    public static abstract class ClearVRCallabale implements ClearVRCallableInterface {
        private final PlayerRequestHandler playerRequestHandler;

        public ClearVRCallabale(PlayerRequestHandler playerRequestHandler) {this.playerRequestHandler = playerRequestHandler;}

    }

    private void dispatchSetFeedLayoutInfo(Core.SetFeedLayoutInfoEvent event) {
        // LOADING_VIEWS switches the loading state on for every view showing one of the listed
        // display objects; any other info type switches it off.
        boolean isLoading = event.getType() == Core.SetFeedLayoutInfoType.LOADING_VIEWS;

        List displayObjectIDs = event.getDisplayObjectIDsList();

        TMLogger.debug(LOG_SUBCOMPONENT, "dispatchSetFeedLayoutInfo: isLoading=%b, displayObjectIDs=%s", isLoading, displayObjectIDs);

        // An event without display object IDs changes nothing.
        if (displayObjectIDs == null || displayObjectIDs.isEmpty()) return;

        // Each view controller showing one of the listed display objects schedules the loading
        // change.
        ViewModelManager.instance.forEachViewWithDOID(displayObjectIDs, clearVRViewController -> {
            clearVRViewController.scheduleLoadingEvent(isLoading);
        });
    }

    /**
     * @deprecated Use {@link #setLogConfig(LogConfig, Context)} instead
     */
    @Deprecated
    public static void enableLogging(LogConfig logConfig) {
        // Passes a null context on to _enableLogging.
        setLogConfig(logConfig, null);
    }

    private void enqueueActivityLifeCycleEvent(SuspendResumeActionType type, Activity activity) {
        // Starts the suspend/resume thread on demand, so lifecycle events work again after reset
        // stopped it.
        _startSuspendResumeManagerMaybe();
        final SuspendResumeAction action = new SuspendResumeAction(type, activity);
        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Added SuspendResumeAction to queue: %s. Pending before add: %d", action, suspendResumeActionQueue.size());
        // add throws IllegalStateException when 100 actions are already pending.
        suspendResumeActionQueue.add(action);
    }

    private void fetchThumbnail(VideoSelection videoSelection, TimingType timingType, long target, final Thumbnail.Callback completion) {
        // Builds a thumbnail request for one timing type and a target in milliseconds.
        fetchThumbnailStatic(
                Core.ThumbnailPreviewRequest
                        .newBuilder()
                        .setVideoSelection(videoSelection.prepareVideoSelection())
                        .setTimingParams(Core.TimingParams.newBuilder().setTimingTypeValue(timingType.getValue()).setTarget(target)),
                "getThumbnail",
                config.getContext(),
                new Thumbnail.Callback() {
                    @Override
                    public void onFailure(PlayerFailureEvent failureEvent) {
                        // Both outcomes are re-posted to playerMessageHandler before reaching the
                        // app callback.
                        playerMessageHandler.post(() -> completion.onFailure(failureEvent));
                    }

                    @Override
                    public void onSuccess(Thumbnail thumbnail) {
                        playerMessageHandler.post(() -> completion.onSuccess(thumbnail));
                    }
                });
    }

    public static void fetchThumbnailStatic(final Core.ThumbnailPreviewRequest.Builder builder, final String callee, final Context context, final Thumbnail.Callback completion) {
        // Interruption is reported as an SDK_REQUEST_CANCELLED failure, so a Thumbnail.Callback
        // only ever sees success or failure.
        callCoreStatic(
                Core.CallCoreRequest
                        .newBuilder()
                        .setCallCoreRequestType(Core.CallCoreRequestType.THUMBNAIL_PREVIEW)
                        .setThumbnailPreviewRequest(builder),
                callee,
                context,
                new CallCoreRawResponseInterface() {
                    @Override
                    public void onSuccess(Core.CallCoreResponse response) {
                        // A reply without thumbnail data fails with SDK_GENERIC_ERROR.
                        if (!response.hasThumbnailPreviewResponse()) {
                            TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Thumbnail request '%s' completed without a thumbnail in the response. Contact Evnono about this issue.", callee);

                            completion.onFailure(
                                    new PlayerFailureEvent("The thumbnail request completed without a thumbnail in the response.", EvnonoErrorCode.SDK_GENERIC_ERROR.getValue())
                            );

                            return;
                        }

                        completion.onSuccess(
                                new Thumbnail(response.getThumbnailPreviewResponse())
                        );
                    }

                    @Override
                    public void onFailure(PlayerFailureEvent failureEvent) {
                        TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Thumbnail request '%s' failed: %s", callee, failureEvent);

                        completion.onFailure(failureEvent);
                    }

                    @Override
                    public void onInterrupted() {
                        completion.onFailure(
                                new PlayerFailureEvent("The thumbnail request was interrupted.", EvnonoErrorCode.SDK_REQUEST_CANCELLED.getValue())
                        );
                    }
                });
    }

    /**
     * Returns the feed layout parameters to apply, falling back to the current feed config and adding the
     * standby feeds of the desired state config. Returns null (after completing the handler with a failure)
     * if there is nothing to display.
     */
    private Core.SetFeedLayoutParams getAndVerifyCoreSetFeedLayoutParams(Core.SetFeedLayoutParams setFeedLayoutParams, DesiredStateConfig desiredStateConfig, PlayerRequestHandler requestHandler) {
        if (setFeedLayoutParams == null) {
            // Layout source: the given params, otherwise the view model manager's current feed
            // config.
            setFeedLayoutParams = ViewModelManager.instance.getCurrentFeedConfig(this);
        }
        if (desiredStateConfig != null) {
            List<Core.ContentFeedID> standbyFeedIDs = desiredStateConfig.resolveStandbyFeedIDs();
            // Standby feeds replace, not extend, the preload alternatives in the layout. Example:
            // a layout preloading feed A with a config whose standby feeds resolve to B and C ends
            // up preloading B and C only.
            Core.SetFeedLayoutParams.Builder builder = setFeedLayoutParams.toBuilder().clearPreLoadAlternativeFeeds();
            builder.addAllPreLoadAlternativeFeeds(standbyFeedIDs);
            setFeedLayoutParams = builder.build();
        }
        // A layout with no display object mapping cannot be applied: the handler gets
        // SDK_CANNOT_APPLY_DESIRED_STATE, and callers treat the null return as already handled.
        if (setFeedLayoutParams.getDisplayObjectMappingCount() == 0) {
            handleCompletion(new PlayerFailureEvent("No EvnonoView's have been added to this evnonoPlayer (evnonoPlayer.addView(...)), no Desired Video Selection has been configured on the added EvnonoView(s) (evnonoView.setDesiredVideoSelection(...)) or the EvnonoView View Render Mode cannot render the Desired Video Selection (evnonoView.setRenderMode()). Please check your code and verify that evnonoPlayer.setDesiredVideoSelection() returns true.",
                    EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE.getValue()), requestHandler);
            setFeedLayoutParams = null;
        }
        return setFeedLayoutParams;
    }


    /**
     * Initializes CastContext, see {@link ChromecastConfig} for details
     * Puts the EvnonoPlayer in a state that is ready for Chromecast casting
     *
     * @param applicationContext The application context
     * @param config             {@link ChromecastConfig}
     * @return null if config was successful, PlayerFailureEvent otherwise
     */
    public static PlayerFailureEvent initializeCastContext(Context applicationContext, ChromecastConfig config) {


        if (applicationContext == null) {
            // Rejects a null context; a null config means default Chromecast settings. The session
            // manager's message decides between null (success) and a failure carrying its code.
            return new PlayerFailureEvent("Tried to call initializeCastContext with a null application context.", EvnonoErrorCode.SDK_GENERIC_ERROR.getValue());
        }

        // Set default config.
        if (config == null) config = new ChromecastConfig();

        final ClearVRMessage initializeCastContextResult = ChromeCastSessionManager.shared.initialize(applicationContext, config);
        if (initializeCastContextResult.isSuccess) {
            return null;
        }
        return new PlayerFailureEvent(initializeCastContextResult.getMessage(), initializeCastContextResult.getCode());
    }

    /**
     * Returns whether Chromecast casting is ready.
     */
    public static boolean isReadyForCasting() {
        return ChromeCastSessionManager.shared.isReadyForCasting();
    }

    /**
     * Returns the CastDeviceInfo holding device info.
     */
    public static CastDeviceInfo getCastingDevice() {
        return ChromeCastSessionManager.shared.getDevice();
    }

    /**
     * @return the feed known to the Chromecast session as the casting feed
     */
    public static Feed getCastingFeed() {
        return ChromeCastSessionManager.shared.getCastingFeed();
    }

    /**
     * Returns the Chromecast state of the cast device
     *
     * @return Chromecast state representing the cast device connection
     */
    public static CastingState getCastingState() {
        // Same state as getCastingDevice().getState().
        return getCastingDevice().getState();
    }

    /**
     * Remembers the passed feed as the one prompting a cast and asks the view models to handle the cast prompt.
     *
     * @param feed Feed that should be loaded on the remote Chromecast device.
     */
    public static void promptCasting(Feed feed) {
        ChromeCastSessionManager.shared.setLastFeedPromptingCast(feed);
        // The feed is stored on the shared cast session manager, then the view models are asked to
        // handle the cast prompt.
        ViewModelManager.instance.handlePromptCasting();
    }

    /**
     * Returns the MediaRouteSelector for the EvnonoPlayer.
     * The MediaRouteSelector can be used in conjunction with a MediaRouteButton to find a cast device.
     *
     * @return The MediaRouteSelector
     */
    public static Object getMediaRouteSelector() {
        return ChromeCastSessionManager.shared.getMediaRouteSelector();
    }

    /**
     * Detects the capabilities of the device that are relevant to the player.
     */
    public static void getDeviceCapabilities(Activity activity, GetDeviceCapabilitiesRequestHandler getDeviceCapabilitiesRequestHandler) {
        _getDeviceCapabilities(activity, getDeviceCapabilitiesRequestHandler);
    }

    /**
     * Get subtitle preferences which are used to render subtitles.
     *
     * @return The subtitle preferences that are used to render subtitles.
     */
    public static SubtitleStylingPreferences getSubtitleStylingPreferences() {
        // Created with default values when no core reply has filled it yet; the object is shared
        // by all players and later changed in place by setSubtitleStylingPreferences.
        if (subtitleStylingPreferences == null) {
            TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Subtitle styling preferences should be received with default values from the core, manually settings default values");
            subtitleStylingPreferences = new SubtitleStylingPreferences(); // default subtitleStylingPreferences settings are provided by the constructor
        }
        return subtitleStylingPreferences;
    }

    /**
     * Gets the version of clearVR as a string.
     * @return A string with the full ClearVR version.
     */
    public static String getVersion() {
        return QuasaRioWrapper.getQuasaRioVersion();
    }

    public static void handleCompletionAsInterruptedStatic(BaseRequestHandler requestHandler) {
        // Each static completion helper packs a PlayerMessageBox for playerMessageHandler; a null
        // event means success, and interruption defaults to GENERIC_INTERRUPTED_EVENT.
        handleCompletionAsInterruptedStatic(requestHandler, null);
    }

    public static void handleCompletionAsSuccessStatic(BaseRequestHandler requestHandler, EvnonoPlayer evnonoPlayer) {
        __handleCompletionStatic(null, requestHandler, null, null);
    }

    public static void handleCompletionStatic(PlayerEvent playerEvent, BaseRequestHandler requestHandler) {
        __handleCompletionStatic(playerEvent, requestHandler, null, null);
    }

    /**
     * Runs the callable while holding the isEosReceived lock. If EOS was already received, the callable is not run
     * and its request handler (if any) is completed as cancelled.
     */
    private boolean handleSynchronizedWithIsEosReceivedLock(ClearVRCallabale clearVRCallabale) {
        synchronized (isEosReceivedLock) {
            // execute runs entirely inside the lock, so _stopAsync cannot set isEosReceived while
            // it runs. When EOS is already set the work is skipped and a non-null handler receives
            // PLAYER_INIT_CANCELLED_FAILURE_EVENT.
            if (isEosReceived) {
                if (clearVRCallabale.playerRequestHandler != null) {
                    handleCompletion(PLAYER_INIT_CANCELLED_FAILURE_EVENT, clearVRCallabale.playerRequestHandler);
                }
                return false;
            }
            return clearVRCallabale.execute();
        }
    }


    /**
     * Gets the EvnonoPlayer state as an InitializeParameters object
     *
     * @return The EvnonoPlayer state
     */
    final InitializeParameters getClearVRPlayerParametersAsInitializeParameters(QuerySurfaceInterface querySurfaceInterface) {
        // Snapshot of the player config for the core wrapper, with the audio/video offset fixed to
        // 0.
        final InitializeParameters initializeParameters = new InitializeParameters(querySurfaceInterface, config, SDK_TYPE);
        initializeParameters.setAVoffset(0);
        return initializeParameters;
    }


    private void getDesiredLayoutParameters(final CallCoreRawResponseInterface callCoreRawResponseInterface) {
        // Asks the core for its desired feed layout; the web UI handlers copy it, change one
        // aspect and apply it through _applyState.
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.DESIRED_SET_FEED_LAYOUT);
        callCore(builder, "get desired layout parameters", callCoreRawResponseInterface);
    }

    private static String getFileExtension(final String path) {
        // Takes everything after the last dot. Examples: clip.v2.mp4 gives mp4, clip and clip.
        // give an empty string, and dir.v2/clip gives v2/clip because the dot in the folder name
        // is the last one.
        final int i = path.lastIndexOf(".");
        if (i == -1)
            return "";
        return path.substring(i + 1);
    }

    private PlayerFailureEvent getInvalidStatePlayerFailureEvent(String calleeName) {
        // Failure with code InvalidState naming the operation and state, for example Unable to
        // 'pause' while in 'STOPPED' state.
        return new PlayerFailureEvent(
                String.format("Unable to '%s' while in '%s' state.", calleeName, this.state),
                ClearVRMessageCodes.InvalidState.getValue());
    }

    /**
     * Loads a previously saved state from disk.
     */
    public static Core.LoadStateResponse loadState(Activity activity) {
        // Synchronous LOAD_STATE against the activity's persistence folder; returns null and logs
        // when the core reports a failure.
        Core.LoadStateRequest.Builder loadStateParametersBuilder = Core.LoadStateRequest.newBuilder();
        loadStateParametersBuilder.setPersistenceFolderPath(PersistentDataStore.getFileFullPath(activity));
        Core.CallCoreRequest.Builder callCoreRequestBuilder = Core.CallCoreRequest.newBuilder();
        callCoreRequestBuilder.setLoadStateRequest(loadStateParametersBuilder);
        callCoreRequestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.LOAD_STATE);
        Pair<Core.CallCoreResponse, PlayerFailureEvent> rawResult = _callCoreStaticSync(callCoreRequestBuilder, activity.getApplicationContext(), "loadSTate");
        PlayerFailureEvent playerFailureEvent = rawResult.second;
        if (playerFailureEvent != null) {
            TMLogger.error(LOG_SUBCOMPONENT_STATIC, "An error was reported while calling loadState(). Failure: %s", playerFailureEvent);
            return null;
        }
        // On success the LoadStateResponse of the reply is returned.
        return rawResult.first.getLoadStateResponse();
    }

    synchronized private void reset() {
        // Releases per-run resources: every listener handle, the statistics timer and frame
        // monitor, the lifecycle callbacks, the keep-screen-on flag and the suspend/resume thread.
        // Synchronized on this; called on STOPPED once isEosReceived is set, and from finalize.
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoPlayer reset.");
        quasaRioWrapper = null;
        if (subtitleEventListener != null) {
            unregisterEventListener(subtitleEventListener);
            subtitleEventListener = null;
        }
        if (trackedChangedEventListener != null) {
            unregisterEventListener(trackedChangedEventListener);
            trackedChangedEventListener = null;
        }
        if (setFeedLayoutInfoEventListener != null) {
            unregisterEventListener(setFeedLayoutInfoEventListener);
            setFeedLayoutInfoEventListener = null;
        }
        if (performanceEventListener != null) {
            unregisterEventListener(performanceEventListener);
            performanceEventListener = null;
            // The shared performance listener goes together with its reference count, so the next
            // addEventListener starts from zero.
            performanceEventListenerRefCounter = 0;
        }

        if (timelineEventsUpdateListener != null) {
            unregisterEventListener(timelineEventsUpdateListener);
            timelineEventsUpdateListener = null;
        }

        if (_playbackStatisticsTimer != null) {
            _playbackStatisticsTimer.cancel();
            _playbackStatisticsTimer = null;
        }

        // Reset and stop platform frame statistics monitor
        PlatformFrameStatisticsMonitor.stop();
        // Statistics are reset with no player attached.
        PlaybackStatistics.getInstance().reset(null);

        detachActivityLifecycleCallbacksListener();

        if (originalKeepScreenOnValue == false) {
            // Clears the flag without recording a new original value, and only when the window did
            // not have it before playback.
            handleKeepScreenOnFlag(false, false);
        }
        // Blocks until the suspend/resume thread has handled everything queued before the poison
        // pill.
        _stopSuspendResumeManagerMaybe();
    }

    /**
     * Asks the core to purge the saved state (the so-called persistence) stored in the persistence folder.
     *
     * @param context        A valid Context
     * @param requestHandler Result update on the request
     */
    public static void resetPersistence(Context context, PlayerRequestHandler requestHandler) {
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        // Sends RESET_PERSISTENCE for the context's persistence folder; the adapter completes the
        // handler.
        builder.setCallCoreRequestType(Core.CallCoreRequestType.RESET_PERSISTENCE);
        Core.ResetPersistenceRequest.Builder persistenceParamsBuilder = Core.ResetPersistenceRequest.newBuilder();

        persistenceParamsBuilder.setPersistenceFolderPath(PersistentDataStore.getFileFullPath(context));
        builder.setResetPersistenceRequest(persistenceParamsBuilder.build());
        callCoreStatic(builder, "Reset persistence", context, requestHandler);
    }

    /**
     * Make the core store its state. This is a synchronous, blocking call and is skipped
     * until the preparingContentForPlayout state has been reached.
     */
    private boolean saveState() {
        // Returns false without a core call before content preparation was reached; otherwise a
        // synchronous SAVE_STATE that returns false on failure.
        if (hasReachedPreparingContentForPlayout == false) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Not calling core.saveState() as we have not yet reached preparingContentForPlayout state. Current state: %s", state);
            return false;
        }

        Core.SaveStateRequest.Builder saveStateParametersBuilder = Core.SaveStateRequest.newBuilder();
        saveStateParametersBuilder.setPersistenceFolderPath(PersistentDataStore.getFileFullPath(config.getActivity()));

        Core.CallCoreRequest.Builder callCoreRequestBuilder = Core.CallCoreRequest.newBuilder();
        callCoreRequestBuilder.setSaveStateRequest(saveStateParametersBuilder);
        callCoreRequestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.SAVE_STATE);
        // Blocks until the core's reply arrives.
        final Pair<Core.CallCoreResponse, PlayerFailureEvent> result = _callCoreSync(callCoreRequestBuilder, config.getContext(), "saveState");
        PlayerFailureEvent playerFailureEvent = result.second;
        if (playerFailureEvent != null) {
            TMLogger.error(LOG_SUBCOMPONENT, "An error was reported while calling SaveState(). Failure: %s", playerFailureEvent);
            return false;
        }
        return true;
    }


    /**
     * Schedules an event for the given listeners
     *
     * @param clearVREvent The event to be scheduled
     */
    private void scheduleClearVREvent(ClearVREvent clearVREvent) {
        // Dispatches one core event to each event listener under listenerListLock. Focus events
        // map to onPlayerFocusChanged; NONE and GENERIC become a PlayerEvent scheduled for that
        // listener; other types, such as AUDIO_FOCUS_CHANGED, reach no listener here. With no
        // listeners nothing happens, fatal-error handling included.
        synchronized (listenerListLock) {
            for (PlayerBinaryEventListener playerBinaryEventListener : eventListeners) {
                if (playerBinaryEventListener == null || playerBinaryEventListener.listener == null)
                    continue;
                final EvnonoPlayerEventListener listener = playerBinaryEventListener.listener;
                switch (clearVREvent.getClearVREventType()) {
                    case SUSPENDING_PLAYBACK_AFTER_APPLICATION_LOST_FOCUS:
                        // Focus changes reach the listener as PlayerFocusChangedEvents carrying
                        // the core message and code.
                        listener.onPlayerFocusChanged(new PlayerFocusChangedEvent(PlayerFocusChangedEvent.PlayerFocusAction.SUSPENDING_PLAYBACK, clearVREvent.getClearVRMessage().getMessage(), clearVREvent.getClearVRMessage().getCode()), this);
                        break;
                    case RESUMING_PLAYBACK_AFTER_APPLICATION_REGAINED_FOCUS:
                        listener.onPlayerFocusChanged(new PlayerFocusChangedEvent(PlayerFocusChangedEvent.PlayerFocusAction.RESUMING_PLAYBACK, clearVREvent.getClearVRMessage().getMessage(), clearVREvent.getClearVRMessage().getCode()), this);
                        break;
                    case NONE:
                    case GENERIC:
                        final PlayerEvent playerEvent = PlayerEvent.fromClearVRMessage(clearVREvent.getClearVRMessage());
                        // Scheduling per listener runs fatal handling once: with two listeners and
                        // an error event, the first call stops the player and sets
                        // _isFatalErrorHandled, the second skips the stop, and both get onError.
                        schedulePlayerEvent(playerEvent, playerBinaryEventListener);
                        break;
                }
            }
        }
    }

    private void scrubSeek(final int progress, TMViewModelBase tmViewModelBase, AbsoluteSeekType absoluteSeekType) {
        // Builds a scrubber seek: content time by default, time shift for live content, precise
        // targeting when the view's UI config asks for it, and the scrub type last. Failures are
        // only logged.
        final EvnonoView evnonoView = (EvnonoView) tmViewModelBase.getEvnonoViewInternalInterface();
        SeekConfig seekConfig = SeekConfig.contentTime(progress);
        if (evnonoView != null && evnonoView.getActiveVideoQuality() != null) {
            if (evnonoView.getActiveVideoQuality().getFeed().getContentItem().getEventType() == ContentEventType.LIVE) {
                seekConfig = SeekConfig.timeShift(progress);
            }
            final EvnonoUIConfig uiConfig = evnonoView.getUIConfig();
            // Use precise seeks when the UI config asks for them.
            if (uiConfig != null && uiConfig.getIsUsingPreciseSeeks()) {
                seekConfig.setTargetPositionStrategy(TimingPrecision.PRECISE);
            }
        }

        // Applied to whichever config the branches above produced.
        seekConfig.useScrub(absoluteSeekType); // scrubber specific absolute seek

        seek(seekConfig, new PlayerRequestHandler() {
            @Override
            public void onSuccess() {
                // Nothing to do.
            }

            @Override
            public void onFailure(PlayerFailureEvent playerFailureEvent) {
                TMLogger.error(LOG_SUBCOMPONENT, "Unable to seek with scrubber: %s", playerFailureEvent.getMessage());
            }

            @Override
            public void onInterrupted() {
                // Nothing to do.
            }
        });

    }

    public static void sendChromecastAvailabilityMessage() {
        ChromeCastSessionManager.shared.sendChromecastAvailabilityMessage();
    }

    private PlayerErrorEvent sendCastWillStartResponse(@NonNull CastConfig castConfig, @NonNull Core.CastingMetadata castingMetadata) {
        // Reports the cast configuration to the core synchronously. Returns an error event only
        // when a non-null reply carries a non-zero code, and null in all other cases.
        Core.CastWillStartResponse.Builder castWillStartResponseBuilder = Core.CastWillStartResponse.newBuilder()
                .setContentID(castingMetadata.getContentID())
                .setCastConfig(castConfig.getAsCoreConfig())
                .setCastSessionType(Core.CastSessionType.CHROMECAST);
        Core.CallCoreRequest.Builder callCoreBuilder = Core.CallCoreRequest.newBuilder()
                .setCallCoreRequestType(Core.CallCoreRequestType.CAST_WILL_START_RESPONSE)
                .setCastWillStartResponse(castWillStartResponseBuilder);
        Core.CallCoreResponse responseCoreWrapper = _callCoreSync(callCoreBuilder, config.getContext(), "sendCastWillStartResponse").first;
        if (responseCoreWrapper != null) {
            // Any non-zero code is mapped to a EvnonoErrorCode and wrapped as FATAL_ERROR,
            // with the core's message carried along.
            if (responseCoreWrapper.getErrorCode()!=0) {
                TMLogger.error(LOG_SUBCOMPONENT, "An error occurred when reporting the castWillStart response. Error %d: %s", responseCoreWrapper.getErrorCode(), responseCoreWrapper.getErrorMessage());
                return new PlayerErrorEvent(new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.getEvnonoErrorCode(responseCoreWrapper.getErrorCode()), responseCoreWrapper.getErrorMessage(), false));
            }
        }
        return null;
    }

    private void sendClearVRPlayerInitializeResponse(@Nullable PlayerEvent playerEvent) {
        // Completes every pending initialize handler with the same event, null meaning success,
        // while holding the list lock.
        if (playerEvent != null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Player initialization was interrupted with the following event: %s. Trigger player Stop().", playerEvent);
        }
        synchronized (playerRequestHandlersForInitializeLock) {
            while (!playerRequestHandlersForInitialize.isEmpty()) {
                // Removing from the front completes handlers in the order they were added.
                PlayerRequestHandler playerRequestHandler = playerRequestHandlersForInitialize.remove(0);
                handleCompletion(playerEvent, playerRequestHandler);
            }
        }
    }

    public static void sendDeviceCapabilitiesToNewRelicAnalytics(@NonNull Activity activity, @NonNull NewRelicTelemetryConfig newRelicTelemetryConfig, @Nullable HashMap<String, String> optionalParameters, @NonNull PlayerRequestHandler playerRequestHandler) {
        // Runs on a new thread: reads the persisted decoder capabilities, verifies the device
        // parameters, attaches optional custom data and the telemetry target, and sends
        // SIGNAL_DECODER_CAPABILITIES. A failing step completes the handler with
        // SDK_CANNOT_QUERY_DEVICE_CAPABILITIES and sends nothing.
        new Thread(() -> {
            Core.CallCoreRequest.Builder callCoreBuilder = Core.CallCoreRequest.newBuilder()
                    .setCallCoreRequestType(Core.CallCoreRequestType.SIGNAL_DECODER_CAPABILITIES);
            DeviceParameters deviceParameters = new DeviceParameters(DeviceInfo.getDeviceType(), activity);
            DeviceCapabilitiesInternal deviceCapabilities;
            try {
                // Capabilities come from the persisted store, not from a fresh detection.
                deviceCapabilities = PersistentDataStore.getDeviceCapabilities(activity);
            } catch (Exception exception) {
                TMLogger.error(LOG_SUBCOMPONENT_STATIC, "PersistentDataStore.getDeviceCapabilities() threw error: %s", exception);
                handleCompletionStatic(new PlayerFailureEvent("Unable to detect decoder capabilities.", EvnonoErrorCode.SDK_CANNOT_QUERY_DEVICE_CAPABILITIES.value), playerRequestHandler);
                return;
            }
            if (deviceCapabilities == null) {
                handleCompletionStatic(new PlayerFailureEvent("No decoder capabilities were detected.", EvnonoErrorCode.SDK_CANNOT_QUERY_DEVICE_CAPABILITIES.value), playerRequestHandler);
                return;
            }
            Core.SignalDecoderCapabilitiesParams.Builder signalDecoderCapabilitiesBuilder = Core.SignalDecoderCapabilitiesParams.newBuilder();
            // Null or empty custom data is left out of the request.
            if (optionalParameters != null && optionalParameters.size() > 0) {
                signalDecoderCapabilitiesBuilder.putAllCustomData(optionalParameters);
            }
            try {
                deviceParameters.verify();
            } catch (Exception exception) {
                TMLogger.error(LOG_SUBCOMPONENT_STATIC, "DeviceParameters.verify() threw error: %s", exception);
                handleCompletionStatic(new PlayerFailureEvent("Unable to verify device capabilities.", EvnonoErrorCode.SDK_CANNOT_QUERY_DEVICE_CAPABILITIES.value), playerRequestHandler);
                return;
            }

            Core.DeviceParams.Builder deviceParametersBuilder = deviceParameters.getAsCoreDeviceParams().toBuilder();
            // The persisted decoding capabilities are merged into the verified device parameters.
            deviceParametersBuilder.setDecodingCaps(deviceCapabilities.getAsCoreProtobuf(activity.getApplicationContext()));

            signalDecoderCapabilitiesBuilder
                    .setDeviceParams(deviceParametersBuilder)
                    .setTelemetryTarget(newRelicTelemetryConfig.getTelemetryTargetConfigNewRelic());
            callCoreBuilder.setSignalDecoderCapabilitiesRequest(signalDecoderCapabilitiesBuilder);

            // The PlayerRequestHandler adapter completes the app handler through
            // playerMessageHandler.
            callCoreStatic(callCoreBuilder, "sendDeviceCapabilitiesToNewRelicAnalytics", activity.getApplicationContext(), playerRequestHandler);
        }).start();
    }

    /**
     * Sends advanced settings to the core.
     * @param advancedSettings
     *  All of the advanced settings for the player.
     * @param context
     *  Android context.
     * @param completion
     *  Completion handler
     */
    public static void setAdvancedSettings(@NonNull List<AdvancedSettings> advancedSettings, @NonNull Context context, @NonNull PlayerRequestHandler completion) {
        // A null or empty list fails directly with code 0, without a core call.
        if (advancedSettings == null || advancedSettings.isEmpty()) {
            TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Advanced settings list is null/empty; skipping SET_ADVANCED_SETTINGS");
            completion.onFailure(new PlayerFailureEvent("Advanced settings list is null or empty", 0));
            return;
        }

        Core.CallCoreRequest.Builder callCore = Core.CallCoreRequest.newBuilder();
        callCore.setCallCoreRequestType(Core.CallCoreRequestType.SET_ADVANCED_SETTINGS);
        callCore.clearAdvancedSettings();

        // Each entry becomes a core model in list order, and the whole list is sent as credentials
        // in one SET_ADVANCED_SETTINGS request.
        ArrayList generateCredentialsList = new ArrayList<>(advancedSettings.size());
        for (AdvancedSettings as : advancedSettings) {
            generateCredentialsList.add(as.toCoreModel());
        }
        Core.AdvancedSettings generateCredentials = Core.AdvancedSettings.newBuilder().addAllGenerateCredentials(generateCredentialsList).build();

        callCore.setAdvancedSettings(generateCredentials);
        EvnonoPlayer.callCoreStatic(callCore, "Set advanced credentials", context, new CallCoreRawResponseInterface() {
            @Override
            public void onFailure(PlayerFailureEvent event) {
                TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Error setting advanced credentials");
                completion.onFailure(event);
            }

            @Override
            public void onSuccess(Core.CallCoreResponse response) {
                TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Success setting advanced credentials");
                completion.onSuccess();
            }

            @Override
            public void onInterrupted() {
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Setting advanced credentials interrupted");
                completion.onInterrupted();
            }
        });
    }

    public static void setLogConfig(@NonNull LogConfig logConfig, @NonNull Context context) {
        _enableLogging(logConfig, context);
    }

    public static void setSubtitleStylingPreferences(SubtitleStylingPreferences subtitleStylingPreferences) {
        // Applies the given preferences onto the shared instance, which is created with defaults
        // first if needed.
        getSubtitleStylingPreferences().setStylingPreferences(subtitleStylingPreferences);
    }

    private void updateStaticCoreConfig(@NonNull PlayerConfig config, @NonNull PlayerRequestHandler completion) {
        // Sends the static device configuration (persistent path, persisted decoder capabilities,
        // supported DRM system UUIDs and the player config) in one SET_DEVICE_PROPERTIES request
        // through the asynchronous adapter.
        InitializeParameters initializeParameters = new InitializeParameters(null, config, SDK_TYPE);

        PersistentDataStore.setPersistentPath(config.getActivity());
        DeviceCapabilitiesInternal deviceCapabilities;
        try {
            deviceCapabilities = PersistentDataStore.getDeviceCapabilities(config.getActivity());
        } catch (Exception exception) {
            // A capability read that throws completes the handler with an MF_DEVICE_NOT_SUPPORTED
            // fatal message before any core request.
            handleCompletion(new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_DEVICE_NOT_SUPPORTED, exception.getMessage(), false), completion);
            return;
        }

        String persistentFullFilePath = PersistentDataStore.getFileFullPath(config.getActivity());
        // The DRM UUIDs arrive as one comma-separated string: a,b becomes the list [a, b].
        Core.CreateContextParams createContextParams = initializeParameters.getAsCoreCreateContextParams(persistentFullFilePath, deviceCapabilities, Arrays.asList(DRMSessionBridge.getSupportedDRMSystemsUUIDS(config.getActivity()).split(",")), config.getActivity().getApplicationContext());
        Core.CallCoreRequest.Builder callCoreBuilder = Core.CallCoreRequest.newBuilder()
                .setCallCoreRequestType(Core.CallCoreRequestType.SET_DEVICE_PROPERTIES)
                .setCreateContextRequest(createContextParams);
        // The player is given so proxy settings come from its context; the adapter completes the
        // handler.
        _callCoreStatic(callCoreBuilder, "update static core config", this, config.getContext(), completion);
    }

    @Deprecated
    public static void uploadLogs(final @NonNull String userName,
                                  final @NonNull String deviceName,
                                  final @NonNull UploadLogRequestHandler uploadLogRequestHandler) {
        // Passes userName as the first argument and deviceName as the log folder to _uploadLogs,
        // with a null context.
        _uploadLogs(userName, deviceName, null, uploadLogRequestHandler);
    }

    public void _applyStateFromStart(@NonNull PlaybackConfig playbackConfig, @NonNull PlayerRequestHandler playerRequestHandler) {
        // -1 means no initial gain is configured; otherwise the audio parameters are cloned with
        // that gain.
        if (config.getInitialAudioGain() != -1) {
            playbackConfig.setAudioTrackAndPlaybackParameters(playbackConfig.getAudioTrackAndPlaybackParameters().clone(config.getInitialAudioGain()));
        }

        // License, app ID and timeout come from the player config and overwrite those in the
        // PlaybackConfig.
        playbackConfig.setLicense(config.getLicense());
        playbackConfig.setAppID(config.getDeviceAppId());
        playbackConfig.setTimeout(config.getTimeout());
        // Under isEosReceivedLock, a stop that already happened cancels the start.
        handleSynchronizedWithIsEosReceivedLock(new ClearVRCallabale(playerRequestHandler) {
            public boolean execute() {
                config.setShowVideoSubtitles(playbackConfig.getShowVideoSubtitles());
                // Subtitle visibility from the PlaybackConfig is copied into the PlayerConfig
                // before initialization.
                _initializePlayer(playbackConfig, playerRequestHandler);
                return true;
            }
        });
    }

    public void _stopAsync(boolean forceLastMinuteCleanUpAfterPanic, @Nullable PlayerStopRequestHandler playerStopRequestHandler, final Object[] argOptionalObjects) {
        // Starts a stop or joins one. If a stop already ran (isEosReceived true), the handler is
        // queued behind a stop still in progress or completed at once. Otherwise the stop proper
        // runs under the lock: new latch, isEosReceived, STOPPING, view model release, then the
        // core wrapper stop.
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoPlayer stopAsync called forceLastMinuteCleanUpAfterPanic: %s. Current state: '%s'. isEosReceived: '%s'", forceLastMinuteCleanUpAfterPanic, state, isEosReceived);

        synchronized (isEosReceivedLock) {
            if (isEosReceived) {
                synchronized (playerStopRequestHandlersForStopLock) {
                    // A non-empty handler list means a stop is still in progress. Example: stop A
                    // queues its handler, stop B arrives before STOPPED and is appended, both
                    // complete when STOPPED drains the list; stop C afterwards finds the list
                    // empty and completes immediately.
                    if (!playerStopRequestHandlersForStop.isEmpty()) {
                        if (playerStopRequestHandler != null) {
                            playerStopRequestHandlersForStop.add(playerStopRequestHandler);
                        } else {
                            TMLogger.warning(LOG_SUBCOMPONENT, "No PlayerStopRequestHandler was provided in stopAsync(). Trace: %s", _getCallTrace());
                        }
                        return;
                    }
                    // No stop is pending, so the handler completes right away on the calling
                    // thread, not through playerMessageHandler.
                    if (playerStopRequestHandler != null) {
                        playerStopRequestHandler.onComplete();
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT, "No PlayerStopRequestHandler was provided in stopAsync(). Trace: %s", _getCallTrace());
                    }
                    return;
                }
            }
        }
        // A null handler, since the EOS case was handled above and needs no cancellation.
        handleSynchronizedWithIsEosReceivedLock(new ClearVRCallabale(null) {
            public boolean execute() {
                stopLatchLock.lock();
                // A fresh latch with count one per stop; setState(STOPPED) waits on it.
                stopLatch = new CancelableCountDownLatch(1);
                stopLatchLock.unlock();
                TMLogger.debug(LOG_SUBCOMPONENT, "Now executing StopAsync. Created stoplatch %d", stopLatch.hashCode());
                // Set before STOPPING: from here setState admits only STOPPING and STOPPED, and
                // queued apply-state messages complete as interrupted.
                isEosReceived = true;
                if (playerStopRequestHandler != null) {
                    synchronized (playerStopRequestHandlersForStopLock) {
                        playerStopRequestHandlersForStop.add(playerStopRequestHandler);
                    }
                }
                // STOPPING passes the EOS gate and is forwarded to listeners and web views before
                // the view models are released.
                setState(MediaflowState.STOPPING);
                // The view model release reports back asynchronously; either outcome continues in
                // complete().
                ViewModelManager.instance.release(EvnonoPlayer.this, new ViewModelManagerReleaseInterface() {
                    @Override
                    public void onError(PlayerErrorEvent playerErrorEvent) {
                        complete(playerErrorEvent);
                    }

                    @Override
                    public void onSuccess() {
                        complete(null);
                    }

                    private void complete(@Nullable PlayerErrorEvent playerErrorEvent) {
                        TMLogger.debug(LOG_SUBCOMPONENT, "View model manager was released. forceLastMinuteCleanUpAfterPanic: %s, quasaRioWrapper != null: %s. ", forceLastMinuteCleanUpAfterPanic, quasaRioWrapper != null);
                        if (playerErrorEvent != null) {
                            QuasaRioWrapper.signalSDKEventStatic(2, "tm_android_view_model_release_failed", playerErrorEvent.getCode(), playerErrorEvent.getMessage(), LOG_SUBCOMPONENT.getComponent());
                            TMLogger.error(LOG_SUBCOMPONENT, "An error was reported while releasing the ViewModelManager: %s", playerErrorEvent);
                        }
                        // The panic path completes every pending stop handler right away, without
                        // stopping the core wrapper or signalling the latch.
                        if (forceLastMinuteCleanUpAfterPanic) {
                            synchronized (playerStopRequestHandlersForStopLock) {
                                while (!playerStopRequestHandlersForStop.isEmpty()) {
                                    PlayerStopRequestHandler lPlayerStopRequestHandler = playerStopRequestHandlersForStop.remove(0);
                                    lPlayerStopRequestHandler.onComplete();
                                }
                                return;
                            }
                        }
                        if (quasaRioWrapper != null) {
                            // The latch is counted down from the wrapper's stop callback, after
                            // quasaRioWrapper was cleared.
                            _stopQuasaRioWrapper(new PlayerStopRequestHandler() {
                                        @Override
                                        public void onComplete() {
                                            stopLatchLock.lock();
                                            if (stopLatch != null) {
                                                TMLogger.debug(LOG_SUBCOMPONENT, "Signalling stoplatch %d", stopLatch.hashCode());
                                                stopLatch.countDown();
                                            }
                                            stopLatchLock.unlock();
                                        }
                                    }, argOptionalObjects
                            );
                        } else {
                            // Only when a lifecycle interface is configured is the static core
                            // stop attempted; exceptions are logged and the stop continues.
                            if (config.getLifecycleInterface() != null) {
                                // Playback was interrupted before quasaRioWrapper was instantiated, explicitly trigger clearvr-core stop if app requested lifecycle management
                                TMLogger.debug(LOG_SUBCOMPONENT, "No QuasaRioWrapper was created yet while stopping the EvnonoPlayer. Stopping QuasaRio now.");
                                try {
                                    QuasaRioWrapper.stop();
                                    TMLogger.debug(LOG_SUBCOMPONENT, "QuasaRio stopped successfully.");
                                } catch (Exception exception) {
                                    TMLogger.error(LOG_SUBCOMPONENT, "An error was thrown while stopping QuasaRio: %s", exception);
                                }
                            }
                            // Manually handle 'StateChangedStopped' since there was no QuasaRioWrapper
                            TMLogger.debug(LOG_SUBCOMPONENT, "Manually triggering StateChangedStopped since there was no QuasaRioWrapper.");
                            stopLatchLock.lock();
                            if (stopLatch != null) {
                                TMLogger.debug(LOG_SUBCOMPONENT, "Signalling stoplatch %d", stopLatch.hashCode());
                                stopLatch.countDown();
                            }
                            stopLatchLock.unlock();
                            // The STOPPED transition is produced here through the message-code
                            // overload, which maps QuasaRioStateStopped to STOPPED.
                            setState(ClearVRMessageCodes.QuasaRioStateStopped);
                        }
                    }
                });
                return true;
            }
        });
    }

    public void addAdEventListener(@NonNull AdEventListener listener) {
        // A null listener is ignored, and a listener already registered as the same object is not
        // added twice.
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to add a null AdEventListener");
            return;
        }
        synchronized (listenerListLock) {
            for (AdEventListener l : adEventListeners) {
                if (l == listener) {
                    return;
                }
            }
            adEventListeners.add(listener);
        }
    }

    public void addCastEventListener(@NonNull CastEventListener listener) {
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to add a null cast event listener");
            return;
        }
        synchronized (listenerListLock) {
            for (CastEventListener l : castEventListeners) {
                if (l == listener) {
                    return;
                }
            }
            castEventListeners.add(listener);
        }
    }

    @Override
    public void addContent(@NonNull String uri, @NonNull AddContentCompletionHandler completion) {
        // Convenience overload wrapping the URI in a default ContentItemConfig.
        ContentItemConfig contentItemConfig = new ContentItemConfig(uri);
        addContent(contentItemConfig, completion);
    }


    /**
     * Adds an event listener to the player. A listener that is already registered is ignored.
     *
     * @param listener The event listener.
     */
    public void addEventListener(EvnonoPlayerEventListener listener) {
        // Adds a listener at most once, judged by equals, and ties it to the shared performance
        // listener. The first listener registers the performance forwarder; each listener
        // increments the reference count, and the statistics timer starts if it is not running.
        synchronized (listenerListLock) {
            if (listener == null) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Tried to add a null event listener");
                return;
            }
            for (PlayerBinaryEventListener p : eventListeners) {
                // Do we already exist in the list?
                if (p != null && p.listener != null && p.listener.equals(listener)) {
                    // An equal listener is already wrapped; nothing changes, not even the
                    // reference count.
                    return;
                }
            }


            // Register a performance listener that forwards to the event listeners, if none is registered yet.
            if (performanceEventListener == null) {
                // One performance forwarder serves all event listeners and loops over
                // eventListeners on each performance event.
                performanceEventListener = registerPerformanceEventListener(new PerformanceChangedEventListenerInterface() {
                    @Override
                    public void onPerformanceChangedEvent(PerformanceChangedEvent performanceChangedEvent) {
                        for (PlayerBinaryEventListener p : eventListeners) {
                            if (p != null) {
                                if (p.listener != null) {
                                    p.listener.onPerformanceChanged(performanceChangedEvent, EvnonoPlayer.this);
                                }
                            }
                        }
                    }
                });
            }


            // The wrapper remembers the performance handle; removeEventListener recognizes it and
            // decrements the count instead of unregistering it.
            PlayerBinaryEventListener playerBinaryEventListener = new PlayerBinaryEventListener(listener, new Object[]{performanceEventListener});
            TMLogger.info(LOG_SUBCOMPONENT, "Adding EvnonoPlayer event listener with hash: %d", playerBinaryEventListener.hashCode());
            eventListeners.add(playerBinaryEventListener);

            performanceEventListenerRefCounter++;

            // A single timer is started with the first listener, and later additions reuse it.
            startPlaybackStatisticsTimer();
        }
    }

    /**
     * Starts the timer that refreshes playback statistics every 1000 ms after an initial 1000 ms
     * delay, unless it runs already.
     */
    private void startPlaybackStatisticsTimer() {
        // java.util.Timer runs the task on its own background thread, first after 1000 ms and then
        // every 1000 ms; the null check keeps one timer per player.
        if (_playbackStatisticsTimer == null) {
            _playbackStatisticsTimer = new Timer();
            _playbackStatisticsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ViewModelManager.instance.updatePlaybackStatistics();
                }
            }, 1000, 1000);
        }
    }

    public void addPictureInPictureEventListener(PictureInPictureEventListener listener) {
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to add a null pip event listener");
            return;
        }
        synchronized (listenerListLock) {
            for (PictureInPictureEventListener l : pipEventListeners) {
                // Do we already exist in the list?
                if (l == listener) {
                    return;
                }
            }
            pipEventListeners.add(listener);
        }
    }

    /**
     * @param trackChangedListenerInterface The track changed event listener
     * @return A registration object for the listener.
     */
    public Object addTrackChangedListener(TrackChangedListenerInterface trackChangedListenerInterface) {
        BinaryEventObserver binaryEventObserver = this.binaryEventObserver;
        // Subscribes one listener to video, audio and subtitle track changes as protobuf messages;
        // the returned handle is needed to unregister.
        return binaryEventObserver.listenerManager.registerTrackChangedEventListener(binaryEventObserver.getObserverID(),
                BinaryEventReturnType.PROTO_MESSAGE, null,
                Arrays.asList(new Core.MediaType[]{Core.MediaType.VIDEO, Core.MediaType.AUDIO, Core.MediaType.SUBTITLES}),
                trackChangedListenerInterface);
    }

    /**
     * Adds a view to the player.
     *
     * @param view The view to add.
     */
    public void addView(final EvnonoViewInterface view) {
        ViewModelManager.instance.addViewToPlayer(view, this);
    }

    public void addViews(EvnonoViewInterface[] views) {
        // Each view is added in array order; a null array throws NullPointerException, unlike
        // removeViews.
        for (EvnonoViewInterface view : views) {
            ViewModelManager.instance.addViewToPlayer(view, this);
        }
    }

    /**
     * Applies the desired state to the player, initializing the player first when it is uninitialized or stopped.
     *
     * @param desiredStateConfig            Contains mutations to track & tile selection, as well as position to seek to.
     * @param playerRequestHandlerInterface Is invoked once the request has been completed.
     */
    public void applyDesiredState(final DesiredStateConfig desiredStateConfig, final PlayerRequestHandler playerRequestHandlerInterface) {
        // Called on every request; it returns early when the callbacks are already attached.
        attachActivityLifecycleCallbacksListener();

        // Three paths by state: UNINITIALIZED or STOPPED start a new run, INITIALIZING through
        // CORE_PREPARED are refused as invalid, and every other state applies the config to the
        // running session.
        switch (state) {
            case UNINITIALIZED:
            case STOPPED: {
                Context ctx = config.getContext();
                if (ctx == null) {
                    playerRequestHandlerInterface.onFailure(GENERIC_INTERRUPTED_EVENT);
                    return;
                }
                // Select the render API config before the player is initialized.
                PlayerEvent rendersAPISelectionEvent = ViewModelManager.instance.selectRenderAPIConfig(config.getRenderAPIConfig(), ctx, this);
                if (rendersAPISelectionEvent != null) {
                    handleCompletion(rendersAPISelectionEvent, playerRequestHandlerInterface);
                    return;
                }

                // Views are activated or deactivated before initialization; any issue becomes a
                // PlayerErrorEvent for the handler.
                PlayerEvent maybeViewIssue = ViewModelManager.instance.activateAndDeactivateViewModelsMaybe(this);
                if (maybeViewIssue != null) {
                    handleCompletion(new PlayerErrorEvent(maybeViewIssue.getMessage(), maybeViewIssue.getCode()), playerRequestHandlerInterface);
                    return;
                }

                // Keep the handler for the initialize response.
                synchronized (playerRequestHandlersForInitializeLock) {
                    // The app handler waits in this list; sendClearVRPlayerInitializeResponse
                    // completes it when initialization ends.
                    playerRequestHandlersForInitialize.add(playerRequestHandlerInterface);
                }


                // Reset the playback statistics.
                PlaybackStatistics.getInstance().reset(this);
                // Start the platform frame statistics monitor.
                PlatformFrameStatisticsMonitor.start(config);

                // A null result means the helper has already reported the failure to the handler,
                // so this method only undoes the setup above and returns.
                Core.SetFeedLayoutParams setFeedLayoutParams = getAndVerifyCoreSetFeedLayoutParams(null, desiredStateConfig, playerRequestHandlerInterface);
                // A layout that cannot be applied has already failed the handler, so it is removed
                // from the pending list, where sendClearVRPlayerInitializeResponse would complete
                // it a second time, and the monitor is stopped.
                if (setFeedLayoutParams == null) {
                    synchronized (playerRequestHandlersForInitializeLock) {
                        playerRequestHandlersForInitialize.remove(playerRequestHandlerInterface);
                    }
                    PlatformFrameStatisticsMonitor.stop();
                    return;
                }

                // The local named config shadows the field; this.config is the PlayerConfig that
                // the PlaybackConfig copies from.
                PlaybackConfig config = new PlaybackConfig(desiredStateConfig, setFeedLayoutParams, this.config);
                _resetAndApplyProxyParameters();


                // This handler never calls the app's handler itself; each outcome drains the
                // pending list. Trace on success: the bootstrap success is posted to
                // playerMessageHandler, onSuccess here sets FLAG_KEEP_SCREEN_ON and records the
                // original value, then sendClearVRPlayerInitializeResponse(null) posts success
                // again for each waiting app handler.
                _initializePlayer(config, new PlayerRequestHandler() {
                    private void sendInitializeResponseMaybe(PlayerEvent event) {
                        sendClearVRPlayerInitializeResponse(event);
                    }

                    @Override
                    public void onSuccess() {
                        // Adds the window flag and records the window's previous value for reset.
                        handleKeepScreenOnFlag(true, true);
                        sendInitializeResponseMaybe(null);
                    }

                    @Override
                    public void onFailure(PlayerFailureEvent playerFailureEvent) {
                        sendInitializeResponseMaybe(playerFailureEvent);
                    }

                    @Override
                    public void onInterrupted() {
                        // An interrupted initialization gives waiting handlers
                        // GENERIC_INTERRUPTED_EVENT.
                        sendInitializeResponseMaybe(GENERIC_INTERRUPTED_EVENT);
                    }
                });


                return;
            }
            case INITIALIZING:
            case INITIALIZED:
            case PREPARING_CORE:
            case CORE_PREPARED: {
                // Calls during initialization are refused with InvalidState; the stack trace in
                // the log shows the caller.
                TMLogger.warning(LOG_SUBCOMPONENT, "ApplyDesiredState was called while in illegal state '%s'. Call stack: %s", state, Log.getStackTraceString(new Throwable()));
                PlayerFailureEvent err = getInvalidStatePlayerFailureEvent("apply desired state");
                handleCompletion(err, playerRequestHandlerInterface);
                return;
            }
            default: {

                // Running states such as PLAYING or PAUSED, and also CREATED, ERROR and FINISHED,
                // reach this branch; the view models are updated first and a non-null error fails
                // the request.
                PlayerFailureEvent error = ViewModelManager.instance.activateAndDeactivateViewModelsMaybe(this);
                if (error != null) {
                    handleCompletion(error, playerRequestHandlerInterface);
                    return;
                }
                // A config produces the combined request with position and transition; a null
                // config re-applies the current layout only.
                if (desiredStateConfig != null) {
                    _applyStateWithSeek(desiredStateConfig, playerRequestHandlerInterface);
                } else {
                    _applyState(null, playerRequestHandlerInterface);
                }
            }
        }

    }

    /**
     * a convenience method to call raw core methods from the SDK
     *
     * @param builder        a builder already prepared with all necessary payload to request something from the core.
     * @param requestMessage a description of the request
     * @param completion     the handler that is invoked once the request has been completed
     */
    public void callCore(Core.CallCoreRequest.Builder builder, String requestMessage, PlayerRequestHandler completion) {
        // Instance requests pass a null context to the core call; the proxy push uses the player's
        // context.
        _callCoreStatic(builder, requestMessage, this, null, completion);
    }


    @Override
    public boolean canPerformanceMetricsBeQueried() {
        // Metrics are available while the playout loop states are active or once content is
        // prepared for playout.
        return getIsRunAndBlockRunning() || state == MediaflowState.CONTENT_PREPARED_FOR_PLAYOUT;
    }


    /**
     * Provides the new full audioConfig
     *
     * @param audioConfig The new full audioConfig
     */
    @Override
    public void cbAudioConfigChanged(AudioConfig audioConfig) {
        // Stored for getAudioChannelLayout; a session ID change cannot be propagated before it is
        // set.
        this._currentAudioConfig = audioConfig;
    }

    /**
     * Invoked to provide the audioDeviceSessionID field to the SDK.
     *
     * @param audioDeviceSessionID The session ID
     * @param didCreateAudioSink   Whether the session ID is valid
     */
    @Override
    public void cbAudioSessionIDChanged(int audioDeviceSessionID, boolean didCreateAudioSink) {

        // Example: (42, true) stores 42, while (42, false) stores null, so listeners receive null
        // and no stream.
        this._audioSessionID = audioDeviceSessionID;

        if (!didCreateAudioSink) {
            this._audioSessionID = null;
        }

        TMLogger.debug(LOG_SUBCOMPONENT, "cbAudioSessionIDChanged: audioSessionID=%d, isValid=%b, _audioSessionID=%s, activeAudioStream=%s, _currentAudioConfig=%s", audioDeviceSessionID, didCreateAudioSink, _audioSessionID, activeAudioStream, _currentAudioConfig);

        // Without an audio config the change is reported as an AUDIO_PLAYBACK_ENGINE_GENERIC_ERROR
        // failure event, which schedulePlayerEvent routes to all listeners as a warning, and the
        // view models are not told.
        ChannelLayout channelLayout = getAudioChannelLayout();
        if (channelLayout == null) {
            schedulePlayerEvent(new PlayerFailureEvent(
                    "AudioSessionID changed but current Audio Config is null",
                    EvnonoErrorCode.AUDIO_PLAYBACK_ENGINE_GENERIC_ERROR.getValue()), null);
            return;
        }

        // Propagate the new value to view models via the ViewModelManager
        ViewModelManager.instance.onAudioSessionIdChanged(this._audioSessionID, channelLayout);

        // Fire onAudioSessionIDChanged listeners
        synchronized (listenerListLock) {
            for (PlayerBinaryEventListener p : eventListeners) {
                if (p != null) {
                    if (p.listener != null) {
                        // The active stream is passed along only while a session ID exists.
                        p.listener.onAudioSessionIDChanged(
                                this._audioSessionID,
                                this._audioSessionID != null ? activeAudioStream : null,
                                this);
                    }
                }
            }
        }
    }

    @Override
    public void cbQuasaRioWrapperMessage(ClearVRMessage clearVRMessage) {

        // Handles every message from the core wrapper: fatal errors stop the player once, state
        // codes drive setState and return, audio focus and gain messages notify listeners, and the
        // rest falls through to scheduleClearVREvent at the end.
        String messageCodeString = "unknown";

        // The log label prefers a ClearVRMessageCode, then an EvnonoErrorCode, else unknown.
        if (clearVRMessage.getHasClearVRMessageCodeThatIsNotUnknown()) {
            messageCodeString = clearVRMessage.getClearVRMessageCode().toString();
        } else if (clearVRMessage.getHasEvnonoErrorCodeThatIsNotUnknown()) {
            messageCodeString = clearVRMessage.getEvnonoErrorCode().toString();
        } else {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to parse ClearVRMessage code for message: %s. This message will be logged with code 'unknown'.", clearVRMessage);
        }

        TMLogger.info(LOG_SUBCOMPONENT, "Received message code %s from the core.", messageCodeString);

        ClearVREvent clearVREvent = new ClearVREvent(ClearVREventTypes.GENERIC, clearVRMessage);

        /*
         * Handle fatal errors and info messages separately
         */
        switch (clearVREvent.clearVRMessage.getMessageType()) {
            case FATAL_ERROR: {

                /*
                 * Only the first fatal error of a run is handled; any later ones are only logged.
                 */
                if (!_isFatalErrorHandled) {
                    // The web views get the error first, then the stop runs asynchronously. The
                    // GENERIC event is still scheduled at the bottom; with the flag now set,
                    // schedulePlayerEvent dispatches it without stopping again.
                    _isFatalErrorHandled = true;

                    // Send the error as JSUI message to the views
                    String jsuiMessageText = new JSUIErrorMessage(clearVRMessage).asJSON();
                    if (jsuiMessageText != null) {
                        // The error is encoded as JSON for the web UI; a null encoding is only
                        // logged.
                        ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.ERROR_RECEIVED, jsuiMessageText, this);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT, "Could not send error to views: %s", clearVRMessage.message);
                    }

                    /* Stop playback */
                    TMLogger.warning(LOG_SUBCOMPONENT, "Got the following fatal error: %s, triggering player Stop().", clearVRMessage);
                    // The stop runs asynchronously; its handler only logs.
                    stop(new PlayerStopRequestHandler() {
                        @Override
                        public void onComplete() {
                            TMLogger.warning(LOG_SUBCOMPONENT, "Player Stop() completed after fatal error was received.");
                        }
                    });


                } else {
                    // This fatal error is ignored because another one has already been handled previously.
                    TMLogger.warning(LOG_SUBCOMPONENT, "This QuasaRioWrapper fatal error will be ignored as another one has already been handled before during this run. Ignored fatal error: %s", clearVREvent);
                }

                break;
            }
            case INFO: {
                /* Check if message has a ClearVRMessageCode that is not unknown. */
                if (clearVRMessage.getHasClearVRMessageCodeThatIsNotUnknown()) {

                    ClearVRMessageCodes clearVRMessageCode = clearVRMessage.getClearVRMessageCode();

                    switch (clearVRMessageCode) {
                        // Core state messages are not scheduled as ClearVR events.
                        case QuasaRioStateUninitialized: {
                            // Early returns: these state codes are neither applied nor dispatched
                            // as events.
                            return;
                        }
                        case QuasaRioStateInitializing: {
                            return;
                        }
                        case QuasaRioStateInitialized: {
                            return;
                        }
                        case QuasaRioStateStopped:
                        case QuasaRioStateRunning:
                        case QuasaRioStatePausing:
                        case QuasaRioStatePaused:
                        case QuasaRioStateBuffering:
                        case QuasaRioStateSeeking:
                        case QuasaRioStateSwitchingContent:
                        case QuasaRioStateFinished: {
                            // Playback states are mapped to MediaflowState and applied; they are
                            // not dispatched as generic events.
                            setState(clearVRMessage.getClearVRMessageCode());
                            return;
                        }
                        case AudioTrackChanged: {
                            if (clearVREvent.clearVRMessage.isSuccess) {
                                // Only successful messages with parseable content replace the
                                // stored audio parameters.
                                AudioTrackAndPlaybackParameters audioTrackChangedInfo = clearVRMessage.parseAudioTrackChanged();
                                if (audioTrackChangedInfo != null) {
                                    audioTrackAndPlaybackParameters = audioTrackChangedInfo;
                                }
                            }
                            break;
                        }

                        case AudioFocusGained: {
                            switch (config.getAudioFocusChangedHandlingType()) {
                                case Recommended: {
                                    // Resume playback if it was paused when audio focus was lost.
                                    if (_wasPausedBeforeAudioFocusLost) {
                                        // Unpauses only if the earlier focus loss paused playback;
                                        // the flag is cleared afterwards in the Recommended case.
                                        unpause(new PlayerRequestHandler() {
                                            @Override
                                            public void onSuccess() {
                                                TMLogger.info(LOG_SUBCOMPONENT, "Successfully unpaused playback after audio focus gained.");
                                            }

                                            @Override
                                            public void onFailure(PlayerFailureEvent event) {
                                                TMLogger.warning(LOG_SUBCOMPONENT, "Unable to unpause playback after audio focus gained. Failure: %s", event);
                                            }

                                            @Override
                                            public void onInterrupted() {
                                                TMLogger.warning(LOG_SUBCOMPONENT, "Unpause interrupted after audio focus gained.");
                                            }
                                        });
                                    }
                                    _wasPausedBeforeAudioFocusLost = false;

                                    break;
                                }
                                default: {
                                    TMLogger.warning(LOG_SUBCOMPONENT, "Unknown AudioFocusChangedHandlingType. cannot process the audioFocusChanged event in AudioFocusGained. value: %s.", config.getAudioFocusChangedHandlingType());
                                }
                            }

                            // Fire onAudioFocusChanged listeners
                            synchronized (listenerListLock) {
                                for (PlayerBinaryEventListener p : eventListeners) {
                                    if (p != null) {
                                        if (p.listener != null) {
                                            p.listener.onAudioFocusChanged(new AudioFocusEvent(true, clearVRMessage.getMessage(), clearVRMessage.getCode()), this);
                                        }
                                    }
                                }
                            }

                            // Retyped as AUDIO_FOCUS_CHANGED, which scheduleClearVREvent has no
                            // case for, so listeners hear of it only through onAudioFocusChanged
                            // above.
                            clearVREvent = new ClearVREvent(ClearVREventTypes.AUDIO_FOCUS_CHANGED, clearVRMessage);
                            break;
                        }
                        case AudioFocusLost: {
                            switch (config.getAudioFocusChangedHandlingType()) {
                                case Recommended: {
                                    // Pause playback when pausing is allowed and the player is not casting.
                                    _wasPausedBeforeAudioFocusLost = getIsPauseAllowed() && !ChromeCastSessionManager.shared.isCasting();
                                    if (_wasPausedBeforeAudioFocusLost) {
                                        pause(new PlayerRequestHandler() {
                                            @Override
                                            public void onSuccess() {
                                                TMLogger.info(LOG_SUBCOMPONENT, "Successfully paused playback after audio focus lost.");
                                            }

                                            @Override
                                            public void onFailure(PlayerFailureEvent event) {
                                                TMLogger.warning(LOG_SUBCOMPONENT, "Unable to pause playback after audio focus lost. Failure: %s", event);
                                            }

                                            @Override
                                            public void onInterrupted() {
                                                TMLogger.warning(LOG_SUBCOMPONENT, "Pause interrupted after audio focus lost.");
                                            }
                                        });
                                    }
                                    break;
                                }
                                default: {
                                    TMLogger.warning(LOG_SUBCOMPONENT, "Unknown AudioFocusChangedHandlingType. cannot proccess the audioFocusChanged event in AudioDocusLost. value: %s.", config.getAudioFocusChangedHandlingType());
                                }
                            }

                            // Fire onAudioFocusChanged listeners
                            synchronized (listenerListLock) {
                                for (PlayerBinaryEventListener p : eventListeners) {
                                    if (p != null) {
                                        if (p.listener != null) {
                                            p.listener.onAudioFocusChanged(new AudioFocusEvent(false, clearVRMessage.getMessage(), clearVRMessage.getCode()), this);
                                        }
                                    }
                                }
                            }

                            clearVREvent = new ClearVREvent(ClearVREventTypes.AUDIO_FOCUS_CHANGED, clearVRMessage);
                            break;
                        }
                        case AudioGainChanged: {
                            // The message text is the gain as a decimal, for example 0.5; it is
                            // parsed once per listener, and an unparseable text is logged for
                            // each.
                            for (PlayerBinaryEventListener p : eventListeners) {
                                if (p != null) {
                                    try {
                                        float audioGain = Float.parseFloat(clearVRMessage.getMessage());
                                        p.listener.onAudioGainChanged(new AudioGainChangedEvent(audioGain, clearVRMessage.getMessage(), clearVRMessage.getCode()), this);
                                    } catch (NumberFormatException e) {
                                        TMLogger.warning(LOG_SUBCOMPONENT, "Unable to parse audio gain changed event.");
                                    }
                                }
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                break;
            }
            default: {
                break;
            }
        }

        // Schedule the event for dispatching.
        scheduleClearVREvent(clearVREvent);
    }

    @Override
    public void cbQuasaRioWrapperRequestCompleted(ClearVRAsyncRequestResponse asyncRequestResponse) {
        // Request completions reaching this callback are only logged; each request's own
        // AsyncRequestResponseInterface completes its handler.
        TMLogger.debug(LOG_SUBCOMPONENT, "ClearVRAsyncRequestResponse received: %s", asyncRequestResponse);
    }

    /**
     * ## cbExternalActivityDestroyed
     * Called by the ViewModelManager when the external activity has been destroyed.
     */
    @Override
    public void cbExternalActivityDestroyed() {
        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Received external lifecycle event 'cbExternalActivityDestroyed' from ViewModelManager");
        // No activity is available on this path, so the action carries no activity reference.
        enqueueActivityLifeCycleEvent(SuspendResumeActionType.ACTIVITY_DESTROYED, null);
    }

    @Override
    public void cbPlayerEventFromViewModelManager(PlayerEvent event) {
        // Severity follows the event class; no specific listener is given, so all listeners are
        // called.
        schedulePlayerEvent(event, null);
    }



    /**
     * Removes all timeline markers.
     *
     * @param completion Callback to notify an API user of the result of this API call
     */
    public void clearTimelineMarkers(PlayerRequestHandler completion) {
        TMLogger.debug(LOG_SUBCOMPONENT, "Clearing all timeline markers");
        // Implemented as an update with an empty marker list.
        updateTimelineMarkers(Collections.emptyList(), completion);
    }

    /**
     * Allows an application to disable the PIP button on the player UI.
     *
     * @param disablePipButton Set to true to disable the picture in picture button, set to false to enable it.
     *
     * @return A PlayerFailureEvent in case of an error.
     */
    public PlayerFailureEvent disablePictureInPictureUI(boolean disablePipButton) {
        if (_pipManager == null) {
            // Needs a PiP view set through setPipView; otherwise returns a
            // PICTURE_IN_PICTURE_ERROR failure.
            return new PlayerFailureEvent("Cannot disable picture in picture buttons. Pip View has not been set.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.getValue());
        }
        return _pipManager.disableActions(disablePipButton);
    }


    /**
     * Disables sync. See {@link SyncInterface} for more details.
     *
     * @param completion Callback to notify an API user of the result of this API call
     */
    @Override
    public void disableSync(PlayerRequestHandler completion) {
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.DISABLE_SYNC);
        callCore(builder, "disable sync", completion);
    }

    /**
     * Enables sync. See {@link SyncInterface} for more details.
     *
     * @param syncConfig Specifies the sync settings for the EvnonoPlayer instance.
     * @param completion Callback to notify an API user of the result of this API call
     */
    @Override
    public void enableSync(final SyncConfig syncConfig, PlayerRequestHandler completion) {
        // The sync settings are converted to core protobuf before ENABLE_SYNC is sent.
        Core.SyncSettings syncSettings = syncConfig.getCoreSyncSettings();
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.ENABLE_SYNC);
        builder.setSyncSettings(syncSettings);
        callCore(builder, "enable sync", completion);
    }

    /**
     * Places the player in picture in picture mode.
     *
     * @return A PlayerFailureEvent if the player could not enter picture in picture mode.
     */
    public PlayerFailureEvent
    enterPictureInPicture() {
        if (_pipManager == null) {
            // Refuses while casting when local playback during casting is disabled for this kind
            // of content, multiview or single view; otherwise the PiP manager decides.
            return new PlayerFailureEvent("Cannot enter picture in picture. Pip View has not been set.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.getValue());
        } else {
            final EvnonoView pipView = _pipManager.getPipView();
            if (pipView != null) {
                VideoQuality activeQuality = pipView.getActiveVideoQuality();

                if (activeQuality != null) {
                    final ContentItem contentItem = activeQuality.getFeed().getContentItem();
                    if (
                            (contentItem.isMultiview() && config.getMultiViewCastLocalPlaybackMode() == CastLocalPlaybackMode.DISABLED)
                                    || (!contentItem.isMultiview() && config.getSingleViewCastLocalPlaybackMode() == CastLocalPlaybackMode.DISABLED)
                    ) {
                        if (ChromeCastSessionManager.shared.isCasting()) { // Entering picture-in-picture is disabled while casting
                            return new PlayerFailureEvent("Cannot enter picture in picture while casting", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.getValue());
                        }
                    }
                }
            }
            return _pipManager.enterPictureInPicture();
        }
    }

    /**
     * If our EvnonoPlayer gets destroyed by the Android GC, we need to make sure that we clean up the CoreWrapper (and thereby Core) instance.
     */
    @Override
    public void finalize() throws Throwable {
        // Cleanup when the player is garbage collected: UI listener, connectivity monitor,
        // add-content thread, content items, then reset.
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoPlayer finalized.");
        ViewModelManager.instance.removeUIListener(this);
        ConnectivityMonitor.instance.unregisterConnectivityMonitorMaybe(_applicationContext.get());
        // quitSafely lets copy tasks already queued on the add-content thread run before its
        // looper ends.
        addContentHandlerThread.quitSafely();
        ContentItemManager.instance.clean(config.getContext(), this);
        // reset runs last, after the content items of this player were cleaned.
        reset();
        super.finalize();
    }

    /**
     * Returns the currently active AudioStream, if any.
     *
     * @return The currently active AudioStream, if any
     */
    public AudioStream getActiveAudioStream() {
        return activeAudioStream;
    }

    /**
     * Returns the currently active SubtitleStream, if any.
     *
     * @return The currently active SubtitleStream, if any
     */
    public SubtitleStream getActiveSubtitleStream() {
        return activeSubtitleStream;
    }


    /**
     * Returns the current channel layout for the active audio stream, or null if unavailable.
     *
     * @return ChannelLayout The current channel layout for the active audio stream
     */
    public ChannelLayout getAudioChannelLayout() {
        if (_currentAudioConfig == null)
            return null;
        else {
            // Casts the audio config's layout value to int before looking up the ChannelLayout.
            return ChannelLayout.getFromValue((int) _currentAudioConfig.layout());
        }
    }

    /**
     * Returns the current AudioConfig for this player.
     *
     * @return The current AudioConfig for this player or null if unavailable
     */
    public AudioConfig
    getAudioConfig() {
        return _currentAudioConfig;
    }

    @Override
    public float getAudioGain() {
        // Without a wrapper or before content preparation, the neutral gain 1.0 is returned
        // instead of querying.
        if (quasaRioWrapper == null || !hasReachedPreparingContentForPlayout) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to query audio gain: uninitialized");
            return 1.0f;
        }
        return quasaRioWrapper.getAudioGain();
    }


    public Integer getAudioSessionID() {
        return _audioSessionID;
    }



    @Override
    public float getAverageBitrate() {
        if (quasaRioWrapper == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to retrieve average bitrate in current state: %s", state);
            return 0;
        }
        // Converts the wrapper's kbit/s to Mbit/s by dividing by 1024: 5120 kbit/s gives 5.0.
        return (float) quasaRioWrapper.getAverageBitrateInKbps() / 1024.0f; // Return in Mbit/s
    }

    /**
     * Returns the binary event observer of this player.
     *
     * @return The binary event observer
     */
    public BinaryEventObserver
    getBinaryEventObserver() {
        return binaryEventObserver;
    }

    @Override
    public String getQuasaRioParameter(String key) {
        try {
            // With no wrapper the call throws NullPointerException, which is converted like any
            // other exception.
            return quasaRioWrapper.getParameter(key);
        } catch (Exception e) {
            // This call rethrows as QuasaRioException, so the return of null is only there to
            // satisfy the compiler. It also throws if no core wrapper has been set.
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
            return null;
        }
    }
    public List<TimelineMarker> getCurrentTimelineMarkers() {



        synchronized (timelineMarkersLock) {
            // Returns a read-only copy, so later marker updates do not change what the caller
            // holds.
            return Collections.unmodifiableList(new ArrayList<TimelineMarker>(timelineMarkers));
        }
    }

    // region Player State Properties
    public AudioTrackSelection getDesiredAudioTrack() {
        return desiredAudioTrack;
    }

    public SubtitleTrackSelection getDesiredSubtitleTrack() {
        return desiredSubtitleTrack;
    }

    @Override
    public String getDeviceAppId() {
        if (quasaRioWrapper == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to retrieve device app ID in current state: %s", state);
            return null;
        }
        return quasaRioWrapper.getDeviceAppId();
    }

    @Override
    public boolean getIsAudioMuted() {
        if (quasaRioWrapper == null || !hasReachedPreparingContentForPlayout) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to query muted: uninitialized");
            return false;
        }
        return quasaRioWrapper.getIsAudioMuted();
    }

    public boolean getIsPauseAllowed() {
        // True only in states past preparation where a pause makes sense. Example: PLAYING or
        // BUFFERING give true; PAUSED, FINISHED, INITIALIZED or CONTENT_PREPARED_FOR_PLAYOUT give
        // false.
        return isBusy() && state != MediaflowState.INITIALIZED &&
                state != MediaflowState.CORE_PREPARED &&
                state != MediaflowState.PREPARING_CONTENT_FOR_PLAYOUT &&
                state != MediaflowState.CONTENT_PREPARED_FOR_PLAYOUT && !isPausingOrPaused() && !isFinished();
    }

    public boolean getIsRunAndBlockRunning() {
        // States in which the core's playout loop is active, FINISHED included.
        return isPausingOrPaused() ||
                isPlaying() ||
                state == MediaflowState.BUFFERING ||
                state == MediaflowState.SEEKING ||
                state == MediaflowState.SWITCHING_CONTENT ||
                state == MediaflowState.FINISHED;

    }

    public boolean getIsVRDevicePresent() {
        // Reads the VR flag of the configured device type; false without a config.
        if (config != null) return config.getDeviceParameters().getDeviceType().getIsVRDevice();
        return false;
    }


    /**
     * Diagnostics API - returns the number of Evnono View instances which are currently rendering the actual video content.
     *
     * @return The number of Evnono Views rendering video
     */
    public int getNumberOfEvnonoViewsRenderingVideo() {
        return ViewModelManager.instance.getNumberOfEvnonoViewsRenderingVideo();
    }

    public String getParameter(String key) {
        // Only the key state is answered, with the PlayerState value; any other key gives null.
        if (Objects.equals(key, "state")) {
            PlayerState playerState = PlayerState.from(state);
            // A state without a PlayerState translation also yields null.
            if (null != playerState) return playerState.getValue();
        }
        return null;
    }

    /**
     * Gets the PlatformBridge instance
     *
     * @return Returns the PlatformBridge instance, or null if no PlatformBridge available
     */
    public synchronized PlatformBridge getPlatformBridge() {
        return quasaRioWrapper == null ? null : quasaRioWrapper.getPlatformBridge();
    }

    /**
     * Returns the current playback rate as reported by QuasaRio, or 0 if unavailable.
     *
     * @return float The current playback rate
     */
    @Override
    public float getPlaybackRate() {
        // Returns 0 when the player is not busy or the core parameter cannot be read or parsed.
        if (!isBusy()) return 0.0f;
        try {
            return Float.parseFloat(getQuasaRioParameter("playback.playback_rate"));
        } catch (Exception e) {
            TMLogger.warning(LOG_SUBCOMPONENT, "getPlaybackRate: unable to retrieve playback rate. Error: %s", e);
            return 0.0f;
        }
    }

    public PlayerState getPlayerState() {
        return PlayerState.from(state);
    }

    /**
     * Returns the PlayerState matching the current state of the player.
     *
     * @return PlayerState: The current player state
     */
    public PlayerState getState() {
        return PlayerState.from(state);
    }


    /**
     * @return int The maximum number of Evnono Views that can render video at the same time
     */
    public int getSupportedMaximumNumberOfEvnonoViewsRenderingVideo() {
        return ViewModelManager.instance.getSupportedMaximumNumberOfActiveEvnonoViews();
    }

    /**
     * Retrieves a thumbnail image for the given video selection at the specified content time.
     *
     * @param videoSelection           The video selection to retrieve the thumbnail for
     * @param contentTimeInMilliseconds The content time to retrieve the thumbnail for
     * @param completion               Callback that receives the thumbnail
     */
    public void getThumbnail(VideoSelection videoSelection, long contentTimeInMilliseconds, Thumbnail.Callback completion) {
        fetchThumbnail(videoSelection, TimingType.CONTENT_TIME, contentTimeInMilliseconds, completion);
    }

    /**
     * Retrieves a thumbnail image for the given video selection at the specified wallclock time.
     *
     * @param videoSelection              The video selection to retrieve the thumbnail for
     * @param wallclockTimeInMilliseconds The wallclock time to retrieve the thumbnail for
     * @param completion                  Callback that receives the thumbnail
     */
    public void getThumbnailAtWallclockTime(VideoSelection videoSelection, long wallclockTimeInMilliseconds, Thumbnail.Callback completion) {
        fetchThumbnail(videoSelection, TimingType.WALLCLOCK_TIME, wallclockTimeInMilliseconds, completion);
    }


    public void handleCastEvent(PlayerEvent playerEvent, CastDeviceInfo castDeviceInfo) {
        // Routes by runtime type: CastEvent to the START/END handler, PlayerFailureEvent to the
        // failure handler, anything else is logged.
        if (playerEvent instanceof CastEvent) {
            handleCastEvent((CastEvent) playerEvent, castDeviceInfo);
        } else if (playerEvent instanceof PlayerFailureEvent) {
            handleCastEvent((PlayerFailureEvent) playerEvent);
        } else {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unexpected PlayerEvent type from scheduleCastEvent: %s", playerEvent.getClass());
        }
    }

    public void handleCastStateChangedEvent(CastDeviceInfo castDevice, Feed feed) {
        // Let the picture-in-picture manager react to the new casting state
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && _pipManager != null) {
            _pipManager.onCastingStateChanged();
        }

        synchronized (listenerListLock) {
            for (CastEventListener castEventListener : castEventListeners) {
                if (castEventListener == null) continue;

                castEventListener.onCastStateChanged(new CastStateChangedEvent(castDevice, feed), this);
            }
        }
        String castDeviceAsJSON = castDevice.asJSON();
        if (castDeviceAsJSON != null && feed != null) {
            // Web views receive the device JSON only for a known feed and a buildable JSON form.
            ViewModelManager.instance.sendMessageToWebViews(feed, WebViewMessageType.CAST_STATE_CHANGED, castDeviceAsJSON);
        }
    }

    public PlayerErrorEvent handleCastWillStartEvent(Core.CastingMetadata castingMetadata) {
        // Asks each cast listener for a CastConfig; the last non-null answer wins, and with no
        // answer or no listeners the core's proposed config is sent back unchanged. Example:
        // listener 1 returns X, listener 2 returns null, so X is sent. An unknown feed ID fails
        // with CASTING_GENERIC_ERROR before any listener runs.
        synchronized (listenerListLock) {
            final Feed feed = ContentItemManager.instance.getFeedWithID(castingMetadata.getFeedID());
            if (feed == null) {
                return new PlayerErrorEvent("CastWillStart event called with an unknown feed: " + castingMetadata.getFeedID(), EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue());
            }

            CastConfig castConfig = new CastConfig(castingMetadata.getCastConfig());

            if (castEventListeners.size() > 0) {
                // If there are event listeners, ask them for their desired CastConfig
                CastConfig returnedCastConfig = null;

                for (CastEventListener castEventListener : castEventListeners) {
                    if (castEventListener == null) continue;

                    // Each listener sees the core's proposed config, not the previous listener's
                    // answer.
                    CastConfig listenerRequestedCastConfig = castEventListener.onCastWillStart(feed, castConfig, this);
                    if (listenerRequestedCastConfig != null) {
                        returnedCastConfig = listenerRequestedCastConfig;
                    }
                }

                if (returnedCastConfig == null) {
                    returnedCastConfig = castConfig;
                }
                return sendCastWillStartResponse(returnedCastConfig, castingMetadata);
            } else {
                // If there are no event listeners, just take the requested CastConfig as-is
                return sendCastWillStartResponse(castConfig, castingMetadata);
            }
        }
    }

    /**
     * Resolves the given completion handler with the given player event.
     *
     * @param playerEvent The event to resolve the completion handler with
     * @param completion  Any object type that is part of the subclass hierarchy of the {@link BaseRequestHandler} class can be given to this function
     */
    public void handleCompletion(PlayerEvent playerEvent, BaseRequestHandler completion) {
        // The completion is posted with this player attached, so error events can be escalated to
        // its fatal path.
        handleCompletionStaticWrapper(playerEvent, completion);
    }

    private void handleCompletionStaticWrapper(PlayerEvent playerEvent, BaseRequestHandler completion) {
        __handleCompletionStatic(playerEvent, completion, this, null);
    }

    /**
     * Mark this completion handler as finished with the interrupted flag set.
     *
     * @param completion The completion handler to resolve as interrupted.
     */
    public void handleCompletionAsInterrupted(BaseRequestHandler completion) {
        handleCompletionAsInterrupted(completion, null);
    }

    /**
     * Mark this completion handler as finished successfully.
     *
     * @param completion The completion handler to resolve as successfully.
     */

    public void handleCompletionAsSuccess(BaseRequestHandler completion) {
        handleCompletionAsSuccessStatic(completion, this);
    }

    /**
     * Adds, respective removes the `android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON` flag on the window
     * of the activity from the player config. The change itself is done on the UI thread.
     */
    public void handleKeepScreenOnFlag(final boolean keepScreenOn, final boolean overwriteOriginalValue) {

        // Uses the configured activity and only logs if it has been released. The original value
        // is recorded before the equality check, so the first playback start records the window's
        // flag even when nothing has to change.
        Activity activityInstance = config.getActivity();
        if (null == activityInstance) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to set FLAG_KEEP_SCREEN_ON to (%s). The activity has been finalized in the meantime.", keepScreenOn);
            return;
        }

        // True when the window's layout flags include FLAG_KEEP_SCREEN_ON.
        final boolean currentKeepScreenOnValue = (activityInstance.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
        if (overwriteOriginalValue) {
            TMLogger.info(LOG_SUBCOMPONENT, "Updating the value of originalKeepScreenOnValue to (%s)", currentKeepScreenOnValue);
            originalKeepScreenOnValue = currentKeepScreenOnValue;
        }
        if (keepScreenOn == currentKeepScreenOnValue) return;
        // Window flags are changed on the UI thread, where the activity is looked up again in case
        // it has gone meanwhile.
        activityInstance.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Activity activityInstance = config.getActivity();
                        if (null != activityInstance) {
                            try {
                                if (keepScreenOn) {
                                    TMLogger.info(LOG_SUBCOMPONENT, "Adding FLAG_KEEP_SCREEN_ON to activity window.");
                                    activityInstance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                } else {
                                    TMLogger.info(LOG_SUBCOMPONENT, "Removing FLAG_KEEP_SCREEN_ON on activity window");
                                    activityInstance.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                }
                            } catch (Exception e) {
                                TMLogger.warning(LOG_SUBCOMPONENT, "Unable to enable/disable FLAG_KEEP_SCREEN_ON on activity window. The application is probably already destroyed. Exception: %s", Log.getStackTraceString(e));
                            }
                        }
                    }
                });
    }

    public void handlePreviousCastSessionDetected(ContentItemConfig contentItemConfig) {
        // Each cast listener is told about a previous cast session with its content config.
        synchronized (listenerListLock) {
            for (CastEventListener castEventListener : castEventListeners) {
                if (castEventListener == null) continue;

                castEventListener.onPreviousCastSessionDetected(contentItemConfig, this);
            }
        }
    }

    /**
     * Returns {@code true} when the player is initialized and no longer preparing QuasaRio.
     *
     * @return boolean {@code true} when the player is initialized and past the PREPARING_CORE state, {@code false} otherwise.
     */
    @Override
    public boolean isBusy() {
        // Initialized and no longer in PREPARING_CORE.
        return isInitialized() && state != MediaflowState.PREPARING_CORE;
    }
    public boolean isChromecasting() {
        return ChromeCastSessionManager.shared.isCasting();
    }
    /**
     * Returns {@code true} when the player has reached the FINISHED state.
     *
     * @return boolean {@code true} when the player is finished, {@code false} otherwise.
     */
    @Override
    public boolean isFinished() {
        return state == MediaflowState.FINISHED;
    }

    /**
     * Returns {@code true} when the player has been initialized and is not stopping or stopped.
     *
     * @return boolean {@code true} when the player is initialized, {@code false} otherwise
     */
    @Override
    public boolean isInitialized() {
        // Every state except UNINITIALIZED, INITIALIZING, STOPPING and STOPPED counts as
        // initialized, CREATED and ERROR included.
        return !(state == MediaflowState.UNINITIALIZED ||
                state == MediaflowState.INITIALIZING ||
                state == MediaflowState.STOPPING ||
                state == MediaflowState.STOPPED);
    }

    /**
     * Returns {@code true} when the player is currently paused.
     *
     * @return boolean {@code true} when the player is currently paused, {@code false} otherwise
     */
    @Override
    public boolean isPaused() {
        return state == MediaflowState.PAUSED;
    }

    /**
     * Returns {@code true} when the player is currently pausing or paused.
     *
     * @return boolean {@code true} when pausing or paused, {@code false} otherwise
     */
    @Override
    public boolean isPausingOrPaused() {
        return state == MediaflowState.PAUSING || isPaused();
    }

    /**
     * Returns {@code true} when the player is currently playing.
     *
     * @return boolean {@code true} when the player is currently playing, {@code false} otherwise
     */
    @Override
    public boolean isPlaying() {
        return state == MediaflowState.PLAYING;
    }

    /**
     * Debug logging from some other class in EvnonoSDK (where we do not have a LOG_SUBCOMPONENT handy)
     * should go through this function.
     *
     * @param format Format string
     */
    public void log(final String format, final Objects... args) {
        TMLogger.debug(USER_LOG_SUBCOMPONENT, format, args);
    }



    /**
     * Sets whether the content should loop when reaching the end.
     *
     * @param loopContent true to loop the content, false otherwise
     */
    @Override
    public void loopContent(boolean loopContent) {
        // Sets the core parameter playback.loop_content to true or false through the static
        // setter.
        setQuasaRioParameter("playback.loop_content", Boolean.toString(loopContent));
    }

    /**
     * Mutes/unmutes the audio and notifies the listeners and web views when the audio got muted or unmuted.
     *
     * @param muted If set to true, mutes the audio  If set to false, unmutes the audio
     * @return boolean {@code true} when audio is muted, {@code false} otherwise
     */
    @Override
    public boolean muteAudio(boolean muted) {
        // Needs a wrapper and prepared content. The wrapper's return value is the resulting muted
        // state; events go out only when it matches the request, so muteAudio(true) returning
        // false notifies nobody.
        if (quasaRioWrapper == null || !hasReachedPreparingContentForPlayout) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to mute or unmute audio: uninitialized");
            return false;
        }

        boolean isMuted = quasaRioWrapper.muteAudio(muted);

        if (muted && isMuted) {
            ViewModelManager.instance.sendMessageToWebViews(
                    WebViewMessageType.PLAYER_EVENT, "muted_audio", this);
            for (PlayerBinaryEventListener eventListenerWeakRef : eventListeners) {
                eventListenerWeakRef.listener.onAudioMuted(this);
            }
        } else if (!muted && !isMuted) {
            ViewModelManager.instance.sendMessageToWebViews(
                    WebViewMessageType.PLAYER_EVENT, "unmuted_audio", this);
            for (PlayerBinaryEventListener eventListenerWeakRef : eventListeners) {
                eventListenerWeakRef.listener.onAudioUnmuted(this);
            }
        }

        return isMuted;
    }

    // endregion





    /**
     * Called when the current playback statistics have changed.
     *
     * @param stats The current {@link PlaybackStatistics}.
     */
    @Override
    public void onPlaybackStatisticsChanged(PlaybackStatistics stats) {
        synchronized (listenerListLock) {
            // Forwards statistics to each event listener under the listener lock.
            for (PlayerBinaryEventListener listener : this.eventListeners) {
                if (listener != null && listener.listener != null) {
                    listener.listener.onPlaybackStatisticsChanged(stats, this);
                }
            }
        }
    }

    /**
     * Pauses the content.
     *
     * @param playerRequestHandler {@link PlayerRequestHandler} to catch success and failures on pause or to be notified when interrupted.
     */
    @Override
    public void pause(final PlayerRequestHandler playerRequestHandler) {
        // Without a wrapper the request fails with InvalidState.
        if (this.quasaRioWrapper == null) {
            this.handleCompletion(this.getInvalidStatePlayerFailureEvent("pause"), playerRequestHandler);
            return;
        }
        this.quasaRioWrapper.pause(new AsyncRequestResponseInterface() {
            @Override
            public void cbResponse(ClearVRAsyncRequestResponse clearVRAsyncRequestResponse, Object... objects) {
                // The wrapper's response message becomes a PlayerEvent whose type decides success,
                // failure or fatal escalation.
                EvnonoPlayer.this.handleCompletion(clearVRAsyncRequestResponse.clearVRMessage, playerRequestHandler);
            }
        });
    }

    /**
     * Plays the content.
     *
     * @param playerRequestHandler {@link PlayerRequestHandler} to catch success and failures on play or to be notified when interrupted.
     */
    @Override
    public void play(final PlayerRequestHandler playerRequestHandler) {
        if (this.quasaRioWrapper == null) {
            this.handleCompletion(this.getInvalidStatePlayerFailureEvent("play"), playerRequestHandler);
            return;
        }
        // CONTENT_PREPARED_FOR_PLAYOUT starts playout, PAUSED delegates to unpause, and every
        // other state, PAUSING and PLAYING included, fails with InvalidState.
        switch (this.state) {
            case CONTENT_PREPARED_FOR_PLAYOUT:
                this.quasaRioWrapper.startPlayout(new AsyncRequestResponseInterface() {
                    @Override
                    public void cbResponse(ClearVRAsyncRequestResponse clearVRAsyncRequestResponse, Object... objects) {
                        EvnonoPlayer.this.handleCompletion(clearVRAsyncRequestResponse.clearVRMessage, playerRequestHandler);
                    }
                });
                break;
            case PAUSED:
                this.unpause(playerRequestHandler);
                break;
            default:
                this.handleCompletion(this.getInvalidStatePlayerFailureEvent("play"), playerRequestHandler);
                break;
        }
    }

    @Override
    public void onMessageReceived(String eventName, String event, TMViewModelBase sourceViewModel) {
        // Translates a web UI message into a player call. The shared completion logs failures and
        // ignores success and interruption.
        final WebViewMessageType webViewMessageType = WebViewMessageType.byValue(eventName);
        final PlayerRequestHandler completion = new PlayerRequestHandler() {
            @Override
            public void onSuccess() {
                // NOOP
            }

            @Override
            public void onFailure(PlayerFailureEvent playerFailureEvent) {
                TMLogger.error(
                        EvnonoPlayer.this.LOG_SUBCOMPONENT,
                        "Unable to execute %s command from EvnonoUI: %s",
                        webViewMessageType,
                        playerFailureEvent.getMessage()
                );
            }

            @Override
            public void onInterrupted() {
                // NOOP
            }
        };
        // Unknown message names stop here, before any command runs.
        if (webViewMessageType == null) {
            TMLogger.error(this.LOG_SUBCOMPONENT, "Could not execute EvnonoUI message. Unknown message type: %s", eventName);
            return;
        }
        switch (webViewMessageType) {
            case PLAY:
                this.play(completion);
                break;
            case PAUSE:
                this.pause(completion);
                break;
            case SEEK:
                if (event != null) {
                    SeekConfig seekConfig;
                    // The cast assumes the view model's internal interface is a EvnonoView,
                    // and sourceViewModel must be non-null here.
                    final EvnonoView evnonoView = (EvnonoView) sourceViewModel.getEvnonoViewInternalInterface();
                    // The event text is parsed as float and truncated to long, so 12.9 seeks to
                    // 12; a non-numeric text throws NumberFormatException out of this method.
                    seekConfig = SeekConfig.contentTime((long) Float.parseFloat(event));
                    if (evnonoView != null) {
                        if (evnonoView.getActiveVideoQuality() != null
                                && evnonoView.getActiveVideoQuality().getFeed() != null
                                && evnonoView.getActiveVideoQuality().getFeed().getContentItem() != null) {
                            // Live content seeks in time-shift mode with the same number.
                            if (evnonoView.getActiveVideoQuality().getFeed().getContentItem().getEventType() == ContentEventType.LIVE) {
                                seekConfig = SeekConfig.timeShift((long) Float.parseFloat(event));
                            }
                            final EvnonoUIConfig uiConfig = evnonoView.getUIConfig();
                            if (uiConfig != null && uiConfig.getIsUsingPreciseSeeks()) {
                                seekConfig.setTargetPositionStrategy(TimingPrecision.PRECISE);
                            }
                        }
                    }
                    this.seek(seekConfig, completion);
                }
                break;
            case SEEK_RELATIVE:
                if (event != null) {
                    SeekConfig seekConfig;
                    final EvnonoView evnonoView = (EvnonoView) sourceViewModel.getEvnonoViewInternalInterface();
                    // Relative seeks use the offset as given, with precise targeting if the UI
                    // config asks for it; no live check is made.
                    seekConfig = SeekConfig.relativeSeek((long) Float.parseFloat(event));
                    if (evnonoView != null) {
                        final EvnonoUIConfig uiConfig = evnonoView.getUIConfig();
                        if (uiConfig != null && uiConfig.getIsUsingPreciseSeeks()) {
                            seekConfig.setTargetPositionStrategy(TimingPrecision.PRECISE);
                        }
                    }
                    this.seek(seekConfig, completion);
                }
                break;
            case MUTE:
                this.muteAudio(true);
                break;
            case UNMUTE:
                this.muteAudio(false);
                break;
            case SET_RESOLUTION:
                // Gets the core's desired layout, replaces each mapping whose display object ID
                // matches one of the source view's mappings, and applies the result through
                // _applyState, so it is sent 30 ms later. Failures and interruptions are ignored.
                this.getDesiredLayoutParameters(new CallCoreRawResponseInterface() {
                    @Override
                    public void onSuccess(Core.CallCoreResponse callCoreResponse) {
                        if (callCoreResponse.hasDesiredSetFeedLayoutResponse()) {
                            final Core.SetFeedLayoutParams currentLayout = callCoreResponse.getDesiredSetFeedLayoutResponse();
                            final Core.SetFeedLayoutParams.Builder newLayout = currentLayout.toBuilder();
                            for (DisplayObjectMapping displayObjectMapping : sourceViewModel.getDisplayObjectMappings()) {
                                if (displayObjectMapping == null) {
                                    continue;
                                }
                                // Example: the view maps display object 3; the layout entry with
                                // ID 3 is overwritten in place and other entries stay as they
                                // were.
                                for (int i = 0; i < currentLayout.getDisplayObjectMappingCount(); i++) {
                                    if (currentLayout.getDisplayObjectMapping(i).getDisplayObjectId() == displayObjectMapping.getDisplayObjectID()) {
                                        newLayout.setDisplayObjectMapping(i, displayObjectMapping.getAsCoreDisplayObjectMapping());
                                    }
                                }
                            }
                            // Goes through the same delay and EOS checks as any _applyState call.
                            EvnonoPlayer.this._applyState(newLayout.build(), completion);
                        } else {
                            QuasaRioWrapper.signalSDKEventStatic(
                                    2,
                                    "tm_android_player_invalid_query_desired_feed_layout_protobuf_blob",
                                    EvnonoErrorCode.SDK_GENERIC_WARNING.getValue(),
                                    "Got an unexpected protobuf blob from the core while querying DESIRED_SET_FEED_LAYOUT inside 'SET_RESOLUTION'. Blob: " + callCoreResponse,
                                    LogComponent.SDK
                            );
                        }
                    }

                    @Override
                    public void onFailure(PlayerFailureEvent playerFailureEvent) {
                        // NOOP
                    }

                    @Override
                    public void onInterrupted() {
                        // NOOP
                    }
                });
                break;
            case SET_AUDIO_TRACK:
                // Default selection built before parsing. A JSONException while reading feedId or
                // trackId is swallowed, so this default is what gets applied; missing keys, an
                // unknown feed or an out-of-range track index return without applying anything.
                AudioTrackSelection track = new AudioTrackSelection(true, null);
                if (event != null) {
                    final JSONObject json;
                    try {
                        json = new JSONObject(event);
                    } catch (JSONException e) {
                        TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_AUDIO_TRACK: %s", e.getMessage());
                        return;
                    }
                    try {
                        if (json.has("trackId") && json.has("feedId")) {
                            final int feedId = json.getInt("feedId");
                            final int trackId = json.getInt("trackId");
                            // The track index is resolved against the source view's current
                            // content item.
                            if (sourceViewModel.getCurrentFeed() == null || sourceViewModel.getCurrentFeed().getContentItem() == null) {
                                TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_AUDIO_TRACK: No ContentItem found.");
                                return;
                            }
                            final Feed feed = sourceViewModel.getCurrentFeed().getContentItem().getFeed(feedId);
                            if (feed == null || trackId >= feed.getAudioTracks().size()) {
                                TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_AUDIO_TRACK: trackID does not exist in AudioTrack list.");
                                return;
                            }
                            // trackId is an index into the feed's audio track list, checked only
                            // against its size.
                            track = new AudioTrackSelection(false, feed.getAudioTracks().get(trackId));
                        } else {
                            TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_AUDIO_TRACK: Incorrect keys.");
                            return;
                        }
                    } catch (JSONException e) {
                        // NOOP
                    }
                    final AudioTrackSelection finalTrack = track;
                    // Recorded locally, then merged into the core's desired layout with a mode
                    // that keeps the existing audio during the switch.
                    this.setDesiredAudioTrack(track);
                    this.getDesiredLayoutParameters(new CallCoreRawResponseInterface() {
                        @Override
                        public void onSuccess(Core.CallCoreResponse callCoreResponse) {
                            if (callCoreResponse.hasDesiredSetFeedLayoutResponse()) {
                                final Core.SetFeedLayoutParams currentLayout = callCoreResponse.getDesiredSetFeedLayoutResponse();
                                final Core.SetFeedLayoutParams newState = currentLayout.toBuilder()
                                        .setAudioTrackSelection(finalTrack.getCoreSelection())
                                        .setAudioTrackSelectionMode(Core.AudioTrackSelectionMode.AUDIO_TRACK_SELECTION_MODE_SELECTED_TRACK_EXISTING_AUDIO_DURING_SWITCH)
                                        .build();
                                EvnonoPlayer.this._applyState(newState, completion);
                            } else {
                                QuasaRioWrapper.signalSDKEventStatic(
                                        2,
                                        "tm_android_player_invalid_query_desired_feed_layout_protobuf_blob",
                                        EvnonoErrorCode.SDK_GENERIC_WARNING.getValue(),
                                        "Got an unexpected protobuf blob from the core while querying DESIRED_SET_FEED_LAYOUT inside 'SET_AUDIO_TRACK'. Blob: " + callCoreResponse,
                                        LogComponent.SDK
                                );
                            }
                        }

                        @Override
                        public void onFailure(PlayerFailureEvent playerFailureEvent) {
                            TMLogger.warning(EvnonoPlayer.this.LOG_SUBCOMPONENT, "Unable to switch audio track. Failure: %s", playerFailureEvent);
                        }

                        @Override
                        public void onInterrupted() {
                            // NOOP
                        }
                    });
                } else {
                    TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_AUDIO_TRACK: Bad data.");
                }
                break;
            case SET_SUBTITLE_TRACK:
                // Same flow as SET_AUDIO_TRACK, for subtitles; the selection is merged without a
                // mode.
                SubtitleTrackSelection subtitleTrack = new SubtitleTrackSelection(true, null);
                if (event != null) {
                    final JSONObject json;
                    try {
                        json = new JSONObject(event);
                    } catch (JSONException e) {
                        TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing subtitle track from JSON in SET_SUBTITLE_TRACK: %s", e.getMessage());
                        return;
                    }
                    try {
                        if (json.has("trackId") && json.has("feedId")) {
                            final int feedId = json.getInt("feedId");
                            final int trackId = json.getInt("trackId");
                            if (sourceViewModel.getCurrentFeed() == null || sourceViewModel.getCurrentFeed().getContentItem() == null) {
                                TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_SUBTITLE_TRACK: No ContentItem found.");
                                return;
                            }
                            final Feed feed = sourceViewModel.getCurrentFeed().getContentItem().getFeed(feedId);
                            if (feed == null || trackId >= feed.getSubtitleTracks().size()) {
                                TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_SUBTITLE_TRACK: trackID does not exist in SubtitleTrack list.");
                                return;
                            }
                            subtitleTrack = new SubtitleTrackSelection(false, feed.getSubtitleTracks().get(trackId));
                        } else {
                            TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_SUBTITLE_TRACK: Incorrect keys.");
                            return;
                        }
                    } catch (JSONException e) {
                        // NOOP
                    }
                    final SubtitleTrackSelection finalSubtitleTrack = subtitleTrack;
                    this.setDesiredSubtitleTrack(subtitleTrack);
                    this.getDesiredLayoutParameters(new CallCoreRawResponseInterface() {
                        @Override
                        public void onSuccess(Core.CallCoreResponse callCoreResponse) {
                            if (callCoreResponse.hasDesiredSetFeedLayoutResponse()) {
                                final Core.SetFeedLayoutParams currentLayout = callCoreResponse.getDesiredSetFeedLayoutResponse();
                                final Core.SetFeedLayoutParams newState = currentLayout.toBuilder()
                                        .setSubtitleTrackSelection(finalSubtitleTrack.getCoreSelection())
                                        .build();
                                EvnonoPlayer.this._applyState(newState, completion);
                            } else {
                                QuasaRioWrapper.signalSDKEventStatic(
                                        2,
                                        "tm_android_player_invalid_query_desired_feed_layout_protobuf_blob",
                                        EvnonoErrorCode.SDK_GENERIC_WARNING.getValue(),
                                        "Got an unexpected protobuf blob from the core while querying DESIRED_SET_FEED_LAYOUT inside 'SET_SUBTITLE_TRACK'. Blob: " + callCoreResponse,
                                        LogComponent.SDK
                                );
                            }
                        }

                        @Override
                        public void onFailure(PlayerFailureEvent playerFailureEvent) {
                            TMLogger.warning(EvnonoPlayer.this.LOG_SUBCOMPONENT, "Unable to switch subtitle track. %s", playerFailureEvent);
                        }

                        @Override
                        public void onInterrupted() {
                            // NOOP
                        }
                    });
                } else {
                    TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_SUBTITLE_TRACK: Bad data.");
                }
                break;
            case SET_LOGGING:
                // Turns logging on from the UI: a debug config for the activity narrowed to the
                // level named in the JSON. An unrecognised level keeps the debug config's own
                // level, and enableLogging false changes nothing.
                if (event == null) {
                    return;
                }
                try {
                    final JSONObject json = new JSONObject(event);
                    if (json.has("enableLogging") && json.has("logLevel")) {
                        final boolean enableLogging = json.getBoolean("enableLogging");
                        final String logLevelJSUI = json.getString("logLevel");
                        if (enableLogging) {
                            final Activity activity = this.config.getActivity();
                            if (activity != null) {
                                LogConfig logConfig = LogConfig.getDebugConfig(activity);
                                switch (logLevelJSUI) {
                                    case "LOG_LEVEL_DEBUG":
                                        logConfig.setLogLevel(LogLevel.DEBUG);
                                        break;
                                    case "LOG_LEVEL_ERROR":
                                        logConfig.setLogLevel(LogLevel.ERROR);
                                        break;
                                    case "LOG_LEVEL_FATAL":
                                        logConfig.setLogLevel(LogLevel.FATAL);
                                        break;
                                    case "LOG_LEVEL_INFO":
                                        logConfig.setLogLevel(LogLevel.INFO);
                                        break;
                                    case "LOG_LEVEL_WARN":
                                        logConfig.setLogLevel(LogLevel.WARN);
                                        break;
                                }
                                EvnonoPlayer.setLogConfig(logConfig, this.config.getActivity());
                            }
                        }
                    }
                } catch (Exception e) {
                    TMLogger.error(this.LOG_SUBCOMPONENT, "[EvnonoUI] Attempt to enable logging through UI failed with exception: %s", e.getMessage());
                }
                break;
            case UNPAUSE:
                this.unpause(completion);
                break;
            case UPLOAD_LOG:
                // Uploads logs with the license string as the log name and the activity's default
                // log folder; the returned log ID goes to the web view of the source view's first
                // display object mapping.
                if (this.config.getActivity() != null) {
                    EvnonoPlayer.uploadLogs(this.config.getLicense(), this.config.getActivity(), new UploadLogRequestHandler() {
                        @Override
                        public void onFailure(PlayerFailureEvent playerFailureEvent) {
                            TMLogger.warning(EvnonoPlayer.this.LOG_SUBCOMPONENT, "Unable to upload log through JSUI: %s", playerFailureEvent.getMessage());
                        }

                        @Override
                        public void onInterrupted() {
                            TMLogger.warning(EvnonoPlayer.this.LOG_SUBCOMPONENT, "Upload log request from JSUI was interrupted.");
                        }

                        @Override
                        public void onSuccess(String s) {
                            final DisplayObjectMapping[] displayObjectMappings = sourceViewModel.getDisplayObjectMappings();
                            // A view that has lost its mappings gets no log ID; the ID is only
                            // logged.
                            if (displayObjectMappings.length == 0) {
                                TMLogger.warning(EvnonoPlayer.this.LOG_SUBCOMPONENT,
                                        "[EvnonoUI] Log uploaded with ID %s, but the view is no longer mapped to a display object.",
                                        s
                                );
                                return;
                            }
                            ViewModelManager.instance.sendMessageToWebview(
                                    displayObjectMappings[0].getDisplayObjectID(),
                                    WebViewMessageType.LOG_ID,
                                    s
                            );
                        }
                    });
                } else {
                    TMLogger.error(EvnonoPlayer.LOG_SUBCOMPONENT_STATIC, "Unable to upload Evnono Logs. Activity is null.");
                }
                break;
            case SCRUB_SEEK: {
                if (event != null) {
                    // The position is parsed, truncated to int and applied as a SCRUB seek.
                    this.scrubSeek((int) Float.parseFloat(event), sourceViewModel, AbsoluteSeekType.SCRUB);
                }
                break;
            }
            case SET_SCRUBBING: {
                // scrubbing true sends a SCRUB seek to pos and false a FINISH_SCRUB seek; both
                // keys are required and parse errors are logged.
                if (event != null) {
                    try {
                        final JSONObject json = new JSONObject(event);
                        if (json.has("scrubbing") && json.has("pos")) {
                            final boolean isScrubbing = json.getBoolean("scrubbing");
                            final int pos = json.getInt("pos");
                            if (isScrubbing) {
                                this.scrubSeek(pos, sourceViewModel, AbsoluteSeekType.SCRUB);
                            } else {
                                this.scrubSeek(pos, sourceViewModel, AbsoluteSeekType.FINISH_SCRUB);
                            }
                        }
                    } catch (Exception e) {
                        TMLogger.error(this.LOG_SUBCOMPONENT, "[EvnonoUI] Attempt set scrubbing failed with exception: %s", e.getMessage());
                    }
                }
                break;
            }
            case TRIGGER_EVENTS: {
                // TRIGGER_EVENTS is sent as is; the shared completion only logs a failure.
                final Core.CallCoreRequest.Builder request = Core.CallCoreRequest.newBuilder();
                request.setCallCoreRequestType(Core.CallCoreRequestType.TRIGGER_EVENTS);
                this.callCore(request, "triggerEvents", completion);
                break;
            }
            case STOP:
                // The UI's completion succeeds once the stop has completed.
                final PlayerStopRequestHandler stopHandler = new PlayerStopRequestHandler() {
                    @Override
                    public void onComplete() {
                        completion.onSuccess();
                    }
                };
                TMLogger.debug(this.LOG_SUBCOMPONENT, "Received 'STOP' request from JS-UI. Stopping player...");
                this.stop(stopHandler);
                break;
            default:
                break;
        }
    }

    /**
     * Poll the synchronization status of the media session.
     * @param syncStatusHandler This handler will receive the SyncStatus response object on success
     */
    @Override
    public void pollSyncStatus(final SyncStatusHandler syncStatusHandler) {
        EvnonoHelpers.appendObject(null, syncStatusHandler);
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.POLL_SYNC_STATUS);
        this.callCore(builder, "poll sync status",
            new CallCoreRawResponseInterface() {
                @Override
                public void onSuccess(Core.CallCoreResponse ccr) {
                    // The SyncStatus built from the reply is the success payload that
                    // PlayerMessageHandlerImpl passes to SyncStatusHandler.onSuccess.
                    SyncStatus ss = new SyncStatus(ccr.getSyncStatusMessage());
                    EvnonoPlayer.this.handleCompletionAsSuccess(syncStatusHandler, ss);
                }

                @Override
                public void onFailure(PlayerFailureEvent pfe) {
                    EvnonoPlayer.this.handleCompletion(pfe, syncStatusHandler);
                }

                @Override
                public void onInterrupted() {
                    EvnonoPlayer.this.handleCompletionAsInterrupted(syncStatusHandler);
                }
            }
        );
    }

    /**
     * Registers a listener that will get called when new ContentInfo is available.
     * @param listener The listener implementing the callback
     * @return Returns a listenerID. This must be kept when wanting to unregister a listener
     */
    public Object registerContentInfoChangedEventListener(ContentInfoChangedEventListenerInterface listener) {
        //noinspection UnnecessaryLocalVariable
        final Object listenerId = binaryEventObserver.listenerManager.registerContentInfoChangedEventListener(binaryEventObserver.getObserverID(), BinaryEventReturnType.PROTO_MESSAGE, listener);
        // The returned handle is what unregisterEventListener needs later; the register methods
        // below follow the same pattern.
        return listenerId;
    }

    public Object registerPerformanceEventListener(PerformanceChangedEventListenerInterface listener) {
        //noinspection UnnecessaryLocalVariable
        final Object listenerId = binaryEventObserver.listenerManager.registerPerformanceChangedEventListener(binaryEventObserver.getObserverID(), listener);
        return listenerId;
    }

    public Object registerRenderingPerformanceListener(RenderingPerformanceListener listener) {
        //noinspection UnnecessaryLocalVariable
        final Object listenerId = binaryEventObserver.listenerManager.registerRenderingPerformanceListener(binaryEventObserver.getObserverID(), listener);
        return listenerId;
    }

    public Object registerSubtitleEventListener(SubtitleEventListenerInterface listener) {
        //noinspection UnnecessaryLocalVariable
        final Object listenerId = binaryEventObserver.listenerManager.registerSubtitleEventListener(binaryEventObserver.getObserverID(), listener);
        return listenerId;
    }

    public void registerTimelineEventsListener() {
        // Registers once per run. Each update converts the core markers, swaps the whole list
        // under timelineMarkersLock, then notifies listeners with a copy.
        if (timelineEventsUpdateListener != null) {
            return;
        }
        //noinspection UnnecessaryLocalVariable
        final Object listenerId = binaryEventObserver.listenerManager.registerTimelineEventsUpdateListener(binaryEventObserver.getObserverID(), (timelineEvents) -> {
            // Core markers are converted one by one into a new list, keeping their order.
            final List<Core.TimingMarker> markers = timelineEvents.getMarkersList();
            final ArrayList<TimelineMarker> converted = new ArrayList<>();
            for (Core.TimingMarker m : markers) {
                converted.add(TimelineMarker.fromCoreTimingMarker(m));
            }

            synchronized (this.timelineMarkersLock) {
                // Replaced rather than mutated, so copies taken earlier stay as they were.
                this.timelineMarkers = converted;
            }

            // Listeners are notified after the marker lock is released.
            this.dispatchTimelineMarkersUpdated();
        });

        this.timelineEventsUpdateListener = listenerId;
    }

    public void removeAdEventListener(AdEventListener listener) {
        // Removal is by identity; a null argument is logged and then finds no match, since
        // addAdEventListener never stores null.
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to remove a null AdEventListener");
        }

        int idx = -1;
        synchronized (this.listenerListLock) {
            for (int i = 0; i < this.adEventListeners.size(); ++i) {
                if (this.adEventListeners.get(i) == listener) {
                    idx = i;
                    break;
                }
            }

            if (idx >= 0) {
                this.adEventListeners.remove(idx);
            }
        }
    }

    /**
     * Removes all views that are set with this EvnonoPlayer instance
     */
    public void removeAllViews() {
        ViewModelManager.instance.removeAllViewsFromPlayer(this);
    }

    public void removeCastEventListener(CastEventListener listener) {
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to remove a null cast event listener");
            return;
        }

        int idx = -1;
        synchronized (this.listenerListLock) {
            for (int i = 0; i < this.castEventListeners.size(); ++i) {
                if (this.castEventListeners.get(i) == listener) {
                    idx = i;
                    break;
                }
            }

            if (idx >= 0) {
                this.castEventListeners.remove(idx);
            }
        }
    }

    /**
     * Removes an event listener that was registered earlier.
     * @param listener The listener that was previously registered
     */
    public void removeEventListener(EvnonoPlayerEventListener listener) {
        // Removes the first entry whose wrapped listener equals the argument. The shared
        // performance handle is not unregistered per listener: the count drops, and at zero the
        // performance listener and the statistics timer are released. Example: two listeners give
        // 2; removing one leaves 1 and the timer running, removing the second stops it.
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to remove a null event listener");
            return;
        }

        synchronized (this.listenerListLock) {
            for (PlayerBinaryEventListener playerBinaryEventListener : this.eventListeners) {
                if (playerBinaryEventListener == null || !playerBinaryEventListener.listener.equals(listener)) {
                    continue;
                }

                // Handles other than the shared performance one are unregistered individually.
                for (Object castEventListener : playerBinaryEventListener.binaryEventListeners) {
                    // TODO: use enum instead of the pointers
                    if (castEventListener == performanceEventListener) {
                        performanceEventListenerRefCounter--;
                    } else {
                        unregisterEventListener(castEventListener);
                    }
                }

                // If there are no more performance event listeners left after removing this one, stop polling the statistics
                if (performanceEventListenerRefCounter == 0) {
                    if (performanceEventListener != null) {
                        unregisterEventListener(performanceEventListener);
                        performanceEventListener = null;
                    }

                    if (_playbackStatisticsTimer != null) {
                        _playbackStatisticsTimer.cancel();
                        _playbackStatisticsTimer.purge();
                        _playbackStatisticsTimer = null;
                    }
                }

                TMLogger.info(LOG_SUBCOMPONENT, "Removing EvnonoPlayer event listener with hash: %d", playerBinaryEventListener.hashCode());
                // The removal is followed by break, so the for-each iterator is not advanced after
                // the list changed.
                eventListeners.remove(playerBinaryEventListener);
                break;
            }
        }
    }

    public void removePictureInPictureEventListener(PictureInPictureEventListener listener) {
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to remove a null pip event listener");
            return;
        }

        int idx = -1;
        synchronized (this.listenerListLock) {
            for (int i = 0; i < this.pipEventListeners.size(); ++i) {
                if (this.pipEventListeners.get(i) == listener) {
                    idx = i;
                    break;
                }
            }

            if (idx >= 0) {
                this.pipEventListeners.remove(idx);
            }
        }
    }

    public void removeView(EvnonoViewInterface view) {
        // Views are removed through the view model manager; this player is not passed.
        ViewModelManager.instance.removeViewFromPlayer(view);
    }

    public void removeViews(EvnonoViewInterface[] views) {
        // A null array is ignored.
        if (views == null) {
            return;
        }

        for (EvnonoViewInterface view : views) {
            ViewModelManager.instance.removeViewFromPlayer(view);
        }
    }

    /**
     * Forwards an event to registered PiP listeners
     * @param e The error event that happened
     */
    public void schedulePictureInPictureError(PlayerFailureEvent e) {
        // PiP errors go only to PiP listeners, under the listener lock.
        synchronized (this.listenerListLock) {
            for (PictureInPictureEventListener listener : this.pipEventListeners) {
                if (listener == null) {
                    continue;
                }

                listener.onPictureInPictureError(e, this);
            }
        }
    }

    /**
     * Schedules the event with a log level that matches its type.
     * @param playerEvent The event to schedule
     * @param binaryEventListener The listener the event is scheduled for
     */
    public void schedulePlayerEvent(PlayerEvent playerEvent,
                                    PlayerBinaryEventListener binaryEventListener) {
        // Severity by class, first match wins: PlayerErrorEvent is FATAL, PlayerFailureEvent and
        // PlayerWarningEvent WARN, PlayerInfoEvent INFO; any other event is dropped. FATAL makes
        // the four-argument overload stop the player if no fatal error was handled yet.
        if (playerEvent instanceof PlayerErrorEvent) {
            schedulePlayerEvent(playerEvent, LogLevel.FATAL, binaryEventListener);
        } else if (playerEvent instanceof PlayerFailureEvent) {
            schedulePlayerEvent(playerEvent, LogLevel.WARN, binaryEventListener);
        } else if (playerEvent instanceof PlayerWarningEvent) {
            schedulePlayerEvent(playerEvent, LogLevel.WARN, binaryEventListener);
        }
        else if (playerEvent instanceof PlayerInfoEvent) {
            schedulePlayerEvent(playerEvent, LogLevel.INFO, binaryEventListener);
        }
    }

    /**
     * Seeks to a specific time in the media.
     * @param seekOptions Encapsulates the time to seek to as well as the desired settings after seek was complete
     * @param playerRequestHandler This handler will receive a success or failure callback event depending on if the task was completed
     */
    @Override
    public void seek(SeekConfig seekOptions, final PlayerRequestHandler playerRequestHandler) {
        // Seek needs a wrapper; the wrapper's response message completes the handler through
        // handleCompletion.
        if (quasaRioWrapper == null) {
            handleCompletion(getInvalidStatePlayerFailureEvent("seek"), playerRequestHandler);
            return;
        }

        quasaRioWrapper.seek(seekOptions, new AsyncRequestResponseInterface() {
            @Override
            public void cbResponse(ClearVRAsyncRequestResponse response, Object... argOptionalObjects) {
                handleCompletion(response.clearVRMessage, playerRequestHandler);
            }
        });
    }

    /**
     * Sends a message through the Chromecast session manager
     *
     * @param messageNamespace The namespace
     * @param messageContent   The message
     */
    public PlayerErrorEvent sendMessage(String messageNamespace, String messageContent) {
        // Sends a custom message over the Chromecast session; the manager's error, or null, is
        // returned.
        return ChromeCastSessionManager.shared.sendMessage(messageNamespace, messageContent);
    }

    /**
     * Adjust the playback audio gain.
     * @param gain The gain value
     */
    @Override
    public void setAudioGain(float gain) {
        // Ignored with a warning until content preparation has been reached.
        if (quasaRioWrapper == null || !hasReachedPreparingContentForPlayout) {
            TMLogger.warning(LOG_SUBCOMPONENT, " Unable to set audio gain: uninitialized");
            return;
        }

        quasaRioWrapper.setAudioGain(gain);
    }

    /**
     * Set one of the ClearVR Core parameters.
     * @param key The key for the property to set
     * @param value The value to set
     * @return returns true if the parameter was successfully set.
     */
    @Override
    public boolean setQuasaRioParameter(String key, String value) {
        try {
            // Uses the static setter, so it works without a core wrapper instance; any exception
            // is rethrown as QuasaRioException.
            return QuasaRioWrapper.setParameterStatic(key, value);
        } catch (Exception e) {
            // This rethrows as a QuasaRioException. The return below only satisfies the
            // compiler, since the helper is expected to throw.
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(e);
            return false;
        }
    }

    public void setDesiredAudioTrack(AudioTrackSelection desiredAudioTrack) {
        this.desiredAudioTrack = desiredAudioTrack;
    }

    public void setDesiredSubtitleTrack(SubtitleTrackSelection desiredSubtitleTrack) {
        this.desiredSubtitleTrack = desiredSubtitleTrack;
    }

    /**
     * Set the config object that determines how notification can be displayed by the app
     *
     * @param nowPlayingConfig The nowPlayingConfig object with the settings
     */
    public void setNowPlayingConfig(NowPlayingConfig nowPlayingConfig) {
        final NowPlayingManager nowPlayingManager = NowPlayingManager.getInstance();
        nowPlayingManager.setNowPlayingConfig(nowPlayingConfig);
    }

    /**
     * Sets the EvnonoView used for Picture-In-Picture. Passing null unsets it.
     *
     * @param view The view to use for Picture-In-Picture, or null.
     * @return A failure event if the view could not be set, null otherwise.
     */
    public PlayerFailureEvent setPipView(EvnonoView view) {
        // Checks activity, Application and the PiP system feature, then unsets on null, or creates
        // the PiP manager once and attaches the view. A failed attach keeps the manager and
        // returns the failure.
        TMLogger.debug(LOG_SUBCOMPONENT, "Setting PiP View to: %s", view);

        final Activity activity = this.config.getActivity();
        if (activity == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Missing activity when trying to set the pip view");
            return new PlayerFailureEvent("Missing activity when trying to set the pip view", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }

        if (this._applicationContext.get() == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Missing application when trying to set the pip view");
            return new PlayerFailureEvent("Missing application when trying to set the pip view", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }

        // Devices without FEATURE_PICTURE_IN_PICTURE are refused before any manager exists.
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Cannot set pip View. Feature not supported in this context");
            return new PlayerFailureEvent("Cannot set pip View. Feature not supported in this context", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }

        // Passing null unsets the PiP view
        if (view == null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Unsetting PiP View and removing PiPManager");

            if (this._pipManager != null) {
                // Unsetting cleans the existing manager up before dropping it.
                this._pipManager.cleanup();
            }

            this._pipManager = null;
            return null;
        }

        if (this._pipManager == null) {
            // Create the new PiP Manager instance
            TMLogger.debug(LOG_SUBCOMPONENT, "Creating a new PiPManager");
            // The manager is created once and reused when another view is set later.
            this._pipManager = new PictureInPictureManager(this, activity);
        }

        final PlayerFailureEvent failureEvent = this._pipManager.attachToView(view);
        if (failureEvent != null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Could not set pipView: %s", failureEvent);
        }
        return failureEvent;
    }

    /**
     * Set the playback rate.
     * @param value The new playback rate
     * @param playerRequestHandler This handler will receive a failure callback if the value could not be set/changed
     */
    @Override
    public void setPlaybackRate(final float value, final PlayerRequestHandler playerRequestHandler) {
        // Sends CHANGE_PLAYBACK_RATE and forwards the outcome to an optional handler; with a null
        // handler only the log lines remain.
        Core.ChangePlaybackRateRequest.Builder builder = Core.ChangePlaybackRateRequest.newBuilder();
        builder.setPlaybackRate(value);
        Core.CallCoreRequest.Builder ccr = Core.CallCoreRequest.newBuilder();
        ccr.setCallCoreRequestType(Core.CallCoreRequestType.CHANGE_PLAYBACK_RATE);
        ccr.setChangePlaybackRateRequest(builder);
        this.callCore(ccr, "setPlaybackRate", new PlayerRequestHandler() {
            @Override
            public void onSuccess() {
                TMLogger.debug(LOG_SUBCOMPONENT, "Playback rate changed to %.03f", value);

                if (playerRequestHandler != null) {
                    playerRequestHandler.onSuccess();
                }
            }

            @Override
            public void onFailure(PlayerFailureEvent playerFailureEvent) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Unable to change playback rate to %.03f. Failure: %s.", value, playerFailureEvent);

                if (playerRequestHandler != null) {
                    playerRequestHandler.onFailure(playerFailureEvent);
                }
            }

            @Override
            public void onInterrupted() {
                TMLogger.debug(LOG_SUBCOMPONENT, "Playback rate was NOT changed to %.03f. Request interrupted.", value);

                if (playerRequestHandler != null) {
                    playerRequestHandler.onInterrupted();
                }
            }
        });
    }

    public boolean setState(MediaflowState newState) {
        // Without a handler a refused transition is only logged.
        return this.setState(newState, null);
    }

    public void signalTimingMarkerInteraction(long id, final PlayerRequestHandler playerRequestHandler) {
        // Looks the marker up locally first; an unknown ID fails the handler directly with
        // UnspecifiedWarning. On core success each event listener gets onTimelineMarkerInteraction
        // before the handler succeeds.
        TimelineMarker found = null;
        synchronized (this.timelineMarkersLock) {
            for (TimelineMarker timelineMarker : this.timelineMarkers) {
                if (timelineMarker.getMarkerId() == id) {
                    found = timelineMarker;
                    break;
                }
            }
        }
        final TimelineMarker marker = found;
        if (marker == null) {
            playerRequestHandler.onFailure(new PlayerFailureEvent(String.format("Timeline marker with id %d not found", id), ClearVRMessageCodes.UnspecifiedWarning.getValue()));
            return;
        }

        // The core receives only the marker ID.
        final Core.CallCoreRequest.Builder callCoreRequest = Core.CallCoreRequest.newBuilder();
        callCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.TIMING_MARKER_INTERACTION);
        callCoreRequest.setTimingMarkerInteraction(Core.TimingMarkerInteraction.newBuilder().setId(id).build());
        this.callCore(callCoreRequest, "signal timing marker interaction", new PlayerRequestHandler() {
            @Override
            public void onSuccess() {
                synchronized (listenerListLock) {
                    for (PlayerBinaryEventListener listener : eventListeners) {
                        if (listener == null) {
                            continue;
                        }

                        if (listener.listener != null) {
                            listener.listener.onTimelineMarkerInteraction(marker, EvnonoPlayer.this);
                        }
                    }
                }
                playerRequestHandler.onSuccess();
            }

            @Override
            public void onFailure(PlayerFailureEvent e) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Failed to signal timing marker interaction for markerId %d: %s", id, e.getMessage());
                playerRequestHandler.onFailure(e);
            }

            @Override
            public void onInterrupted() {
                playerRequestHandler.onInterrupted();
            }
        });
    }

    /**
     * Stops audio/video presentation.
     * @param playerRequestHandler this handler receives the result of the stop request
     */
    @Override
    public void stop(PlayerStopRequestHandler playerRequestHandler) {
        TMLogger.info(LOG_SUBCOMPONENT, "Public stop() API called. Trace: %s", _getCallTrace());
        // With background audio the now-playing controls are deactivated before stopping.
        if (this.config.getEnableAudioPlaybackOnBackground()) {
            NowPlayingManager.getInstance().deactivate();
        }

        // Public stops take the normal path with the core wrapper stop and stop latch, not the
        // panic cleanup.
        this._stopAsync(false, playerRequestHandler, null);
    }

    public void stopAndForceLastMinuteCleanup(final PlayerStopRequestHandler playerStopRequestHandler,
                                              final Object... argOptionalObjects) {
        // Panic variant, used by setState(STOPPED) when STOPPED arrives while isEosReceived is
        // false; it completes stop handlers without stopping the wrapper.
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoPlayer internal stopAndForceLastMinuteCleanup " +
                "(this can happen internally only). Current state: %s. Trace: %s", state, _getCallTrace());

        _stopAsync(true, playerStopRequestHandler, argOptionalObjects);
    }

    @Override
    public void testFatalError(int pfeID) {
        QuasaRioWrapper.forceQuasaRioCrash(pfeID);
    }

    /**
     * Continue playback after unpause
     * @param seekOptions The config object passed on to the core when unpausing
     * @param playerRequestHandler This handler will receive the result of the request
     */
    @Override
    public void unpause(SeekConfig seekOptions, final PlayerRequestHandler playerRequestHandler) {
        // Unpause needs a wrapper; seekOptions may be null, as the one-argument overload passes.
        if (quasaRioWrapper == null) {
            handleCompletion(getInvalidStatePlayerFailureEvent("unpause"), playerRequestHandler);
            return;
        }

        // An explicit unpause clears the focus flag, so a later focus gain does not unpause again.
        _wasPausedBeforeAudioFocusLost = false;
        quasaRioWrapper.unpause(seekOptions, new AsyncRequestResponseInterface() {
            @Override
            public void cbResponse(ClearVRAsyncRequestResponse response, Object... argOptionalObjects) {
                handleCompletion(response.clearVRMessage, playerRequestHandler);
            }
        });
    }

    public void unregisterEventListener(Object eventListener) {
        binaryEventObserver.listenerManager.unregisterBinaryEventListener(eventListener);
    }

    @Override
    public void updateBitmovinAnalyticsCustomData(ContentItem item, BitmovinAnalyticsCustomData data, PlayerRequestHandler handler) {
        // The three telemetry updates differ only in which custom data field they set; each
        // targets the content ID of the given item and completes through the adapter.
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.TELEMETRY_UPDATE_CUSTOM_DATA);
        Core.TelemetryUpdateCustomData.Builder customDataBuilder = Core.TelemetryUpdateCustomData.newBuilder();
        customDataBuilder.setContentID(item.getCoreContentItem().getContentID());
        customDataBuilder.setBitmovinCustomData(data.getCoreProtobuf());
        builder.setTelemetryUpdateCustomDataRequest(customDataBuilder);
        callCore(builder, "updateTelemetryCustomData", handler);
    }

    @Override
    public void updateNPAWTelemetryCustomData(ContentItem item, NPAWTelemetryCustomData data, PlayerRequestHandler handler) {
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.TELEMETRY_UPDATE_CUSTOM_DATA);
        Core.TelemetryUpdateCustomData.Builder customDataBuilder = Core.TelemetryUpdateCustomData.newBuilder();
        customDataBuilder.setContentID(item.getCoreContentItem().getContentID());
        customDataBuilder.setNPAWCustomData(data.getCoreProtobuf());
        builder.setTelemetryUpdateCustomDataRequest(customDataBuilder);
        callCore(builder, "updateTelemetryCustomData", handler);
    }

    @Override
    public void updateNewRelicTelemetryCustomData(ContentItem item, NewRelicTelemetryCustomData data, PlayerRequestHandler handler) {
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.TELEMETRY_UPDATE_CUSTOM_DATA);
        Core.TelemetryUpdateCustomData.Builder customDataBuilder = Core.TelemetryUpdateCustomData.newBuilder();
        customDataBuilder.setContentID(item.getCoreContentItem().getContentID());
        customDataBuilder.setNewRelicCustomData(data.getCoreProtobuf());
        builder.setTelemetryUpdateCustomDataRequest(customDataBuilder);
        callCore(builder, "updateTelemetryCustomData", handler);
    }

    @Override
    public void updateOverrideUserAgent(String userAgent) {
        // Stored as the core parameter advanced.user_agent through the static setter.
        setQuasaRioParameter("advanced.user_agent", userAgent);
    }

    public void updateTimelineMarkers(List<TimelineMarker> markers, PlayerRequestHandler playerRequestHandler) {
        // Sends the full marker list, so an empty list clears them. timelineMarkers is not touched
        // here; it changes only when the timeline events listener delivers an update.
        TMLogger.debug(LOG_SUBCOMPONENT, "Updating timeline markers: %d markers", markers.size());
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.UPDATE_TIMING_MARKERS);
        Core.UpdateTimingMarkersRequest.Builder markersBuilder = Core.UpdateTimingMarkersRequest.newBuilder();
        for (TimelineMarker marker : markers) {
            // Markers are converted to core form in list order.
            markersBuilder.addMarkers(marker.toCoreTimingMarker());
        }
        builder.setUpdateTimingMarkers(markersBuilder.build());
        callCore(builder, "update timeline markers", new PlayerRequestHandler() {
            @Override
            public void onFailure(PlayerFailureEvent event) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Failed to update timeline markers: %s", event.getMessage());
                playerRequestHandler.onFailure(event);
            }

            @Override
            public void onInterrupted() {
                playerRequestHandler.onInterrupted();
            }

            @Override
            public void onSuccess() {
                playerRequestHandler.onSuccess();
            }
        });
    }

    @Override
    public void addContent(ContentItemConfig config, AddContentCompletionHandler completion) {
        // The static core configuration is only pushed once, before the first content is added
        if (!coreDeviceParamsConfigured) {
            coreDeviceParamsConfigured = true;
            updateStaticCoreConfig(this.config, new PlayerRequestHandler() {
                @Override
                public void onFailure(PlayerFailureEvent event) {
                    coreDeviceParamsConfigured = false;
                    handleCompletion(event, completion);
                }

                @Override
                public void onInterrupted() {
                    handleCompletionAsInterrupted(completion);
                }

                @Override
                public void onSuccess() {
                    // Content is added only after the static configuration succeeded.
                    _addContent(config, completion);
                }
            });
            return;
        }
        // On the first call content is added once the static configuration has succeeded; a
        // failure of that configuration is reported to the same completion instead.
        _addContent(config, completion);
    }

    public void callCore(Core.CallCoreRequest.Builder builder, String requestName, CallCoreRawResponseInterface handler) {
        // Instance requests carry this player, so proxy settings come from its context.
        _callCoreStatic(builder, requestName, this, null, handler);
    }

    public static void callCoreStatic(Core.CallCoreRequest.Builder builder, String requestName, Context context, CallCoreRawResponseInterface handler) {
        _callCoreStatic(builder, requestName, null, context, handler);
    }

    @Deprecated
    public static void enableLogging(LogConfig logConfig, Context context) {
        setLogConfig(logConfig, context);
    }

    public void getThumbnail(VideoSelection videoSelection, Duration requestedPresentationTime, Thumbnail.Callback completion) {
        fetchThumbnail(videoSelection, TimingType.CONTENT_TIME, requestedPresentationTime.toMillis(), completion);
    }

    public void getThumbnailAtWallclockTime(VideoSelection videoSelection, Instant requestedWallclockTime, Thumbnail.Callback completion) {
        fetchThumbnail(videoSelection, TimingType.WALLCLOCK_TIME, requestedWallclockTime.toEpochMilli(), completion);
    }

    public void handleCompletion(ClearVRMessage clearVRMessage, BaseRequestHandler handler) {
        // The core message is converted to a PlayerEvent first, so its type decides how
        // PlayerMessageHandlerImpl completes the handler.
        PlayerEvent playerEvent = PlayerEvent.fromClearVRMessage(clearVRMessage);
        EvnonoPlayer.handleCompletionStatic(playerEvent, handler, this);
    }

    public static void handleCompletionStatic(PlayerEvent playerEvent, BaseRequestHandler handler, EvnonoPlayer player) {
        __handleCompletionStatic(playerEvent, handler, player, null);
    }

    public static void handleCompletionAsInterruptedStatic(BaseRequestHandler handler, EvnonoPlayer player) {
        handleCompletionAsInterruptedStatic(handler, player, null);
    }

    public static void handleCompletionAsInterruptedStatic(BaseRequestHandler handler, EvnonoPlayer player, PlayerEvent playerEvent) {
        // GENERIC_INTERRUPTED_EVENT unless a specific event is given.
        PlayerEvent responsePlayerEvent = GENERIC_INTERRUPTED_EVENT;
        if( playerEvent != null) {
            responsePlayerEvent = playerEvent;
        }
        __handleCompletionStatic(responsePlayerEvent, handler, player, null);
    }

    public void handleCompletionAsInterrupted(BaseRequestHandler handler, PlayerEvent playerEvent) {
        handleCompletionAsInterruptedStatic(handler, this, playerEvent);
    }

    public void handleCompletionAsSuccess(BaseRequestHandler handler, Object responsePayload) {
        EvnonoPlayer.handleCompletionAsSuccessStatic(handler, this, responsePayload);
    }

    public static void handleCompletionAsSuccessStatic(BaseRequestHandler handler, EvnonoPlayer player, Object responsePayload) {
        // A null event marks success; the payload goes to typed handlers such as SyncStatusHandler
        // or AddContentCompletionHandler.
        __handleCompletionStatic(null, handler, player, responsePayload);
    }

    /**
     * Updates the state. Various functionality, such as telemetry and remote commands, respond to state changes.
     * Once {@link #isEosReceived} is {@code true}, only transitions to STOPPING and STOPPED are accepted.
     * @param newState     New state
     * @param handler Handler to notify of failure when the transition is refused
     * @return  {@code false} if the transition was refused or the state is unknown, {@code true} otherwise
     */
    public boolean setState(final MediaflowState newState, PlayerRequestHandler handler) {
        // Central state transition. After the EOS gate, per-state side effects run, buffering end
        // is signalled, the state is stored and forwarded to statistics, web views, PiP,
        // now-playing and listeners, and on STOPPED the pending stop handlers complete after the
        // latch wait.
        TMLogger.debug(LOG_SUBCOMPONENT, "SetState() is now handling new state: '%s'. current state: '%s', isEosReceived: %s, coreWrapper != null: %s", newState, this.state, isEosReceived, quasaRioWrapper != null);

        // We will only ignore new state changes if isEosReceived is true and the new state is not STOPPING or STOPPED
        if (!handleSynchronizedWithIsEosReceivedLock(new ClearVRCallabale(handler) {
            @Override
            public boolean execute() {
                return true;
            }
        }) && newState != MediaflowState.STOPPING && newState != MediaflowState.STOPPED) {
            if( handler != null) {
                handleCompletion(PLAYER_INIT_CANCELLED_FAILURE_EVENT, handler);
            }
            TMLogger.debug(LOG_SUBCOMPONENT, "Will not transition to state '%s' as we are in state '%s' and isEosReceived == true (i.e. the player is stopping or already stopped).", newState, this.state);
            return false;
        }

        // One-element arrays used as mutable flags; the STOPPED case turns both off when it defers
        // to a cleanup stop.
        boolean forwardStateChangeToApp[] = {true};
        boolean handleStoppedCallbacks[] = {true};

        switch (newState) {
            case UNINITIALIZED:
            case INITIALIZING:
            case INITIALIZED:
            case PREPARING_CORE:
            case CORE_PREPARED:
                break;
            case PREPARING_CONTENT_FOR_PLAYOUT:
                // From here the player accepts audio gain and mute calls; quasaRioWrapper must be
                // non-null, since the mute query below runs without a check.
                hasReachedPreparingContentForPlayout = true;
                // Tell the web views whether audio is muted at this point
                if(quasaRioWrapper.getIsAudioMuted()){
                    // Notify the webView that we are muted
                    ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.PLAYER_EVENT,"muted_audio", this);
                } else {
                    // Notify the webView that we are playing audio
                    ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.PLAYER_EVENT,"unmuted_audio", this);
                }
                break;
            case PLAYING:
            case PAUSING:
            case PAUSED:
            case CONTENT_PREPARED_FOR_PLAYOUT:
            case BUFFERING:
                // onBufferingStarted fires only on entering BUFFERING, not on repeated BUFFERING
                // reports.
                if (newState == MediaflowState.BUFFERING && this.state != MediaflowState.BUFFERING) {
                    for (PlayerBinaryEventListener listener : eventListeners) {
                        if (listener != null) {
                            EvnonoPlayerEventListener activeListener = listener.listener;
                            if (activeListener != null) {
                                activeListener.onBufferingStarted(this);
                            }
                        }
                    }
                }
                break;
            case SEEKING:
            case SWITCHING_CONTENT:
            case FINISHED:
                break;
            case STOPPING:
                // STOPPING arms the focus-resume event for the next start and blocks audio
                // controls again.
                isStoppingStateTriggered = true;
                hasReachedPreparingContentForPlayout = false;
                break;
            case STOPPED:
                TMLogger.debug(LOG_SUBCOMPONENT, "SetState() inside STOPPED case is now handling new state: '%s'. current state: '%s', isEosReceived: %s, coreWrapper != null: %s", newState, this.state, isEosReceived, quasaRioWrapper != null);

                // STOPPED clears the device config flag, so the next addContent resends the static
                // configuration.
                if( coreDeviceParamsConfigured){
                    coreDeviceParamsConfigured = false;
                }
                // !isEosReceived --> no stop has been handled yet, so stop now and enter STOPPED again once that is complete.
                synchronized(isEosReceivedLock ) {
                    // STOPPED without a stop request (isEosReceived false) first runs the panic
                    // stop, which sets isEosReceived and calls setState(STOPPED) again from its
                    // handler; this call still stores STOPPED but reports nothing. The second call
                    // finds isEosReceived true and resets the player.
                    if (!isEosReceived) {
                        stopAndForceLastMinuteCleanup(new PlayerStopRequestHandler() {
                            @Override
                            public void onComplete() {
                                setState(newState);
                            }
                        });
                        handleStoppedCallbacks[0] = false;
                        forwardStateChangeToApp[0] = false;
                    } else {
                        // reset unregisters listeners, cancels timers and stops the suspend/resume
                        // thread.
                        reset();
                    }
                }
                break;
            default:
                TMLogger.error(LOG_SUBCOMPONENT, "Cannot convert %s into a StateChanged EventType. Please report this issue to Evnono.", newState);
                return false;
        }

        // Leaving BUFFERING for any other state fires onBufferingEnded, before the new state is
        // stored.
        if (newState != MediaflowState.BUFFERING && this.state == MediaflowState.BUFFERING) {
            for (PlayerBinaryEventListener listener : eventListeners) {
                if (listener != null) {
                    EvnonoPlayerEventListener activeListener = listener.listener;
                    if (activeListener != null) {
                        activeListener.onBufferingEnded(this);
                    }
                }
            }
        }

        this.state = newState;
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoPlayer state changed to '%s'. Forwarding state to the app/UI: '%s'. handleStoppedCallbacks: %s, isEosReceived: %s", this.state, forwardStateChangeToApp[0], handleStoppedCallbacks[0], isEosReceived);

        // Statistics get every state, even when forwarding to the app is suppressed.
        PlaybackStatistics.getInstance().setPlayerState(PlayerState.from(this.state));

        if (forwardStateChangeToApp[0]) {
            // Trigger the onStateChanged callback.
            PlayerState translated = PlayerState.from(newState);
            // States without a PlayerState translation are stored but not forwarded.
            if (translated != null) {
                // Also notify the WebApp / JS about this
                ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.STATE_CHANGED,translated.getValue(),this);
                // Inform the manager about this state change
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (_pipManager != null) {
                        _pipManager.onPlayerStateChanged(translated);
                    }
                }
                // The now-playing manager gets every forwarded state.
                NowPlayingManager.getInstance().onPlayerStateChanged(translated);
                synchronized (listenerListLock) {
                    for (PlayerBinaryEventListener listener : eventListeners) {
                        if (listener != null) {
                            EvnonoPlayerEventListener activeListener = listener.listener;
                            if (activeListener != null) {
                                activeListener.onStateChanged(new StateChangedEvent(translated.getValue()), this);
                            }
                        }
                    }
                }
            }
        }

        if (this.state == MediaflowState.STOPPED && handleStoppedCallbacks[0]) {

            // Stop handlers complete only after waiting up to 250 ms for the latch signalled by
            // the wrapper's stop callback. The wait runs on a new thread so setState returns at
            // once; without a latch the handlers complete inline.
            long startTime = System.currentTimeMillis();

            // Wait briefly for the stop latch to be signalled before reporting the player as stopped.
            stopLatchLock.lock();
            if (this.stopLatch != null) {

                int stopLatchHash = stopLatch.hashCode();
                stopLatchLock.unlock();

                new Thread(() -> {
                    TMLogger.debug(LOG_SUBCOMPONENT, "Waiting for stopLatch %d. Timeout: %d msec", stopLatchHash, 250);
                    boolean latchSignalled = true;
                    try {
                        // A latch already cleared to null throws NullPointerException here, which
                        // is caught and leaves latchSignalled true.
                        latchSignalled = stopLatch.await(250, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "stopLatch %d was interrupted with exception %s", stopLatchHash, e);
                    } catch (NullPointerException npe) {
                        // Intended.
                    } catch (Exception e) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "An unexpected exception happened while waiting for stopLatch: %s", e);
                    }
                    // Reports the time since setState began, for example Took: 40 msec when
                    // signalled; a timeout is logged as an error.
                    String msg = String.format(Locale.getDefault(), "Waiting for stopLatch %d... DONE! Took: %d msec (timeout: %d msec). Result: %s", stopLatchHash, System.currentTimeMillis() - startTime, 250, latchSignalled ? "signalled" : "timed out");
                    if (latchSignalled) {
                        TMLogger.debug(LOG_SUBCOMPONENT, msg);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT, msg);
                    }

                    // Cleared so a later STOPPED does not wait on the latch of a finished stop.
                    stopLatch = null;

                    // Only report the player as stopped once the stop latch has been waited for
                    ViewModelManager.instance.cbEvnonoPlayerStopped( this );

                    // Notify and clear all pending stop request handlers
                    synchronized (playerStopRequestHandlersForStopLock) {
                        // Handlers complete after the view model manager learned the player
                        // stopped.
                        while (!playerStopRequestHandlersForStop.isEmpty()) {
                            playerStopRequestHandlersForStop.remove(0).onComplete();
                        }
                    }
                }).start();
            } else {
                stopLatchLock.unlock();
                TMLogger.debug(LOG_SUBCOMPONENT, "Not waiting for StopLatch as it is null.");

                ViewModelManager.instance.cbEvnonoPlayerStopped( this );
                synchronized (playerStopRequestHandlersForStopLock) {
                    while (!playerStopRequestHandlersForStop.isEmpty()) {
                        playerStopRequestHandlersForStop.remove(0).onComplete();
                    }
                }
            }
        }

        return true;
    }

    //--------------------------------------------------------------------------------------------
    // VIEW RELATED FUNCTIONS
    //--------------------------------------------------------------------------------------------

    public void addViews(ArrayList<EvnonoViewInterface> views) {
        // List overloads convert to arrays and reuse the array versions.
        addViews(views.toArray(new EvnonoViewInterface[views.size()]));
    }

    public void removeViews(ArrayList<EvnonoViewInterface> views) {
        removeViews(views.toArray(new EvnonoViewInterface[views.size()]));
    }

    /**
     * Check if Picture in Picture is active.
     *
     * @return Returns {@code true} if Picture in Picture is active, {@code false} otherwise.
     */
    public boolean IsPictureInPictureActive() {
        // False when the configured activity is gone; otherwise the activity's own PiP mode.
        Activity activity = this.config.getActivity();
        if (activity == null)
            return false;

        return activity.isInPictureInPictureMode();
    }

    /**
     * Adapter from raw replies to a PlayerRequestHandler: failure and interruption are posted as
     * such, and any successful reply becomes a payload-free success. Java picks this overload or
     * the raw one by the handler's static type.
     */
    private static void _callCoreStatic(
        Core.CallCoreRequest.Builder builder,
        String requestName,
        EvnonoPlayer player,
        Context context,
        PlayerRequestHandler completion
    ) {
        // Adapt the raw core response to the PlayerRequestHandler completion
        _callCoreStatic(builder, requestName, player, context, new CallCoreRawResponseInterface() {
            @Override
            public void onFailure(PlayerFailureEvent event) {
                EvnonoPlayer.handleCompletionStatic(event, completion, player);
            }

            @Override
            public void onInterrupted() {
                EvnonoPlayer.handleCompletionAsInterruptedStatic(completion, player);
            }

            @Override
            public void onSuccess(Core.CallCoreResponse response) {
                EvnonoPlayer.handleCompletionAsSuccessStatic(completion, player);
            }
        });
    }

    public static void uploadLogs(String logName, Activity activity, UploadLogRequestHandler handler) {
        // Uses the activity's default log folder and its application context.
        _uploadLogs(logName, LogConfig.getDefaultLogFolder(activity), activity.getApplicationContext(), handler);
    }

    public static void uploadLogs(String logName, String logFolder, Context context, UploadLogRequestHandler handler) {
        _uploadLogs(logName, logFolder, context, handler);
    }

    private void handleCastEvent(CastEvent event, CastDeviceInfo info) {
        // Under the listener lock: START sends the device JSON to all web views and calls
        // onCastStarted; END informs web views and listeners and restores FLAG_KEEP_SCREEN_ON
        // without changing the recorded original value.
        synchronized (listenerListLock) {
            switch (event.getType()) {
                case START:
                    String castStartedMessage = info.asJSON();
                    // The device JSON is sent only when it can be built.
                    if (castStartedMessage != null) {
                        ViewModelManager.instance.sendMessageToAllWebViews(WebViewMessageType.CHROMECAST_STARTED, castStartedMessage);
                    }
                    for (CastEventListener listener : castEventListeners) {
                        if (listener == null) {
                            continue;
                        }
                        listener.onCastStarted(this);
                    }
                    break;
                case END:
                    ViewModelManager.instance.sendMessageToAllWebViews(WebViewMessageType.CHROMECAST_ENDED, "chromecast");
                    for (CastEventListener listener : castEventListeners) {
                        if (listener == null) {
                            continue;
                        }
                        listener.onCastEnded(this);
                    }

                    TMLogger.info(LOG_SUBCOMPONENT, "Trying to add KEEP_SCREEN_ON flag after casting ended");
                    handleKeepScreenOnFlag(true, false);
                    break;
                default:
                    TMLogger.error(LOG_SUBCOMPONENT, "Unhandled case for CastEvent: %s", event.getType());
                    break;
            }
        }
    }

    public void schedulePlayerEvent(final PlayerEvent event, final LogLevel logLevel, final PlayerBinaryEventListener playerEventListener) {
        // Fatal handling, then dispatch. FATAL and ERROR events, when no fatal error was handled
        // in this run, set the flag, send the error to the web views, report it through
        // signalSDKEventStatic and stop the player; WARN and INFO go straight to dispatch.
        synchronized (listenerListLock) {
            switch (logLevel) {
                case FATAL:
                case ERROR:
                    // A second fatal event in the same run is still dispatched below but does not
                    // stop the player again.
                    if (_isFatalErrorHandled) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "Not stopping the player or signalling telemetry for this fatal player event as a fatal error was already handled during this run: %s", event);
                        break;
                    }
                    // We take care of the following for fatal/error events:
                    // - Signal the user about the error via standard means
                    // - Signal the Evnono backend via telemetry
                    _isFatalErrorHandled = true;
                    // We redirect the error to the view as well
                    final String errorMessage = new JSUIErrorMessage(event).asJSON();
                    if (errorMessage != null) {
                        ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.ERROR_RECEIVED, errorMessage, this);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT, "Could not send error to views: %s", event.getMessage());
                    }

                    // Signal the error via telemetry
                    QuasaRioWrapper.signalSDKEventStatic(
                            2,
                            "tm_android_player_error_event",
                            event.getCode(),
                            event.getMessage(),
                            this.LOG_SUBCOMPONENT.getComponent()
                    );

                    // Stop the player after the fatal error
                    stop(new PlayerStopRequestHandler() {
                        @Override
                        public void onComplete() {
                            TMLogger.debug(LOG_SUBCOMPONENT, "Player stopped after a fatal error was reported: %s", event);
                        }
                    });
                    break;
            }
            if (playerEventListener != null) {
                // A specific listener gets the event alone; otherwise each non-null entry in
                // eventListeners gets it.
                dispatchExternalGenericPlayerEvent(playerEventListener, event, logLevel);
            } else {
                // If no specific playerEventListener is supplied, call all listeners
                for (PlayerBinaryEventListener listener : eventListeners) {
                    if (listener == null) {
                        continue;
                    }
                    dispatchExternalGenericPlayerEvent(listener, event, logLevel);
                }
            }
        }
    }

    @Override
    public void unpause(final PlayerRequestHandler playerRequestHandler) {
        // No seek options.
        unpause(null, playerRequestHandler);
    }

    private void handleCastEvent(final PlayerFailureEvent event) {
        // Cast failures go to the web views as JSON error messages and to each cast listener's
        // onCastFailure.
        final String errorMessage = new JSUIErrorMessage(event).asJSON();
        if (errorMessage != null) {
            ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.ERROR_RECEIVED, errorMessage, this);
        } else {
            TMLogger.error(LOG_SUBCOMPONENT, "Could not send cast failure event to views: %s", event);
        }
        synchronized (listenerListLock) {
            for (CastEventListener listener : castEventListeners) {
                if (listener == null) {
                    continue;
                }
                listener.onCastFailure(event, this);
            }
        }
    }

    private void setState(final ClearVRMessageCodes messageCode) {
        // Maps the core's state message codes one to one onto MediaflowState; other codes are
        // logged and ignored. The result of setState only decides the log line.
        MediaflowState mediaFlowState = null;
        switch (messageCode) {
            case QuasaRioStateUninitialized:
                mediaFlowState = MediaflowState.UNINITIALIZED;
                break;
            case QuasaRioStateInitializing:
                mediaFlowState = MediaflowState.INITIALIZING;
                break;
            case QuasaRioStateInitialized:
                mediaFlowState = MediaflowState.INITIALIZED;
                break;
            case QuasaRioStateStopped:
                mediaFlowState = MediaflowState.STOPPED;
                break;
            case QuasaRioStateRunning:
                mediaFlowState = MediaflowState.PLAYING;
                break;
            case QuasaRioStatePausing:
                mediaFlowState = MediaflowState.PAUSING;
                break;
            case QuasaRioStatePaused:
                mediaFlowState = MediaflowState.PAUSED;
                break;
            case QuasaRioStateBuffering:
                mediaFlowState = MediaflowState.BUFFERING;
                break;
            case QuasaRioStateSeeking:
                mediaFlowState = MediaflowState.SEEKING;
                break;
            case QuasaRioStateSwitchingContent:
                mediaFlowState = MediaflowState.SWITCHING_CONTENT;
                break;
            case QuasaRioStateFinished:
                mediaFlowState = MediaflowState.FINISHED;
                break;
            default:
                TMLogger.warning(LOG_SUBCOMPONENT, "Unable to convert ClearVRMessageCode: %s into a valid state. Please report this bug to Evnono.", messageCode);
                return;
        }
        if (setState(mediaFlowState)) {
            TMLogger.info(LOG_SUBCOMPONENT, "Successfully set MediaFlow state to: %s", mediaFlowState);
        } else {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to set MediaFlow state to: %s", mediaFlowState);
        }
    }

    /**
     * Sends the delayed apply-desired-state requests. Under isEosReceivedLock it completes the
     * handler as interrupted after a stop, fails it when no wrapper exists, and otherwise sends
     * the prepared request through callCore.
     */
    public class ApplyDesiredStateMessageHandlerImpl implements HandlerWrapperInterface {

        private ApplyDesiredStateMessageHandlerImpl() {
        }

        @Override
        public void handleMessage(Message message) {
            // Messages without a payload are ignored.
            if (message.obj == null) {
                return;
            }
            synchronized (isEosReceivedLock) {
                if (message.obj instanceof ApplyDesiredStateMessage) {
                    String messageDescription = "unknown";
                    // 0 is apply state and 1 apply state with seek, used only for logging.
                    switch (message.what) {
                        case 0:
                            messageDescription = "apply state";
                            break;
                        case 1:
                            messageDescription = "apply state with seek";
                            break;
                    }

                    TMLogger.debug(LOG_SUBCOMPONENT, "Now handling delayed apply desired state of type '%s'", messageDescription);
                    ApplyDesiredStateMessage applyDesiredStateMessage = (ApplyDesiredStateMessage) message.obj;
                    if (isEosReceived) {
                        // Received EOS before any delayed actions were completed
                        handleCompletionAsInterrupted(applyDesiredStateMessage.completion);
                        return;
                    }
                    // This failure is delivered straight to the handler, not through
                    // playerMessageHandler.
                    if (quasaRioWrapper == null) {
                        // Edge case where the player was stopped before the delayed action was handled
                        TMLogger.warning(LOG_SUBCOMPONENT, "Unable to completed delayed apply desired state of type '%s' due to core wrapper being null", messageDescription);
                        applyDesiredStateMessage.completion.onFailure(new PlayerFailureEvent("Player is not in the correct state to do this action. CurrentState: " + state + "..", EvnonoErrorCode.SDK_GENERIC_ERROR.value));
                        return;
                    }
                    // The prepared builder is sent as is; the adapter completes the handler.
                    callCore(applyDesiredStateMessage.callCoreRequest, messageDescription, applyDesiredStateMessage.completion);
                } else {
                    TMLogger.error(LOG_SUBCOMPONENT, "Got an ApplyDesiredStateMessage of unexpected type: %s", message.obj.getClass().getCanonicalName());
                    return;
                }
            }
        }
    }

    public interface ClearVRCallableInterface {
        public boolean execute();
    }

    /**
     * Completes the request in each PlayerMessageBox according to the handler's type. For the four
     * result-bearing types a null event means success with an optional payload, an interrupted or
     * cancelled event calls onInterrupted, a PlayerErrorEvent is escalated to the player as FATAL
     * and interrupts the handler, and a PlayerFailureEvent calls onFailure.
     */
    public static class PlayerMessageHandlerImpl implements HandlerWrapperInterface {

        private PlayerMessageHandlerImpl() {
        }

        @Override
        public void handleMessage(Message msg) {
            final PlayerMessageBox playerMessageBox = (PlayerMessageBox) msg.obj;
            final PlayerEvent event = playerMessageBox.getPlayerEvent();
            final BaseRequestHandler baseRequestHandler = playerMessageBox.getBaseRequestHandler(); // This interface is the base for all specific request handler interfaces
            final EvnonoPlayer evnonoPlayer = playerMessageBox.getEvnonoPlayerMaybe();
            final Object successPayload = playerMessageBox.getSuccessPayload();


            // The log names the first interface of the handler's class; for an anonymous handler
            // that is the handler interface itself.
            TMLogger.debug(evnonoPlayer != null ? evnonoPlayer.LOG_SUBCOMPONENT : LOG_SUBCOMPONENT_STATIC, "Completing request of class '%s' with event: %s. Success payload class: %s",
                    baseRequestHandler.getClass().getInterfaces()[0].getSimpleName(),
                    event != null ? event.toString() : "null (aka SUCCESS)",
                    successPayload != null ? successPayload.getClass().getCanonicalName() : "null"
            );

            // In most events we complete the request handler. However, when an event is an instance of PlayerErrorEvent, we also relay it to the player as a fatal event
            if (baseRequestHandler instanceof PlayerRequestHandler) {
                // PlayerRequestHandler checks the error type before the interrupted check, the
                // other types check interruption first. An info event counts as success here; an
                // event matching none of the checks completes nothing.
                PlayerRequestHandler handler = (PlayerRequestHandler) baseRequestHandler;
                if (event == null) {
                    handler.onSuccess();
                    return;
                }
                // Error events escalate: the player runs its fatal path (stop and onError to
                // listeners), and the request itself ends as interrupted, not failed.
                if (event instanceof PlayerErrorEvent) {
                    if (evnonoPlayer != null) {
                        evnonoPlayer.schedulePlayerEvent(event, LogLevel.FATAL, null);
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Cannot relay error event: %s to a EvnonoPlayer instance as it is null.", event);
                    }
                    handler.onInterrupted();
                    return;
                }
                if (event.getIsInterruptedOrCancelledEvent()) {
                    // Completion was interrupted, probably by a stop call from the app
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerFailureEvent) {
                    handler.onFailure((PlayerFailureEvent)event);
                    return;
                }
                if (event instanceof PlayerInfoEvent) {
                    handler.onSuccess();
                    return;
                }
            } else if (baseRequestHandler instanceof SyncStatusHandler) {
                SyncStatusHandler handler = (SyncStatusHandler) baseRequestHandler;
                if (event == null) {
                    // Success needs a SyncStatus payload; any other payload is logged and the
                    // handler is not called.
                    if (successPayload instanceof SyncStatus) {
                        handler.onSuccess((SyncStatus) successPayload);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Got an unexpected success payload of type '%s'. Expected '%s' instead.",
                                successPayload != null ? successPayload.getClass().getCanonicalName() : null,
                                SyncStatus.class.getCanonicalName()
                        );
                    }
                    return;
                }

                if (event.getIsInterruptedOrCancelledEvent()) {
                    // Completion was interrupted, probably by a stop call from the app
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerErrorEvent) {
                    if (evnonoPlayer != null) {
                        evnonoPlayer.schedulePlayerEvent(event, LogLevel.FATAL, null);
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Cannot relay error event: %s to a EvnonoPlayer instance as it is null.", event);
                    }
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerFailureEvent) {
                    handler.onFailure((PlayerFailureEvent)event);
                    return;
                }
            } else if (baseRequestHandler instanceof UploadLogRequestHandler) {
                UploadLogRequestHandler handler = (UploadLogRequestHandler) baseRequestHandler;
                if (event == null) {
                    if (successPayload instanceof String) {
                        handler.onSuccess((String) successPayload);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Got an unexpected success payload of type '%s'. Expected '%s' instead.",
                                successPayload != null ? successPayload.getClass().getCanonicalName() : null,
                                String.class.getCanonicalName()
                        );
                    }
                    return;
                }

                if (event.getIsInterruptedOrCancelledEvent()) {
                    // Completion was interrupted, probably by a stop call from the app
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerErrorEvent) {
                    if (evnonoPlayer != null) {
                        evnonoPlayer.schedulePlayerEvent(event, LogLevel.FATAL, null);
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Cannot relay error event: %s to a EvnonoPlayer instance as it is null.", event);
                    }
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerFailureEvent) {
                    handler.onFailure((PlayerFailureEvent)event);
                    return;
                }
            } else if (baseRequestHandler instanceof GetDeviceCapabilitiesRequestHandler) {
                GetDeviceCapabilitiesRequestHandler handler = (GetDeviceCapabilitiesRequestHandler) baseRequestHandler;
                // Device capability requests need a DeviceCapabilities payload and then always get
                // onComplete; an accompanying event is only logged.
                if (!(successPayload instanceof DeviceCapabilities)) {
                    TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Got an unexpected success payload of type '%s' on 'CheckDeviceCapabilitiesRequestHandler'. Expected '%s' instead.",
                            successPayload != null ? successPayload.getClass().getCanonicalName() : null,
                            DeviceCapabilities.class.getCanonicalName()
                    );
                    return;
                }
                handler.onComplete((DeviceCapabilities) successPayload);
                if (event != null) {
                    TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Got an unexpected event '%s' on `CheckDeviceCapabilitiesRequestHandler`", event);
                }
            } else if (baseRequestHandler instanceof AddContentCompletionHandler) {
                AddContentCompletionHandler handler = (AddContentCompletionHandler) baseRequestHandler;
                if (event == null) {
                    if (successPayload instanceof ContentItem) {
                        handler.onSuccess((ContentItem) successPayload);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Got an unexpected success payload of type '%s'. Expected '%s' instead.",
                                successPayload != null ? successPayload.getClass().getCanonicalName() : null,
                                ContentItem.class.getCanonicalName()
                        );
                    }
                    return;
                }
                if (event.getIsInterruptedOrCancelledEvent()) {
                    // Completion was interrupted, probably by a stop call from the app
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerErrorEvent) {
                    if (evnonoPlayer != null) {
                        evnonoPlayer.schedulePlayerEvent(event, LogLevel.FATAL, null);
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Cannot relay error event: %s to a EvnonoPlayer instance as it is null.", event);
                    }
                    handler.onInterrupted();
                    return;
                }
                if (event instanceof PlayerFailureEvent) {
                    handler.onFailure((PlayerFailureEvent)event);
                }
            } else {
                // An unsupported handler type makes handleMessage throw a RuntimeException.
                throw new RuntimeException("Got unexpected base request handler of type: " + baseRequestHandler.getClass().getCanonicalName());
            }
        }
    }

    /**
     * Surface requests from the rendering side, forwarded to the view model manager. The player is
     * held weakly and used only to pick the log tag, so the proxy does not keep it alive.
     */
    public static class QuerySurfaceInterfaceProxy implements QuerySurfaceInterface {
        private final WeakReference<EvnonoPlayer> evnonoPlayer;

        public QuerySurfaceInterfaceProxy(final EvnonoPlayer evnonoPlayer) {
            this.evnonoPlayer = new WeakReference<>(evnonoPlayer);
        }

        private TMLoggerSubcomponent getLogSubcomponent() {
            // Falls back to the static tag once the player has been collected.
            EvnonoPlayer evnonoPlayer = this.evnonoPlayer.get();
            if (evnonoPlayer != null)  {
                return evnonoPlayer.LOG_SUBCOMPONENT;
            }
            return LOG_SUBCOMPONENT_STATIC;
        }

        /**
         * Creates a dummy Surface via the ViewModelManager.
         * @return The dummy Surface in the form of a Future.
         */
        @Override
        public Future<Surface> createDummySurface() {
            TMLogger.debug(getLogSubcomponent(), "QuerySurfaceInterface - CreateDummySurface was called.");
            // Surface creation and queries are handled by the view model manager and returned as
            // Futures.
            return ViewModelManager.instance.createDummySurface();
        }

        /**
         * Queries a Surface matching the given parameters via the ViewModelManager.
         * @param params The parameters describing the requested Surface.
         * @return The requested Surface in the form of a Future.
         */
        @Override
        public Future<Surface> querySurface(QuerySurfaceParameters params) {
            TMLogger.debug(getLogSubcomponent(), "QuerySurfaceInterface - QuerySurface was called with params: %s", params);
            return ViewModelManager.instance.querySurface(params);
        }

        /**
         * Releases a dummy Surface created earlier via @link #createDummySurface
         */
        @Override
        public Future<Void> releaseDummySurface(Surface dummySurface) {
            TMLogger.debug(getLogSubcomponent(), "QuerySurfaceInterface - ReleaseDummySurface was called.");
            return ViewModelManager.instance.releaseDummySurface(dummySurface);
        }
    }
}
