package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import android.os.Handler
import android.os.Looper
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.evnono.clearvrplayer.PlayerState
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrview.EvnonoView
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Bridges Evnono player and view callbacks into PlaybackEvent notifications delivered to
 * registered listeners on the main thread.
 */
internal class TiledPlaybackEventSourceImpl(
    internal val timeEventInterval: Int = 250
) : TiledPlaybackEventSource {

    /**
     * Weak reference to the Evnono player.
     * Might be released at any time outside the source responsibility.
     */
    internal var player: WeakReference<EvnonoPlayer>? = null

    /**
     * Weak reference to the Evnono player view.
     * Might be released at any time outside the source responsibility.
     */
    internal var playerView: WeakReference<EvnonoView>? = null

    /**
     * Refreshed from every time update; reported as the position of the Finished event.
     */
    internal var durationSec: Double = 0.0
    /**
     * Written by the event listener on time, seek, loading and resumed-play updates; readers go
     * through playHeadSec.
     */
    internal var _playHeadSec: Double = 0.0
    internal val playHeadSec: Double
        get() = _playHeadSec

    /**
     * Listeners subscription set.
     */
    private val listeners: MutableSet<PlaybackEventListener> = LinkedHashSet()

    /**
     * Main thread handler to send playback events to.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Common listener for all Evnono player and view events.
     */
    private val evnoNoEventListener by lazy { EvnoNoEventListener(this) }

    /**
     * Scope of the event source.
     */
    internal val scope = ClosableCoroutineScope()

    /**
     * Detects if player is in the 'stopping' state.
     * Usually `stopping` state comes before 'idle' when player is destroyed.
     */
    internal var isStopping: Boolean = false

    /**
     * Indicates that it is started and not stopped yet.
     */
    internal var isStarted: Boolean = false

    /**
     * Prevents handling the 'end of stream' indicator from events more than once.
     */
    internal var isEndOfStreamDetected: Boolean = false

    /**
     * The action which waits for a valid playhead increment.
     * Also known as playback acceptance handler.
     */
    internal var pendingValidPlayHeadAction: ((Double) -> Unit)? = null

    /**
     * Posting makes every listener run on the main looper no matter which thread the player calls
     * back on, and keeps events in posting order.
     */
    internal fun notifyEventListeners(event: PlaybackEvent) = mainHandler.post {
        event.logEventDispatch()
        listeners.forEach { listener -> listener.onPlaybackEvent(event) }
    }

    /**
     * The player reference is replaced without removing the listener from a previously registered
     * player, so that player keeps delivering events here.
     */
    override fun registerPlayer(player: EvnonoPlayer) {
        Timber.v("Registering player: $player")
        this.player = WeakReference(player)
        player.addEventListener(evnoNoEventListener)
    }

    override fun registerView(view: EvnonoView) {
        Timber.v("Registering player view: $view")
        // Detaches from the previous view first so a replaced view stops feeding events into this
        // source.
        playerView?.get()?.removeEventListener(evnoNoEventListener)
        this.playerView = WeakReference(view)
        view.addEventListener(evnoNoEventListener)
    }

    override fun onPlaybackSuspended() {
        notifyEventListeners(PlaybackEvent.Pause(playHeadSec))
    }

    /**
     * Pending posted events are dropped as well, so no listener is called after dispose even for
     * events queued earlier.
     */
    override fun dispose() {
        listeners.clear()
        playerView?.get()?.removeEventListener(evnoNoEventListener)
        player?.get()?.removeEventListener(evnoNoEventListener)
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun addEventListener(listener: PlaybackEventListener) {
        listeners += listener
    }

    override fun removeEventListener(listener: PlaybackEventListener) {
        listeners -= listener
    }

    /**
     * TimeUpdate is skipped because it arrives every timeEventInterval milliseconds and would
     * flood the log.
     */
    private fun PlaybackEvent.logEventDispatch() =
        (this !is PlaybackEvent.TimeUpdate)
            .takeIf { it }
            ?.let { Timber.d("Dispatch event: $this") }

    companion object {
        /**
         * Time updates are suppressed while the player is in any of these states.
         */
        internal val PLAYBACK_STOPPED_STATES: List<PlayerState> by lazy {
            listOf(
                PlayerState.IDLE,
                PlayerState.FINISHED,
                PlayerState.STOPPING,
                PlayerState.PAUSED
            )
        }
    }
}
