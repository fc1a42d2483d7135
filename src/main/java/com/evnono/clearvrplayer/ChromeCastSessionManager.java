/*
 * Bridges the player's core and a Cast receiver session. initialize obtains the shared CastContext
 * asynchronously and, once it resolves, registers session, cast-state and media-route listeners; a
 * started or resumed session runs connectCastSession, and an ended or failed one runs
 * disconnectCastSession. Casting actions from the core and local mute changes arrive through core
 * listeners and are posted as Messages to mainThreadEventHandler, where handleMessage routes them
 * to the RemoteMediaClient. Remote status changes are turned into CastSessionDescription protobufs
 * and sent back through callCoreSendCastSessionDescription, which also updates lastReportedState
 * and notifies the weakly held player. remoteClientLock guards the remote client inside
 * asynchronous callbacks, and seekCountsLock guards the pending-seek bookkeeping that delays
 * pauses and chains relative seeks.
 */
package com.evnono.clearvrplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultTransform;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.StringConcat2;
import com.evnono.clearvrcorewrapper.StringConcat3;
import com.evnono.clearvrenums.ContentType;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.DRMLicenseServerType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.TimedEventType;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.CastConfig;
import com.evnono.clearvrparameters.ChromecastConfig;
import com.evnono.clearvrparameters.DRMConfig;
import com.evnono.clearvrparameters.DisplayObjectMapping;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrview.HandlerWrapper;
import com.evnono.clearvrview.HandlerWrapperInterface;
import com.evnono.clearvrview.TMViewModelBase;
import com.evnono.clearvrview.ViewModelManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p style="background:#F0FFF0">
 * Chromecast-specific player manager
 * </p>
 */
class ChromeCastSessionManager implements HandlerWrapperInterface {

    /**
     * Static logger subcomponent for the static helpers such as ToCastSessionState, which cannot
     * reach the per-instance LOG_SUBCOMPONENT because that one is built from hashCode().
     */
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent(ChromeCastSessionManager.class.getSimpleName(), LogComponent.SDK);
    /**
     * Supplies the observer ID stamped on every outgoing cast session description, and owns the
     * listener manager through which the casting, mute and timed listeners are registered and
     * later unregistered.
     */
    private final BinaryEventObserver binaryEventObserver;

    /**
     * Marker payloads placed in Message.obj; handleMessage tells them apart from CastingEvent,
     * TimedEvent and Boolean payloads by type, then compares them with equals.
     */
    private static final String SEND_CHROMECAST_AVAILABILITY_MSG = "SEND_CHROMECAST_AVAILABILITY_MSG";
    private static final String SEND_CHROMECAST_DESCRIPTION = "SEND_CHROMECAST_DESCRIPTION";

    /**
     * Set by initialize and null before it; sendMessage refuses to send while it is null, and the
     * availability check then treats button auto-hide as enabled.
     */
    private ChromecastConfig mConfig;
    /**
     * Held weakly because the manager is reachable from the static shared field; every use
     * resolves it with get() and skips the player work when either the reference or its target is
     * null.
     */
    private WeakReference<EvnonoPlayer> player;
    private SessionManagerListener<CastSession> sessionManagerListener;
    private CastStateListener castStateListener;
    private Cast.Listener volumeListener;
    /**
     * Created when the class is initialized, so the constructor's core listener registrations
     * happen at that point.
     */
    static final ChromeCastSessionManager shared = new ChromeCastSessionManager();
    private CastContext castContext;
    private CastSession castSession;
    private RemoteMediaClient remoteMediaClient;
    private RemoteMediaClient.Callback remoteMediaClientCallback;
    private MediaRouteSelector mediaRouteSelector;
    private MediaRouter mediaRouter;
    private MediaRouter.Callback mediaRouterCallback;
    /**
     * Handle of the periodic timed listener; connectCastSession registers it only while this is
     * null, and disconnectCastSession unregisters it and resets it to null.
     */
    private Object remoteProgressListener;
    /**
     * Copied into each description and then incremented, so successive descriptions carry 0, 1, 2
     * and so on.
     */
    private int stateCounter;

    /** Object used to synchronize access to the above remoteMediaClient and remoteMediaClientCallback fields */
    private final Object remoteClientLock = new Object();

    /**
     * Changed only through setCastingFeed, so every change also refreshes the cast state shown in
     * the web views; its content feed ID is sent as the signalled feed.
     */
    private Feed castingFeed;
    /**
     * Content ID taken from the last CAST_LOAD metadata and copied into each description; cleared
     * on disconnect and whenever the reported state becomes LOCAL.
     */
    private Core.ContentID castingContent;
    /**
     * Returned by getDevice and read by isCasting; rebuilt by reportCastingState on each state
     * change and reset to LOCAL by initialize.
     */
    private CastDeviceInfo device;

    /**
     * reportCastingState acts only when the new state differs from this; starting at UNKNOWN makes
     * the first report of any other state take effect.
     */
    private CastingState lastReportedState;

    /**
     * Local mirror of the tracks this class asked the receiver to activate; each selection removes
     * the old track of the same type before adding, keeping at most one per type, and its ids are
     * what setActiveMediaTracks receives. Cleared on connect, load and disconnect.
     */
    private final ArrayList<MediaTrack> selectedMediaTracks;

    /**
     * True from a load request until the first status whose state is neither LOADING nor
     * BUFFERING; while true, early PLAYING updates are held back and onMediaStatusAvailable stays
     * pending.
     */
    private boolean loadingContent;

    /**
     * Start position of the current load, compared with the stream position to hold back PLAYING
     * updates; null for a live load at the live edge and reset to null once loading ends.
     */
    private Long startTime;

    /**
     * Set from outside; copied into castingFeed when the cast state turns to CONNECTING.
     */
    private Feed lastFeedPromptingCast;

    /** Set when a pause on the remote player is postponed because of a recent seek */
    private boolean delayPauseAction;

    /** Number of seeks that have been sent but not yet completed */
    private final Object seekCountsLock = new Object();
    /**
     * Incremented before each seek request and decremented in its result callback, clamped at
     * zero; a nonzero value delays CAST_PAUSE and sets isSeeking in descriptions.
     */
    private int seekCounts;

    /** The position of the most recently requested seek, or null when no seek is pending. */
    private Long seekingTo;

    /** The remote stream position observed after the last completed seek. */
    private long lastSeekedPosition;

    /** Refer to {@link OnMediaStatusAvailable} for more info. */
    private ChromeCastSessionManager.OnMediaStatusAvailable onMediaStatusAvailable;

