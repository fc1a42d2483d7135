/*
 * Lets code that holds such an entry reach its player view, which may be null, and set the
 * collapsed and swap markings.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import com.evnono.clearvrview.EvnonoView

/**
 * A switcher entry that shows a live preview of its channel.
 */
interface VideoFeedItem {
    val playerView: EvnonoView?

    /**
     * Collapsed while the channel plays in the grid, so the preview is not shown twice.
     */
    fun setCollapsed(isCollapsed: Boolean)

    /**
     * Marks the entry as the channel picked to swap with a grid tile.
     */
    fun setSwapItem(isSwapItem: Boolean)
}
