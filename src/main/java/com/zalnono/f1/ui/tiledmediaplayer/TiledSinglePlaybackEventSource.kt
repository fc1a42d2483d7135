/*
 * Watches one Evnono player and view through weak references and turns their state, time and
 * metadata callbacks into PlaybackEvents for every registered listener. registerPlayer and
 * registerView attach one shared listener object. State changes yield Start, Play, Pause, Seek,
 * Finished and Stopped, time updates yield TimeUpdate, and an end-of-stream metadata marker yields
 * EndOfLiveStream. The play head and duration in seconds are cached from the latest callbacks and
 * reused by events that don't read the view. dispose drops the listeners and detaches from
 * whichever player and view are still alive.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.interactors.playback.isEndOfStream
import com.zalnono.f1.ui.tiledmediaplayer.PlaybackEvent.EndOfLiveStream
import com.zalnono.f1.ui.tiledmediaplayer.PlaybackEvent.Error
import com.zalnono.f1.ui.tiledmediaplayer.PlaybackEvent.Finished
import com.zalnono.f1.ui.tiledmediaplayer.PlaybackEvent.Pause
import com.zalnono.f1.ui.tiledmediaplayer.PlaybackEvent.Play
import com.zalnono.f1.ui.tiledmediaplayer.PlaybackEvent.Seek
import com.zalnono.f1.ui.tiledmediaplayer.PlaybackEvent.Start
import com.zalnono.f1.ui.tiledmediaplayer.PlaybackEvent.Stopped
import com.zalnono.f1.ui.tiledmediaplayer.PlaybackEvent.TimeUpdate
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.evnono.clearvrplayer.PlayerErrorEvent
import com.evnono.clearvrplayer.PlayerState
import com.evnono.clearvrplayer.StateChangedEvent
import com.evnono.clearvrplayer.TimedEvent
import com.evnono.clearvrplayer.TimedMetadataEvent
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrplayer.EvnonoPlayerEventListener
import com.evnono.clearvrview.EvnonoView
import com.evnono.clearvrview.EvnonoViewEventListener
import com.evnono.clearvrview.EvnonoViewInterface
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Turns Evnono player and view callbacks into PlaybackEvents for registered listeners;
 * timeEventInterval is the time-update period in milliseconds.
 */
