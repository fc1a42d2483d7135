/*
 * Pairs a subtitle menu label with its track; null tracks get the off label.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

import com.zalnono.f1.ui.tiledmediaplayer.SubtitleTrackInfo

data class SubtitleOptionItem(
    override val title: CharSequence,
    val subtitleTrack: SubtitleTrackInfo.Track?,
) : OptionItem
