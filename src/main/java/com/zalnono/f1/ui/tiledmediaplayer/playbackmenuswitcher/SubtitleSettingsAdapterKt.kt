/*
 * Points a subtitle menu list's language row at the default track's flag and name, changing the
 * list's items in place.
 */
@file:JvmName("SubtitleSettingsAdapterKt")

package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

import com.zalnono.f1.R
import com.zalnono.f1.interactors.playback.Flags
import com.zalnono.f1.interactors.playback.getLanguageName
import com.zalnono.f1.ui.tiledmediaplayer.SubtitleTrackInfo

fun List<SubtitleStyleMenu>.withLanguageFlag(subtitleTrackInfo: SubtitleTrackInfo): List<SubtitleStyleMenu> =
    this.apply {
        firstOrNull { item -> item.menuType == MenuType.LANGUAGE }?.apply {
            // Unknown or null language names fall back to the generic subtitles icon.
            icon =
                Flags.icons.getOrDefault(subtitleTrackInfo.default?.language?.getLanguageName(), R.drawable.subtitles)
            subtitleTrackInfo.default?.let { selectedOption = it.name.orEmpty() }
        }
    }