    /**
     * Instance field initializers, including mainThreadEventHandler and LOG_SUBCOMPONENT, run
     * before this body, so the listeners registered here can already post to the handler.
     */
    public ChromeCastSessionManager() {
        selectedMediaTracks = new ArrayList<>();

        // Set initial state
        this.volumeListener = null;
        this.sessionManagerListener = null;
        this.castStateListener = null;
        this.castContext = null;
        this.castSession = null;
        this.remoteMediaClient = null;
        this.remoteMediaClientCallback = null;
        this.remoteProgressListener = null;
        this.stateCounter = 0;
        this.castingFeed = null;
        this.castingContent = null;
        this.lastFeedPromptingCast = null;
        this.onMediaStatusAvailable = null;
        // device starts as LOCAL while lastReportedState starts as UNKNOWN, so isCasting is false
        // before any state has been reported.
        this.device = CastDeviceInfo.LOCAL;
        this.lastReportedState = CastingState.UNKNOWN;

        this.startTime = null;
        this.loadingContent = false;
        this.delayPauseAction = false;
        this.seekCounts = 0;
        this.seekingTo = null;
        this.lastSeekedPosition = 0L;

        // Set up observation for binary events
        binaryEventObserver = new BinaryEventObserver("chrome");

        // Register for casting events: Listens for actions to take on the remote Chromecast (play, pause, mute, seek, etc...)
        castingListener = binaryEventObserver.listenerManager.registerCastingEventListener(binaryEventObserver.getObserverID(), new CastingEventListenerInterface() {
            @Override
            public void onCastingEvent(Core.CastingEvent castingEvent) {
                // Message.obtain takes a pooled Message; the runtime type of obj is what
                // handleMessage uses to pick the branch.
                Message msg = Message.obtain();
                msg.obj = castingEvent;
                mainThreadEventHandler.sendMessage(msg);
            }
        });

        // Register for local audio mute state changes, which are forwarded to the cast session
        coreAudioMutedListener = binaryEventObserver.listenerManager.registerAudioMuteStateChangedListener(binaryEventObserver.getObserverID(), new AudioMutedStateChangedListener() {
            @Override
            public void onAudioMutedStateChanged(boolean muted) {
                Message msg = Message.obtain();
                msg.obj = muted;
                mainThreadEventHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Delivers posted messages back to handleMessage through HandlerWrapperInterface; declared
     * here but assigned before the constructor body runs.
     */
    private final HandlerWrapper<ChromeCastSessionManager> mainThreadEventHandler = new HandlerWrapper<>(this, true);

    /**
     * Handles messages posted to the main thread handler
     * @param msg Message
     */
    @Override
    public void handleMessage(Message msg) {
        // Routes by payload type: a CastingEvent is a remote action, a TimedEvent a periodic
        // status poll, a Boolean a local mute change, and a String a deferred report request.
        if (msg.obj instanceof Core.CastingEvent) {
            handleCastEvent((Core.CastingEvent)msg.obj);
        } else if (msg.obj instanceof TimedEvent) {
            // Each periodic event asks the receiver for a fresh status; the reply arrives through
            // onStatusUpdated, which sends the description to the core. Skipped while there is no
            // client or no live player.
            if (remoteMediaClient != null && player != null && player.get() != null) {
                remoteMediaClient.requestStatus();
            }
        } else if (msg.obj instanceof Boolean) {
            // The mute is forwarded only while both a session and a remote client exist; an
            // IOException is logged as a warning and the remote mute state stays as it was.
            if (remoteMediaClient != null && castSession != null) {
                try {
                    castSession.setMute((Boolean)msg.obj);
                } catch (IOException e) {
                    TMLogger.warning(LOG_SUBCOMPONENT, "Tried to change the remote mute state from a secondary thread");
                }
            }
        } else if (msg.obj instanceof String) {
            if (msg.obj.equals(SEND_CHROMECAST_AVAILABILITY_MSG)) {
                _sendChromecastAvailabilityMessage();
            } else if (msg.obj.equals(SEND_CHROMECAST_DESCRIPTION)) {
                _reportCastDescription();
            }
        }
    }

    /**
     * Includes hashCode so log lines from different instances can be told apart; used by every
     * instance method.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(ChromeCastSessionManager.class.getSimpleName(), hashCode(), LogComponent.SDK);

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        if (this.castingListener != null) {
            binaryEventObserver.listenerManager.unregisterBinaryEventListener(castingListener);
        }

        if (this.coreAudioMutedListener != null) {
            binaryEventObserver.listenerManager.unregisterBinaryEventListener(this.coreAudioMutedListener);
        }

        if (this.sessionManagerListener != null && this.castContext != null) {
            this.castContext.getSessionManager().removeSessionManagerListener(this.sessionManagerListener, CastSession.class);
        }

        if (this.castStateListener != null && this.castContext != null) {
            this.castContext.removeCastStateListener(this.castStateListener);
        }

        if (this.mediaRouter != null) {
            if (this.mediaRouterCallback != null) {
                this.mediaRouter.removeCallback(this.mediaRouterCallback);
                this.mediaRouterCallback = null;
            }
        }

        if (this.volumeListener != null) {
            this.volumeListener = null;
        }
    }

    /**
     * Called when the remote player is about to start playing some content
     * @param castingMetadata Metadata associated with the content
     */
    private void onRemotePlayerWillStartContent(Core.CastingMetadata castingMetadata) {
        // Lets the player inspect the upcoming content; handleCastWillStartEvent returns an error
        // event to reject it or null to let it proceed.
        EvnonoPlayer player = this.player != null ? this.player.get() : null;
        if (player != null) {
            PlayerErrorEvent castError = player.handleCastWillStartEvent(castingMetadata);
            if (castError != null) {
                // Built before the player is notified; passing the error also sets inFailState, so
                // later status updates are ignored until a load succeeds or the session
                // disconnects.
                Core.CastSessionDescription castSessionDescription = toCastSessionDescription(remoteMediaClient, castError);
                player.handleCastEvent(castError, new CastDeviceInfo(lastReportedState, getCastDeviceName()));
                callCoreSendCastSessionDescription(Core.CastSessionState.REMOTE_ERROR, castSessionDescription);
            }
        } else {
            TMLogger.error(LOG_SUBCOMPONENT, "Received a willStartCasting event before initialization");
        }
    }

    /**
     * Handles a CastingEvent from the core, such as play, pause, seek, etc...
     *  @param castingEvent
     */
    private void handleCastEvent(Core.CastingEvent castingEvent) {
        TMLogger.debug(LOG_SUBCOMPONENT, "Received casting event: %s", castingEvent.getAction());

        // Without a remote client there is no connected session, and every action below needs one,
        // so the event is dropped.
        if (this.remoteMediaClient == null) {
            return;
        }

        switch (castingEvent.getAction()) {
            case CAST_MUTE : {
                if (!castingEvent.hasMetadata()) {
                    TMLogger.error(LOG_SUBCOMPONENT, "Tried to mute a remote device without providing the necessary metadata");
                } else {
                    remoteMediaClient.setStreamMute(castingEvent.getMetadata().getMute());
                }
            } break;
            case CAST_PAUSE : {
                // Example: lastSeekedPosition is 60000 and the status reports 60000 while PLAYING,
                // so delta is 0 and the pause is delayed; requestStatus makes onStatusUpdated run,
                // which sends the pause once the position has moved or the last state was
                // BUFFERING. An outstanding seek always delays. With no status nothing is sent.
                MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
                if (mediaStatus != null) {
                    long delta = mediaStatus.getStreamPosition() - lastSeekedPosition;
                    if (seekCounts > 0 || (delta == 0L && (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING))) {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Delaying pause due to recent seek");
                        delayPauseAction = true;
                        remoteMediaClient.requestStatus();
                    } else {
                        remoteMediaClient.pause();
                    }
                }
            } break;
            case CAST_PLAY : {
                // Cancels a delayed pause so a later status update does not pause playback the
                // user just resumed.
                if (delayPauseAction) {
                    delayPauseAction = false;
                }
                remoteMediaClient.play();
            } break;
            case CAST_SEEK : {
                if (!castingEvent.hasMetadata() && remoteMediaClient.getMediaStatus() != null) {
                    TMLogger.error(LOG_SUBCOMPONENT, "Tried to seek on a remote device without providing the necessary metadata");
                } else {
                    // buildSeekOptions returns null when there is no client, no seekable range
                    // end, no status for a relative seek, or an unsupported seek type; then no
                    // seek is sent and the counters stay untouched.
                    MediaSeekOptions seekOptions = buildSeekOptions(castingEvent.getMetadata());
                    if (seekOptions != null) {
                        // Target and counter are updated together before sending, so a relative
                        // seek arriving before this one completes builds on this target. Example:
                        // at 10000, two +5000 seeks set seekingTo to 15000 and then 20000.
                        synchronized (seekCountsLock) {
                            this.seekingTo = seekOptions.getPosition();
                            this.seekCounts++;
                        }
                        remoteMediaClient.seek(seekOptions).setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                            @Override
                            public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                                // When the last outstanding seek completes, the counter is clamped
                                // at zero and seekingTo is cleared, so the next relative seek
                                // reads the stream position again.
                                synchronized (seekCountsLock) {
                                    seekCounts--;
                                    if (seekCounts <= 0) {
                                        seekCounts = 0;
                                        seekingTo = null;
                                    }
                                }

                                // The client may have been cleared by a disconnect while the seek
                                // was in flight; the position read here is the reference
                                // CAST_PAUSE and onStatusUpdated compare against.
                                synchronized (remoteClientLock) {
                                    if (remoteMediaClient == null) {
                                        return;
                                    }

                                    if (remoteMediaClient.getMediaStatus() != null) {
                                        lastSeekedPosition = remoteMediaClient.getMediaStatus().getStreamPosition();
                                    }
                                }
                            }
                        });
                    }
                }
            } break;
            // Gives the player a chance to reject the content before the core sends the matching
            // CAST_LOAD.
            case CAST_WILL_LOAD : {
                if (!castingEvent.hasMetadata()) {
                    TMLogger.error(LOG_SUBCOMPONENT, "Tried to load content on a remote device without providing the necessary metadata");
                } else {
                    onRemotePlayerWillStartContent(castingEvent.getMetadata());
                }
            } break;
            // Looks the feed up by ID through ContentItemManager; setCastingFeed refreshes the web
            // views, and the player's state handler is called again with the unchanged state only
            // once some state has been reported.
            case CAST_UPDATE_FEED : {
                if (!castingEvent.hasMetadata()) {
                    TMLogger.error(LOG_SUBCOMPONENT, "Tried to update the casting display object ID on a remote device without providing the necessary metadata");
                } else {
                    remoteMediaClient.getMediaStatus();

                    // Metadata without a feed ID leaves the casting feed unchanged.
                    if (!castingEvent.getMetadata().hasFeedID()) {
                        break;
                    }

                    Feed feedToCast = ContentItemManager.instance.getFeedWithID(castingEvent.getMetadata().getFeedID());

                    if (feedToCast != null) {
                        setCastingFeed(feedToCast);
                        EvnonoPlayer player = this.player != null ? this.player.get() : null;

                        if (player != null && lastReportedState != CastingState.UNKNOWN) {
                            // Force an update of the UI with feed information
                            player.handleCastStateChangedEvent(new CastDeviceInfo(lastReportedState, getCastDeviceName()), this.castingFeed);
                        }
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT, "Could not find the casting feed. FeedID: %s", castingEvent.getMetadata().getFeedID());
                    }
                }
            } break;

            // The metadata's disable flag chooses between removing the remote audio track and
            // matching a new one.
            case CAST_AUDIO_TRACK : {
                if (!castingEvent.hasMetadata()) {
                    TMLogger.error(LOG_SUBCOMPONENT, "Tried to change audio track on a remote device without providing the necessary metadata");
                } else {
                    selectAudioTrack(castingEvent.getMetadata().getDisableAudioTrack(), castingEvent.getMetadata().getAudioTrack());
                }
            } break;

            // Same as the audio case, for text tracks.
            case CAST_SUBTITLE_TRACK : {
                if (!castingEvent.hasMetadata()) {
                    TMLogger.error(LOG_SUBCOMPONENT, "Tried to change subtitle track on a remote device without providing the necessary metadata");
                } else {
                    selectSubtitleTrack(castingEvent.getMetadata().getDisableSubtitleTrack(), castingEvent.getMetadata().getSubtitleTrack());
                }
            } break;
            case CAST_STOP : {
                // Stops the remote media; the resulting status change is reported through
                // onStatusUpdated.
                remoteMediaClient.stop();
            } break;
            case CAST_LOAD : {
                loadRemoteMedia(castingEvent);
            } break;
            default: {
                TMLogger.error(LOG_SUBCOMPONENT, "Unrecognized castEventAction: %s", castingEvent.getAction());
            }
        }
    }

