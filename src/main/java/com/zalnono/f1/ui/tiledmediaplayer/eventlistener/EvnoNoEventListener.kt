/*
 * Turns player and view callbacks from the Evnono SDK into PlaybackEvent notifications sent
 * through TiledPlaybackEventSourceImpl, and reads and writes that source's playhead, duration and
 * status flags. State changes set isStarted and isStopping, and the first PLAYING parks a start
 * action in pendingValidPlayHeadAction. The next onTimeUpdate refreshes the playhead, runs and
 * clears that action, and skips the regular TimeUpdate for that tick. onTimedMetadata flags end of
 * stream once, and a later IDLE after STOPPING clears that flag again. Audio, subtitle and track
 * callbacks each map to a single event.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.zalnono.f1.interactors.playback.AudioStreamType
import com.zalnono.f1.interactors.playback.isEndOfStream
import com.zalnono.f1.utils.orIfNull
import com.zalnono.f1.utils.safely
import com.evnono.clearvrenums.AudioCodecType
import com.evnono.clearvrplayer.AudioFocusEvent
import com.evnono.clearvrplayer.AudioGainChangedEvent
import com.evnono.clearvrplayer.AudioTrackChangedEvent
import com.evnono.clearvrplayer.PlayerErrorEvent
import com.evnono.clearvrplayer.PlayerState
import com.evnono.clearvrplayer.StateChangedEvent
import com.evnono.clearvrplayer.SubtitleEvent
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrplayer.EvnonoPlayerEventListener
import com.evnono.clearvrplayer.TimedEvent
import com.evnono.clearvrplayer.TimedMetadataEvent
import com.evnono.clearvrview.EvnonoView
import com.evnono.clearvrview.EvnonoViewEventListener
import com.evnono.clearvrview.EvnonoViewInterface
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Keeps no state of its own, so one instance registered on both the player and the view shares
 * every flag and value through source.
 */
