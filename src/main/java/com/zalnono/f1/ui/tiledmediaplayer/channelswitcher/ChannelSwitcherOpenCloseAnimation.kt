package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnono.f1.tv.databinding.ActivityPlayerTiledTvBinding
import com.zalnono.f1.ui.FloatAnimator
import com.zalnono.f1.ui.create
import com.zalnono.f1.ui.onEnd
import com.zalnono.f1.ui.onValue
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.subscription.widget.interpolatedInRangeOf

/**
 * Slides the channel switcher and the grid mode selector in from the side by moving the split
 * guideline, and fades their background in or out. The views are shown before opening and hidden
 * once closing ends. Each animation starts from where the split is now.
 */
class ChannelSwitcherOpenCloseAnimation(private val binding: ActivityPlayerTiledTvBinding) {

    fun create(isOpen: Boolean): FloatAnimator {
        val startSplit = (binding.channelSwitcherSplit.layoutParams as ConstraintLayout.LayoutParams).guidePercent
        val endSplit = if (isOpen) OPENED_SPLIT else CLOSED_SPLIT
        val startAlpha = binding.switcherBackground.alpha
        val endAlpha = if (isOpen) 1f else 0f
        if (isOpen) switcherViews().forEach { it.setVisible() }

        return FloatAnimator.create(0f, 1f, ANIMATION_DURATION)
            .onValue { value ->
                binding.channelSwitcherSplit.setGuidelinePercent(value.interpolatedInRangeOf(startSplit, endSplit))
                binding.switcherBackground.alpha = value.interpolatedInRangeOf(startAlpha, endAlpha)
            }
            .onEnd {
                if (!isOpen) switcherViews().forEach { it.setGone() }
            }
    }

    private fun switcherViews() = listOf(binding.channelSwitcher, binding.gridModeSelector, binding.switcherBackground)

    private companion object {
        const val ANIMATION_DURATION = 300L
        const val OPENED_SPLIT = 0.78f
        const val CLOSED_SPLIT = 1f
    }
}
