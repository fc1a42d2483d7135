/*
 * Turns seek-bar and playback events into one control-button icon state and a seek speed factor,
 * both pushed to a single UpdateListener. Each event updates private flags for playing, seek
 * press, seek direction and speed factor, then derives a state and passes it through
 * notifyOnStateUpdateIfRequired. Showing a skip-10s state starts a coroutine on skipXSecScope that
 * keeps isInSkipXSecState true for skipXSecTimeout milliseconds. Non-skip states arriving in that
 * window are stored as pendingState, where the last one wins, and are delivered when the window
 * ends. The listener should be set before events arrive, since updates without it are logged and
 * dropped.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols

import com.zalnono.f1.ui.player.PlayerControlButton
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEvent
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEventListener
import com.zalnono.f1.utils.ClosableCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * skipXSecTimeout is in milliseconds because it goes straight to delay.
 */
internal class PlaybackIconStateSource(
    private val skipXSecScope: ClosableCoroutineScope,
    private val skipXSecTimeout: Long = 1000
) : TmSeekBarSeekEventListener, PlaybackEventListener {

    /**
     * Holds one listener at a time; each call to setOnStateUpdateListener replaces the previous
     * one.
     */
    private var stateUpdateListener: UpdateListener? = null

    // Showing one of these states holds back other state updates until the skip timeout ends
    private val xSecSkipStates = listOf(
        PlayerControlButton.State.SKIP_10S_FORWARD,
        PlayerControlButton.State.SKIP_10S_BACKWARD
    )

    internal interface UpdateListener {
        fun onStateUpdate(state: PlayerControlButton.State)
        fun onSeekSpeedUpdate(seekSpeedFactor: Int)
    }

    private object LongSeekFactor {
        const val BASE = 1
        const val NONE = 0
    }

    private var isPlaying: Boolean = false
    private var isSeekDown: Boolean = false
    private var isInSkipXSecState: Boolean = false
    private var seekDirection: SeekDirection = SeekDirection.FORWARD
    private var seekSpeedFactor: Int = LongSeekFactor.NONE
    private var pendingState: PlayerControlButton.State? = null

    fun setOnStateUpdateListener(listener: UpdateListener) {
        stateUpdateListener = listener
    }

    /**
     * With no listener, the return leaves only this inline helper, so the block is skipped while
     * the caller carries on. Anything the block would have set, such as isPlaying, stays
     * unchanged.
     */
    private inline fun withStateUpdateListener(block: UpdateListener.() -> Unit) {
        block(stateUpdateListener ?: run {
            Timber.w(UpdateListener::class.simpleName + " is not set. Skipping state update.")
            return
        })
    }

    override fun onLongSeekEvent(event: TmSeekBarSeekEventListener.LongSeekEvent) {
        Timber.d("Long seek event received: $event")
        when (event) {
            TmSeekBarSeekEventListener.LongSeekEvent.LongLongSeekStart -> {
                // The factor is set before getSeekState, so the state becomes SEEK_FORWARD or
                // SEEK_BACKWARD rather than a skip-10s state.
                seekSpeedFactor = LongSeekFactor.BASE
                withStateUpdateListener {
                    notifyOnStateUpdateIfRequired(getSeekState())
                    onSeekSpeedUpdate(seekSpeedFactor)
                }
            }
            TmSeekBarSeekEventListener.LongSeekEvent.LongLongSeekEnd -> {
                seekSpeedFactor = LongSeekFactor.NONE
                withStateUpdateListener {
                    // The speed update is sent first; the play or pause state that follows may
                    // still be held as pending if a skip window is open.
                    onSeekSpeedUpdate(seekSpeedFactor)
                    notifyOnStateUpdateIfRequired(getPlayingOrPausedState())
                }
            }
            is TmSeekBarSeekEventListener.LongSeekEvent.LongLongSeekSpeedUpdate -> {
                seekSpeedFactor = event.speedFactor
                withStateUpdateListener {
                    onSeekSpeedUpdate(seekSpeedFactor)
                }
            }
        }
    }

    /**
     * The direction and pressed flag are stored on both press and release, but only a press sends
     * a state.
     */
    override fun onSeekDown(seekDirection: SeekDirection, isDown: Boolean) {
        this.seekDirection = seekDirection
        this.isSeekDown = isDown
        if (isDown) {
            withStateUpdateListener {
                notifyOnStateUpdateIfRequired(getSeekState())
            }
        }
    }

    override fun onPlaybackEvent(event: PlaybackEvent) {
        when (event) {
            is PlaybackEvent.Play -> {
                withStateUpdateListener {
                    isPlaying = true
                    notifyOnStateUpdateIfRequired(getPlayingOrPausedState())
                    // Play re-sends the stored speed factor, while Start below resets it to NONE
                    // without notifying the speed change.
                    onSeekSpeedUpdate(seekSpeedFactor)
                }
            }
            is PlaybackEvent.Start -> {
                seekSpeedFactor = LongSeekFactor.NONE
                withStateUpdateListener {
                    isPlaying = true
                    notifyOnStateUpdateIfRequired(getPlayingOrPausedState())
                }
            }
            is PlaybackEvent.Pause, is PlaybackEvent.Stopped, is PlaybackEvent.Finished, is PlaybackEvent.EndOfLiveStream,
            is PlaybackEvent.Error -> {
                withStateUpdateListener {
                    isPlaying = false
                    // This sends NONE to the listener but leaves the seekSpeedFactor field
                    // unchanged, so a later Play re-sends the earlier factor.
                    onSeekSpeedUpdate(LongSeekFactor.NONE)
                    notifyOnStateUpdateIfRequired(getPlayingOrPausedState())
                }
            }

            else -> {}
        }
    }

    /**
     * An intValue of zero is treated as forward.
     */
    private fun SeekDirection.toUiSeekState(): PlayerControlButton.State {
        return if (intValue >= 0) {
            PlayerControlButton.State.SEEK_FORWARD
        } else {
            PlayerControlButton.State.SEEK_BACKWARD
        }
    }

    private fun SeekDirection.toUiSkip10sState(): PlayerControlButton.State {
        return if (intValue >= 0) {
            PlayerControlButton.State.SKIP_10S_FORWARD
        } else {
            PlayerControlButton.State.SKIP_10S_BACKWARD
        }
    }

    /**
     * With the factor at NONE and no open window, a FORWARD press gives SKIP_10S_FORWARD. A second
     * press inside the window gives SEEK_FORWARD, and so does any press during a long seek.
     */
    private fun getSeekState(): PlayerControlButton.State {
        return when {
            isInSkipXSecState && isSeekDown -> {
                seekDirection.toUiSeekState()
            }
            seekSpeedFactor != LongSeekFactor.NONE -> {
                seekDirection.toUiSeekState()
            }
            else -> {
                seekDirection.toUiSkip10sState()
            }
        }
    }

    private fun getPlayingOrPausedState(): PlayerControlButton.State {
        return if (isPlaying) PlayerControlButton.State.PLAYING else PlayerControlButton.State.PAUSED
    }

    private fun UpdateListener.notifyOnStateUpdateIfRequired(state: PlayerControlButton.State) {
        // A skip state calls close on skipXSecScope before launching a new wait, so each skip
        // starts a fresh timeout. The skip state itself is delivered at once by the else branch.
        if (xSecSkipStates.contains(state)) {
            skipXSecScope.close()
            skipXSecScope.launch {
                awaitForSkipXSecStateToEnd()
                withStateUpdateListener {
                    // The window is closed by now, so the recursive call delivers the pending
                    // state directly.
                    pendingState?.let { notifyOnStateUpdateIfRequired(it) }
                    pendingState = null
                }
            }
        }

        // While in skipXSec state, non-skip states are kept pending until it ends
        if (isInSkipXSecState && !xSecSkipStates.contains(state)) {
            Timber.i("Waiting for skip 10s state to end. Update pending state to: $state")
            pendingState = state
            return
        } else {
            Timber.i("Update state to $state")
            onStateUpdate(state)
        }
    }

    /**
     * Only a completed delay clears the flag. If the wait is cancelled, the flag stays true until
     * a later wait finishes.
     */
    private suspend fun awaitForSkipXSecStateToEnd() {
        isInSkipXSecState = true
        delay(skipXSecTimeout)
        isInSkipXSecState = false
    }
}
