/*
 * Each alpha is a fraction of full opacity; the icon multiplies it by 255 for its paint.
 */
package com.zalnono.f1.ui.tiledmediaplayer.gridselector

/**
 * How a grid mode icon is drawn: greyed out when the grid has too few channels for the mode,
 * plain when the mode can be chosen, highlighted while the icon has focus.
 */
enum class GridSelectorIconState(val alpha: Float) {
    DISABLED(alpha = 0.3f),
    ENABLED(alpha = 0.7f),
    FOCUSED(alpha = 1f),
}
