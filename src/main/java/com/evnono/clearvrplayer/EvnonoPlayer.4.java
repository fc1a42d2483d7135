package com.evnono.clearvrplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.AudioStream;
import com.evnono.clearvrparameters.AudioTrack;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.PlaybackConfig;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrparameters.SubtitleStream;
import com.evnono.clearvrparameters.SubtitleTrack;
import com.evnono.clearvrprotobuflite.InvalidProtocolBufferException;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundColor;
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundOpacities;
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontColor;
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontSizes;
import com.evnono.clearvrview.TMUserInterface.subtitles.SubtitleStylingPreferences;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EvnonoPlayer implements QuasaRioWrapperExternalInterface, ViewModelManagerToPlayerInterface, TMUIMessageListener, ControllerInterface, MediaPlayerInterface, PerformanceInterface, SyncInterface, DebugInterface {

    public static final SDKType SDK_TYPE = SDKType.NATIVE;
    static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("EvnonoPlayer", LogComponent.SDK);
    volatile MediaflowState state;
    final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    public PlayerConfig config;
    ArrayList<PlayerBinaryEventListener> eventListeners;
    final Object isEosReceivedLock;
    private final Object listenerListLock;
    private final WeakReference<Application> _applicationContext;
    private final Object timelineMarkersLock;
    private final BinaryEventObserver binaryEventObserver;
    boolean isEosReceived;
    private boolean _isFatalErrorHandled;
    private boolean isStoppingStateTriggered;
    private Object trackedChangedEventListener;
    private Object setFeedLayoutInfoEventListener;
    private Object subtitleEventListener;
    private List<TimelineMarker> timelineMarkers;
    private AudioStream activeAudioStream;
    private SubtitleStream activeSubtitleStream;
    private boolean isActivityLifecyleListenerAttached;
    private static SubtitleStylingPreferences subtitleStylingPreferences;
    private PictureInPictureManager _pipManager;
    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;

    private void attachActivityLifecycleCallbacksListener() {
        Application application = _applicationContext.get();
        // Attaching is idempotent. It also does nothing once the Application has been collected.
        if (isActivityLifecyleListenerAttached || application == null) {
            return;
        }
        Activity activity = config.getActivity();
        if (activity != null) {
            // The flag is set only when an Activity exists, so detaching is a no-op when nothing
            // was registered.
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
        // The flag is cleared even when the Application is gone, so a later attach can register
        // again.
        isActivityLifecyleListenerAttached = false;
    }

    private void _validatePlayerConfig(PlaybackConfig playbackConfig, PlayerRequestHandler completion) {
        try {
            config.verify();
        } catch (InstantiationException e) {
            // A verification failure ends the request through the completion before any state
            // change.
            handleCompletion(new PlayerFailureEvent(String.format("An error was thrown while verifying the PlayerConfig. Error: %s", e), EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.getValue()), completion);
            return;
        }

        synchronized (isEosReceivedLock) {
            // Clear an end-of-stream flag left over from an earlier session, but only once the
            // player is STOPPED or STOPPING. A flag raised during active playback is kept. The
            // check and reset sit under isEosReceivedLock so they cannot interleave with the code
            // that raises the flag.
            if (this.isEosReceived && (state == MediaflowState.STOPPED || state == MediaflowState.STOPPING)) {
                this.isEosReceived = false;
            }
        }

        this._isFatalErrorHandled = false;
        handleSynchronizedWithIsEosReceivedLock(new ClearVRCallabale(completion) {
            @Override
            public boolean execute() {
                // If the move to INITIALIZING is refused, stop here. No listeners are registered
                // and the player does not bootstrap.
                if (!EvnonoPlayer.this.setState(MediaflowState.INITIALIZING, completion)) {
                    return false;
                }

                // Each listener is registered only while its field is still null. The fields keep
                // their values across later initialisations, so preparing the player again does
                // not add duplicate listeners.
                if (subtitleEventListener == null) {
                    subtitleEventListener = registerSubtitleEventListener(subtitleEvent -> {
                        for (PlayerBinaryEventListener listener : eventListeners) {
                            if (listener != null && listener.listener != null) {
                                listener.listener.onSubtitleEvent(subtitleEvent, EvnonoPlayer.this);
                            }
                        }
                        try {
                            // The replacement order matters. Backslashes are doubled first, and
                            // only then are quotes and newlines escaped. Doing it the other way
                            // round would double the backslashes that the later steps add. For
                            // example, the JSON text a"b becomes a\"b, and a line break becomes
                            // the two characters \n, so the string can be embedded in a quoted
                            // web-view message.
                            ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.UPDATE_SUBTITLE, subtitleEvent.getSubtitle().toJSONObject().toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n"), EvnonoPlayer.this);
                        } catch (Exception e) {
                            TMLogger.debug(LOG_SUBCOMPONENT, "Exception occurred while parsing json: " + e.getMessage());
                        }
                    });
                }

                if (trackedChangedEventListener == null) {
                    trackedChangedEventListener = addTrackChangedListener(EvnonoPlayer.this::dispatchTrackChanged);
                }

                if (setFeedLayoutInfoEventListener == null) {
                    setFeedLayoutInfoEventListener = binaryEventObserver.listenerManager.registerSetFeedLayoutInfoListener(binaryEventObserver.getObserverID(), EvnonoPlayer.this::dispatchSetFeedLayoutInfo);
                }

                registerTimelineEventsListener();

                // The resume event fires once for each STOPPING trigger, because the flag is
                // cleared before the event is scheduled.
                if (isStoppingStateTriggered) {
                    isStoppingStateTriggered = false;
                    EvnonoPlayer.this.scheduleClearVREvent(ClearVREvent.getGenericOKEvent(ClearVREventTypes.RESUMING_PLAYBACK_AFTER_APPLICATION_REGAINED_FOCUS));
                }
                if (SDK_TYPE == SDKType.NATIVE) {
                    ClearVRMotionOrientationTracker.constructInstanceOnce(config.getActivity());
                }
                // INITIALIZED is set before bootstrapping starts. The bootstrap step reports its
                // own outcome through the completion.
                EvnonoPlayer.this.setState(MediaflowState.INITIALIZED);
                _bootstrapVMMAndCoreWrapper(playbackConfig, completion);
                return true;
            }
        });
    }

    private void dispatchTimelineMarkersUpdated() {
        ArrayList<TimelineMarker> exposedMarkers = null;

        // Copy the markers under their own lock. Listeners then get a snapshot, and the marker
        // lock is not held while they run.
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
        synchronized (listenerListLock) {
            Core.TrackChangedEvent coreTrackChangedEvent = trackChangedEvent.getCoreTrackChangedEvent();
            // An event without a core payload reaches no listener.
            if (coreTrackChangedEvent == null) {
                return;
            }

            switch (trackChangedEvent.getCoreTrackChangedEvent().getMediaType()) {
                // Video and unrecognised media types produce no event for listeners.
                case VIDEO:
                case UNRECOGNIZED:
                    break;
                case AUDIO:
                    // Synthesize the AudioTrackChangedEvent and inform listeners
                    AudioTrack activeAudioTrack = ContentItemManager.instance.getAudioTrackWithID(coreTrackChangedEvent.getSubTrack().getTrackID());
                    if (activeAudioTrack != null) {
                        int audioStreamID = coreTrackChangedEvent.getSubTrack().getSubTrackIdx();
                        // Reset before searching. If no stream has a matching sub-track index,
                        // listeners receive a change event carrying a null stream instead of the
                        // previous one.
                        activeAudioStream = null;
                        for (AudioStream stream : activeAudioTrack.getAudioStreams()) {
                            if (stream.getSubTrackIdx() == audioStreamID) {
                                activeAudioStream = stream;
                                break;
                            }
                        }
                    } else {
                        // An unknown track ID is also reported as a change to a null stream.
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
                        // Same rule as for audio: a missing match leaves the active subtitle
                        // stream null.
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
                    Core.CallCoreRequest.Builder request = Core.CallCoreRequest.newBuilder();
                    request.setCallCoreRequestType(Core.CallCoreRequestType.GET_SUBTITLE_STYLING_PREFERENCES);
                    // Styling preferences are fetched asynchronously after every subtitle track
                    // change. The result lands in a static field, so it is shared by all player
                    // instances, and the last response to arrive wins.
                    QuasaRioWrapper.callCoreAsyncStatic(request.build(), null, message -> {

                        // The core returns the protobuf response Base64-encoded, so it must be
                        // decoded before parsing.
                        byte[] messageDecoded = Base64.decode(message.getMessage(), Base64.DEFAULT);
                        try {
                            Core.CallCoreResponse response = Core.CallCoreResponse.parseFrom(messageDecoded);
                            // Convert Core's styling preferences into the view's SubtitleStylingPreferences.
                            Core.SubtitleStylingPreferences tempSubtitleStylingPreferences = response.getSubtitleStyling();

                            String bgColor = tempSubtitleStylingPreferences.getBackgroundColor();
                            String fontSize = tempSubtitleStylingPreferences.getFontSize();
                            String fontColor = tempSubtitleStylingPreferences.getFontColor();
                            int bgOpacity = tempSubtitleStylingPreferences.getBackgroundOpacity();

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
        if (feedToCast == null) {
            TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Tried to cast a null feed");
            return;
        }

        // While the casting device is LOCAL, the user is prompted instead of a cast session being
        // requested. The request below is only built when a session already exists.
        if (getCastingDevice().getState() == CastingState.LOCAL) {
            promptCasting(feedToCast);
            return;
        }

        // The cast request names the feed by its content feed ID and asks the receiver to load it
        // immediately.
        Core.CastSessionDescription.Builder castSessionDescription = Core.CastSessionDescription.newBuilder();
        castSessionDescription.setRequestLoad(true);
        castSessionDescription.setSignalledFeed(feedToCast.getCoreFeed().getContentFeedID());
        castSessionDescription.setType(Core.CastSessionType.CHROMECAST);

        Core.CallCoreRequest.Builder request = Core.CallCoreRequest.newBuilder();
        request.setCallCoreRequestType(Core.CallCoreRequestType.CAST_SESSION_DESCRIPTION);
        request.setCastSessionDescription(castSessionDescription);

        // Success and interruption are deliberately ignored. Only failures are logged.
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
        // The static path passes no extra argument in the third slot. The caller's context is
        // forwarded unchanged, even when it is null.
        _callCoreStatic(request, calledFrom, null, context, completion);
    }

    private PlayerFailureEvent callCoreVideoDecodingDisabled(boolean value) {
        Core.SetAudioOnlyModeRequest setAudioOnlyModeRequest = Core.SetAudioOnlyModeRequest.newBuilder().setEnabled(value).build();

        Core.CallCoreRequest.Builder request = Core.CallCoreRequest.newBuilder();
        request.setCallCoreRequestType(Core.CallCoreRequestType.SET_AUDIO_ONLY_MODE);
        request.setSetAudioOnlyModeRequest(setAudioOnlyModeRequest);
        // Only the failure part of the synchronous result is returned, so a null return means the
        // request succeeded.
        return _callCoreStaticSync(request, config.getContext(), "callCoreVideoDecodingDisabled").second;
    }

    private PlayerFailureEvent disableLockScreenMediaControls(boolean disable) {
        // Lock-screen controls exist only when background audio playback was enabled in the
        // PlayerConfig. Otherwise the request is reported as cancelled.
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
            // The current state is pushed right after configuring, so the lock-screen controls do
            // not show a stale state until the next state change.
            NowPlayingManager.getInstance().onPlayerStateChanged(PlayerState.from(state));
        }
        return null;
    }

    private boolean canEnterPictureInPicture() {
        // Picture-in-picture needs a manager, API level 26 (Android O) or newer, and the
        // permission to be granted.
        if (_pipManager == null) return false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        return _pipManager.isPipPermissionGranted();
    }

    private void dispatchExternalGenericPlayerEvent(PlayerBinaryEventListener listener, PlayerEvent event, LogLevel severity) {

        // Entries whose inner listener is null are skipped. Severities other than ERROR, FATAL,
        // INFO and WARN are not forwarded.
        if (listener.listener == null) return;
        switch (severity) {
            // FATAL is delivered as an ordinary error event.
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
     * Ties a request handler to a callable, so the handler can be reached while the callable runs
     * under isEosReceivedLock.
     */
    public static abstract class ClearVRCallabale implements ClearVRCallableInterface {
        private final PlayerRequestHandler playerRequestHandler;

        public ClearVRCallabale(PlayerRequestHandler playerRequestHandler) {this.playerRequestHandler = playerRequestHandler;}

    }

    private void dispatchSetFeedLayoutInfo(Core.SetFeedLayoutInfoEvent event) {
        // Any type other than LOADING_VIEWS is treated as loading finished.
        boolean isLoading = event.getType() == Core.SetFeedLayoutInfoType.LOADING_VIEWS;

        List displayObjectIDs = event.getDisplayObjectIDsList();

        TMLogger.debug(LOG_SUBCOMPONENT, "dispatchSetFeedLayoutInfo: isLoading=%b, displayObjectIDs=%s", isLoading, displayObjectIDs);

        // An empty or null list of display objects updates no view.
        if (displayObjectIDs == null || displayObjectIDs.isEmpty()) return;

        ViewModelManager.instance.forEachViewWithDOID(displayObjectIDs, clearVRViewController -> {
            clearVRViewController.scheduleLoadingEvent(isLoading);
        });
    }

    /**
     * @deprecated Use {@link #setLogConfig(LogConfig, Context)} instead
     */
    @Deprecated
    public static void enableLogging(LogConfig logConfig) {
        // No context is supplied for this logging call.
        setLogConfig(logConfig, null);
    }

}
