package com.evnono.clearvrplayer;

import android.app.Activity;
import com.evnono.clearvrcorewrapper.AsyncRequestResponseInterface;
import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.ContentEventType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.LogLevel;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.TargetPositionStrategy;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.AbsoluteSeekType;
import com.evnono.clearvrparameters.DisplayObjectMapping;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrparameters.SeekConfig;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.TMViewModelBase;
import com.evnono.clearvrview.EvnonoUIConfig;
import com.evnono.clearvrview.EvnonoView;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main ClearVR Player class.
 */
public class EvnonoPlayer implements
        QuasaRioWrapperExternalInterface,
        ViewModelManagerToPlayerInterface,
        TMUIMessageListener,
        ControllerInterface,
        MediaPlayerInterface,
        PerformanceInterface,
        SyncInterface,
        DebugInterface {
    /**
     * Static subcomponent for logging where no instance subcomponent is used.
     */
    static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent(EvnonoPlayer.class.getSimpleName(), LogComponent.SDK);
    final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    ArrayList<PlayerBinaryEventListener> eventListeners;
    /**
     * Guards eventListeners; iterate and modify the list only while holding this lock.
     */
    private final Object listenerListLock;
    /**
     * The configuration of the ClearVR Player.
     */
    public PlayerConfig config;
    /**
     * The current state of the ClearVR Player.
     */
    volatile MediaflowState state;
    /**
     * The internal ClearVR Core Wrapper instance, which the ClearVR player uses internally.
     */
    QuasaRioWrapper quasaRioWrapper;

    /**
     * Called when the current playback statistics have changed.
     *
     * @param stats The current {@link PlaybackStatistics}.
     */
    @Override
    public void onPlaybackStatisticsChanged(PlaybackStatistics stats) {
        // Listeners are called while the lock is held, so a listener that adds or removes
        // listeners on another thread blocks until this dispatch ends.
        synchronized (listenerListLock) {
            for (PlayerBinaryEventListener listener : this.eventListeners) {
                // A null entry, or an entry whose inner listener is null, is skipped rather than
                // removed.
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
        // With no core wrapper, the request fails at once through the handler and is not queued.
        if (this.quasaRioWrapper == null) {
            this.handleCompletion(this.getInvalidStatePlayerFailureEvent("pause"), playerRequestHandler);
            return;
        }
        this.quasaRioWrapper.pause(new AsyncRequestResponseInterface() {
            @Override
            public void cbResponse(ClearVRAsyncRequestResponse clearVRAsyncRequestResponse, Object... objects) {
                // Completion runs on the core's callback thread, not necessarily the caller's
                // thread.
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
        // state is volatile and is read once here; it may change before the core acts on the
        // request. Only a prepared player starts playout and only a paused player resumes; every
        // other state fails as invalid.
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
        // Unknown event names map to null and are rejected below, after the handler is built.
        final WebViewMessageType webViewMessageType = WebViewMessageType.byValue(eventName);
        // Shared completion for UI-triggered commands: failures are logged, and success and
        // interruption are ignored, because the UI gets no direct reply.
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
                    // The UI sends the position as a decimal string; it is parsed as a float and
                    // truncated toward zero, so "1234.9" seeks to 1234. A non-numeric string
                    // throws NumberFormatException out of this method, as nothing here catches it.
                    seekConfig = SeekConfig.contentTime((long) Float.parseFloat(event));
                    if (evnonoView != null) {
                        if (evnonoView.getActiveVideoQuality() != null
                                && evnonoView.getActiveVideoQuality().getFeed() != null
                                && evnonoView.getActiveVideoQuality().getFeed().getContentItem() != null) {
                            // For LIVE content the value from the UI is a time-shift offset, not a
                            // content position, so the content-time config built above is
                            // replaced; the precise strategy is applied after this so it lands on
                            // the config that is actually sent.
                            if (evnonoView.getActiveVideoQuality().getFeed().getContentItem().getEventType() == ContentEventType.LIVE) {
                                seekConfig = SeekConfig.timeShift((long) Float.parseFloat(event));
                            }
                            final EvnonoUIConfig uiConfig = evnonoView.getUIConfig();
                            if (uiConfig != null && uiConfig.getIsUsingPreciseSeeks()) {
                                seekConfig.setTargetPositionStrategy(TargetPositionStrategy.PRECISE);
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
                    // Same truncation as an absolute seek: "-10.7" becomes -10. The relative seek
                    // ignores whether the content is live.
                    seekConfig = SeekConfig.relativeSeek((long) Float.parseFloat(event));
                    if (evnonoView != null) {
                        final EvnonoUIConfig uiConfig = evnonoView.getUIConfig();
                        if (uiConfig != null && uiConfig.getIsUsingPreciseSeeks()) {
                            seekConfig.setTargetPositionStrategy(TargetPositionStrategy.PRECISE);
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
                this.getDesiredLayoutParameters(new CallCoreRawResponseInterface() {
                    @Override
                    public void onSuccess(Core.CallCoreResponse callCoreResponse) {
                        if (callCoreResponse.hasDesiredSetFeedLayoutResponse()) {
                            final Core.SetFeedLayoutParams currentLayout = callCoreResponse.getDesiredSetFeedLayoutResponse();
                            // The desired layout is read back from the core and edited, rather
                            // than built from scratch, so that every field this message does not
                            // touch keeps its current desired value.
                            final Core.SetFeedLayoutParams.Builder newLayout = currentLayout.toBuilder();
                            for (DisplayObjectMapping displayObjectMapping : sourceViewModel.getDisplayObjectMappings()) {
                                if (displayObjectMapping == null) {
                                    continue;
                                }
                                for (int i = 0; i < currentLayout.getDisplayObjectMappingCount(); i++) {
                                    // Only mappings whose display object ID already exists in the
                                    // desired layout are replaced, at the same index; a view
                                    // mapping with no matching ID is dropped, not appended. If
                                    // several layout entries share an ID, each of them is
                                    // overwritten.
                                    if (currentLayout.getDisplayObjectMapping(i).getDisplayObjectId() == displayObjectMapping.getDisplayObjectID()) {
                                        newLayout.setDisplayObjectMapping(i, displayObjectMapping.getAsCoreDisplayObjectMapping());
                                    }
                                }
                            }
                            EvnonoPlayer.this._applyState(newLayout.build(), completion);
                        } else {
                            // A response without a desired feed layout is only reported as a
                            // warning; nothing is applied, and the completion handler is never
                            // called for this message.
                            QuasaRioWrapper.signalSDKEventStatic(
                                    2,
                                    "tm_android_player_invalid_query_desired_feed_layout_protobuf_blob",
                                    EvnonoErrorCode.SDK_GENERIC_WARNING.getValue(),
                                    "Got an unexpected protobuf blob from the core while querying DESIRED_SET_FEED_LAYOUT inside 'SET_RESOLUTION'. Blob: " + callCoreResponse,
                                    LogComponent.SDK
                            );
                        }
                    }

                    // Failures while querying the desired layout are dropped silently here, unlike
                    // the audio and subtitle paths, which log them.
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
                // Starts as a selection with its first argument true and no track. It is replaced
                // only when a valid feed and track are found; every invalid-input branch returns
                // before use. The one exception is a JSONException from getInt, which is swallowed
                // below and leaves this starting selection in place.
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
                            // The feed is looked up in the content item of the view's current
                            // feed, so feedId must name a feed of the same content item.
                            if (sourceViewModel.getCurrentFeed() == null || sourceViewModel.getCurrentFeed().getContentItem() == null) {
                                TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_AUDIO_TRACK: No ContentItem found.");
                                return;
                            }
                            final Feed feed = sourceViewModel.getCurrentFeed().getContentItem().getFeed(feedId);
                            // Only the upper bound is checked. A negative trackId passes this test
                            // and makes get() throw IndexOutOfBoundsException, which the
                            // JSONException handler does not catch.
                            if (feed == null || trackId >= feed.getAudioTracks().size()) {
                                TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_AUDIO_TRACK: trackID does not exist in AudioTrack list.");
                                return;
                            }
                            track = new AudioTrackSelection(false, feed.getAudioTracks().get(trackId));
                        } else {
                            TMLogger.error(this.LOG_SUBCOMPONENT, "Error parsing audio track from JSON in SET_AUDIO_TRACK: Incorrect keys.");
                            return;
                        }
                    } catch (JSONException e) {
                        // NOOP
                    }
                    final AudioTrackSelection finalTrack = track;
                    // The desired track is recorded on the player before the layout round-trip, so
                    // it is set even if the later layout query fails.
                    this.setDesiredAudioTrack(track);
                    this.getDesiredLayoutParameters(new CallCoreRawResponseInterface() {
                        @Override
                        public void onSuccess(Core.CallCoreResponse callCoreResponse) {
                            if (callCoreResponse.hasDesiredSetFeedLayoutResponse()) {
                                final Core.SetFeedLayoutParams currentLayout = callCoreResponse.getDesiredSetFeedLayoutResponse();
                                // The track is captured in a final copy because the anonymous
                                // callback needs an effectively final reference.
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
                // Mirrors SET_AUDIO_TRACK, with the same bounds, JSONException and fall-through
                // behaviour, but it uses the feed's subtitle track list. Only the subtitle
                // selection is changed in the layout; no selection mode is set.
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
                    // Set before the layout query, so it is recorded even when the query fails.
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
                if (event == null) {
                    return;
                }
                // Parse errors and any other exceptions are caught and logged. Missing keys, or
                // enableLogging=false, do nothing at all: logging is never switched off here.
                try {
                    final JSONObject json = new JSONObject(event);
                    if (json.has("enableLogging") && json.has("logLevel")) {
                        final boolean enableLogging = json.getBoolean("enableLogging");
                        final String logLevelJSUI = json.getString("logLevel");
                        if (enableLogging) {
                            final Activity activity = this.config.getActivity();
                            if (activity != null) {
                                LogConfig logConfig = LogConfig.getDebugConfig(activity);
                                // An unrecognised level string keeps the level that the debug
                                // config provides by default.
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
                                // This is a static call and applies process-wide, not only to this
                                // player.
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
                // Log upload needs an Activity; without one the request is only logged.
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
                            // The view may have been unmapped while the upload was running. The
                            // log ID is sent only to the first mapped display object's web view.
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
                    // The position is truncated to an int, like the other seeks; for example
                    // "12.8" becomes 12.
                    this.scrubSeek((int) Float.parseFloat(event), sourceViewModel, AbsoluteSeekType.SCRUB);
                }
                break;
            }
            case SET_SCRUBBING: {
                if (event != null) {
                    try {
                        final JSONObject json = new JSONObject(event);
                        // Messages missing either key are ignored without logging. scrubbing=false
                        // ends the scrub at pos.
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
                final Core.CallCoreRequest.Builder request = Core.CallCoreRequest.newBuilder();
                request.setCallCoreRequestType(Core.CallCoreRequestType.TRIGGER_EVENTS);
                // The completion handler only logs failures; success is ignored.
                this.callCore(request, "triggerEvents", completion);
                break;
            }
            case STOP:
                // The stop handler only reports completion, so the UI completion's onSuccess is
                // called whatever the outcome of the stop.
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
}
