/*
 * Exposes an EvnonoPlayer to a media session as a media3 player. The state the session sees is
 * cached in fields that updateState() and updateMetadata() fill in and getState() turns into a
 * State; the session reads it again only after notifyStateChanged(). Play, pause and seek from the
 * session go to the player with a handler that ignores their outcome, and the cached values change
 * right away so the next state read matches the request.
 */
package com.evnono.clearvrplayer;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.UnstableApi;

import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrparameters.SeekConfig;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;

/**
 * A media3 Player facade over an {@link EvnonoPlayer}, for the media session: it reports the state the
 * {@link NowPlayingManager} pushes into it and forwards play, pause and seek to the player.
 */
@OptIn(markerClass = UnstableApi.class)
class EvnonoSimpleBasePlayer extends SimpleBasePlayer {
    /**
     * Session commands have no way to report how a request ended, so success, failure and
     * interruption are all dropped.
     */
    private static final PlayerRequestHandler NO_OP_REQUEST_HANDLER = new PlayerRequestHandler() {
        @Override
        public void onFailure(PlayerFailureEvent playerFailureEvent) {
        }

        @Override
        public void onInterrupted() {
        }

        @Override
        public void onSuccess() {
        }
    };

    /**
     * Weak, so the facade does not keep the player alive; once it is collected, commands from the
     * session do nothing.
     */
    private final WeakReference<EvnonoPlayer> playerRef;
    private boolean playWhenReady = false;
    private int playbackState = Player.STATE_IDLE;
    private long currentPositionMs = 0;
    private long contentDurationMs = C.TIME_UNSET;
    private boolean isLive = false;
    private MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

    EvnonoSimpleBasePlayer(Looper looper, EvnonoPlayer player) {
        super(looper);
        this.playerRef = new WeakReference<>(player);
    }

    /** playerState is a media3 Player.STATE_* value; contentDurationMs is -1 when unknown. */
    void updateState(boolean playWhenReady, int playerState, long currentPositionMs, long contentDurationMs, boolean isLiveContent) {
        // Only stores the values; call notifyStateChanged() afterwards so the session picks them
        // up.
        this.playWhenReady = playWhenReady;
        this.playbackState = playerState;
        this.currentPositionMs = currentPositionMs;
        // Any negative duration means unknown: -1 becomes C.TIME_UNSET, while 90000 stays 90000.
        this.contentDurationMs = contentDurationMs < 0 ? C.TIME_UNSET : contentDurationMs;
        this.isLive = isLiveContent;
    }

    void updateMetadata(String title, byte[] artworkBitmapBytes) {
        // A new builder every time, so a call without artwork also drops artwork set by an earlier
        // call.
        MediaMetadata.Builder builder = new MediaMetadata.Builder().setTitle(title);
        if (artworkBitmapBytes != null) {
            builder.setArtworkData(artworkBitmapBytes, MediaMetadata.PICTURE_TYPE_FRONT_COVER);
        }
        this.mediaMetadata = builder.build();
    }

    /** Makes the session read the state again. */
    void notifyStateChanged() {
        invalidateState();
    }

    @NonNull
    @Override
    protected State getState() {
        // Live content offers no seeking: only play/pause and the read commands are available.
        Commands commands = new Commands.Builder()
                .addAll(Player.COMMAND_PLAY_PAUSE, Player.COMMAND_GET_CURRENT_MEDIA_ITEM, Player.COMMAND_GET_METADATA,
                        Player.COMMAND_GET_TIMELINE)
                .addIf(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, !isLive)
                .addIf(Player.COMMAND_SEEK_BACK, !isLive)
                .addIf(Player.COMMAND_SEEK_FORWARD, !isLive)
                .build();
        State.Builder builder = new State.Builder()
                .setAvailableCommands(commands)
                .setPlayWhenReady(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackState(playbackState)
                .setContentPositionMs(currentPositionMs);
        // An idle player gets no playlist; every other state reports the one item built below.
        if (playbackState != Player.STATE_IDLE) {
            // The same uid in every state keeps it one item across updates; the duration goes from
            // milliseconds to microseconds, e.g. 90000 ms to 90000000 us, while C.TIME_UNSET
            // passes through because it is a marker, not a length.
            MediaItemData item = new MediaItemData.Builder(/* uid= */ "evnono-content")
                    .setMediaItem(MediaItem.EMPTY)
                    .setMediaMetadata(mediaMetadata)
                    .setDurationUs(contentDurationMs == C.TIME_UNSET ? C.TIME_UNSET : contentDurationMs * 1000)
                    .setIsDynamic(isLive)
                    .setLiveConfiguration(isLive ? MediaItem.LiveConfiguration.UNSET : null)
                    .build();
            builder.setPlaylist(ImmutableList.of(item));
        }
        return builder.build();
    }

    @NonNull
    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        // With the player gone nothing is sent and the cached flag stays as it was, but the future
        // still completes.
        EvnonoPlayer player = playerRef.get();
        if (player != null) {
            if (playWhenReady) {
                player.play(NO_OP_REQUEST_HANDLER);
            } else {
                player.pause(NO_OP_REQUEST_HANDLER);
            }
            this.playWhenReady = playWhenReady;
        }
        return Futures.immediateVoidFuture();
    }

    @NonNull
    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        EvnonoPlayer player = playerRef.get();
        // A position of C.TIME_UNSET names no point and is ignored; any other is sent as content
        // time and cached at once.
        if (player != null && positionMs != C.TIME_UNSET) {
            player.seek(new SeekConfig(positionMs, TimingType.CONTENT_TIME), NO_OP_REQUEST_HANDLER);
            this.currentPositionMs = positionMs;
        }
        return Futures.immediateVoidFuture();
    }
}
