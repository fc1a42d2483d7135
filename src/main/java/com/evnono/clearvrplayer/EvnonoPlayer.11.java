package com.evnono.clearvrplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrdecoder.util.CancelableCountDownLatch;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrhelpers.TMMutex;
import com.evnono.clearvrparameters.BitmovinAnalyticsCustomData;
import com.evnono.clearvrparameters.NPAWTelemetryCustomData;
import com.evnono.clearvrparameters.NewRelicTelemetryCustomData;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.Thumbnail;
import com.evnono.clearvrview.EvnonoViewInterface;
import com.evnono.clearvrview.VideoSelection;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EvnonoPlayer implements QuasaRioWrapperExternalInterface, ViewModelManagerToPlayerInterface, TMUIMessageListener, ControllerInterface, MediaPlayerInterface, PerformanceInterface, SyncInterface, DebugInterface {

    final TMLoggerSubcomponent LOG_SUBCOMPONENT;

    static final PlayerFailureEvent PLAYER_INIT_CANCELLED_FAILURE_EVENT =
            new PlayerFailureEvent("Player initialization cancelled.", ClearVRMessageCodes.PrepareContentForPlayoutCancelled.getValue());

    private static final PlayerFailureEvent GENERIC_INTERRUPTED_EVENT =
            new PlayerFailureEvent("Request interrupted.", ClearVRMessageCodes.RequestCancelled.getValue());

    QuasaRioWrapper quasaRioWrapper;

    public PlayerConfig config;

    private final Object playerStopRequestHandlersForStopLock;
    private final ArrayList<PlayerStopRequestHandler> playerStopRequestHandlersForStop;

    /**
     * Current state of the player
     */
    volatile MediaflowState state;

    boolean isEosReceived;

    /**
     * Indicates whether this player has reached the PREPARING_CONTENT_FOR_PLAYOUT state.
     * This is reset to {@code false} upon entering {@link MediaflowState#STOPPING}
     */
    protected boolean hasReachedPreparingContentForPlayout;

    private final TMMutex stopLatchLock;
    private CancelableCountDownLatch stopLatch;

    public abstract static class ClearVRCallabale implements ClearVRCallableInterface {
        private final PlayerRequestHandler playerRequestHandler;

        public ClearVRCallabale(PlayerRequestHandler playerRequestHandler) {
            this.playerRequestHandler = playerRequestHandler;
        }
    }

    /**
     * Meant so we can lock around {@link #isEosReceived} access interactions
     */
    final Object isEosReceivedLock;

    /**
     * Set once the STOPPING state has been entered
     */
    private boolean isStoppingStateTriggered;
    private boolean coreDeviceParamsConfigured;

    @Override
    public void updateBitmovinAnalyticsCustomData(ContentItem item, BitmovinAnalyticsCustomData data, PlayerRequestHandler handler) {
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
        setQuasaRioParameter("advanced.user_agent", userAgent);
    }

    /**
     * Each call sends the full list; an empty list sends a request with no markers.
     */
    public void updateTimelineMarkers(List<TimelineMarker> markers, PlayerRequestHandler playerRequestHandler) {
        TMLogger.debug(LOG_SUBCOMPONENT, "Updating timeline markers: %d markers", markers.size());
        Core.CallCoreRequest.Builder builder = Core.CallCoreRequest.newBuilder();
        builder.setCallCoreRequestType(Core.CallCoreRequestType.UPDATE_TIMING_MARKERS);
        Core.UpdateTimingMarkersRequest.Builder markersBuilder = Core.UpdateTimingMarkersRequest.newBuilder();
        for (TimelineMarker marker : markers) {
            markersBuilder.addMarkers(marker.toCoreTimingMarker());
        }
        builder.setUpdateTimingMarkers(markersBuilder.build());
        // Failures are logged here before being passed on; interruptions and successes are passed
        // through unchanged.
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
                public void onSuccess() {}
            });
        }
        // Content is added right away without waiting for the static configuration to finish; a
        // failure of that configuration is reported to the same completion.
        _addContent(config, completion);
    }

    public void callCore(Core.CallCoreRequest.Builder builder, String requestName, CallCoreRawResponseInterface handler) {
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
        // A null playerEvent falls back to the generic RequestCancelled interruption event.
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
        // A null event marks the completion as a success carrying responsePayload.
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

        // One-element arrays so the values can be cleared from inside the STOPPED branch and read
        // after the switch; both start true.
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
                // Only the first entry into BUFFERING reports onBufferingStarted; repeated
                // BUFFERING states raise no further start events.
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
                // Entering STOPPING clears hasReachedPreparingContentForPlayout, as documented on
                // that field.
                isStoppingStateTriggered = true;
                hasReachedPreparingContentForPlayout = false;
                break;
            case STOPPED:
                TMLogger.debug(LOG_SUBCOMPONENT, "SetState() inside STOPPED case is now handling new state: '%s'. current state: '%s', isEosReceived: %s, coreWrapper != null: %s", newState, this.state, isEosReceived, quasaRioWrapper != null);

                // Cleared on STOPPED so the static core configuration is pushed again before
                // content is next added.
                if( coreDeviceParamsConfigured){
                    coreDeviceParamsConfigured = false;
                }
                // !isEosReceived --> no stop has been handled yet, so stop now and enter STOPPED again once that is complete.
                synchronized(isEosReceivedLock ) {
                    if (!isEosReceived) {
                        // The stop runs first and its completion re-enters setState(STOPPED),
                        // which then finds isEosReceived set and takes the reset() path.
                        stopAndForceLastMinuteCleanup(new PlayerStopRequestHandler() {
                            @Override
                            public void onComplete() {
                                setState(newState);
                            }
                        });
                        // This call still records STOPPED as the state, but leaves the app
                        // notification and the stopped callbacks to the re-entered call, so they
                        // fire once and not twice.
                        handleStoppedCallbacks[0] = false;
                        forwardStateChangeToApp[0] = false;
                    } else {
                        reset();
                    }
                }
                break;
            default:
                TMLogger.error(LOG_SUBCOMPONENT, "Cannot convert %s into a StateChanged EventType. Please report this issue to Evnono.", newState);
                return false;
        }

        // Buffering ends on any move out of BUFFERING, checked before this.state is overwritten so
        // the previous state is still visible here.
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

        // The state is stored even when the app is not notified, so PlaybackStatistics and later
        // transitions see it.
        this.state = newState;
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoPlayer state changed to '%s'. Forwarding state to the app/UI: '%s'. handleStoppedCallbacks: %s, isEosReceived: %s", this.state, forwardStateChangeToApp[0], handleStoppedCallbacks[0], isEosReceived);

        PlaybackStatistics.getInstance().setPlayerState(PlayerState.from(this.state));

        if (forwardStateChangeToApp[0]) {
            // Trigger the onStateChanged callback.
            PlayerState translated = PlayerState.from(newState);
            // PlayerState.from may give null; then neither the web views, the picture-in-picture
            // and now-playing managers nor the listeners are told of this change.
            if (translated != null) {
                // Also notify the WebApp / JS about this
                ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.STATE_CHANGED,translated.getValue(),this);
                // Inform the manager about this state change
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (_pipManager != null) {
                        _pipManager.onPlayerStateChanged(translated);
                    }
                }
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

            long startTime = System.currentTimeMillis();

            // Wait briefly for the stop latch to be signalled before reporting the player as stopped.
            stopLatchLock.lock();
            // The stop latch is read under stopLatchLock, but the lock is released before the
            // waiting thread starts so this call does not block on the wait.
            if (this.stopLatch != null) {

                int stopLatchHash = stopLatch.hashCode();
                stopLatchLock.unlock();

                // The wait runs on its own thread, so setState returns while the stop is still
                // being reported; listeners for the stop are called from that thread.
                new Thread(() -> {
                    TMLogger.debug(LOG_SUBCOMPONENT, "Waiting for stopLatch %d. Timeout: %d msec", stopLatchHash, 250);
                    boolean latchSignalled = true;
                    try {
                        // Waits at most 250 ms; a timeout is logged as an error but the player is
                        // still reported as stopped.
                        latchSignalled = stopLatch.await(250, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "stopLatch %d was interrupted with exception %s", stopLatchHash, e);
                    } catch (NullPointerException npe) {
                        // Intended.
                    } catch (Exception e) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "An unexpected exception happened while waiting for stopLatch: %s", e);
                    }
                    String msg = String.format(Locale.getDefault(), "Waiting for stopLatch %d... DONE! Took: %d msec (timeout: %d msec). Result: %s", stopLatchHash, System.currentTimeMillis() - startTime, 250, latchSignalled ? "signalled" : "timed out");
                    if (latchSignalled) {
                        TMLogger.debug(LOG_SUBCOMPONENT, msg);
                    } else {
                        TMLogger.error(LOG_SUBCOMPONENT, msg);
                    }

                    // Cleared so a later STOPPED transition does not wait on this latch again.
                    stopLatch = null;

                    // Only report the player as stopped once the stop latch has been waited for
                    ViewModelManager.instance.cbEvnonoPlayerStopped( this );

                    // Notify and clear all pending stop request handlers
                    synchronized (playerStopRequestHandlersForStopLock) {
                        // Handlers are removed before onComplete is called, so each pending stop
                        // handler runs exactly once even if a handler queues another.
                        while (!playerStopRequestHandlersForStop.isEmpty()) {
                            playerStopRequestHandlersForStop.remove(0).onComplete();
                        }
                    }
                }).start();
            } else {
                // Without a latch the stopped callback and the pending stop handlers run at once
                // on the calling thread.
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
    // EVENT LISTENER RELATED FIELDS
    //--------------------------------------------------------------------------------------------

    private final Object listenerListLock;

    ArrayList<PlayerBinaryEventListener> eventListeners;

    //--------------------------------------------------------------------------------------------
    // VIEW RELATED FUNCTIONS
    //--------------------------------------------------------------------------------------------

    public void addViews(ArrayList<EvnonoViewInterface> views) {
        addViews(views.toArray(new EvnonoViewInterface[views.size()]));
    }

    public void removeViews(ArrayList<EvnonoViewInterface> views) {
        removeViews(views.toArray(new EvnonoViewInterface[views.size()]));
    }

    //--------------------------------------------------------------------------------------------
    // MISC FUNCTIONS
    //--------------------------------------------------------------------------------------------

    /**
     * PictureInPictureManager instance
     */
    private PictureInPictureManager _pipManager;

    /**
     * Check if Picture in Picture is active.
     *
     * @return Returns {@code true} if Picture in Picture is active, {@code false} otherwise.
     */
    public boolean IsPictureInPictureActive() {
        Activity activity = this.config.getActivity();
        // Without an activity there can be no picture-in-picture, so this reports false.
        if (activity == null)
            return false;

        return activity.isInPictureInPictureMode();
    }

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
        _uploadLogs(logName, LogConfig.getDefaultLogFolder(activity), activity.getApplicationContext(), handler);
    }

    public static void uploadLogs(String logName, String logFolder, Context context, UploadLogRequestHandler handler) {
        _uploadLogs(logName, logFolder, context, handler);
    }

}
