/*
 * Lists the subtitle font family choices, with DEFAULT first.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

enum class SubtitleFontFamilyOption {
    DEFAULT,
    SANS_SERIF,
    SERIF,
    MONOSPACE,
    CURSIVE,
    BOLD
}
