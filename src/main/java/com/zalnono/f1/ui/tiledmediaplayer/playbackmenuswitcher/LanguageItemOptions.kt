/*
 * Two constants; a when over them covers Back and Subtitles rows.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

/**
 * The kinds of rows in the subtitle language list: the Back row to the main menu, or a track.
 */
enum class LanguageItemOptions {
    Back,
    Subtitles,
}
