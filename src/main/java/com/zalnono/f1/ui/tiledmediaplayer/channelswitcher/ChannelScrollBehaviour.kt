/*
 * Computes a single vertical translation for the container and animates to it. Any scroll still
 * running is cancelled first, so quick key presses restart from the current offset instead of
 * queueing up.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import android.view.View

/**
 * Moves the channel container so the active item sits in the middle of the switcher, without
 * scrolling past either end of the list. The visible height is read on every scroll.
 */
class ChannelScrollBehaviour(
    private val container: View,
    private val visibleHeight: () -> Float,
) : ScrollBehaviour {

    override fun scrollToItem(item: View) {
        val viewport = visibleHeight()
        val contentHeight = container.height.toFloat()
        val itemCenter = item.top + item.height / 2f
        val lowest = minOf(0f, viewport - contentHeight)
        // Take a 400 px viewport, 1000 px of content and an item centred at 700. The raw target is
        // 200 - 700 = -500, which already lies within the -600..0 range. An item centred at 100
        // would give +100, which is clamped to 0. When the content is shorter than the viewport,
        // the target is always 0.
        val target = (viewport / 2f - itemCenter).coerceIn(lowest, 0f)
        container.animate().cancel()
        container.animate()
            .translationY(target)
            .setDuration(SCROLL_DURATION)
            .start()
    }

    private companion object {
        const val SCROLL_DURATION = 200L
    }
}
