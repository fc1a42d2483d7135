package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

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
 * Slides the audio and subtitle menu in from the side by moving the menu split guideline, and
 * fades its background. The menu is shown before opening and hidden once closing ends.
 */
class PlaybackMenuOpenCloseAnimation(private val binding: ActivityPlayerTiledTvBinding) {

    fun create(isOpen: Boolean): FloatAnimator {
        val startSplit = (binding.playbackMenuSplit.layoutParams as ConstraintLayout.LayoutParams).guidePercent
        val endSplit = if (isOpen) OPENED_SPLIT else CLOSED_SPLIT
        val startAlpha = binding.audioMenuBackground.alpha
        val endAlpha = if (isOpen) 1f else 0f
        if (isOpen) menuViews().forEach { it.setVisible() }

        return FloatAnimator.create(0f, 1f, ANIMATION_DURATION)
            .onValue { value ->
                binding.playbackMenuSplit.setGuidelinePercent(value.interpolatedInRangeOf(startSplit, endSplit))
                binding.audioMenuBackground.alpha = value.interpolatedInRangeOf(startAlpha, endAlpha)
            }
            .onEnd {
                if (!isOpen) menuViews().forEach { it.setGone() }
            }
    }

    private fun menuViews() = listOf(binding.audioMenuContainer, binding.audioMenuBackground, binding.playbackMenuList)

    private companion object {
        const val ANIMATION_DURATION = 300L
        const val OPENED_SPLIT = 0.7f
        const val CLOSED_SPLIT = 1f
    }
}
