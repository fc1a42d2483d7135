package com.evnono.clearvrplayer;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import com.evnono.clearvrcorewrapper.AsyncRequestResponseInterface;
import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrcorewrapper.QuasaRioException;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrhelpers.EvnonoHelpers;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrparameters.SeekConfig;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.EvnonoView;
import com.evnono.clearvrview.EvnonoViewInterface;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class EvnonoPlayer implements
        QuasaRioWrapperExternalInterface,
        ViewModelManagerToPlayerInterface,
        TMUIMessageListener,
        ControllerInterface,
        MediaPlayerInterface,
        PerformanceInterface,
        SyncInterface,
        DebugInterface
{
    final TMLoggerSubcomponent LOG_SUBCOMPONENT;  // Used for logging
    QuasaRioWrapper quasaRioWrapper;
    volatile MediaflowState state;
    private boolean _wasPausedBeforeAudioFocusLost;
    protected boolean hasReachedPreparingContentForPlayout;
    private final BinaryEventObserver binaryEventObserver;
    private final Object listenerListLock;    // Used to make the listener lists thread safe
    ArrayList<PlayerBinaryEventListener> eventListeners;
    ArrayList<CastEventListener> castEventListeners;
    ArrayList<PictureInPictureEventListener> pipEventListeners;
    ArrayList<AdEventListener> adEventListeners;
    private Timer _playbackStatisticsTimer;
    private int performanceEventListenerRefCounter;
    private Object performanceEventListener;        // Reference to the listener registered for statistics so we can unregister it later on.
    private Object timelineEventsUpdateListener;

    private final Object timelineMarkersLock;
    private List<TimelineMarker> timelineMarkers;

    public PlayerConfig config;

    private final WeakReference<Application> _applicationContext;

    private AudioTrackSelection desiredAudioTrack;
    private SubtitleTrackSelection desiredSubtitleTrack;
    private PictureInPictureManager _pipManager;

    /**
     * Poll the synchronization status of the media session.
     * @param syncStatusHandler This handler will receive the SyncStatus response object on success
     */
    @Override
    public void pollSyncStatus(final SyncStatusHandler syncStatusHandler) {
        // appendObject(null, handler) is used here with a null first argument.
        EvnonoHelpers.appendObject(null, syncStatusHandler);
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.POLL_SYNC_STATUS);
        this.callCore(builder, "poll sync status",
            new CallCoreRawResponseInterface() {
                @Override
                public void onSuccess(Core.CallCoreResponse ccr) {
                    // The core's sync status message is wrapped before being delivered as the
                    // success result.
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
        // The method is idempotent. Only one timeline listener is ever registered, so repeated
        // calls do not stack up duplicate callbacks.
        if (timelineEventsUpdateListener != null) {
            return;
        }
        //noinspection UnnecessaryLocalVariable
        final Object listenerId = binaryEventObserver.listenerManager.registerTimelineEventsUpdateListener(binaryEventObserver.getObserverID(), (timelineEvents) -> {
            // The core markers are converted outside the lock. Only the reference swap needs to be
            // guarded, so readers never wait on the conversion.
            final List<Core.TimingMarker> markers = timelineEvents.getMarkersList();
            final ArrayList<TimelineMarker> converted = new ArrayList<>();
            for (Core.TimingMarker m : markers) {
                converted.add(TimelineMarker.fromCoreTimingMarker(m));
            }

            synchronized (this.timelineMarkersLock) {
                // The whole list is replaced rather than edited in place. A reader holding the old
                // reference under the lock therefore never sees a half-updated list.
                this.timelineMarkers = converted;
            }

            // Dispatch runs after the lock is released, so listener callbacks cannot deadlock
            // against timelineMarkersLock.
            this.dispatchTimelineMarkersUpdated();
        });

        this.timelineEventsUpdateListener = listenerId;
    }

    public void removeAdEventListener(AdEventListener listener) {
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to remove a null AdEventListener");
        }

        int idx = -1;
        synchronized (this.listenerListLock) {
            for (int i = 0; i < this.adEventListeners.size(); ++i) {
                // Lookup uses reference identity (==), not equals(), so only the exact instance
                // that was added is removed. Unlike the other remove methods, a null listener is
                // not rejected here; the search simply runs and removes a null entry if one is
                // present.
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
        // This covers all views linked to this player through the shared ViewModelManager
        // singleton.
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
                // Lookup is by reference identity. Only the first matching instance is removed, so
                // duplicates that were added twice must be removed twice.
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
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to remove a null event listener");
            return;
        }

        synchronized (this.listenerListLock) {
            for (PlayerBinaryEventListener playerBinaryEventListener : this.eventListeners) {
                // Entries are matched by equals() on the wrapped listener, and only the first
                // match is removed because of the break below. A null slot in the list is skipped,
                // not treated as a match.
                if (playerBinaryEventListener == null || !playerBinaryEventListener.listener.equals(listener)) {
                    continue;
                }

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
                        // purge() after cancel() drops any queued tasks. The field is then nulled
                        // so a later registration has to create a new timer.
                        _playbackStatisticsTimer.cancel();
                        _playbackStatisticsTimer.purge();
                        _playbackStatisticsTimer = null;
                    }
                }

                TMLogger.info(LOG_SUBCOMPONENT, "Removing EvnonoPlayer event listener with hash: %d", playerBinaryEventListener.hashCode());
                // The list is modified inside the for-each, which is only allowed because of the
                // break that follows. Continuing to iterate after remove() would throw
                // ConcurrentModificationException.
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
                // Lookup is by reference identity. Only the first matching instance is removed, so
                // duplicates that were added twice must be removed twice.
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
        ViewModelManager.instance.removeViewFromPlayer(view);
    }

    public void removeViews(EvnonoViewInterface[] views) {
        // A null array is ignored, but individual null elements are still passed on to
        // removeViewFromPlayer.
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
        synchronized (this.listenerListLock) {
            // Callbacks run while listenerListLock is held, so they are serialised with add and
            // remove calls on the listener lists.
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
        // This maps event type to log level: errors log as FATAL, failures and warnings as WARN,
        // and info as INFO. Any other PlayerEvent subtype falls through and is not scheduled at
        // all. Error is tested before failure, so if these types form a hierarchy the order
        // decides which branch wins.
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
        // Without a core wrapper the request fails through the handler instead of throwing, so
        // callers always receive a completion.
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
        return ChromeCastSessionManager.shared.sendMessage(messageNamespace, messageContent);
    }

    /**
     * Adjust the playback audio gain.
     * @param gain The gain value
     */
    @Override
    public void setAudioGain(float gain) {
        // Gain changes are dropped with a warning rather than queued until content preparation has
        // been reached. A gain set too early is lost.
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
            // This is a static call, so it needs no wrapper instance and can run before the player
            // is initialised.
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
        TMLogger.debug(LOG_SUBCOMPONENT, "Setting PiP View to: %s", view);

        // The checks run in a fixed order: activity, application, then the system feature. Each
        // returns its own failure event before any PiP manager is touched, even when unsetting
        // with a null view.
        final Activity activity = this.config.getActivity();
        if (activity == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Missing activity when trying to set the pip view");
            return new PlayerFailureEvent("Missing activity when trying to set the pip view", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }

        // Only the application is held weakly, so this returns null once the application has been
        // collected.
        if (this._applicationContext.get() == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Missing application when trying to set the pip view");
            return new PlayerFailureEvent("Missing application when trying to set the pip view", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }

        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Cannot set pip View. Feature not supported in this context");
            return new PlayerFailureEvent("Cannot set pip View. Feature not supported in this context", EvnonoErrorCode.PICTURE_IN_PICTURE_ERROR.value);
        }

        // Passing null unsets the PiP view
        if (view == null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Unsetting PiP View and removing PiPManager");

            if (this._pipManager != null) {
                // cleanup() is called before the reference is dropped, so the old manager releases
                // whatever it attached to.
                this._pipManager.cleanup();
            }

            this._pipManager = null;
            return null;
        }

        // An existing manager is reused when switching views. Only attachToView is called again
        // for the new view.
        if (this._pipManager == null) {
            // Create the new PiP Manager instance
            TMLogger.debug(LOG_SUBCOMPONENT, "Creating a new PiPManager");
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
        Core.ChangePlaybackRateRequest.Builder builder = Core.ChangePlaybackRateRequest.newBuilder();
        builder.setPlaybackRate(value);
        Core.CallCoreRequest.Builder ccr = Core.CallCoreRequest.newBuilder();
        ccr.setCallCoreRequestType(Core.CallCoreRequestType.CHANGE_PLAYBACK_RATE);
        ccr.setChangePlaybackRateRequest(builder);
        // The wrapper handler logs every outcome and then forwards it. A null caller handler is
        // allowed and only suppresses the forwarding.
        this.callCore(ccr, "setPlaybackRate", new PlayerRequestHandler() {
            @Override
            public void onSuccess() {
                // %.03f prints three decimals, so a rate of 1.5 logs as 1.500.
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
        return this.setState(newState, null);
    }

    public void signalTimingMarkerInteraction(long id, final PlayerRequestHandler playerRequestHandler) {
        TimelineMarker found = null;
        synchronized (this.timelineMarkersLock) {
            // This assumes timelineMarkers is non-null, which holds only if it was initialised or
            // a timeline update has already arrived.
            for (TimelineMarker timelineMarker : this.timelineMarkers) {
                if (timelineMarker.getMarkerId() == id) {
                    found = timelineMarker;
                    break;
                }
            }
        }
        // The result is copied into a final local so the anonymous handler below can capture it.
        final TimelineMarker marker = found;
        if (marker == null) {
            // playerRequestHandler is dereferenced without a null check here and in every callback
            // below, so callers must pass a non-null handler.
            playerRequestHandler.onFailure(new PlayerFailureEvent(String.format("Timeline marker with id %d not found", id), ClearVRMessageCodes.UnspecifiedWarning.getValue()));
            return;
        }

        final Core.CallCoreRequest.Builder callCoreRequest = Core.CallCoreRequest.newBuilder();
        callCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.TIMING_MARKER_INTERACTION);
        callCoreRequest.setTimingMarkerInteraction(Core.TimingMarkerInteraction.newBuilder().setId(id).build());
        this.callCore(callCoreRequest, "signal timing marker interaction", new PlayerRequestHandler() {
            @Override
            public void onSuccess() {
                // Listeners are notified only after the core confirms the interaction, and before
                // the caller's onSuccess. This runs under listenerListLock, so a listener that
                // tries to register or remove listeners re-enters the same lock on the same
                // thread.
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
        // The now-playing notification is deactivated only when background audio was enabled,
        // since that is the only case in which it was used.
        if (this.config.getEnableAudioPlaybackOnBackground()) {
            NowPlayingManager.getInstance().deactivate();
        }

        // false means no forced last-minute cleanup. Only stopAndForceLastMinuteCleanup passes
        // true.
        this._stopAsync(false, playerRequestHandler, null);
    }

    public void stopAndForceLastMinuteCleanup(final PlayerStopRequestHandler playerStopRequestHandler,
                                              final Object... argOptionalObjects) {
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
        // Without a core wrapper the request fails through the handler instead of throwing, so
        // callers always receive a completion.
        if (quasaRioWrapper == null) {
            handleCompletion(getInvalidStatePlayerFailureEvent("unpause"), playerRequestHandler);
            return;
        }

        // An explicit unpause clears the remembered pause state. Audio-focus handling therefore
        // won't treat the player as user-paused afterwards.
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
}