    /**
     * Load remote media
     * @param castingEvent Casting event to start playing
     */
    private void loadRemoteMedia(Core.CastingEvent castingEvent) {

        /*
        Always check that the castSession and remoteMediaClient are available.
        Not all calls to this method are serialized, so the remote client may have been invalidated in the meantime.
         */
        if (this.castSession == null || this.remoteMediaClient == null) {
            return;
        } else if (!castingEvent.hasMetadata()) {
            TMLogger.error(LOG_SUBCOMPONENT, "Tried to loadRemoteMedia without providing necessary metadata");
            return;
        }

        // Seek bookkeeping and the track mirror belong to the previous media, so they are reset
        // before the new load request is built.
        this.seekCounts= 0;
        this.seekingTo = null;
        this.selectedMediaTracks.clear();
        this.castingContent = castingEvent.getMetadata().getContentID();
        // getFeedWithID may return null, in which case castingFeed becomes null and the web view
        // cast state messages are skipped.
        this.setCastingFeed(ContentItemManager.instance.getFeedWithID(castingEvent.getMetadata().getFeedID()));
        // Reports LOADING before the request goes out, so the player sees the transition even if
        // the receiver replies quickly.
        this.reportCastingState(CastingState.LOADING);

        // On a custom data JSON failure buildMediaInfo reports an error to the core but still
        // returns media info, so the load proceeds without custom data.
        MediaInfo mediaInfo = buildMediaInfo(castingEvent.getMetadata());

        MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .setAutoplay(castingEvent.getMetadata().getAutoplay());

        // Example: a content-time seek to 30000 sets the load's current time and startTime to
        // 30000; a live load seeking to infinity sets neither, leaving the start-position guard in
        // onStatusUpdated off.
        MediaSeekOptions seekOptions = buildSeekOptions(castingEvent.getMetadata());
        if (seekOptions != null) {
        	// If we're loading the live edge, we do this by requesting the seek to infinity
        	if (!castingEvent.getMetadata().getIsLive() || !seekOptions.isSeekToInfinite()) {
        		this.startTime = seekOptions.getPosition();
        		builder.setCurrentTime(seekOptions.getPosition());
        	} else {
        		startTime = null;
        	}
        }

        TMLogger.debug(LOG_SUBCOMPONENT, "Sending MediaLoadRequestData. URL: %s, Position: %d, SeekType: %s", castingEvent.getMetadata().getCastConfig().getURL(), castingEvent.getMetadata().getPosition(), castingEvent.getMetadata().getSeekType());

        // Mute state and track selection are applied once a media status is available after loading.
        onMediaStatusAvailable = (mediaStatus) -> {
            synchronized (remoteClientLock) {
                if (remoteMediaClient == null) {
                    // We need to check this again since remoteMediaClient might have been invalidated since the load request was submitted.
                    return;
                }

                // Mute the remote player
                remoteMediaClient.setStreamMute(castingEvent.getMetadata().getMute());

                if (!castingEvent.getMetadata().getDisableAudioTrack()) {
                    selectAudioTrack(false, castingEvent.getMetadata().getAudioTrack());
                }

                if (!castingEvent.getMetadata().getDisableSubtitleTrack()) {
                    selectSubtitleTrack(false, castingEvent.getMetadata().getSubtitleTrack());
                }
            }
        };

        // Set just before the request so the first status updates of the new media pass through
        // the loading guard in onStatusUpdated.
        loadingContent = true;

        // Attempts loading the media. Note, the result here is not whether content has been CORRECTLY loaded, it does not imply playback is successful.
        // Playback problems are reported later on through the status and error callbacks.
        remoteMediaClient.load(builder.build()).setResultCallback(mediaChannelResult -> {
            // A MediaError is sent to the core as REMOTE_ERROR; a successful request clears
            // inFailState so status updates are reported again.
            MediaError mediaError = mediaChannelResult.getMediaError();
            if (mediaError != null) {
                handleMediaError(mediaError);
            } else {
                inFailState = false;
            }
        });
    }

    private void handleCastError(PlayerFailureEvent castError) {
        // Logs and forwards the failure to the player with the current device info; nothing is
        // sent to the core.
        TMLogger.warning(LOG_SUBCOMPONENT, castError.getMessage());
        final EvnonoPlayer player = this.player != null ? this.player.get() : null;
        if (player != null) {
            player.handleCastEvent(castError, new CastDeviceInfo(lastReportedState, getCastDeviceName()));
        }
    }

    private void handleMediaError(MediaError mediaError) {
        // The detailed error code is used as the event code, or -1 when the error carries none;
        // the description built with the error sets inFailState.
        PlayerErrorEvent castError = new PlayerErrorEvent(MediaErrorReason(mediaError), mediaError.getDetailedErrorCode() != null ? mediaError.getDetailedErrorCode() : -1);
        callCoreSendCastSessionDescription(Core.CastSessionState.REMOTE_ERROR, toCastSessionDescription(remoteMediaClient, castError));
    }

