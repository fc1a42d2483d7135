/*
 * Shows and drives playback of the attached player. After attachPlayer the view hears the player's
 * playback events and keeps isPlaying, the play head, the duration and the timing type, from which
 * showPosition redraws the times, the bar and the live marker. Keys pass through dispatchKeyEvent,
 * which reveals the hidden controls and restarts the auto-hide timer, and then through onKeyDown,
 * which turns them into play, pause or a 10 s skip. Those commands run as suspend calls on the
 * player's controls in the view's own scope. Visibility moves through four states driven by alpha
 * fades and is reported to onVisibilityState. dispose closes the scope and drops the player.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ViewMoreVideosButtonBinding
import com.zalnono.f1.ui.player.PlayerControlButton
import com.zalnono.f1.ui.tiledmediaplayer.PlayerControls
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayer
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEvent
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEventListener
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackTimingType
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.evnono.clearvrview.EvnonoView
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The playback controls of the TV tiled player: the play state, the position bar (with the live marker on live streams) and, below it,
 * the row of buttons (more videos, video quality, subtitles, audio).
 *
 * The controls fade in on the first key press and fade out after a while without keys, unless
 * shown persistently. They stay laid out while faded, so focus can rest on them. The center key
 * on the controls plays or pauses, left and right skip back or forward.
 */
class TiledPlayerPlaybackControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), PlaybackEventListener {

    /**
     * A TRANSIT state lasts only while its fade runs; the end action moves on to the final state
     * only if no other transition started meanwhile.
     */
    enum class VisibilityState {
        VISIBLE,
        TRANSIT_TO_VISIBLE,
        INVISIBLE,
        TRANSIT_TO_INVISIBLE,
    }

