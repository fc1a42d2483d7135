package com.zalnono.f1.ui.tiledmediaplayer

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.utils.setOnClickListenerDebounced

/**
 * Debounces taps so that repeated taps within 100 ms count as one.
 */
fun View.setControlsInteractionClickListener(onClickListener: View.OnClickListener) {
    setOnClickListenerDebounced(timeOut = DEBOUNCE_TIMEOUT, onClickListener = onClickListener)
}

internal const val CHANNEL_SWITCHER_IN_ANIMATION_DURATION = 200L
internal const val CHANNEL_SWITCHER_OUT_ANIMATION_DURATION = 300L
private const val NO_CHANNEL_ID = -1
const val DEBOUNCE_TIMEOUT = 100L

private val decelerateInterpolator = DecelerateInterpolator()

private fun List<ChannelInfo>.isSingleChannel() = size == 1

/**
 * Showing the view and setting its text go together; with no argument the label is shown empty.
 */
private fun TextView.setCastingState(state: String = "") {
    setVisible()
    text = state
}
