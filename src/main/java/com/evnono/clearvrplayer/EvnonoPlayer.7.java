package com.evnono.clearvrplayer;

import android.content.Context;
import android.util.Log;
import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.ChannelLayout;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.AudioStream;
import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;
import com.evnono.clearvrparameters.DesiredStateConfig;
import com.evnono.clearvrparameters.PlaybackConfig;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrview.JSUIErrorMessage;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.EvnonoViewInterface;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;

import cyvaren.AudioConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class EvnonoPlayer implements MediaPlayerInterface, TMUIMessageListener, ViewModelManagerToPlayerInterface, QuasaRioWrapperExternalInterface, ControllerInterface, PerformanceInterface, SyncInterface, DebugInterface {

    private static final PlayerFailureEvent GENERIC_INTERRUPTED_EVENT = new PlayerFailureEvent("Request interrupted.",
            ClearVRMessageCodes.RequestCancelled.getValue());

    final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    private final TMLoggerSubcomponent S_R_LOG_SUBCOMPONENT;
    volatile MediaflowState state;
    /**
     * Handlers that wait for the initialize response.
     */
    private final ArrayList<PlayerRequestHandler> playerRequestHandlersForInitialize;
    private final Object playerRequestHandlersForInitializeLock;
    /**
     * The audio track and playback parameters last reported by the core.
     */
    protected AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters;
    public PlayerConfig config;
    private Object performanceEventListener;
    private Timer _playbackStatisticsTimer;
    private final BinaryEventObserver binaryEventObserver;
    private final Object listenerListLock;
    ArrayList<PlayerBinaryEventListener> eventListeners;
    ArrayList<PictureInPictureEventListener> pipEventListeners;
    private int performanceEventListenerRefCounter;

    /**
     * Set once a fatal error has been handled during this run.
     */
    private boolean _isFatalErrorHandled;

    /**
     * Whether playback was paused because audio focus was lost, so it can be resumed
     * once audio focus is gained again.
     */
    private boolean _wasPausedBeforeAudioFocusLost;

    /**
     * The current audio session ID, or null when it is not valid.
     */
    private Integer _audioSessionID;

    /**
     * The audio config last reported by the core.
     */
    private AudioConfig _currentAudioConfig;

    /**
     * The active audio stream.
     */
    private AudioStream activeAudioStream;


    /**
     * Adds an event listener to the player. A listener that is already registered is ignored.
     *
     * @param listener The event listener.
     */
    public void addEventListener(EvnonoPlayerEventListener listener) {
        synchronized (listenerListLock) {
            if (listener == null) {
                TMLogger.warning(LOG_SUBCOMPONENT, "Tried to add a null event listener");
                return;
            }
            for (PlayerBinaryEventListener p : eventListeners) {
                // Do we already exist in the list?
                if (p != null && p.listener != null && p.listener.equals(listener)) {
                    return;
                }
            }


            // Register a performance listener that forwards to the event listeners, if none is registered yet.
            if (performanceEventListener == null) {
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


            // Each wrapper keeps a reference to the shared performance registration, so it can be
            // released together with the listener.
            PlayerBinaryEventListener playerBinaryEventListener = new PlayerBinaryEventListener(listener, new Object[]{performanceEventListener});
            TMLogger.info(LOG_SUBCOMPONENT, "Adding EvnonoPlayer event listener with hash: %d", playerBinaryEventListener.hashCode());
            eventListeners.add(playerBinaryEventListener);

            // Counts how many event listeners depend on the shared performance registration. It is
            // increased only for listeners that were actually added.
            performanceEventListenerRefCounter++;

            // A single timer is started with the first listener. It refreshes playback statistics
            // every 1000 ms after an initial 1000 ms delay, and later additions reuse it.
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
        // The listener is registered for video, audio and subtitle track changes under this
        // player's observer ID; the returned object identifies that registration.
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
        for (EvnonoViewInterface view : views) {
            ViewModelManager.instance.addViewToPlayer(view, this);
        }
    }

    /**
     * Lifecycle actions that drive the player's suspend/resume handling.
     */
    public enum SuspendResumeActionType {
        ACTIVITY_STOPPED,
        ACTIVITY_STARTED,
        ACTIVITY_RESUMED,
        ACTIVITY_DESTROYED,
        ACTIVITY_PAUSED,
        /**
         * Not a lifecycle callback; it marks the end of the action queue.
         */
        POISON_PILL
    }

    /**
     * Applies the desired state to the player, initializing the player first when it is uninitialized or stopped.
     *
     * @param desiredStateConfig            Contains mutations to track & tile selection, as well as position to seek to.
     * @param playerRequestHandlerInterface Is invoked once the request has been completed.
     */
    public void applyDesiredState(final DesiredStateConfig desiredStateConfig, final PlayerRequestHandler playerRequestHandlerInterface) {
        // The lifecycle listener is attached on every call, whatever the current state.
        attachActivityLifecycleCallbacksListener();

        switch (state) {
            case UNINITIALIZED:
            case STOPPED: {
                Context ctx = config.getContext();
                // Without a context, nothing can be initialized, so the request is reported as
                // interrupted instead of failing with a null dereference.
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

                PlayerEvent maybeViewIssue = ViewModelManager.instance.activateAndDeactivateViewModelsMaybe(this);
                if (maybeViewIssue != null) {
                    handleCompletion(new PlayerErrorEvent(maybeViewIssue.getMessage(), maybeViewIssue.getCode()), playerRequestHandlerInterface);
                    return;
                }

                // Keep the handler for the initialize response.
                synchronized (playerRequestHandlersForInitializeLock) {
                    playerRequestHandlersForInitialize.add(playerRequestHandlerInterface);
                }


                // Reset the playback statistics.
                PlaybackStatistics.getInstance().reset(this);
                // Start the platform frame statistics monitor.
                PlatformFrameStatisticsMonitor.start(config);

                // A null result means the helper has already reported the failure to the handler,
                // so this method only returns.
                Core.SetFeedLayoutParams setFeedLayoutParams = getAndVerifyCoreSetFeedLayoutParams(null, desiredStateConfig, playerRequestHandlerInterface);
                if (setFeedLayoutParams == null) {
                    return;
                }

                // The local name shadows the player's config field, so the player config is passed
                // explicitly as this.config.
                PlaybackConfig config = new PlaybackConfig(desiredStateConfig, setFeedLayoutParams, this.config);
                _resetAndApplyProxyParameters();


                // The caller's handler is not passed here. All outcomes go through
                // sendClearVRPlayerInitializeResponse, which reaches the handlers queued above.
                _initializePlayer(config, new PlayerRequestHandler() {
                    private void sendInitializeResponseMaybe(PlayerEvent event) {
                        sendClearVRPlayerInitializeResponse(event);
                    }

                    @Override
                    public void onSuccess() {
                        // The keep-screen-on flag is set only after initialization succeeds.
                        handleKeepScreenOnFlag(true, true);
                        sendInitializeResponseMaybe(null);
                    }

                    @Override
                    public void onFailure(PlayerFailureEvent playerFailureEvent) {
                        sendInitializeResponseMaybe(playerFailureEvent);
                    }

                    @Override
                    public void onInterrupted() {
                        sendInitializeResponseMaybe(GENERIC_INTERRUPTED_EVENT);
                    }
                });


                return;
            }
            // While initialization or preparation is in progress, a second desired state is
            // rejected with an invalid-state failure rather than queued.
            case INITIALIZING:
            case INITIALIZED:
            case PREPARING_CORE:
            case CORE_PREPARED: {
                TMLogger.warning(LOG_SUBCOMPONENT, "ApplyDesiredState was called while in illegal state '%s'. Call stack: %s", state, Log.getStackTraceString(new Throwable()));
                PlayerFailureEvent err = getInvalidStatePlayerFailureEvent("apply desired state");
                handleCompletion(err, playerRequestHandlerInterface);
                return;
            }
            // Covers the states where content is loaded. A null config applies the current state
            // without a seek.
            default: {

                PlayerFailureEvent error = ViewModelManager.instance.activateAndDeactivateViewModelsMaybe(this);
                if (error != null) {
                    handleCompletion(error, playerRequestHandlerInterface);
                    return;
                }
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
        // Runs on this player with no extra context argument; completion reports the core's
        // answer.
        _callCoreStatic(builder, requestMessage, this, null, completion);
    }


    @Override
    public boolean canPerformanceMetricsBeQueried() {
        // Metrics are available while the run loop is active or once content is prepared for
        // playout.
        return getIsRunAndBlockRunning() || state == MediaflowState.CONTENT_PREPARED_FOR_PLAYOUT;
    }


    /**
     * Provides the new full audioConfig
     *
     * @param audioConfig The new full audioConfig
     */
    @Override
    public void cbAudioConfigChanged(AudioConfig audioConfig) {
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

        // The ID is stored first and cleared only when no audio sink was created, so listeners and
        // view models get null rather than a stale or meaningless ID in that case.
        this._audioSessionID = audioDeviceSessionID;

        if (!didCreateAudioSink) {
            this._audioSessionID = null;
        }

        TMLogger.debug(LOG_SUBCOMPONENT, "cbAudioSessionIDChanged: audioSessionID=%d, isValid=%b, _audioSessionID=%s, activeAudioStream=%s, _currentAudioConfig=%s", audioDeviceSessionID, didCreateAudioSink, _audioSessionID, activeAudioStream, _currentAudioConfig);

        // A null channel layout means no usable audio config is known yet; a failure event is
        // scheduled instead of passing a partial state to the view models and listeners.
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

        String messageCodeString = "unknown";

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
                    // The flag is set before the views are notified and stop() is called, so a
                    // fatal error that arrives during that work takes the ignore branch.
                    _isFatalErrorHandled = true;

                    // Send the error as JSUI message to the views
                    String jsuiMessageText = new JSUIErrorMessage(clearVRMessage).asJSON();
                    if (jsuiMessageText != null) {
                        ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.ERROR_RECEIVED, jsuiMessageText, this);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT, "Could not send error to views: %s", clearVRMessage.message);
                    }

                    /* Stop playback */
                    TMLogger.warning(LOG_SUBCOMPONENT, "Got the following fatal error: %s, triggering player Stop().", clearVRMessage);
                    // Stop completion is only logged; no listener is told through this handler.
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

                    // Core state codes return early, so they never reach scheduleClearVREvent at
                    // the end of this method. The three startup states are dropped entirely, and
                    // the others only update the player state.
                    switch (clearVRMessageCode) {
                        // Core state messages are not scheduled as ClearVR events.
                        case QuasaRioStateUninitialized: {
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
                            setState(clearVRMessage.getClearVRMessageCode());
                            return;
                        }
                        case AudioTrackChanged: {
                            // The stored parameters change only when the track change succeeded
                            // and parsed to a non-null value; otherwise the last reported
                            // parameters stay.
                            if (clearVREvent.clearVRMessage.isSuccess) {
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
                                    // The flag is cleared even when no unpause was sent, so one
                                    // focus loss leads to at most one resume.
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

                            // The event type is replaced only after the listeners have run, so the
                            // scheduled event is marked as a focus change and not as a generic
                            // message.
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

                            // The event type is changed for the same reason as on focus gain.
                            clearVREvent = new ClearVREvent(ClearVREventTypes.AUDIO_FOCUS_CHANGED, clearVRMessage);
                            break;
                        }
                        case AudioGainChanged: {
                            for (PlayerBinaryEventListener p : eventListeners) {
                                if (p != null) {
                                    try {
                                        // The message text is parsed once per listener. A text
                                        // that is not a float skips that listener and logs a
                                        // warning, while the event is still scheduled below.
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
        TMLogger.debug(LOG_SUBCOMPONENT, "ClearVRAsyncRequestResponse received: %s", asyncRequestResponse);
    }

    /**
     * ## cbExternalActivityDestroyed
     * Called by the ViewModelManager when the external activity has been destroyed.
     */
    @Override
    public void cbExternalActivityDestroyed() {
        TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Received external lifecycle event 'cbExternalActivityDestroyed' from ViewModelManager");
        // Destruction is queued with the other lifecycle events and not handled here, so it is
        // processed in order after any earlier lifecycle actions.
        enqueueActivityLifeCycleEvent(SuspendResumeActionType.ACTIVITY_DESTROYED, null);
    }


}
