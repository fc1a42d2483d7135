/*
 * A single method that scrolls some content so the given item view shows.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import android.view.View

interface ScrollBehaviour {
    fun scrollToItem(item: View)
}