    /**
     * Handle connectivity to Chromecast
     */
    private void connectCastSession() {
        // Order: attach the volume listener, clear the track mirror, take the session's client,
        // tell the player casting started in the IDLE state, then request an initial status and
        // register the status callback and the periodic poll once each.
        if (castSession != null) {
            if (volumeListener != null) {
                castSession.addCastListener(volumeListener);
            }

            selectedMediaTracks.clear();
            // The client may be null; then only the player is notified and no callbacks or poll
            // are registered.
            remoteMediaClient = castSession.getRemoteMediaClient();
            EvnonoPlayer player = this.player != null ? this.player.get() : null;

            if (player != null) {
                player.handleCastEvent(new CastStartedEvent(ClearVRMessage.getGenericOKMessage()), new CastDeviceInfo(CastingState.IDLE, getCastDeviceName()));
            }

            if (remoteMediaClient != null) {
                // The reply reports the receiver's current state right away, so a resumed session
                // that is already playing is described without waiting for a status change.
                remoteMediaClient.requestStatus().setResultCallback(
                        new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                            @Override
                            public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                                synchronized (remoteClientLock) {
                                    if (remoteMediaClient == null) {
                                        return;
                                    }

                                    callCoreSendCastSessionDescription(ToCastSessionState(remoteMediaClient.getMediaStatus()), toCastSessionDescription(remoteMediaClient, null));
                                }
                            }
                        });
                // Registered only when none exists; disconnectCastSession unregisters it and sets
                // it back to null, so a reconnect registers on the new client.
                if (this.remoteMediaClientCallback == null) {
                    this.remoteMediaClientCallback = new RemoteMediaClient.Callback() {
                        @Override
                        public void onStatusUpdated() {
                            super.onStatusUpdated();
                            synchronized (remoteClientLock) {
                                // After an error has been reported, updates are dropped so a
                                // following idle status does not overwrite the error state.
                                if (inFailState) {
                                    return;
                                }
                                MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
                                if (mediaStatus == null) {
                                    callCoreSendCastSessionDescription(Core.CastSessionState.REMOTE_IDLE, toCastSessionDescription(remoteMediaClient, null));
                                } else {
                                    // While loading content, ignore playing updates until the start position has been reached.
                                    if ((mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING) && loadingContent && startTime != null) {
                                        Long position = mediaStatus.getStreamPosition();
                                        TMLogger.debug(LOG_SUBCOMPONENT, "Guard for loading Content. StartTime: %d. StreamPosition: %d. Distance: %d", startTime, position, startTime - position);
                                        // Example: startTime 30000 and position 12000 give 18000 >
                                        // 0, so the update is dropped; once the position reaches
                                        // 30000 updates pass through.
                                        if (startTime - position > 0) {
                                            return;
                                        }
                                    }
                                    // If we delayed a pause command, and are waiting for the position to be different. Check if we should process the pause.
                                    if (delayPauseAction) {
                                        long delta = mediaStatus.getStreamPosition() - lastSeekedPosition;
                                        if (MediaStatus.PLAYER_STATE_PLAYING == mediaStatus.getPlayerState()) {
                                            // The delayed pause is sent once playback has moved
                                            // away from the seek point or the last reported state
                                            // was BUFFERING; returning skips reporting this
                                            // PLAYING status.
                                            if ( (lastReportedState == CastingState.BUFFERING) || (delta != 0L) ) {
                                                delayPauseAction = false;
                                                remoteMediaClient.pause();
                                                return;
                                            }
                                        }
                                    }

                                    // An IDLE status with an error reason is sent as REMOTE_ERROR
                                    // with the generic casting code, which also sets inFailState.
                                    if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE && mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_ERROR) {
                                        callCoreSendCastSessionDescription(Core.CastSessionState.REMOTE_ERROR,
                                                toCastSessionDescription(remoteMediaClient, new PlayerErrorEvent("An error occurred during casting", EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue())));
                                    } else {
                                        Core.CastSessionState state = ToCastSessionState(mediaStatus);
                                        // Loading ends at the first state other than LOADING or
                                        // BUFFERING, such as PLAYING, PAUSED or IDLE; the pending
                                        // callback then runs once and is cleared.
                                        if (loadingContent && state != Core.CastSessionState.REMOTE_LOADING && state != Core.CastSessionState.REMOTE_BUFFERING) {
                                            // We were loading the media. And now we're done.
                                            loadingContent = false;
                                            startTime = null;

                                            if (onMediaStatusAvailable != null) {
                                                onMediaStatusAvailable.callback(mediaStatus);
                                                onMediaStatusAvailable = null;
                                            }
                                        }
                                        callCoreSendCastSessionDescription(state, toCastSessionDescription(remoteMediaClient, null));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onMediaError(MediaError mediaError) {
                            super.onMediaError(mediaError);
                            TMLogger.warning(LOG_SUBCOMPONENT, "MediaError received from onMediaError callback: %s", MediaErrorReason(mediaError));
                            // APP_ERROR media errors are only logged; any other reason is sent to
                            // the core as REMOTE_ERROR.
                            if (Objects.equals(mediaError.getReason(), "APP_ERROR")) {
                                TMLogger.info(LOG_SUBCOMPONENT, "APP_ERROR MediaError not propagated");
                            } else {
                                handleMediaError(mediaError);
                            }
                        }

                    };
                    this.remoteMediaClient.registerCallback(this.remoteMediaClientCallback);
                }
                if (this.remoteProgressListener == null) {
                    TimedTimingReportConfiguration timedTimingReportConfiguration = new TimedTimingReportConfiguration(300);
                    timedTimingReportConfiguration.setIgnoreTimingReport(true);
                    // Each periodic event is posted to the handler, where it triggers a status
                    // request.
                    this.remoteProgressListener = binaryEventObserver.listenerManager.registerTimedEventListener(binaryEventObserver.getObserverID(), BinaryEventReturnType.PROTO_MESSAGE, TimedEventType.PERIODIC, timedTimingReportConfiguration, new TimedEventListenerInterface() {
                        @Override
                        public void onTimeUpdate(TimedEvent timedEvent) {
                            Message msg = Message.obtain();
                            msg.obj = timedEvent;
                            mainThreadEventHandler.sendMessage(msg);
                        }
                    });
                }
            }
        }
    }

    /**
     * Disconnects the currently available Cast session
     */
    private void disconnectCastSession() {
        // Callbacks are removed and the client is cleared under remoteClientLock, so seek, load
        // and status callbacks that check the client under the same lock see either the full
        // session or none.
        synchronized (remoteClientLock) {
            // Reset the Callback for Status updates
            if (this.remoteMediaClientCallback != null && this.remoteMediaClient != null) {
                this.remoteMediaClient.unregisterCallback(this.remoteMediaClientCallback);
                this.remoteMediaClientCallback = null;
            }

            if (this.remoteProgressListener != null) {
                binaryEventObserver.listenerManager.unregisterBinaryEventListener(this.remoteProgressListener);
                this.remoteProgressListener = null;
            }

            if (this.castSession != null && this.volumeListener != null) {
                this.castSession.removeCastListener(this.volumeListener);
            }

            EvnonoPlayer player = this.player != null ? this.player.get() : null;
            if (player != null) {
                // The player is told casting ended with the LOCAL device before the remote state
                // is reset.
                player.handleCastEvent(new CastEndedEvent(ClearVRMessage.getGenericOKMessage()), CastDeviceInfo.LOCAL);
            }
            // Cleared so the next session's status updates are not ignored because of an error
            // from this one.
            this.inFailState = false;
            this.selectedMediaTracks.clear();
            this.onMediaStatusAvailable = null;
            this.remoteMediaClient = null;
            this.castingContent = null;
        }
        // A null description gives an empty one carrying only LOCAL; reportCastingState(LOCAL)
        // then clears castingContent and the casting feed as well.
        this.callCoreSendCastSessionDescription(Core.CastSessionState.LOCAL, null);
        this.setCastingFeed(null);
    }

    /**
     * Choose an audio track
     * @param disableAudioTrack Should the audio be disabled?
     * @param audioTrack Properties of audio track
     */
    private void selectAudioTrack(boolean disableAudioTrack, Core.AudioTrackInfo audioTrack) {
        // Match order: name and language, then the original name and language when both are
        // non-empty, then the alternate language format. A match replaces the current audio track
        // in the mirror; no match keeps the current selection and logs a warning.
        synchronized (remoteClientLock) {
            if (remoteMediaClient == null) {
                return;
            } else if (disableAudioTrack) {
                TMLogger.debug(LOG_SUBCOMPONENT, "AudioTrackSelection: Disabled");
                // Example: a mirror of [audio 2, text 5] becomes [text 5], and only id 5 is sent,
                // so the subtitle stays active.
                deselectMediaTrack(MediaTrack.TYPE_AUDIO);
                remoteMediaClient.setActiveMediaTracks(getSelectedMediaTrackIds());
                return;
            }
            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            if (mediaInfo == null) {
                return;
            }

            MediaTrack mediaTrack = getMediaTrack(mediaInfo, MediaTrack.TYPE_AUDIO, audioTrack.getName(), audioTrack.getLanguage());
            if (mediaTrack == null && audioTrack.getOriginalName().length() > 0 && audioTrack.getOriginalLanguage().length() > 0) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Trying to match media track using the original fields: %s (%s)", audioTrack.getOriginalName(), audioTrack.getOriginalLanguage());
                mediaTrack = getMediaTrack(mediaInfo, MediaTrack.TYPE_AUDIO, audioTrack.getOriginalName(), audioTrack.getOriginalLanguage());
            }

            if (mediaTrack == null && audioTrack.getAltLanguageFmt().length() > 0) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Trying to match media track using the alternate language format: %s", audioTrack.getAltLanguageFmt());
                // Last attempt uses only the alternate language format as the language to match.
                mediaTrack = getMediaTrack(mediaInfo, MediaTrack.TYPE_AUDIO, "", audioTrack.getAltLanguageFmt());
            }

            TMLogger.debug(LOG_SUBCOMPONENT, "AudioTrackSelection: %s (%s). Matching MediaTrack: %s (%s)", audioTrack.getName(), audioTrack.getLanguage(), mediaTrack != null ? mediaTrack.getName() : "NULL", mediaTrack != null ? mediaTrack.getLanguage() : "NULL");

            if (mediaTrack != null) {
                deselectMediaTrack(MediaTrack.TYPE_AUDIO);
                selectedMediaTracks.add(mediaTrack);
                // The whole mirror is sent, so changing audio keeps the active subtitle track.
                remoteMediaClient.setActiveMediaTracks(getSelectedMediaTrackIds());
            } else {
                TMLogger.warning(LOG_SUBCOMPONENT, "Could not find matching remote audio track for %s (%s).", audioTrack.getName(), audioTrack.getLanguage());
            }
        }
    }

    /**
     * Choose a subtitle track
     * @param disableSubtitleTrack Should the subtitle track be disabled?
     * @param subtitleTrack Subtitle track properties
     */
    private void selectSubtitleTrack(boolean disableSubtitleTrack, Core.SubtitleTrackInfo subtitleTrack) {
        // Same matching order and replacement as selectAudioTrack, for text tracks.
        synchronized (remoteClientLock) {
            if (this.remoteMediaClient == null) {
                return;
            } else if (disableSubtitleTrack) {
                TMLogger.debug(LOG_SUBCOMPONENT, "SubtitleTrackSelection: Disabled");
                deselectMediaTrack(MediaTrack.TYPE_TEXT);
                this.remoteMediaClient.setActiveMediaTracks(getSelectedMediaTrackIds());
                return;
            }

            MediaInfo mediaInfo = this.remoteMediaClient.getMediaInfo();
            if (mediaInfo == null) {
                return;
            }
            MediaTrack mediaTrack = getMediaTrack(mediaInfo, MediaTrack.TYPE_TEXT, subtitleTrack.getName(), subtitleTrack.getLanguage());

            if (mediaTrack == null && subtitleTrack.getOriginalName().length() > 0 && subtitleTrack.getOriginalLanguage().length() > 0) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Trying to match media track using the original fields: %s (%s)", subtitleTrack.getOriginalName(), subtitleTrack.getOriginalLanguage());
                mediaTrack = getMediaTrack(mediaInfo, MediaTrack.TYPE_TEXT, subtitleTrack.getOriginalName(), subtitleTrack.getOriginalLanguage());
            }

            if (mediaTrack == null && subtitleTrack.getAltLanguageFmt().length() > 0) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Trying to match media track using the alternate language format: %s", subtitleTrack.getAltLanguageFmt());
                mediaTrack = getMediaTrack(mediaInfo, MediaTrack.TYPE_TEXT, "", subtitleTrack.getAltLanguageFmt());
            }

            TMLogger.debug(LOG_SUBCOMPONENT, "SubtitleTrackSelection: %s (%s). Matching MediaTrack: %s (%s)", subtitleTrack.getName(), subtitleTrack.getLanguage(), mediaTrack != null ? mediaTrack.getName() : "NULL", mediaTrack != null ? mediaTrack.getLanguage() : "NULL");

            if (mediaTrack != null) {
                deselectMediaTrack(MediaTrack.TYPE_TEXT);
                selectedMediaTracks.add(mediaTrack);
                this.remoteMediaClient.setActiveMediaTracks(getSelectedMediaTrackIds());
            } else {
                TMLogger.warning(LOG_SUBCOMPONENT, "Could not find matching remote subtitle track for %s (%s).", subtitleTrack.getName(), subtitleTrack.getLanguage());
            }
        }
    }

    /**
     * Get the currently selected MediaTrack ids that can be passed to setActiveTrackIds
     * @return long array of track IDs
     */
    private long[] getSelectedMediaTrackIds() {
        // Copies ids in mirror order; an empty mirror gives an empty array, which deactivates
        // every track.
        long[] trackIds = new long[selectedMediaTracks.size()];
        for (int i = 0; i < selectedMediaTracks.size(); i++) {
            trackIds[i] = selectedMediaTracks.get(i).getId();
        }
        return trackIds;
    }

    /**
     * Searches the media tracks of the given type for one matching the requested name and language.
     *
     * A track whose name and language both match is returned immediately. Otherwise the method falls back
     * to a name match, then a language match, and finally a track whose name equals the requested language.
     */
    private MediaTrack getMediaTrack(@NonNull MediaInfo mediaInfo, int trackType, @NonNull String name, @NonNull String language) {
        // Comparisons are case-insensitive; for each kind of partial match a later track
        // overwrites an earlier one. Example: searching "Main"/"fr" over [Main/en, Other/fr] finds
        // no full match and returns Main/en, since a name match beats a language match.
        List<MediaTrack> mediaTracks = mediaInfo.getMediaTracks();
        MediaTrack directLanguageMatch = null;
        MediaTrack directNameMatch = null;
        MediaTrack aliasLanguageMatch = null;

        // A MediaInfo without a track list gives null without the diagnostic listing below.
        if (mediaTracks == null) {
            return null;
        }

        for (int i = 0; i < mediaTracks.size(); i++) {
            MediaTrack mediaTrack = mediaTracks.get(i);
            if (mediaTrack.getType() != trackType) {
                continue;
            }

            // Direct name match.
            if (mediaTrack.getName() != null && Objects.equals(mediaTrack.getName().toLowerCase(), name.toLowerCase())) {
                directNameMatch = mediaTrack;
            }

            // Direct language code match.
            if (mediaTrack.getLanguage() != null && Objects.equals(mediaTrack.getLanguage().toLowerCase(), language.toLowerCase())) {
                directLanguageMatch = mediaTrack;
            }

            // Track whose name equals the requested language.
            if (mediaTrack.getName() != null && Objects.equals(mediaTrack.getName().toLowerCase(), language.toLowerCase())) {
                aliasLanguageMatch = mediaTrack;
            }

            // Both name and language match on the same track.
            if (directNameMatch != null && directNameMatch == directLanguageMatch) {
                return mediaTrack;
            }
        }

        // No track matches both name and language, fall back to partial matches.
        if (directNameMatch != null) {
            TMLogger.info(LOG_SUBCOMPONENT, "Resorting to partial match for mediaTrack. Selection: %s (%s). Search: %s (%s)", directNameMatch.getName(), directNameMatch.getLanguage(), name, language);
            return directNameMatch;
        } else if (directLanguageMatch != null) {
            TMLogger.info(LOG_SUBCOMPONENT, "Resorting to partial match for mediaTrack. Selection: %s (%s). Search: %s (%s)", directLanguageMatch.getName(), directLanguageMatch.getLanguage(), name, language);
            return directLanguageMatch;
        } else if (aliasLanguageMatch != null) {
            TMLogger.info(LOG_SUBCOMPONENT, "Resorting to partial match for mediaTrack where name is the same as requested language. Selection: %s (%s). Search: %s (%s)", aliasLanguageMatch.getName(), aliasLanguageMatch.getLanguage(), name, language);
            return aliasLanguageMatch;
        } else {
            TMLogger.debug(LOG_SUBCOMPONENT, "Get MediaTrack for type %d returned null due to no match found. Available ones are:", trackType);
            for (int i = 0; i < mediaTracks.size(); i++) {
                MediaTrack mediaTrack = mediaTracks.get(i);
                if (mediaTrack.getType() == trackType) {
                    TMLogger.debug(LOG_SUBCOMPONENT, "    %d: %s (%s)", i, mediaTrack.getName(), mediaTrack.getLanguage());
                }
            }
        }
        return null;
    }

    /**
     * Removes the first selected track of the given type, if any.
     * @param trackType The track type to deselect.
     */
    private void deselectMediaTrack(int trackType) {
        // Removes only the first track of the type; because each selection deselects before
        // adding, that is the only one. Does nothing when none is selected.
        int i;
        for (i = 0; i < selectedMediaTracks.size(); i++) {
            if (selectedMediaTracks.get(i).getType() == trackType) {
                break;
            }
        }
        // Reaching the end of the loop means no track of that type was found.
        if (i >= selectedMediaTracks.size()) {
            i = -1;
        }
        if (i >= 0) {
            selectedMediaTracks.remove(i);
        }
    }

    /**
     * Callback invoked once a media status is available after a load request.
     */
    public interface OnMediaStatusAvailable {

        /**
         * Called whenever mediaStatus is available after calling load on the remoteMediaClient.
         *
         * @param mediaStatus The status of the remote player.
         */
        void callback(@NonNull MediaStatus mediaStatus);
    }

    /**
     * Determine the MediaSeekOptions for a seek. Live edge seeks use seek to infinity, timeshift
     * seeks are computed relative to the seekable range end.
     * @param castingMetadata Metadata passed as part of the casting event
     * @return The seek options, or null if no seek can be made.
     */
    @Nullable
    private com.google.android.gms.cast.MediaSeekOptions buildSeekOptions(@NonNull Core.CastingMetadata castingMetadata) {
        // Without a remote client no seek can be sent, so null is returned.
        if (this.remoteMediaClient != null) {
            long position = 0;
            MediaSeekOptions.Builder optionsBuilder = new MediaSeekOptions.Builder();
            // Keeps the receiver's play or pause state unchanged by the seek.
            optionsBuilder.setResumeState(MediaSeekOptions.RESUME_STATE_UNCHANGED);

            switch (castingMetadata.getSeekType()) {
                case TIMING_TYPE_CORE_INTERNAL_DEFAULT:
                // Content-time and core-default seeks use the metadata position as an absolute
                // position.
                case TIMING_TYPE_CONTENT_TIME: {
                    position = castingMetadata.getPosition();
                    optionsBuilder.setPosition(position);
                } break;
                case TIMING_TYPE_TIMESHIFT: {
                    // Example: a timeshift of 30000 with a seekable range end of 3600000 seeks to
                    // 3570000; a live timeshift of 0 seeks to infinity instead.
                    if (castingMetadata.getIsLive() && castingMetadata.getPosition() == 0) {
                        // Seeking to the live edge, use seek to infinity.
                        optionsBuilder.setIsSeekToInfinite(true);
                    } else {
                        position = this.remoteMediaClient.getApproximateLiveSeekableRangeEnd();
                        // A range end of 0 means the receiver has reported no seekable range, so
                        // no position can be computed.
                        if (position == 0) {
                            // We are unable to seek since seekRangeEnd is missing
                            TMLogger.warning(LOG_SUBCOMPONENT, "Could not complete seek due to missing seekRangeEnd information");
                            return null;
                        } else {
                            // The timeshift position is an offset back from the seekable range end.
                            optionsBuilder.setPosition(position - castingMetadata.getPosition());
                        }
                    }
                } break;
                case TIMING_TYPE_LIVE_EDGE: {
                    // Set the infinity option
                    optionsBuilder.setIsSeekToInfinite(true);
                } break;
                case TIMING_TYPE_RELATIVE_TIME: {
                    final MediaStatus mediaStatus = this.remoteMediaClient.getMediaStatus();
                    if (mediaStatus == null) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "Could not apply remote relative seek due to null mediaStatus");
                        return null;
                    }

                    // Use a pending seek target, if available, so that consecutive relative seeks
                    // made before the first one has completed add up.
                    if (this.seekingTo != null) {
                        // Example: seekingTo 15000 and an offset of -5000 give 10000; with no
                        // pending seek, a stream position of 10000 and offset +5000 give 15000.
                        position = this.seekingTo;
                    } else {
                        position = mediaStatus.getStreamPosition();
                    }

                    optionsBuilder.setPosition(position + castingMetadata.getPosition());
                } break;
                default : {
                    TMLogger.error(LOG_SUBCOMPONENT, "Seek type %s not supported for Chromecast", castingMetadata.getSeekType());
                    return null;
                }
            }
            return optionsBuilder.build();
        }
        return null;
    }

    /**
     * Construct MediaInfo object for casting
     * @param castingMetadata Metadata attached to casting event
     * @return MediaInfo object
     */
    private MediaInfo buildMediaInfo(@NonNull Core.CastingMetadata castingMetadata) {
        String contentType = "";
        // Maps the numeric content type from the cast config to a MIME type; an unrecognized type
        // only logs a warning and keeps the initial contentType.
        switch (ContentType.getClearVRContentTypeFromQuasaRioValue(castingMetadata.getCastConfig().getContentTypeValue())) {
            case DASH : {
                contentType = "application/dash+xml";
            } break;
            case HLS : {
                contentType = "application/x-mpegURL";
            } break;
            case PROGRESSIVE_MP4 : {
                contentType = "video/mp4";
            } break;
            default : {
                TMLogger.warning(LOG_SUBCOMPONENT, "Received an unknown contentType for casting: %s", castingMetadata.getCastConfig().getContentType());
            }
        }

        // The cast config URL becomes the content ID, isLive chooses a live or buffered stream
        // type, and the HLS audio and video segment formats come from the metadata.
        MediaInfo.Builder infoBuilder = new MediaInfo.Builder(castingMetadata.getCastConfig().getURL())
            .setStreamType(castingMetadata.getIsLive() ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(contentType)
            .setHlsSegmentFormat(castingMetadata.getHLSAudioSegmentFormat())
            .setHlsVideoSegmentFormat(castingMetadata.getHLSVideoSegmentFormat());

        try {
            // A JSONException is sent to the core as REMOTE_ERROR, which sets inFailState, and the
            // media info is still built without custom data.
            infoBuilder.setCustomData(buildMediaCustomData(castingMetadata));
        } catch (JSONException e) {
            PlayerErrorEvent castError = new PlayerErrorEvent(String.format("Error while parsing the custom metadata as a json. %s", e), EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue());
            callCoreSendCastSessionDescription(Core.CastSessionState.REMOTE_ERROR, toCastSessionDescription(remoteMediaClient, castError));
        }

        return infoBuilder.build();
    }

    /**
     * Builds the custom data of the MediaInfo: the custom metadata and the DRM settings.
     * @param castingMetadata Casting metadata
     * @return JSONObject custom options object
     */
    private JSONObject buildMediaCustomData(@NonNull Core.CastingMetadata castingMetadata) throws JSONException {
        // Produces {"metadata": ..., "drm": {"licenseUrl", "protectionSystem", "withCredentials",
        // "headers"}}, each part only when its source is present; an invalid custom metadata
        // string throws JSONException to buildMediaInfo.
        JSONObject customData = new JSONObject();

        if (castingMetadata.getCastConfig().getCustomMetadataJSON().length() > 0) {
            customData.put("metadata", new JSONObject(castingMetadata.getCastConfig().getCustomMetadataJSON()));
        }

        if (castingMetadata.getCastConfig().hasDRM()) {
            DRMConfig drmConfig = new DRMConfig(castingMetadata.getCastConfig().getDRM());
            JSONObject castDRMData = new JSONObject();
            DRMLicenseServerType drmLicenseServerType = drmConfig.getLicenseServerType();

            castDRMData.put("licenseUrl", drmConfig.getUrl());

            // Only WIDEVINE_GENERIC sets protectionSystem; other license server types keep
            // licenseUrl but send no protection system.
            switch (drmLicenseServerType) {
                case WIDEVINE_GENERIC : {
                    castDRMData.put("protectionSystem", "widevine");
                } break;
                default : {
                    TMLogger.warning(LOG_SUBCOMPONENT, "Protection system not supported or not identified: %s", drmLicenseServerType);
                }
            }

            // Headers, when present, are copied entry by entry and withCredentials is sent as the
            // string "true".
            if (drmConfig.getLicenseAuthenticationHeaders() != null && drmConfig.getLicenseAuthenticationHeaders().size() > 0) {
                castDRMData.put("withCredentials", "true");
                JSONObject castDRMHeaders = new JSONObject();
                for (Map.Entry<String, String> entry : drmConfig.getLicenseAuthenticationHeaders().entrySet()) {
                    castDRMHeaders.put(entry.getKey(), entry.getValue());
                }
                castDRMData.put("headers", castDRMHeaders);
            }

            customData.put("drm", castDRMData);
        }

        return customData;
    }

    /**
     * Assign a player
     * @param player Player to assign
     */
    public void assignPlayer(EvnonoPlayer player) {
        // Logs with or without config details, replaces the weak reference, then posts an
        // availability refresh so the new player's web views get the button state.
        if (this.mConfig == null) {
            TMLogger.info(LOG_SUBCOMPONENT, true,"Assigning EvnonoPlayer. Config is null");
        } else {
            TMLogger.info(LOG_SUBCOMPONENT, true,"Assigning EvnonoPlayer: %d. CastAppID: %s. CastNamespace: %s", player.hashCode(), this.mConfig.getCastAppID(), this.mConfig.getCastNamespace());
        }
        this.player = new WeakReference<>(player);
        this.sendChromecastAvailabilityMessage();
    }

    /**
     * Checks whether the framework we need is accessible.
     * @param context Activity context
     * @return true if available, otherwise false
     */
    public boolean isCastFrameworkAvailable(Context context) {
        // Looks CastContext up by name and invokes getSharedInstance(Context); a missing class
        // returns false with a warning, and any other exception, including one thrown by the
        // invoked method and wrapped by reflection, returns false with an error.
        try {
            // Use reflection to reach for the cast dependency.
            Class castContextClass= Class.forName("com.google.android.gms.cast.framework.CastContext");
            Method method = castContextClass.getMethod("getSharedInstance", Context.class);
            method.invoke(null, context);
        } catch (ClassNotFoundException e) {
            TMLogger.warning(LOG_SUBCOMPONENT,"Google Cast framework not found: %s", e);
            return false;
        } catch (Exception e) {
            TMLogger.error(LOG_SUBCOMPONENT,"Error initializing CastContext: %s", e);
            return false;
        }
        return true;
    }

    /**
     * Get the currently selected Feed that is being cast.
     * @return Feed, or null if not available
     */
    @Nullable
    public Feed getCastingFeed() {
        return this.castingFeed;
    }

    /** Allows the SDK user to check the connected cast device, and in which state it's in. */
    public CastDeviceInfo getDevice() {
        return device;
    }

    /** The selector used to discover Chromecast devices for the configured app. */
    @Nullable
    public MediaRouteSelector getMediaRouteSelector() {
        return this.mediaRouteSelector;
    }


    /**
     * Sends the cast state to the web view of each view mapped to the player: the casting
     * device for the view showing the casting feed, the local device for the others.
     */
    private void sendCastStateUIMessage() {
        // Nothing is sent while local, without a casting feed, or without a player; each mapped
        // view with display objects gets the casting device JSON if it shows the casting feed and
        // the local device JSON otherwise, sent to its first display object.
        EvnonoPlayer player = this.player != null ? this.player.get() : null;

        if (this.device.getState() == CastingState.LOCAL || this.castingFeed == null || player == null) {
            // We aren't supposed to send messages
            return;
        }

        String currentCastingDeviceAsJson = this.device.asJSON();
        String localRenderingDeviceAsJson = CastDeviceInfo.LOCAL.asJSON();

        // Handle each view individually based upon whether it's showing the casting feed or not.
        ArrayList<TMViewModelBase> tmViewModels = ViewModelManager.instance.getMappedEvnonoViews(player);
        for (TMViewModelBase tmViewModel : tmViewModels) {
            DisplayObjectMapping[] doms = tmViewModel.getDisplayObjectMappings();

            if (doms.length == 0) {
                // Views without display objects are skipped
                continue;
            }

            Feed feed = tmViewModel.getCurrentFeed();
            String message = feed != null && feed.equals(this.castingFeed) ? currentCastingDeviceAsJson : localRenderingDeviceAsJson;
            ViewModelManager.instance.sendMessageToWebview(doms[0].getDisplayObjectID(), WebViewMessageType.CAST_STATE_CHANGED, message);
        }
    }

    public void reportCastDescription() {
        // Only posts a marker; _reportCastDescription does the work when the handler delivers it.
        Message msg = Message.obtain();
        msg.obj = SEND_CHROMECAST_DESCRIPTION;
        mainThreadEventHandler.sendMessage(msg);
    }

    /**
     * Report the CastSessionDescription to the core
     * The actual sending happens on the main thread!
     */
    private void _reportCastDescription() {
        // Without a remote client there is nothing to describe, so nothing is sent.
        if (remoteMediaClient == null) {
            return;
        }
        callCoreSendCastSessionDescription(ToCastSessionState(remoteMediaClient.getMediaStatus()), toCastSessionDescription(remoteMediaClient, null));
    }

    public void sendChromecastAvailabilityMessage() {
        // Only posts a marker; the availability is computed in _sendChromecastAvailabilityMessage
        // when the handler delivers it.
        Message msg = Message.obtain();
        msg.obj = SEND_CHROMECAST_AVAILABILITY_MSG;
        mainThreadEventHandler.sendMessage(msg);
    }

    /** Send a message to all registered web views */
    @SuppressWarnings("JavadocReference")
    private void _sendChromecastAvailabilityMessage() {
        // Also called directly from the MediaRouter callbacks and from initialize. Nothing is sent
        // without a router and selector; otherwise the button is available when auto-hide is
        // disabled, when a non-default route matches the selector, or while the last state is a
        // known non-local one.
        if (this.mediaRouter != null) {
            // The button is always available when auto hiding is disabled.
            boolean isChromecastButtonAvailable = false;
            boolean isButtonAutoHideDisabled = this.mConfig != null ? this.mConfig.isButtonAutoHideDisabled() : false;
            if (this.mediaRouteSelector != null) {

                if (isButtonAutoHideDisabled || this.mediaRouter.isRouteAvailable(this.mediaRouteSelector, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE)) {
                    isChromecastButtonAvailable = true;
                } else {
                    // Keep the button available while a cast session is in a known, non-local state.
                    if (this.lastReportedState != CastingState.LOCAL && this.lastReportedState != CastingState.UNKNOWN) {
                        isChromecastButtonAvailable = true;
                    }
                }
                ViewModelManager.instance.sendMessageToAllWebViews(WebViewMessageType.CHROMECAST_AVAILABLE, String.valueOf(isChromecastButtonAvailable));
            }
        }
    }

    /**
     * Initialize the Chromecast support.
     *
     * @param context Context used to obtain the CastContext and the MediaRouter.
     * @param mConfig Chromecast config provided during casting
     * @return ClearVRMessage status message
     */
    @SuppressWarnings("JavadocReference")
    public ClearVRMessage initialize(@NonNull final Context context, @NonNull final ChromecastConfig mConfig) {
        // State is reset before any check, so a failed initialize still leaves the manager
        // reporting a local device.
        this.lastReportedState = CastingState.UNKNOWN;
        this.device = CastDeviceInfo.LOCAL;

        if (context == null) {
            return new ClearVRMessage(ClearVRMessageTypes.WARNING, EvnonoErrorCode.CASTING_GENERIC_ERROR, "CastContext could not be retrieved due to null provided context", false);
        }

        // Sanity check here, if the chromecast framework isn't "ready" don't try initializing
        if(!this.isCastFrameworkAvailable(context)) {
            return new ClearVRMessage(ClearVRMessageTypes.WARNING, EvnonoErrorCode.CASTING_GENERIC_ERROR, "Casting framework was not found, cannot make use of casting functionality.", false);
        }

        // Stored before the asynchronous CastContext request so the completion listener and
        // sendMessage can read it.
        this.mConfig = mConfig;

        try {
            OnCompleteListener<CastContext> castContextOnCompleteListener = new OnCompleteListener<CastContext>() {
                @Override
                public void onComplete(@NonNull Task<CastContext> task) {
                    castContext = task.getResult();

                    TMLogger.info(LOG_SUBCOMPONENT, true, "Obtained CastContext shared Instance. PlayerConfig with castAppID: %s and namespace: %s", mConfig.getCastAppID(), mConfig.getCastNamespace());

                    // The current session is read before listeners are added so connectCastSession
                    // below can use it when the state is already CONNECTED.
                    castSession = castContext.getSessionManager().getCurrentCastSession();
                    // Listeners from an earlier initialize are removed first, so repeated calls do
                    // not leave duplicate callbacks.
                    if (sessionManagerListener != null) {
                        castContext.getSessionManager().removeSessionManagerListener(sessionManagerListener, CastSession.class);
                    }

                    if (castStateListener != null) {
                        castContext.removeCastStateListener(castStateListener);
                    }

                    sessionManagerListener = new SessionManagerListener<CastSession>() {
                        @Override public void onSessionStarting(CastSession castSession) {
                            // Deliberately empty.
                        }

                        @Override
                        public void onSessionStarted(CastSession castSession, @SuppressWarnings("unused") String s) {
                            onApplicationConnected(castSession);
                        }

                        @Override
                        public void onSessionStartFailed(CastSession castSession, int statusCode) {
                            // A non-success code is reported to the player as a failure; the
                            // disconnect cleanup runs in every case.
                            if(statusCode != CastStatusCodes.SUCCESS) {
                                final String errorMessage = StringConcat2.concat("The connection to the chromecast session could not be completed. ", tryParseCastStatusCode(statusCode));
                                PlayerFailureEvent castError = new PlayerFailureEvent(errorMessage, EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue());
                                handleCastError(castError);
                            }
                            onApplicationDisconnected();
                        }

                        @Override
                        public void onSessionEnding(CastSession castSession) {
                            // Deliberately empty.
                        }

                        @Override
                        public void onSessionEnded(CastSession castSession, int statusCode) {
                            if(statusCode != CastStatusCodes.SUCCESS) {
                                TMLogger.info(LOG_SUBCOMPONENT, "The connection to the chromecast receiver was ended: %s", tryParseCastStatusCode(statusCode));
                            } else {
                                TMLogger.info(LOG_SUBCOMPONENT, "The connection to the chromecast receiver was ended.");
                            }
                            onApplicationDisconnected();
                        }

                        @Override
                        public void onSessionResuming(CastSession castSession, @SuppressWarnings("unused") String s) {
                            // Deliberately empty.
                        }

                        @Override
                        public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
                            onApplicationConnected(castSession);
                        }

                        @Override
                        public void onSessionResumeFailed(CastSession castSession, int statusCode) {
                            if(statusCode != CastStatusCodes.SUCCESS) {
                                TMLogger.warning(LOG_SUBCOMPONENT, "The connection to the chromecast session could not be resumed. %s", tryParseCastStatusCode(statusCode));
                            }
                            onApplicationDisconnected();
                        }

                        @Override
                        public void onSessionSuspended(CastSession castSession, int reason) {
                            // Deliberately empty.
                        }

                        // Stores the new or resumed session before connectCastSession reads it.
                        private void onApplicationConnected(CastSession castSession) {
                            TMLogger.debug(LOG_SUBCOMPONENT, "onApplicationConnected");
                            ChromeCastSessionManager.this.castSession = castSession;
                            ChromeCastSessionManager.this.connectCastSession();
                        }

                        private void onApplicationDisconnected() {
                            TMLogger.debug(LOG_SUBCOMPONENT, "onApplicationDisconnected");
                            disconnectCastSession();
                        }
                    };

                    // Assigned before the connect call below, so a session that is already
                    // connected gets the volume listener attached.
                    volumeListener = new Cast.Listener() {
                        @Override
                        public void onVolumeChanged() {
                            super.onVolumeChanged();
                            onCastSessionVolumeChanged();
                        }
                    };

                    castContext.getSessionManager().addSessionManagerListener(sessionManagerListener, CastSession.class);

                    // Connect right away if a session is already connected.
                    if (castContext.getCastState() == CastState.CONNECTED) {
                        connectCastSession();
                    }

                    try {
                        // Discovery is limited to receivers for the configured app ID; if the ID
                        // is rejected the error is reported and the router and cast state listener
                        // setup is skipped.
                        mediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast(mConfig.getCastAppID())).build();
                    } catch(IllegalArgumentException e) {
                        PlayerFailureEvent playerError = new PlayerFailureEvent(StringConcat3.concat("Unable to build a MediaRouteSelector with appID: [", mConfig.getCastAppID(), "]"), EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue());
                        handleCastError(playerError);
                        return;
                    }

                    mediaRouter = MediaRouter.getInstance(context);

                    // If the mediaRouter is null, report a cast error.
                    if (mediaRouter != null) {

                        // Remove the existing callback from the media router before making the new assignment.
                        if (mediaRouterCallback != null) {
                            TMLogger.debug(LOG_SUBCOMPONENT, "Removing mediaRouterCallback");
                            mediaRouter.removeCallback(mediaRouterCallback);
                        }

                        // Route changes recompute availability right away, bypassing the handler.
                        mediaRouterCallback = new MediaRouter.Callback() {
                            @Override
                            public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
                                super.onRouteAdded(router, route);
                                TMLogger.debug(LOG_SUBCOMPONENT, "onRouteAdded - %s", route);
                                _sendChromecastAvailabilityMessage();
                            }

                            @Override
                            public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
                                super.onRouteRemoved(router, route);
                                TMLogger.debug(LOG_SUBCOMPONENT, "onRouteRemoved - %s", route);
                                _sendChromecastAvailabilityMessage();
                            }
                        };
                        TMLogger.debug(LOG_SUBCOMPONENT, "Adding mediaRouterCallback");
                        // CALLBACK_FLAG_REQUEST_DISCOVERY asks the router to actively discover
                        // matching routes; the availability is then sent once immediately.
                        mediaRouter.addCallback(mediaRouteSelector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
                        _sendChromecastAvailabilityMessage();
                    } else {
                        PlayerFailureEvent castError = new PlayerFailureEvent("MediaRouter could not be initialized", EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue());
                        handleCastError(castError);
                    }

                    // Register cast state listener; the casting feed is updated while connecting
                    castStateListener = new CastStateListener() {
                        @Override
                        public void onCastStateChanged(int i) {
                            if (i == CastState.CONNECTING) {
                                TMLogger.debug(LOG_SUBCOMPONENT, "Updating castingFeed: %s", lastFeedPromptingCast != null ? lastFeedPromptingCast.shortDescription() : "null");

                                setCastingFeed(lastFeedPromptingCast);
                            }
                        }
                    };
                    castContext.addCastStateListener(castStateListener);
                }
            };

            // A failed CastContext task is reported to the player as a casting failure.
            OnFailureListener castContextOnFailureListener = new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    PlayerFailureEvent castError = new PlayerFailureEvent(String.format("Could not obtain the CastContext: %s", e), EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue());
                    handleCastError(castError);
                }
            };

            // Returns a Task; the listeners above run when it resolves, so the setup they perform
            // may finish after initialize has returned.
            CastContext.getSharedInstance(context, Executors.newSingleThreadExecutor()).addOnCompleteListener(castContextOnCompleteListener).addOnFailureListener(castContextOnFailureListener);
        } catch (IllegalStateException e) {
            // The above call might throw an IllegalStateException..
            PlayerFailureEvent castError = new PlayerFailureEvent(String.format("Could not obtain the CastContext. The casting options provider might be missing in the AndroidManifest. Error: %s", e), EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue());
            handleCastError(castError);
        }

        // See if we can extract the required information from a possibly active session from the SDK.
        if (this.remoteMediaClient != null) {
            MediaStatus mediaStatus = this.remoteMediaClient.getMediaStatus();
            if (mediaStatus != null) {
                this.device = new CastDeviceInfo(CastingState.ToCastingState(ToCastSessionState(mediaStatus)), getCastDeviceName());
            }
        }

        return ClearVRMessage.getGenericOKMessage();
    }

    /**
     * Describes a cast status code, including the reason code when a CastContext is available.
     * @param statusCode StatusCode
     * @return description of the status code
     */
    private String tryParseCastStatusCode(int statusCode) {
        // Produces "StatusCode: (n) name", plus ". Reason: " and the cast reason code once a
        // CastContext exists.
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("StatusCode: (%d) %s", statusCode, CastStatusCodes.getStatusCodeString(statusCode)));
        if (this.castContext != null) {
            sb.append(". Reason: " + this.castContext.getCastReasonCodeForCastStatusCode(statusCode));
        }
        return sb.toString();
    }

    /**
     * Handle from the constructor's mute listener registration, kept so finalize can unregister
     * it.
     */
    private final Object coreAudioMutedListener;

    /**
     * Handle from the constructor's casting listener registration, kept so finalize can unregister
     * it.
     */
    private final Object castingListener;

    /**
     * Called whenever the cast volume state changes; mirrors the remote mute state on the player
     */
    public void onCastSessionVolumeChanged() {
        // Only acts when the player's mute state differs from the session's, so a matching state
        // causes no muteAudio call.
        if (this.castSession != null) {
            EvnonoPlayer player = this.player != null ? this.player.get() : null;
            if (player != null && player.getIsAudioMuted() != this.castSession.isMute()) {
                player.muteAudio(this.castSession.isMute());
            }
        }
    }

    /**
     * Converts the remote player's MediaStatus into a core CastSessionState
     * @param mediaStatus MediaStatus object
     * @return converted CastSessionState
     */
    private static Core.CastSessionState ToCastSessionState(MediaStatus mediaStatus) {
        // A null status counts as REMOTE_IDLE; IDLE maps to REMOTE_FINISHED only when the idle
        // reason is FINISHED, and an unknown player state maps to LOCAL with an error log.
        if (mediaStatus == null) {
            return Core.CastSessionState.REMOTE_IDLE;
        }

        switch (mediaStatus.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_IDLE: {
                return mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED ? Core.CastSessionState.REMOTE_FINISHED : Core.CastSessionState.REMOTE_IDLE;
            }
            case MediaStatus.PLAYER_STATE_PAUSED: {
                return Core.CastSessionState.REMOTE_PAUSED;
            }
            case MediaStatus.PLAYER_STATE_PLAYING: {
                return Core.CastSessionState.REMOTE_PLAYING;
            }
            case MediaStatus.PLAYER_STATE_BUFFERING: {
                return Core.CastSessionState.REMOTE_BUFFERING;

            }
            case MediaStatus.PLAYER_STATE_LOADING: {
                return Core.CastSessionState.REMOTE_LOADING;
            }
            default: {
                TMLogger.error(LOG_SUBCOMPONENT_STATIC, "unhandled remote playerState: %d. Returning LOCAL", mediaStatus.getPlayerState());
                return Core.CastSessionState.LOCAL;
            }
        }
    }

    /**
     * Construct a CastSessionDescription protobuf for sending info to the Core, about ongoing casting state
     * @param mediaClient RemoteMediaClient object
     * @param e PlayerErrorEvent
     * @return CastSessionDescription object
     */
    private Core.CastSessionDescription toCastSessionDescription(RemoteMediaClient mediaClient, PlayerErrorEvent e) {
        // A null client gives an empty description even when an error is passed, and inFailState
        // is then left unchanged.
        Core.CastSessionDescription.Builder csdBuilder = Core.CastSessionDescription.newBuilder();
        if (mediaClient == null) {
            return csdBuilder.build();
        }

        csdBuilder.setIsLive(mediaClient.isLiveStream());

        MediaStatus status = mediaClient.getMediaStatus();
        MediaInfo mediaInfo = null;
        long[] activeTracks = null;

        if (status != null) {
            csdBuilder.setPositionInMs(status.getStreamPosition());
            activeTracks = status.getActiveTrackIds();
            mediaInfo = status.getMediaInfo();
            // Example: a range end of 100000 and a position of 90000 differ by 10000, which is
            // below 12000, so isAtLiveEdge is true.
            csdBuilder.setIsAtLiveEdge(mediaClient.getApproximateLiveSeekableRangeEnd() - status.getStreamPosition() < 12000);
        }

        // Update seekable start and end range ms. Usually for live timeshift enabled streams
        csdBuilder.setSeekableRangeStartInMs(mediaClient.getApproximateLiveSeekableRangeStart());
        csdBuilder.setSeekableRangeEndInMs(mediaClient.getApproximateLiveSeekableRangeEnd());
        if (mediaInfo != null) {
            csdBuilder.setUrl(mediaInfo.getContentId());
            csdBuilder.setDurationInMs(mediaInfo.getStreamDuration() >= 0 ? mediaInfo.getStreamDuration() : 0);

            List<MediaTrack> mediaTracks = mediaInfo.getMediaTracks();

            // Each active id is matched to the first track with that id; audio and text tracks
            // fill the selected track fields, later ones overwriting earlier ones of the same
            // type, and null names or languages become empty strings.
            if (activeTracks != null && mediaTracks != null) {
                for (long trackId : activeTracks) {
                    for (MediaTrack element : mediaTracks) {
                        if (element.getId() == trackId) {
                            switch (element.getType()) {
                                case MediaTrack.TYPE_AUDIO: {
                                    csdBuilder.setSelectedAudioTrackName(element.getName() != null ? element.getName() : "");
                                    csdBuilder.setSelectedAudioTrackLanguage(element.getLanguage() != null ? element.getLanguage() : "");
                                    break;
                                }
                                case MediaTrack.TYPE_TEXT: {
                                    csdBuilder.setSelectedSubtitleTrackName(element.getName() != null ? element.getName() : "");
                                    csdBuilder.setSelectedSubtitleTrackLanguage(element.getLanguage() != null ? element.getLanguage() : "");
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Outstanding seeks make the description flag seeking, letting the core tell a seek in
        // progress from normal playback.
        csdBuilder.setIsSeeking(seekCounts > 0);

        if (castingContent != null) {
            csdBuilder.setContentID(castingContent);
        }

        // Besides filling the error fields, passing an error sets inFailState, so onStatusUpdated
        // stops reporting until a load succeeds or the session disconnects.
        if (e != null) {
            csdBuilder.setErrorCode(e.getCode());
            csdBuilder.setErrorType(e.getMessage());
            inFailState = true;
        }

        return csdBuilder.build();
    }

    /** Set once an error has been reported for the current remote media, cleared on a successful load or disconnect. */
    private Boolean inFailState = Boolean.FALSE;

    /**
     * Reports the casting state and sends the cast session description to the core.
     * @param action The cast session state
     * @param castSessionVR The description to send, or null for an empty one
     */
    private void callCoreSendCastSessionDescription(Core.CastSessionState action, Core.CastSessionDescription castSessionVR) {
        // The casting state is reported first, so the player and device are updated before the
        // core receives the description.
        reportCastingState(CastingState.ToCastingState(action));

        Core.CastSessionDescription.Builder csdBuilder;
        if (castSessionVR != null) {
            csdBuilder = castSessionVR.toBuilder();
        } else {
            csdBuilder = Core.CastSessionDescription.newBuilder();
        }

        csdBuilder.setCastSessionState(action);
        csdBuilder.setType(Core.CastSessionType.CHROMECAST);
        csdBuilder.setObserverID(this.binaryEventObserver.getObserverID());
        // Incremented even when no player is present to send to.
        csdBuilder.setStateCounter(this.stateCounter++);
        if (this.castingFeed != null) {
            csdBuilder.setSignalledFeed(this.castingFeed.getCoreFeed().getContentFeedID());
        }

        Core.CallCoreRequest.Builder callCoreRequest = Core.CallCoreRequest.newBuilder();
        callCoreRequest.setCallCoreRequestType(Core.CallCoreRequestType.CAST_SESSION_DESCRIPTION);
        callCoreRequest.setCastSessionDescription(csdBuilder);

        EvnonoPlayer player = this.player != null ? this.player.get() : null;
        if (player != null) {
            final EvnonoPlayer capturedPlayer = player;
            player.callCore(callCoreRequest, "callCoreSendCastSessionDescription", new CallCoreRawResponseInterface() {
                @Override public void onSuccess(Core.CallCoreResponse response) {
                    // The response may arrive after casting has ended, so the handler re-checks
                    // isCasting before changing the keep-screen-on flag, and only when the
                    // player's originalKeepScreenOnValue is false.
                    if (response.hasCastSessionResponse() && response.getCastSessionResponse().getIsLocalRenderDisabled()) {
                        // Re-check on the main thread that we are still casting before touching the keep-screen-on flag.
                        mainThreadEventHandler.post(() -> {
                            if (!isCasting()) {
                                TMLogger.debug(LOG_SUBCOMPONENT,
                                        "Ignoring stale cast session response with local rendering disabled: no longer casting, keeping FLAG_KEEP_SCREEN_ON.");
                                return;
                            }
                            if (!capturedPlayer.originalKeepScreenOnValue) {
                                capturedPlayer.handleKeepScreenOnFlag(false, false);
                            }
                        });
                    }
                }

                @Override public void onFailure(PlayerFailureEvent e) {
                    // A failed core call is reported to the player as a cast error.
                    handleCastError(e);
                }

                @Override
                public void onInterrupted() {

                }
            });
        }
    }

    /** The last feed which was prompting the client to cast. */
    @SuppressWarnings("JavadocReference")
    public void setLastFeedPromptingCast(Feed lastFeedPromptingCast) {
        // Read by the cast state listener when the state becomes CONNECTING.
        this.lastFeedPromptingCast = lastFeedPromptingCast;
    }

    /**
     * Updates the castingFeed and sends the cast state to the web views
     * @param feed The feed being cast, or null
     */
    private void setCastingFeed(Feed feed) {
        // Web views are refreshed on every call, even when the feed is unchanged.
        this.castingFeed = feed;
        this.sendCastStateUIMessage();
    }

    /**
     * Retrieve device name from castSession
     * @return Device name
     */
    private String getCastDeviceName() {
        // Returns "None" without a session and "Unknown" when the session has no cast device.
        if (this.castSession == null) {
            return "None";
        } else if (this.castSession.getCastDevice() != null) {
            return this.castSession.getCastDevice().getFriendlyName();
        } else {
            return "Unknown";
        }
    }

    /**
     * Describes a cast MediaError by its reason and the name of its detailed error code
     * @param error Error object
     * @return String name of error
     */
    private static String MediaErrorReason(MediaError error) {
        // Builds "reason: NAME" by scanning DetailedErrorCode's declared fields for an int equal
        // to the code; a missing code gives UNSPECIFIED and no matching field gives Unknown, each
        // with the reason prefix when a reason exists.
        String description = error.getReason() != null ? error.getReason() + ": " : "";
        Integer errorCode = error.getDetailedErrorCode();
        if (errorCode == null) {
            return description + "UNSPECIFIED";
        } else {
            // Look up the constant name of the detailed error code
            Field fields[] = MediaError.DetailedErrorCode.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    if (field.getInt(null) == errorCode) {
                        return description + field.getName();
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
            return description + "Unknown";
        }
    }

    public PlayerErrorEvent sendMessage(@NonNull String message, @Nullable String namespace) {
        // Errors before a session or initialization are returned directly; once sent, this returns
        // null and a send failure is reported later to the player.
        if(this.castSession == null) {
            return new PlayerErrorEvent("sendMessage called before a castSession is present.", EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue());
        } else if (this.mConfig == null) {
            return new PlayerErrorEvent("sendMessage called before initialization.", EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue());
        }
        // A null namespace falls back to the configured cast namespace; onSuccess returns null, so
        // nothing follows a successful send.
        this.castSession.sendMessage(namespace == null ? this.mConfig.getCastNamespace() : namespace, message).then(new ResultTransform<Status, Result>() {
            @Nullable
            @Override
            public PendingResult<Result> onSuccess(@NonNull Status status) {
                return null;
            }

            @Nullable
            @Override
            public Status onFailure(@NonNull Status status) {
                final EvnonoPlayer player = ChromeCastSessionManager.this.player != null ? ChromeCastSessionManager.this.player.get() : null;
                if (player != null) {
                    player.handleCastEvent(new PlayerErrorEvent(String.format("sendMessage failed with statusCode %d: %s", status.getStatusCode(), status.getStatusMessage()), EvnonoErrorCode.CASTING_GENERIC_ERROR.getValue()), new CastDeviceInfo(lastReportedState, getCastDeviceName()));
                }
                return super.onFailure(status);
            }
        });

        return null;
    }

    /**
     * Check whether casting is connected or not
     * @return true or false
     */
    public boolean isCasting() {
        // True for every device state other than LOCAL, including LOADING and IDLE.
        return this.device.getState() != CastingState.LOCAL;
    }

    /**
     * Checks whether Chromecast is initialized and we are ready for casting
     * @return true if ready for casting, otherwise false
     */
    public boolean isReadyForCasting() {
        // castContext is set only in the asynchronous completion listener, so this stays false
        // until that has run.
        return this.castContext != null;
    }

    /**
     * Setter for casting state values
     * @param state The CastingState to change to.
     */
    private void reportCastingState(CastingState state) {
        // Only a change is acted on: the device is rebuilt with the current name and the player
        // notified with the current feed; on LOCAL the feed is cleared after that notification, so
        // the player still sees the old feed.
        if (state != this.lastReportedState) {
            this.lastReportedState = state;
            this.device = new CastDeviceInfo(state, getCastDeviceName());
            final EvnonoPlayer player = this.player != null ? this.player.get() : null;
            if (player != null) {
                player.handleCastStateChangedEvent(this.device, this.castingFeed);
            }

            this.handlePossiblePreviousSession();

            // Clear the castingContent and castingFeed when we've left casting.
            if (state == CastingState.LOCAL) {
                this.castingContent = null;
                setCastingFeed(null);
            }
        }
    }

    /**
     * Checks whether the remote device is playing content from a previous session while the local player is idle.
     * If so, the saved state is compared against the remote content and the player is notified with the
     * matching content item config, or null if it does not match.
     */
    private void handlePossiblePreviousSession() {
        EvnonoPlayer player = this.player != null ? this.player.get() : null;
        // Requires a player that is IDLE without an end of stream, and a last reported state of
        // PLAYING, PAUSED or BUFFERING.
        if (player != null && !player.isEosReceived && player.getPlayerState() == PlayerState.IDLE && this.isRemoteContentLoaded()) {
            if (this.remoteMediaClient != null) {
                MediaStatus mediaStatus = this.remoteMediaClient.getMediaStatus();
                if (mediaStatus != null) {
                    MediaInfo mediaInfo = mediaStatus.getMediaInfo();
                    if (mediaInfo != null) {

                        @SuppressWarnings("ConstantConditions")
                        Activity activity = player.config.getActivity();

                        if (activity != null) {
                            TMLogger.info(LOG_SUBCOMPONENT, "Detected previous chromecast session playing %s", mediaInfo.getContentId());
                            // Without a saved state nothing is reported to the player.
                            Core.LoadStateResponse state = EvnonoPlayer.loadState(activity);
                            if (state != null) {
                                ContentItemConfig contentItem = new ContentItemConfig(state.getPopulateContentItemRequest());
                                // Compare against the cast url if present, otherwise against the content item url.
                                CastConfig chromecastConfig = contentItem.getChromecastConfig();
                                // Compares the receiver's content ID with the cast config URL when
                                // one exists, else with the content item URL.
                                boolean didSureControl = Objects.equals(chromecastConfig != null ? chromecastConfig.getUrl() : contentItem.getUrl(), mediaInfo.getContentId());

                                if (!didSureControl) {
                                    // Try checking against the feeds of the saved state next.
                                    for (Core.FeedInfo i : state.getContentInfo().getFeedsList()) {
                                        if (Objects.equals(i.getURL(), mediaInfo.getContentId())) {
                                            didSureControl = true;
                                            break;
                                        }
                                    }
                                }

                                // A match hands the saved content item to the player; otherwise
                                // the player gets null.
                                if (didSureControl) {
                                    player.handlePreviousCastSessionDetected(contentItem);
                                } else {
                                    player.handlePreviousCastSessionDetected(null);
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /** Tells us whether any remote content is currently loaded. */
    @SuppressWarnings("JavadocReference")
    private boolean isRemoteContentLoaded() {
        // Only PLAYING, PAUSED and BUFFERING count as loaded; LOADING, IDLE and LOCAL do not.
        return this.lastReportedState == CastingState.PLAYING || this.lastReportedState == CastingState.PAUSED || this.lastReportedState == CastingState.BUFFERING;
    }
}