    /**
     * Each child gets a generated id so the ConstraintSet can connect it.
     */
    private val stateView = TiledPlayerPlaybackStateView(context).apply { id = generateViewId() }
    private val positionView = TextView(context).apply { id = generateViewId() }
    private val durationView = TextView(context).apply { id = generateViewId() }
    private val liveIndicator = SeekBarLiveIndicator(context).apply {
        id = generateViewId()
        visibility = View.GONE
    }
    /**
     * The bar never takes focus, so the left and right keys reach onKeyDown as skips instead of
     * moving its thumb.
     */
    private val seekBar = SeekBar(context).apply {
        id = generateViewId()
        isFocusable = false
        // Progress is the played fraction times 1000.
        max = SEEK_BAR_MAX
    }
    private val buttonRow = LinearLayout(context).apply {
        id = generateViewId()
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Inflated without attaching, then added to the button row in init with the other buttons.
     */
    val moreVideosBinding: ViewMoreVideosButtonBinding =
        ViewMoreVideosButtonBinding.inflate(LayoutInflater.from(context), buttonRow, false)
    val videoQualityButton: ImageView = createRowButton(R.drawable.ic_settings_tv)
    val subtitleMenuButton: ImageView = createRowButton(R.drawable.subtitles_small_white)
    val audioMenuButton: ImageView = createRowButton(R.drawable.audio_track_icon_white)

    private val scope = ClosableCoroutineScope()
    private var visibilityState = VisibilityState.INVISIBLE
    private var onVisibilityState: ((VisibilityState) -> Unit)? = null
    private var onResetTimerForLiveNow: (() -> Unit)? = null
    private var isPersistent = false
    private var isKeyControlsEnabled = false
    /**
     * Key code of the press that revealed the controls, so the matching key up can be swallowed.
     */
    private var revealKeyCode: Int? = null
    private var isPlaying = false
    /**
     * Seconds from the latest TimeUpdate, used as the base of every skip.
     */
    private var playHeadSec = 0.0
    private var durationSec = 0.0
    private var timingType = PlaybackTimingType.VOD
    private var masterTmView: EvnonoView? = null
    private var player: TiledPlayer? = null
    /**
     * isPersistent is checked when the runnable fires, so a persistent show that started after the
     * timer was posted is not ended.
     */
    private val autoHide = Runnable { if (!isPersistent) hide() }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        // Children take focus first; the container takes it only if none of them does.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        listOf(moreVideosBinding.root, videoQualityButton, subtitleMenuButton, audioMenuButton).forEach {
            it.isFocusable = true
            buttonRow.addView(it)
        }
        addView(stateView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(positionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT))
        addView(durationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(liveIndicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(buttonRow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Runs after every addView, because clone copies the constraints of the children present
        // at that moment.
        layoutChildren()
        // Transparent to match the INVISIBLE start state, while the children stay laid out.
        alpha = 0f
        // Before any event, this shows 00:00 for both times with the duration visible and the live
        // marker hidden.
        showPosition()
    }

    private fun createRowButton(iconRes: Int) = ImageView(context).apply {
        id = generateViewId()
        setImageResource(iconRes)
    }

    /**
     * The play state and the times in one line above the button row; the bar takes the space
     * between the two times.
     */
    private fun layoutChildren() {
        // Cloning keeps the sizes already set on each child. The bar's width of 0 makes it fill
        // the space between the position and duration texts.
        ConstraintSet().apply {
            clone(this@TiledPlayerPlaybackControls)
            connect(stateView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(stateView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(positionView.id, ConstraintSet.START, stateView.id, ConstraintSet.END)
            connect(positionView.id, ConstraintSet.TOP, stateView.id, ConstraintSet.TOP)
            connect(positionView.id, ConstraintSet.BOTTOM, stateView.id, ConstraintSet.BOTTOM)
            connect(seekBar.id, ConstraintSet.START, positionView.id, ConstraintSet.END)
            connect(seekBar.id, ConstraintSet.END, durationView.id, ConstraintSet.START)
            connect(seekBar.id, ConstraintSet.TOP, stateView.id, ConstraintSet.TOP)
            connect(seekBar.id, ConstraintSet.BOTTOM, stateView.id, ConstraintSet.BOTTOM)
            connect(durationView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(durationView.id, ConstraintSet.TOP, stateView.id, ConstraintSet.TOP)
            connect(durationView.id, ConstraintSet.BOTTOM, stateView.id, ConstraintSet.BOTTOM)
            // The live marker sits where the duration text sits; showPosition shows only one of
            // them at a time.
            connect(liveIndicator.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(liveIndicator.id, ConstraintSet.TOP, stateView.id, ConstraintSet.TOP)
            connect(liveIndicator.id, ConstraintSet.BOTTOM, stateView.id, ConstraintSet.BOTTOM)
            connect(buttonRow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(buttonRow.id, ConstraintSet.TOP, stateView.id, ConstraintSet.BOTTOM)
            connect(buttonRow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(this@TiledPlayerPlaybackControls)
        }
    }

    /**
     * The listener hears every change, the two TRANSIT states included.
     */
    fun setOnVisibilityState(listener: (VisibilityState) -> Unit) {
        onVisibilityState = listener
    }

    /**
     * Called on every key the controls see, so the live-now banner can restart its own timers.
     */
    fun setResetTimerForLiveNow(listener: () -> Unit) {
        onResetTimerForLiveNow = listener
    }

    /**
     * The player view the controls describe; the position shown is the one of its feed.
     */
    fun setMasterTmView(view: EvnonoView) {
        masterTmView = view
    }

    /**
     * Follows the player's playback events from now on, and plays, pauses and seeks it.
     */
    fun attachPlayer(player: TiledPlayer) {
        this.player = player
        player.playbackEvents.addEventListener(this)
    }

    /**
     * A control still fading in counts as visible, so a second show does not restart the fade and
     * a hide can still stop it.
     */
    fun isControlsVisible(): Boolean =
        visibilityState == VisibilityState.VISIBLE || visibilityState == VisibilityState.TRANSIT_TO_VISIBLE

    /**
     * Shows the controls until they are hidden by a call; they do not fade out on their own.
     */
    fun showPersistent() {
        // The flag is set before show, so restartAutoHide posts no timer.
        isPersistent = true
        show()
    }

    /**
     * Hides the controls right away, also when shown persistently, for a panel that takes their
     * place.
     */
    fun hidePersistent() {
        // hide itself clears isPersistent and the pending timer.
        hide()
    }

    /**
     * While true, another panel (a menu, the content rail) takes the keys and the controls leave
     * them alone.
     */
    fun setKeyControlsEnabled(isEnabled: Boolean) {
        isKeyControlsEnabled = isEnabled
        // When the keys come back to the controls, the countdown restarts, so controls left shown
        // behind the other panel still fade out.
        if (!isEnabled) restartAutoHide()
    }

    fun show() {
        // Runs even when the controls are already visible, so each show extends their time on
        // screen by the full delay.
        restartAutoHide()
        if (isControlsVisible()) return
        updateVisibility(VisibilityState.TRANSIT_TO_VISIBLE)
        // Cancelling drops the pending end action of a running fade-out, so it cannot set
        // INVISIBLE after this fade-in.
        animate().cancel()
        animate()
            .alpha(1f)
            .setDuration(FADE_DURATION)
            .withEndAction { if (visibilityState == VisibilityState.TRANSIT_TO_VISIBLE) updateVisibility(VisibilityState.VISIBLE) }
            .start()
    }

    /**
     * Hides the controls; a persistent show ends here.
     */
    fun hide() {
        // The timer and the persistence are cleared even when the controls are already hidden.
        removeCallbacks(autoHide)
        isPersistent = false
        // Calling hide again while hidden or fading out does nothing more.
        if (!isControlsVisible()) return
        updateVisibility(VisibilityState.TRANSIT_TO_INVISIBLE)
        animate().cancel()
        animate()
            .alpha(0f)
            .setDuration(FADE_DURATION)
            .withEndAction { if (visibilityState == VisibilityState.TRANSIT_TO_INVISIBLE) updateVisibility(VisibilityState.INVISIBLE) }
            .start()
    }

    /**
     * Stops the timers and the control requests in flight; the controls are not used again.
     */
    fun dispose() {
        // Timer, animation and scope are stopped before the references are dropped, so no callback
        // left running can reach the player.
        removeCallbacks(autoHide)
        animate().cancel()
        scope.close()
        player = null
        masterTmView = null
    }

    private fun updateVisibility(state: VisibilityState) {
        visibilityState = state
        onVisibilityState?.invoke(state)
    }

    private fun restartAutoHide() {
        removeCallbacks(autoHide)
        // The controls hide 5000 ms after the last key unless shown persistently.
        if (!isPersistent) postDelayed(autoHide, AUTO_HIDE_DELAY)
    }

    /**
     * The first key while the controls are hidden only reveals them; its key up is swallowed too.
     * Back is never taken, so it still closes what is open.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While another panel has the keys, nothing here runs, not even the live-now reset.
        if (isKeyControlsEnabled) return false
        // Called for every event, key ups and Back included.
        onResetTimerForLiveNow?.invoke()
        if (event.keyCode == KeyEvent.KEYCODE_BACK) return false

        // Example: center pressed while hidden sets revealKeyCode to the center code and shows the
        // controls. Its key up is swallowed here and the code cleared, so the same press never
        // also plays or pauses.
        if (revealKeyCode == event.keyCode && event.action == KeyEvent.ACTION_UP) {
            revealKeyCode = null
            return true
        }
        if (!isControlsVisible()) {
            // While hidden, events other than a key down pass on unhandled and do not reveal.
            if (event.action != KeyEvent.ACTION_DOWN) return false
            revealKeyCode = event.keyCode
            show()
            return true
        }
        // Any key while visible restarts the countdown before normal dispatch to the focused child
        // and, failing that, to onKeyDown.
        restartAutoHide()
        return super.dispatchKeyEvent(event)
    }

    /**
     * Keys the focused child does not take land here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
            togglePlayPause()
            true
        }
        KeyEvent.KEYCODE_DPAD_LEFT -> {
            skipBy(-SKIP_SECONDS)
            true
        }
        KeyEvent.KEYCODE_DPAD_RIGHT -> {
            skipBy(SKIP_SECONDS)
            true
        }
        else -> super.onKeyDown(keyCode, event)
    }

    /**
     * Reads the controls at once and catches any exception from the deprecated property. Without a
     * player or controls it only logs and sends nothing. The action runs in the scope, and an
     * Error result is only logged.
     */
    private fun withControls(block: suspend PlayerControls.() -> PlayerControls.ActionResult) {
        @Suppress("DEPRECATION")
        val controls = player?.let { runCatching { it.controls }.getOrNull() } ?: run {
            Timber.w("No player attached to the controls")
            return
        }
        scope.launch {
            val result = controls.block()
            if (result is PlayerControls.ActionResult.Error) Timber.w("Playback control failed: $result")
        }
    }

    private fun togglePlayPause() {
        // The choice uses the last play state from events, not the player's live state.
        if (isPlaying) withControls { pause() } else withControls { play() }
    }

    private fun skipBy(seconds: Double) {
        // Example: play head 5 and a skip of -10 gives -5, clamped to 0; 95 of 100 plus 10 gives
        // 100. With an unknown duration of 0 the upper bound is Double.MAX_VALUE, so forward skips
        // are not clamped.
        val target = (playHeadSec + seconds).coerceIn(0.0, durationSec.takeIf { it > 0 } ?: Double.MAX_VALUE)
        // The skip icon shows at once and stays until the next play or pause event sets the state
        // again.
        stateView.state = if (seconds > 0) PlayerControlButton.State.SKIP_10S_FORWARD else PlayerControlButton.State.SKIP_10S_BACKWARD
        // Both calls take the absolute target, not an offset; live streams time shift, others
        // seek.
        if (timingType == PlaybackTimingType.LIVE) {
            withControls { timeShiftTo(target.seconds) }
        } else {
            withControls { seekTo(target.seconds) }
        }
    }

    override fun onPlaybackEvent(event: PlaybackEvent) {
        // Start and Play mark playback as playing; pause, stop, finish, the end of a live stream
        // and errors mark it as not. Events not listed change nothing.
        when (event) {
            is PlaybackEvent.Start -> updatePlaying(true)
            is PlaybackEvent.Play -> updatePlaying(true)
            is PlaybackEvent.Pause, is PlaybackEvent.Stopped, is PlaybackEvent.Finished,
            is PlaybackEvent.EndOfLiveStream, is PlaybackEvent.Error -> updatePlaying(false)
            is PlaybackEvent.TimeUpdate -> {
                // A time update never changes isPlaying.
                playHeadSec = event.playHeadSec
                durationSec = event.durationSec
                timingType = event.timingType
                showPosition()
            }
            else -> {}
        }
    }

    private fun updatePlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        stateView.state = if (isPlaying) PlayerControlButton.State.PLAYING else PlayerControlButton.State.PAUSED
    }

    private fun showPosition() {
        // toLong truncates, so 65.9 s shows as 01:05.
        positionView.text = DateUtils.formatElapsedTime(playHeadSec.toLong())
        durationView.text = DateUtils.formatElapsedTime(durationSec.toLong())
        val isLive = timingType == PlaybackTimingType.LIVE
        durationView.visibility = if (isLive) View.GONE else View.VISIBLE
        liveIndicator.visibility = if (isLive) View.VISIBLE else View.GONE
        // Example: duration 3600 and play head 3592 leave 8 s, within the 10 s tolerance, so the
        // marker is bright; at 3580 it dims. On VOD this is computed too, but the marker is
        // hidden.
        liveIndicator.isAtLiveEdge = durationSec - playHeadSec <= LIVE_EDGE_TOLERANCE_SECONDS
        // Example: 30 s of 120 s gives 250 of 1000. A zero duration gives 0 instead of dividing by
        // zero.
        seekBar.progress = if (durationSec > 0) ((playHeadSec / durationSec) * SEEK_BAR_MAX).toInt() else 0
    }

    private companion object {
        const val SEEK_BAR_MAX = 1000
        const val SKIP_SECONDS = 10.0
        const val FADE_DURATION = 300L
        const val AUTO_HIDE_DELAY = 5000L
        const val LIVE_EDGE_TOLERANCE_SECONDS = 10.0
    }
}
