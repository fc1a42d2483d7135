/*
 * Ordinals run from 0 for LANGUAGE to 3 for OPACITY.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

/**
 * The rows of the subtitle main menu, in the order they are listed.
 */
enum class MenuType {
    LANGUAGE,
    FONT_SIZE,
    FONT_COLOUR,
    OPACITY,
}
