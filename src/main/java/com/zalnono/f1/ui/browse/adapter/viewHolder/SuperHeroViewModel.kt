/*
 * Holds the fixed display data for one hero card, including its mini-rail items and click
 * callback.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

/**
 * Generated equality also compares onClick, so copies holding different lambda instances usually
 * compare unequal.
 */
data class SuperHeroViewModel(
    val title: String,
    val subtitle: String,
    val summary: String,
    val seriesIndicator: String,
    val pictureId: String,
    val isLive: Boolean,
    val isLocked: Boolean,
    val miniRailItems: List<MiniRailItemViewModel>,
    val isExtraPaddingRequired: Boolean,
    val onClick: () -> Unit,
)
