/*
 * Renders the seek bar, time labels and live indicator, converting between player time updates and
 * user seeks. Playback pushes TimeUpdate events into onTimeUpdate, which sets max and progress
 * without notifying anyone. Drags, skip buttons and releasing the behind-live frame go through
 * updateProgress, which clamps the value and reports it through onChangePosition. In live mode the
 * bar is inverted, so progress is max minus the seconds behind the live edge. Touch state is
 * signalled through onStateChange and read through isScrubberIdle.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalnono.f1.R
import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.mobile.databinding.ViewPlayerScrubBarBinding
import com.zalnono.f1.ui.dpToPixel
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEvent
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.isLive
import com.zalnono.f1.ui.widget.setLiveAnimated
import java.util.Locale

class TiledPlayerScrubBar : ConstraintLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : super(context, attrs)

    /**
     * Inflating with attachToRoot true makes this layout the parent of the bar's views. Automation
     * locators are applied to those children right after inflation.
     */
    private val binding: ViewPlayerScrubBarBinding =
        ViewPlayerScrubBarBinding.inflate(LayoutInflater.from(context), this, true).also {
            setScrubBarTestAutomationAttributes(it)
        }

    private val backgroundTouchedColor by lazy { ContextCompat.getColor(context, R.color.f1_neutral_60) }
    private val backgroundIdleColor by lazy { ContextCompat.getColor(context, R.color.f1_dark_grey) }
    /**
     * Changes go only through setState, so onStateChange fires once per real transition.
     */
    private var state: ScrubBarState = ScrubBarState.IDLE

    /**
     * Taken from the latest TimeUpdate; decides whether progress is read as the playhead or as
     * seconds behind live.
     */
    private var isLive: Boolean = false
    private val drawablePressed =
        ContextCompat.getDrawable(
            context,
            com.zalnono.f1.mobile.R.drawable.player_scrub_bar_pressed
        )
    private val drawableNormal =
        ContextCompat.getDrawable(
            context,
            com.zalnono.f1.mobile.R.drawable.player_scrub_bar_normal
        )
    /**
     * Eight dp in pixels, subtracted from the thumb's x when it is placed against the progress
     * point.
     */
    private val thumbOffset = context.dpToPixel(8)

    /**
     * Receives seconds clamped to 0..max (the playhead for VOD, the distance behind live for live
     * streams) plus the live flag.
     */
    var onChangePosition: ((position: Int, isLive: Boolean) -> Unit)? = null
    /**
     * Takes no arguments; callers query isScrubberIdle for the new state.
     */
    var onStateChange: (() -> Unit)? = null

    private fun setScrubBarTestAutomationAttributes(viewBinding: ViewPlayerScrubBarBinding) {
        mapOf(
            viewBinding.currentPosition to "tiled_player_current_time",
            viewBinding.duration to "tiled_player_duration",
            viewBinding.thumb to "tiled_player_thumb",
            viewBinding.liveFrameDefault to "tiled_player_live_frame_default",
            viewBinding.liveFrameBehind to "tiled_player_live_frame_behind",
            viewBinding.scrubber to "tiled_player_scrub_bar",
            viewBinding.liveIconAnimated to "tiled_player_live_icon_animated",
            viewBinding.liveIconBehind to "tiled_player_live_icon_behind"
        ).applyAutomationTestingLocators()
    }

    init {
        binding.scrubber.progress = 0
        binding.scrubber.max = 0

        // Every action is consumed. Down and move show the pressed drawable and the thumb; up and
        // cancel restore the normal drawable and hide the thumb. All four of these seek to the
        // finger position.
        binding.scrubber.setOnTouchListener { v, event ->
            val scrubber = v as ProgressBar

            when (event.action) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> {
                    // State is set before seeking, so onStateChange listeners already see the new
                    // state when onChangePosition fires.
                    setState(ScrubBarState.IDLE)
                    updateDrawableIfRequired(scrubber, drawableNormal) // Use normal drawable
                    binding.thumb.setGone()
                    onHandleMotionEvent(event)
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE,
                -> {
                    setState(ScrubBarState.USER_TOUCHING_SCRUBBER)
                    updateDrawableIfRequired(scrubber, drawablePressed)
                    binding.thumb.setVisible()
                    onHandleMotionEvent(event)
                    return@setOnTouchListener true
                }
                else -> return@setOnTouchListener true
            }
        }
        // Places the thumb at the progress scaled to the bar width, clamped to the bar. For
        // example, width 500 px, max 3600 and progress 1800 give 250 px, so thumb.x is scrubber.x
        // + 250 − thumbOffset.
        binding.scrubber.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val ratio = (right - left) / binding.scrubber.max.toFloat()
            val progress = binding.scrubber.progress * ratio
            binding.thumb.x = binding.scrubber.x - thumbOffset + progress.coerceIn(0f, binding.scrubber.width.toFloat())
        }

        // Pressing highlights the frame. Releasing restores the idle color and seeks to max, which
        // in live mode reports 0 seconds behind, i.e. the live edge.
        binding.liveFrameBehind.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> {
                    setState(ScrubBarState.IDLE)
                    binding.liveFrameBehind.setBackgroundColor(backgroundIdleColor)
                    updateProgress(binding.scrubber.max)
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE,
                -> {
                    setState(ScrubBarState.USER_TOUCHING_LIVE_INDICATOR)
                    binding.liveFrameBehind.setBackgroundColor(backgroundTouchedColor)
                    return@setOnTouchListener true
                }
                else -> return@setOnTouchListener true
            }
        }
        binding.liveFrameDefault.setGone()
        binding.liveFrameBehind.setGone()
    }

    /**
     * Values are set directly rather than through updateProgress, so playback updates never fire
     * onChangePosition. Fractional seconds are truncated.
     */
    fun onTimeUpdate(event: PlaybackEvent.TimeUpdate) {
        isLive = event.timingType.isLive
        binding.scrubber.max = event.durationSec.toInt()
        val position = event.playHeadSec.toInt()
        val durationString = binding.scrubber.max.toTimeString()

        if (isLive) {
            binding.currentPosition.setGone()
            binding.duration.setGone()
            // playHeadSec is treated as seconds behind live: max 3600 and playHead 120 give
            // progress 3480.
            binding.scrubber.progress = binding.scrubber.max - position
            binding.currentPosition.text = durationString

            // More than 5 seconds behind shows the behind frame; 5 or fewer shows the animated
            // live frame.
            updateLiveIndicator(position > 5)
        } else {
            binding.currentPosition.setVisible()
            binding.duration.setVisible()
            binding.scrubber.progress = position
            binding.currentPosition.text = position.toTimeString()
            binding.duration.text = durationString
        }
    }

    private fun setState(value: ScrubBarState) {
        if (state == value) return

        state = value
        onStateChange?.invoke()
    }

    fun isScrubberIdle(): Boolean {
        return state == ScrubBarState.IDLE
    }

    /**
     * Moves the bar by 10 seconds, clamped and reported like a drag. In live mode, forward moves
     * toward the live edge.
     */
    fun onSkipBackward() {
        updateProgress(binding.scrubber.progress - SKIP_INTERVAL_SECONDS)
    }

    fun onSkipForward() {
        updateProgress(binding.scrubber.progress + SKIP_INTERVAL_SECONDS)
    }

    private fun updateDrawableIfRequired(
        progressBar: ProgressBar,
        drawable: Drawable?,
    ) {
        if (progressBar.progressDrawable == drawable) return

        progressBar.progressDrawable = drawable
    }

    /**
     * Maps touch x to seconds: with width 500 px and max 3600, x 250 gives 1800. An x below 0 or
     * past the width clamps to the ends.
     */
    private fun onHandleMotionEvent(event: MotionEvent) {
        val progressBar = binding.scrubber
        val trackX = event.x.coerceIn(0f, progressBar.width.toFloat())
        val scrubSeconds = ((trackX.toDouble() / progressBar.width) * progressBar.max).toInt()

        updateProgress(scrubSeconds)

        // A layout pass runs the layout-change listener, which repositions the thumb for the new
        // progress.
        progressBar.requestLayout()
    }

    /**
     * Live example: max 3600 and progress 3000 report 600 seconds behind, while −5 clamps to 0 and
     * reports 3600. Only VOD updates the time label, since that label is hidden in live mode.
     */
    private fun updateProgress(progress: Int) {
        val clampedProgress = progress.coerceIn(0, binding.scrubber.max)

        binding.scrubber.progress = clampedProgress

        // In live mode the reported position is the distance behind the live edge
        val playbackPosition = if (isLive) binding.scrubber.max - clampedProgress else clampedProgress
        onChangePosition?.invoke(playbackPosition.coerceIn(0, binding.scrubber.max), isLive)

        if (!isLive) {
            binding.currentPosition.text = clampedProgress.toTimeString()
        }
    }

    /**
     * Returns early when the wanted frame is already visible, so the live animation restarts only
     * when switching back to the default frame.
     */
    private fun updateLiveIndicator(showBehindIndicator: Boolean) {
        if (showBehindIndicator) {
            if (binding.liveFrameBehind.visibility == VISIBLE) {
                return
            } else {
                binding.liveFrameDefault.setGone()
                binding.liveFrameBehind.setVisible()
            }
        } else {
            if (binding.liveFrameDefault.visibility == VISIBLE) {
                return
            } else {
                binding.liveFrameBehind.setGone()
                binding.liveFrameDefault.setVisible()
                binding.liveIconAnimated.setLiveAnimated()
            }
        }
    }

    /**
     * Formats whole seconds as MM:SS, or as HH:MM:SS from one hour up: 125 gives 02:05 and 3725
     * gives 01:02:05.
     */
    private fun Int.toTimeString(): String {
        val secondsTotal = this
        val awaitedSeconds = secondsTotal % 60
        val awaitedMinutes = secondsTotal / 60 % 60
        val awaitedHours = secondsTotal / 3600
        return if (awaitedHours > 0) {
            String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                awaitedHours,
                awaitedMinutes,
                awaitedSeconds
            )
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", awaitedMinutes, awaitedSeconds)
        }
    }

    companion object {
        private const val SKIP_INTERVAL_SECONDS = 10
    }
}