class TiledSinglePlaybackEventSource(
    private val timeEventInterval: Int = 250
) : TiledPlaybackEventSource {

    companion object {
        /**
         * States in which onTimeUpdate skips TimeUpdate. PAUSED counts as stopped, so a paused
         * player sends no time updates.
         */
        private val PLAYBACK_STOPPED_STATES by lazy {
            listOf(
                PlayerState.IDLE,
                PlayerState.FINISHED,
                PlayerState.STOPPING,
                PlayerState.PAUSED
            )
        }
    }

    /**
     * Set on the first PLAYING state and never reset, so only the first PLAYING yields Start and
     * every later one yields Play.
     */
    private var isStarted = false

    /**
     * Set by STOPPING and cleared by BUFFERING or Start. IDLE emits Stopped only while it is set,
     * so an IDLE not preceded by STOPPING is ignored.
     */
    private var isStopping = false

    /**
     * Cached play head in seconds, refreshed by time updates and by the PLAYING and SEEKING
     * handlers. Start, Pause and Stopped report this cached value.
     */
    private var _playHeadSec: Double = 0.0

    private val playHeadSec: Double
        get() = _playHeadSec

    /**
     * Set only by time updates, so Finished reports 0.0 if no update has arrived yet.
     */
    private var durationSec: Double = 0.0

    /**
     * Held weakly so this source does not keep the view or player alive; once either is collected,
     * reads fall back to 0.0 or a null state.
     */
    private var playerView: WeakReference<EvnonoView>? = null

    private var player: WeakReference<EvnonoPlayer>? = null

    private val listeners = mutableSetOf<PlaybackEventListener>()

    private val scope = ClosableCoroutineScope()

    /**
     * Limits EndOfLiveStream to one dispatch. It is reset only when a STOPPING-then-IDLE sequence
     * emits Stopped.
     */
    private var isEndOfStreamDetected = false

    /**
     * One object serves as both player and view listener, so registration and dispose add and
     * remove the same instance.
     */
    private val evnoNoEventListener by lazy {
        object : EvnonoPlayerEventListener, EvnonoViewEventListener {

            override fun onStateChanged(event: StateChangedEvent, player: EvnonoPlayer) = when {
                // This case must stay ahead of the general PLAYING case below, or Start would
                // never be sent.
                !isStarted && event.state == PlayerState.PLAYING -> {
                    isStarted = true
                    isStopping = false
                    notifyEventListeners(Start(playHeadSec))
                }

                event.state == PlayerState.PLAYING -> {
                    // Reads the content-time position straight from the view instead of relying on
                    // the last cached time update.
                    _playHeadSec = getCurrentVodPlayHeadSec(playerView)
                    notifyEventListeners(Play(playHeadSec))
                }

                event.state == PlayerState.PAUSED ->
                    notifyEventListeners(Pause(playHeadSec))

                event.state == PlayerState.FINISHED ->
                    notifyEventListeners(Finished(durationSec))

                event.state == PlayerState.SEEKING -> {
                    _playHeadSec = getCurrentVodPlayHeadSec(playerView)
                    notifyEventListeners(Seek(playHeadSec))
                }

                event.state == PlayerState.BUFFERING -> isStopping = false

                event.state == PlayerState.STOPPING -> isStopping = true

                event.state == PlayerState.IDLE -> when (isStopping) {
                    true -> {
                        isEndOfStreamDetected = false
                        notifyEventListeners(Stopped(playHeadSec))
                    }

                    else -> Unit
                }

                else -> Unit
            }

            override fun onError(event: PlayerErrorEvent, player: EvnonoPlayer) {
                notifyEventListeners(Error(event.message))
            }

            override fun onTimeUpdate(event: TimedEvent, view: EvnonoViewInterface) {
                val playbackTiming = event.toPlaybackTiming()
                // Example: a LIVE event with a 1500 ms time-shift gives a play head of 1.5 s. Both
                // values are cached even when no TimeUpdate is sent.
                _playHeadSec = playbackTiming.playHeadMils.toSeconds()
                durationSec = playbackTiming.durationMils.toSeconds()

                // Time updates are not dispatched while playback is stopped or seeking
                if (!isPlaybackStopped(player) && !isSeeking(player)) {
                    notifyEventListeners(TimeUpdate(playHeadSec, durationSec))
                }
            }

            override fun intervalForTimeUpdate() = timeEventInterval

            override fun onTimedMetadata(event: TimedMetadataEvent?, view: EvnonoViewInterface?) {
                if (!isEndOfStreamDetected && event.isEndOfStream()) {
                    isEndOfStreamDetected = true
                    scope.safely {
                        // The time-shift is read from the view at dispatch time and is 0.0 if the
                        // view is gone.
                        val timeShiftSec = playerView?.get()?.liveTimeShiftMils?.toSeconds() ?: 0.0
                        Timber.d("End of stream detected, timeShiftSec: $timeShiftSec")
                        notifyEventListeners(EndOfLiveStream(timeShiftSec))
                    }
                }
            }

            private fun getCurrentVodPlayHeadSec(reference: WeakReference<EvnonoView>?) =
                reference?.get()?.vodPlayHeadMils?.toSeconds() ?: 0.0

            /**
             * A collected or unregistered player gives a null state, which is not in the list, so
             * time updates then count as not stopped.
             */
            private fun isPlaybackStopped(reference: WeakReference<EvnonoPlayer>?) =
                reference?.get()?.state in PLAYBACK_STOPPED_STATES

            private fun isSeeking(reference: WeakReference<EvnonoPlayer>?) =
                reference?.get()?.state == PlayerState.SEEKING
        }
    }

    /**
     * Logs the event, then calls each listener in turn before returning.
     */
    private fun notifyEventListeners(event: PlaybackEvent) {
        logEventDispatch(event)
        listeners.forEach { it.onPlaybackEvent(event) }
    }

    private fun logEventDispatch(event: PlaybackEvent) {
        // TimeUpdate is left out of the log because it is the frequent periodic event.
        if (event !is TimeUpdate) {
            Timber.d("Dispatch event: $event")
        }
    }

    override fun registerPlayer(player: EvnonoPlayer) {
        Timber.v("Registering player: $player")
        this.player = WeakReference(player)
        player.addEventListener(evnoNoEventListener)
    }

    override fun registerView(view: EvnonoView) {
        Timber.v("Registering player view: $view")
        playerView = WeakReference(view)
        view.addEventListener(evnoNoEventListener)
    }

    override fun dispose() {
        // Clearing listeners first means any callback that still arrives reaches nobody; a player
        // or view already collected is skipped.
        listeners.clear()
        playerView?.get()?.removeEventListener(evnoNoEventListener)
        player?.get()?.removeEventListener(evnoNoEventListener)
    }

    override fun addEventListener(listener: PlaybackEventListener) {
        // The set ignores a listener that is already registered, so it is called once per event.
        listeners.add(listener)
    }

    override fun removeEventListener(listener: PlaybackEventListener) {
        listeners.remove(listener)
    }

    /**
     * Example: 2500 ms becomes 2.5 s; dividing by 1000.0 keeps the fraction.
     */
    private fun Long.toSeconds() = (this / 1000.0)
}
