/*
 * Supplies the tile names, layout and channel-switcher state used for multiview analytics.
 */
package com.zalnono.f1.ui.tiledmediaplayer

interface MultiviewAnalyticsDataProvider {

    /**
     * The list size is reported as the tile count. Only the first four entries are reported by
     * name.
     */
    val tileAnalyticsNames: List<String>

    val gridModeSelected: AnalyticsGridLayout

    val isChannelSwitcherOpened: Boolean
}
