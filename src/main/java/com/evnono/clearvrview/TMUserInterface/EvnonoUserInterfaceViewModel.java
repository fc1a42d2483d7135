/*
 * Forwards user-interface playback commands to the player held by ViewModelManager: the play/pause
 * toggle and relative, live-edge, content-time and time-shift seeks. It also exposes simple state
 * for the UI to poll. Every command goes through getPlayer and ifPlayerNotNull, so with no player
 * it is logged and dropped instead of failing. All seeks share one private path that raises
 * waitingForTimeUpdate before the request and lowers it in whichever callback ends that request.
 * The live flag is only stored here; callers set it and read it back.
 */
package com.evnono.clearvrview.TMUserInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.evnono.clearvrdecoder.util.Subtitle;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.AbsoluteSeekType;
import com.evnono.clearvrparameters.SeekConfig;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.PlayerRequestHandler;
import com.evnono.clearvrplayer.PlayerState;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrview.ViewModelManager;

import java.lang.ref.Reference;
import java.util.Objects;

public class EvnonoUserInterfaceViewModel {

    /**
     * Tagged with this instance's hash code so log lines from different view models can be told
     * apart.
     */
    final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(
            "EvnonoUserInterfaceViewmodel",
            EvnonoUserInterfaceViewModel.this.hashCode(),
            LogComponent.SDK
    );

    /**
     * Step used by relativeSeek: forward moves +10000 ms (10 s), backward moves -10000 ms.
     */
    private static final int SEEK_AMOUNT_DEFAULT_VALUE = 10 * 1000; // milliseconds
    /**
     * True from the moment a seek request is issued until its failure, interruption or success
     * callback runs; read through getIsWaitingForTimeUpdate.
     */
    private boolean waitingForTimeUpdate = false;
    private Boolean isContentLive = false;

    private final MutableLiveData<Subtitle> subtitleStreamLiveData = new MutableLiveData<>();

    /**
     * Resolves the player afresh on every call from the shared reference, and returns null when
     * that reference is unset or no longer holds a player.
     */
    @Nullable
    private EvnonoPlayer getPlayer() {

        Reference<EvnonoPlayer> evnonoPlayerReference = ViewModelManager.instance.evnonoPlayer;
        if (evnonoPlayerReference != null) return evnonoPlayerReference.get();

        return null;
    }

    /**
     * Runs the action only if a player resolves at this moment; otherwise it logs at info level
     * and does nothing.
     */
    private void ifPlayerNotNull(Runnable runnable) {

        if (getPlayer() != null) {
            runnable.run();
        } else {
            TMLogger.info(
                    LOG_SUBCOMPONENT,
                    "Player is null while trying to access it throw ViewModelManager"
            );
        }
    }

    /**
     * Performs the given seek on the player, if available.
     */
    private void seek(SeekConfig seekConfig) {

        ifPlayerNotNull(() -> {

            // Cleared again once the seek request has completed
            waitingForTimeUpdate = true;

            // Each of the three outcomes clears the flag, so it does not stay raised after a
            // failed or interrupted seek.
            getPlayer().seek(seekConfig, new PlayerRequestHandler() {
                @Override
                public void onFailure(@NonNull PlayerFailureEvent playerFailureEvent) {
                    waitingForTimeUpdate = false;
                }

                @Override
                public void onInterrupted() {
                    waitingForTimeUpdate = false;
                }

                @Override
                public void onSuccess() {
                    waitingForTimeUpdate = false;
                }
            });
        });
    }

    public Boolean getContentLive() {
        return isContentLive;
    }

    public boolean getIsWaitingForTimeUpdate() {
        return waitingForTimeUpdate;
    }

    /**
     * Counts buffering and preparing-pause as seeking too, and returns false when no player is
     * available.
     */
    public boolean isPlayerSeeking() {
        EvnonoPlayer evnonoPlayer = getPlayer();

        return evnonoPlayer != null && (
                evnonoPlayer.getPlayerState() == PlayerState.SEEKING
                        || evnonoPlayer.getPlayerState() == PlayerState.BUFFERING
                        || evnonoPlayer.getPlayerState() == PlayerState.PREPARING_PAUSE
        );
    }

    /**
     * Toggles between paused and playing.
     */
    public void playPause() {

        ifPlayerNotNull(() -> {
            // Picks the request from the current paused state: a paused player is unpaused and any
            // other state is paused, and the outcomes are only logged.
            if (Objects.requireNonNull(getPlayer()).isPaused()) {
                getPlayer().unpause(new PlayerRequestHandler() {
                    @Override
                    public void onFailure(@NonNull PlayerFailureEvent playerFailureEvent) {
                        TMLogger.error(
                                LOG_SUBCOMPONENT,
                                "Unpause playback failed. Failure: %s",
                                playerFailureEvent
                        );
                    }

                    @Override
                    public void onInterrupted() {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Unpause playback interrupted.");
                    }

                    @Override
                    public void onSuccess() {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Unpaused playback using tm native component");
                    }
                });
            } else {
                getPlayer().pause(new PlayerRequestHandler() {
                    @Override
                    public void onFailure(@NonNull PlayerFailureEvent playerFailureEvent) {
                        TMLogger.error(
                                LOG_SUBCOMPONENT,
                                String.format("Pause playback failed. Failure: %s", playerFailureEvent)
                        );
                    }

                    @Override
                    public void onInterrupted() {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Pause playback interrupted.");
                    }

                    @Override
                    public void onSuccess() {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Paused playback using tm native component");
                    }
                });
            }
        });
    }

    /**
     * The argument is unboxed, so passing null throws a NullPointerException before any seek is
     * built.
     */
    public void relativeSeek(@NonNull Boolean forward) {
        seek(
                SeekConfig.relativeSeek(
                        forward ? SEEK_AMOUNT_DEFAULT_VALUE : -SEEK_AMOUNT_DEFAULT_VALUE
                )
        );
    }

    public void seekToLiveEdge() {
        seek(
                SeekConfig.liveEdge()
        );
    }

    /**
     * The scrub setting is applied to the config before it is handed to the shared seek path.
     */
    public void seekUsingContentTime(long contentTimeMs, @NonNull AbsoluteSeekType absoluteSeekType) {
        SeekConfig seekConfig = SeekConfig.contentTime(contentTimeMs);
        seekConfig.useScrub(absoluteSeekType);

        seek(seekConfig);
    }

    /**
     * Works like seekUsingContentTime, but the target is built as a time-shift offset rather than
     * a content time.
     */
    public void seekUsingTimeShift(long seekToContentTimeShift, AbsoluteSeekType absoluteSeekType) {
        SeekConfig seekConfig = SeekConfig.timeShift(seekToContentTimeShift);
        seekConfig.useScrub(absoluteSeekType);

        seek(seekConfig);
    }

    public void setContentLive(@NonNull Boolean isContentLive) {
        this.isContentLive = isContentLive;
    }
}
