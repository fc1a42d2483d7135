/*
 * Pairs an optional resource id with an optional background drawable.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import android.graphics.drawable.Drawable

data class ItemIcon(
    val resId: Int?,
    val background: Drawable?
)
