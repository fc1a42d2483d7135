/*
 * Lists the subtitle font opacity choices, with DEFAULT first.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

enum class SubtitleFontOpacityOption {
    DEFAULT,
    OPACITY_100,
    OPACITY_75,
    OPACITY_50,
    OPACITY_25
}
