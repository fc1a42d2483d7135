/*
 * Builds one animator for each open or close request. Its value callback moves the guideline
 * percent and the background alpha together, and its end callback hides the views after a close. A
 * subclass such as the channel switcher's animation only supplies the guideline, the background,
 * the opened percent and the views.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.zalnono.f1.ui.FloatAnimator
import com.zalnono.f1.ui.create
import com.zalnono.f1.ui.onEnd
import com.zalnono.f1.ui.onValue
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.subscription.widget.interpolatedInRangeOf

/**
 * Slides a side panel in by moving its split guideline to the opened split, and fades its background. The
 * views are shown before opening and hidden once closing ends. Each animation starts from where the split is now.
 */
open class SplitOpenCloseAnimation(
    private val split: Guideline,
    private val background: View,
    private val openedSplit: Float,
    private val views: () -> List<View>,
) {

    fun create(isOpen: Boolean): FloatAnimator {
        // The cast throws unless the split's layout params are ConstraintLayout.LayoutParams,
        // which holds for a Guideline placed inside a ConstraintLayout.
        val startSplit = (split.layoutParams as ConstraintLayout.LayoutParams).guidePercent
        // A percent of 1 puts the guideline at the end of its parent.
        val endSplit = if (isOpen) openedSplit else CLOSED_SPLIT
        val startAlpha = background.alpha
        val endAlpha = if (isOpen) 1f else 0f
        // The views are shown before the first frame so they are on screen while sliding in. The
        // views lambda is called again when a close ends, so it is evaluated afresh each time.
        if (isOpen) views().forEach { it.setVisible() }

        return FloatAnimator.create(0f, 1f, ANIMATION_DURATION)
            .onValue { value ->
                split.setGuidelinePercent(value.interpolatedInRangeOf(startSplit, endSplit))
                background.alpha = value.interpolatedInRangeOf(startAlpha, endAlpha)
            }
            .onEnd {
                // Hiding only after the close ends keeps the panel visible while it slides out.
                if (!isOpen) views().forEach { it.setGone() }
            }
    }

    private companion object {
        const val ANIMATION_DURATION = 300L
        const val CLOSED_SPLIT = 1f
    }
}
