/*
 * One entry in the subtitle language menu: its item type, with an optional style menu, default
 * track and subtitle track.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

import com.zalnono.f1.ui.tiledmediaplayer.SubtitleTrackInfo

data class SubtitleLanguageItem(
    val itemType: LanguageItemOptions,
    val subtitleStyleMenu: SubtitleStyleMenu? = null,
    val default: SubtitleTrackInfo.Track ? = null,
    val subtitleTrack: SubtitleTrackInfo.Track ? = null
)
