package com.evnono.clearvrplayer;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.HandlerThread;
import android.util.Log;
import android.view.WindowManager;
import com.evnono.clearvrcorewrapper.QuasaRioException;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.ConnectivityMonitor;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.PlatformBridge;
import com.evnono.clearvrenums.CastLocalPlaybackMode;
import com.evnono.clearvrenums.ChannelLayout;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.AudioStream;
import com.evnono.clearvrparameters.CastConfig;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrparameters.SubtitleStream;
import com.evnono.clearvrparameters.SyncConfig;
import com.evnono.clearvrparameters.VideoQuality;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.Thumbnail;
import com.evnono.clearvrview.EvnonoView;
import com.evnono.clearvrview.VideoSelection;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;

import cyvaren.AudioConfig;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({"unused"})
public class EvnonoPlayer implements
        QuasaRioWrapperExternalInterface,  // Communication Player <-> QuasaRioWrapper
        ViewModelManagerToPlayerInterface,    // Communication Player <-> ViewModelManager
        TMUIMessageListener,                  // Communication Player <-> EvnonoView
        ControllerInterface,                  // Functions belonging to the ControllerInterface
        MediaPlayerInterface,                 // Functions belonging to the MediaPlayerInterface
        PerformanceInterface,                 // Functions belonging to the PerformanceInterface
        SyncInterface,                        // Functions belonging to the SyncInterface
        DebugInterface {                      // Functions belonging to the DebugInterface

    QuasaRioWrapper quasaRioWrapper;
    final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    final TMLoggerSubcomponent USER_LOG_SUBCOMPONENT;

    /**
     * Set to true as soon as we reach the PREPARING_CONTENT_FOR_PLAYOUT state for the first time
     */
    protected boolean hasReachedPreparingContentForPlayout = false;

    private final BinaryEventObserver binaryEventObserver;

    private Integer _audioSessionID;

    // The current state of the player
    volatile MediaflowState state;

    private PictureInPictureManager _pipManager;

    private AudioConfig _currentAudioConfig;

    /**
     * The value of the FLAG_KEEP_SCREEN_ON flag of the activity's window at the time EvnonoPlayer is initialized
     */
    boolean originalKeepScreenOnValue = false;

    private final Object listenerListLock;

    /**
     * List of all subscribers to play state change events
     */
    ArrayList<PlayerBinaryEventListener> eventListeners;

    ArrayList<CastEventListener> castEventListeners;

    private final Object timelineMarkersLock;
    private List<TimelineMarker> timelineMarkers;

    public PlayerConfig config;

    private AudioTrackSelection desiredAudioTrack;
    private SubtitleTrackSelection desiredSubtitleTrack;
    private AudioStream activeAudioStream;
    private SubtitleStream activeSubtitleStream;

    private final WeakReference<Application> _applicationContext;
    private final HandlerThread addContentHandlerThread;

    @Override
    public void cbPlayerEventFromViewModelManager(PlayerEvent event) {
        // Events coming from the view model manager are scheduled without a completion handler.
        schedulePlayerEvent(event, null);
    }



    /**
     * Removes all timeline markers.
     *
     * @param completion Callback to notify an API user of the result of this API call
     */
    public void clearTimelineMarkers(PlayerRequestHandler completion) {
        TMLogger.debug(LOG_SUBCOMPONENT, "Clearing all timeline markers");
        // Clearing is an update with an empty list, so it reaches Core and the completion the same
        // way a normal marker update does.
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
            // Both picture in picture entry points fail with PICTURE_IN_PICTURE_ERROR until a pip
            // manager has been set.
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
        // syncConfig must be non-null. Its settings are converted to Core's form before the
        // request is built.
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
            return new PlayerFailureEvent("Cannot enter picture in picture. Pip View has not been set.", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.getValue());
        } else {
            final EvnonoView pipView = _pipManager.getPipView();
            if (pipView != null) {
                VideoQuality activeQuality = pipView.getActiveVideoQuality();

                if (activeQuality != null) {
                    final ContentItem contentItem = activeQuality.getFeed().getContentItem();
                    // Casting blocks picture in picture only when local playback during casting is
                    // DISABLED for this kind of content, checked per single-view versus multiview.
                    // In any other mode, or when no quality is active yet, entering picture in
                    // picture goes ahead while casting.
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
            // Reached whenever the casting check did not return early, including when the pip view
            // or its active quality is null.
            return _pipManager.enterPictureInPicture();
        }
    }

    /**
     * If our EvnonoPlayer gets destroyed by the Android GC, we need to make sure that we clean up the CoreWrapper (and thereby Core) instance.
     */
    @Override
    public void finalize() throws Throwable {
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoPlayer finalized.");
        ViewModelManager.instance.removeUIListener(this);
        // Cleanup runs here: the UI listener is dropped, connectivity monitoring is released, the
        // add-content thread is stopped after its queued work, content items are cleaned, and the
        // player is reset. The order should be kept so that nothing posts to the thread after it
        // has quit. config must still be non-null at this point.
        ConnectivityMonitor.instance.unregisterConnectivityMonitorMaybe(_applicationContext.get());
        addContentHandlerThread.quitSafely();
        ContentItemManager.instance.clean(config.getContext(), this);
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
        // Null until Core has reported an audio configuration. The layout value is narrowed to int
        // before it is mapped to ChannelLayout.
        if (_currentAudioConfig == null)
            return null;
        else {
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
        // Audio gain, mute state and muting are only answered after PREPARING_CONTENT_FOR_PLAYOUT
        // has been reached once. Before that a neutral default is returned: gain 1.0, and not
        // muted.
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
        // Core reports the rate in kbit/s and this divides by 1024 rather than 1000, so 2048
        // kbit/s is returned as 2.0 Mbit/s. Returns 0 when there is no core wrapper, which callers
        // cannot tell apart from a real zero bitrate.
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
            // The list is copied under the lock and then wrapped, so callers get a snapshot that
            // neither they nor later marker updates can change.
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
        // Pausing is allowed only once playback is underway. The setup states from INITIALIZED to
        // CONTENT_PREPARED_FOR_PLAYOUT, pausing or paused, and FINISHED all return false.
        return isBusy() && state != MediaflowState.INITIALIZED &&
                state != MediaflowState.CORE_PREPARED &&
                state != MediaflowState.PREPARING_CONTENT_FOR_PLAYOUT &&
                state != MediaflowState.CONTENT_PREPARED_FOR_PLAYOUT && !isPausingOrPaused() && !isFinished();
    }

    public boolean getIsRunAndBlockRunning() {
        // True for every state from playback onward, including FINISHED, but not for the setup
        // states before playback starts.
        return isPausingOrPaused() ||
                isPlaying() ||
                state == MediaflowState.BUFFERING ||
                state == MediaflowState.SEEKING ||
                state == MediaflowState.SWITCHING_CONTENT ||
                state == MediaflowState.FINISHED;

    }

    public boolean getIsVRDevicePresent() {
        // Reports no VR device when no config has been set yet.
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
        // Only the "state" key is supported. Any other key, or a state with no matching
        // PlayerState, returns null.
        if (Objects.equals(key, "state")) {
            PlayerState playerState = PlayerState.from(state);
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
        // Synchronized so that a wrapper swapped during reset is read consistently. Returns null
        // when there is no wrapper.
        return quasaRioWrapper == null ? null : quasaRioWrapper.getPlatformBridge();
    }

    /**
     * Returns the current playback rate as reported by QuasaRio, or 0 if unavailable.
     *
     * @return float The current playback rate
     */
    @Override
    public float getPlaybackRate() {
        // Returns 0 before the player is busy. A missing or unparsable core parameter is logged
        // and also returns 0, so a paused rate and an unavailable rate look the same.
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
        if (Build.VERSION.SDK_INT >= 26 && _pipManager != null) {
            _pipManager.onCastingStateChanged();
        }

        // Iterated under listenerListLock so the list is not changed while listeners are being
        // notified. Null entries are skipped.
        synchronized (listenerListLock) {
            for (CastEventListener castEventListener : castEventListeners) {
                if (castEventListener == null) continue;

                castEventListener.onCastStateChanged(new CastStateChangedEvent(castDevice, feed), this);
            }
        }
        // The web views get the cast state only when both the device JSON and the feed are
        // present. The castDevice argument itself must be non-null, since asJSON is called on it
        // without a check.
        String castDeviceAsJSON = castDevice.asJSON();
        if (castDeviceAsJSON != null && feed != null) {
            ViewModelManager.instance.sendMessageToWebViews(feed, WebViewMessageType.CAST_STATE_CHANGED, castDeviceAsJSON);
        }
    }

    // The whole exchange runs under listenerListLock, so listener callbacks made here must not add
    // or remove listeners from another thread and wait on it. An unknown feed ID is answered with
    // an error event and no response is sent to Core.
    public PlayerErrorEvent handleCastWillStartEvent(Core.CastingMetadata castingMetadata) {
        synchronized (listenerListLock) {
            final Feed feed = ContentItemManager.instance.getFeedWithID(castingMetadata.getFeedID());
            if (feed == null) {
                return new PlayerErrorEvent("CastWillStart event called with an unknown feed: " + castingMetadata.getFeedID(), EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue());
            }

            CastConfig castConfig = new CastConfig(castingMetadata.getCastConfig());

            // Every non-null listener is asked in turn, and the last one to return a non-null
            // CastConfig wins. Earlier answers are overwritten, not merged.
            if (castEventListeners.size() > 0) {
                // If there are event listeners, ask them for their desired CastConfig
                CastConfig returnedCastConfig = null;

                for (CastEventListener castEventListener : castEventListeners) {
                    if (castEventListener == null) continue;

                    CastConfig listenerRequestedCastConfig = castEventListener.onCastWillStart(feed, castConfig, this);
                    if (listenerRequestedCastConfig != null) {
                        returnedCastConfig = listenerRequestedCastConfig;
                    }
                }

                // If all listeners return null, the CastConfig that Core proposed is sent back
                // unchanged, the same as having no listeners.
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

        Activity activityInstance = config.getActivity();
        if (null == activityInstance) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to set FLAG_KEEP_SCREEN_ON to (%s). The activity has been finalized in the meantime.", keepScreenOn);
            return;
        }

        // The current flag is read on the calling thread, but the change runs later on the UI
        // thread. When keepScreenOn already matches the window, nothing is posted. If
        // overwriteOriginalValue is set, the value saved is the one from before this call.
        final boolean currentKeepScreenOnValue = (activityInstance.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
        if (overwriteOriginalValue) {
            TMLogger.info(LOG_SUBCOMPONENT, "Updating the value of originalKeepScreenOnValue to (%s)", currentKeepScreenOnValue);
            originalKeepScreenOnValue = currentKeepScreenOnValue;
        }
        if (keepScreenOn == currentKeepScreenOnValue) return;
        activityInstance.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // The activity is looked up again inside the runnable because it may have
                        // gone away between posting and running. A failure is logged and dropped,
                        // never rethrown.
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
        // isBusy excludes the uninitialized and stopping states, through isInitialized, and also
        // PREPARING_CORE.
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
        // INITIALIZING counts as not initialized. Any state that is not listed here, including
        // PREPARING_CORE, counts as initialized.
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
        // Returns false, meaning "not muted", before content preparation has been reached, even if
        // mute was requested.
        if (quasaRioWrapper == null || !hasReachedPreparingContentForPlayout) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to mute or unmute audio: uninitialized");
            return false;
        }

        boolean isMuted = quasaRioWrapper.muteAudio(muted);

        // Listeners and web views are only told when the result matches the request. A mute that
        // Core did not apply sends no event, and the call still returns the actual muted state.
        if (muted && isMuted) {
            ViewModelManager.instance.sendMessageToWebViews(
                    WebViewMessageType.PLAYER_EVENT, "muted_audio", this);
            // Unlike the cast listeners, this loop runs without listenerListLock and without null
            // checks. Every entry and its listener must therefore be non-null, and the list must
            // not change during the loop.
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




}
