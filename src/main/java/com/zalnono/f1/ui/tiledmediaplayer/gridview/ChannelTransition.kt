/*
 * Immutable value that pairs a grid layout mode with the channels added, removed and updated, plus
 * the full list of channels in the grid.
 */
package com.zalnono.f1.ui.tiledmediaplayer.gridview

import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode

data class ChannelTransition(
    val mode: GridLayoutMode,
    val added: List<PlayerGridViewTv.Channel>,
    val removed: List<PlayerGridViewTv.Channel>,
    val updated: List<PlayerGridViewTv.Channel>,
    val channelsInGrid: List<PlayerGridViewTv.Channel>,
)
