/*
 * Lists the subtitle style settings that a style row can change.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

enum class SubtitleStyleType {
    FONT_SIZE,
    FONT_FAMILY,
    FONT_COLOR,
    FONT_OPACITY,
    CHARACTER_EDGE,
    BACKGROUND_COLOR,
    BACKGROUND_OPACITY
}
