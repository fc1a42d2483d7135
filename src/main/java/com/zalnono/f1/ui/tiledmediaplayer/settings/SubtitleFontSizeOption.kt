/*
 * Lists the subtitle font size scale choices, with DEFAULT first.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

enum class SubtitleFontSizeOption {
    DEFAULT,
    SCALE_50,
    SCALE_75,
    SCALE_100,
    SCALE_150,
    SCALE_200,
    SCALE_300,
    SCALE_400
}