internal class EvnoNoEventListener(
    private val source: TiledPlaybackEventSourceImpl
) : EvnonoPlayerEventListener, EvnonoViewEventListener {

    override fun onStateChanged(event: StateChangedEvent, player: EvnonoPlayer) {
        // The first matching branch wins, so the first PLAYING while not started only arms the
        // start action and sends no Play event; later PLAYING states send Play.
        when {

            // The parked action ignores its Double argument and reads source.playHeadSec, which
            // onTimeUpdate has just set from the timed event, so Start carries a playhead taken
            // from that event.
            !source.isStarted && event.state == PlayerState.PLAYING -> {
                source.isStarted = true
                source.isStopping = false

                // setting the acceptance handler, the start events
                // are fired on the next time update event
                source.pendingValidPlayHeadAction = {
                    source.notifyEventListeners(PlaybackEvent.Start(source.playHeadSec))
                    source.notifyEventListeners(
                        PlaybackEvent.AudioStateChange(
                            if (player.isAudioMuted) AudioStateEventType.MUTED
                            else AudioStateEventType.UNMUTED
                        )
                    )
                }
            }

            event.state == PlayerState.PLAYING -> {
                // Falls back to 0.0 when the view was never registered or has been released.
                source._playHeadSec = getCurrentVodPlayHeadSec(source.playerView)
                source.notifyEventListeners(PlaybackEvent.Play(source.playHeadSec))
            }

            event.state == PlayerState.PAUSED -> {
                source.notifyEventListeners(PlaybackEvent.Pause(source.playHeadSec))
            }

            event.state == PlayerState.FINISHED -> {
                source.notifyEventListeners(PlaybackEvent.Finished(source.durationSec))
            }

            event.state == PlayerState.SEEKING -> {
                source._playHeadSec = getCurrentVodPlayHeadSec(source.playerView)
                source.notifyEventListeners(PlaybackEvent.Seek(source.playHeadSec))
            }

            // Clearing isStopping here means an IDLE after buffering is not reported as Stopped.
            event.state == PlayerState.BUFFERING -> {
                source.isStopping = false
                source.notifyEventListeners(PlaybackEvent.Buffering(source.playHeadSec))
            }

            // Sends nothing now; Stopped is only sent if IDLE follows while this flag is still
            // set.
            event.state == PlayerState.STOPPING -> {
                source.isStopping = true
            }

            event.state == PlayerState.LOADING -> {
                source._playHeadSec = getCurrentVodPlayHeadSec(source.playerView)
                source.notifyEventListeners(PlaybackEvent.Loading(source.playHeadSec))
            }

            // An IDLE without a prior STOPPING sends nothing. Resetting the end-of-stream flag
            // lets the end of the next stream be reported.
            event.state == PlayerState.IDLE &&
                    source.isStopping -> {
                source.isEndOfStreamDetected = false
                source.notifyEventListeners(PlaybackEvent.Stopped(source.playHeadSec))
            }
        }
    }

    override fun onError(event: PlayerErrorEvent, player: EvnonoPlayer) {
        source.notifyEventListeners(PlaybackEvent.Error(message = event.message))
    }

    override fun onTimeUpdate(event: TimedEvent, evnonoInterface: EvnonoViewInterface) {
        val timing = event.toPlaybackTiming()
        // Milliseconds become fractional seconds, for example 1500 ms gives 1.5.
        source._playHeadSec = timing.playHeadMils.millisToSeconds()
        source.durationSec = timing.durationMils.millisToSeconds()

        // accepted is true only when an action was pending, and that action runs at most once
        // because it is cleared right after.
        val accepted = source.pendingValidPlayHeadAction?.let { action ->
            action(source.playHeadSec)
            source.pendingValidPlayHeadAction = null
            true
        }.orIfNull(false)

        // TimeUpdate is suppressed while the player is idle, finished, stopping, paused or
        // seeking, and on the tick that fired the start events; a released player has a null
        // state, matches neither check and still gets updates.
        when {
            isPlaybackStopped(source.player) -> Unit
            isSeeking(source.player) -> Unit
            accepted -> Unit
            else -> source.notifyEventListeners(
                PlaybackEvent.TimeUpdate(source.playHeadSec, source.durationSec, timing.type)
            )
        }
    }

    /**
     * Passes the source's timeEventInterval, 250 by default, to the SDK.
     */
    override fun intervalForTimeUpdate() = source.timeEventInterval

    override fun onTimedMetadata(
        event: TimedMetadataEvent,
        evnonoInterface: EvnonoViewInterface
    ) {
        // handled only once to prevent duplication
        if (!source.isEndOfStreamDetected && event.isEndOfStream()) {
            source.isEndOfStreamDetected = true

            // The time shift falls back to 0.0 when the view is gone.
            source.scope.safely {
                val timeShiftSecs = source.playerView?.get()
                    ?.let { view -> view.liveTimeShiftMils.millisToSeconds() } ?: 0.0
                Timber.d("End of stream detected, timeShiftSec: $timeShiftSecs")
                source.notifyEventListeners(PlaybackEvent.EndOfLiveStream(timeShiftSecs))
            }
        }
    }

    override fun onAudioMuted(player: EvnonoPlayer) {
        source.notifyEventListeners(PlaybackEvent.AudioStateChange(AudioStateEventType.MUTED))
    }

    override fun onAudioUnmuted(player: EvnonoPlayer) {
        source.notifyEventListeners(PlaybackEvent.AudioStateChange(AudioStateEventType.UNMUTED))
    }

    override fun onAudioFocusChanged(event: AudioFocusEvent, player: EvnonoPlayer) {
        source.notifyEventListeners(
            PlaybackEvent.AudioStateChange(
                type = if (event.playerHasAudioFocus()) AudioStateEventType.FOCUS_GAINED
                else AudioStateEventType.FOCUS_LOST
            )
        )
    }

    override fun onAudioGainChanged(event: AudioGainChangedEvent, player: EvnonoPlayer) {
        source.notifyEventListeners(PlaybackEvent.AudioStateChange(AudioStateEventType.GAIN_CHANGED))
    }

    override fun onSubtitleEvent(event: SubtitleEvent, player: EvnonoPlayer) {
        // The flag is true only while the player has an active subtitle stream.
        source.notifyEventListeners(PlaybackEvent.SubtitleUpdate(event.subtitle.text, player.activeSubtitleStream != null))
    }

    override fun onAudioTrackChanged(event: AudioTrackChangedEvent, player: EvnonoPlayer) {
        source.notifyEventListeners(PlaybackEvent.AudioTrackChange(
            when (event.audioStream?.audioCodecType) {
                AudioCodecType.AC3,
                AudioCodecType.EAC3 -> AudioStreamType.AC3
                AudioCodecType.AAC_LC -> AudioStreamType.AAC
                else -> AudioStreamType.UNSPECIFIED
            }
        ))
    }

    private fun getCurrentVodPlayHeadSec(playerView: WeakReference<EvnonoView>?) =
        playerView?.get()?.let { view ->
            view.vodPlayHeadMils.millisToSeconds()
        } ?: 0.0

    private fun isPlaybackStopped(player: WeakReference<EvnonoPlayer>?): Boolean {
        // PAUSED counts as stopped here; a null player yields a null state, which is not in the
        // list, so the result is false.
        return player?.get()?.state in TiledPlaybackEventSourceImpl.Companion.PLAYBACK_STOPPED_STATES
    }

    private fun isSeeking(player: WeakReference<EvnonoPlayer>?): Boolean {
        return player?.get()?.state == PlayerState.SEEKING
    }

    /**
     * Floating division keeps fractions, for example 250 gives 0.25.
     */
    private fun Long.millisToSeconds() = this / 1000.0

}
