package com.zalnono.f1.ui.tiledmediaplayer

/**
 * Position and size of one player tile in the grid container; x and y are the top-left corner.
 * Mutable so a layout step can resize a bounds object in place.
 */
data class GridItemViewBounds(
    var x: Float = 0f,
    var y: Float = 0f,
    var width: Int = 0,
    var height: Int = 0,
)
