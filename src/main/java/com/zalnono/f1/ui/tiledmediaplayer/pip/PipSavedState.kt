package com.zalnono.f1.ui.tiledmediaplayer.pip

import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode
import com.evnono.clearvrplayer.AudioTrackSelection
import com.evnono.clearvrplayer.SubtitleTrackSelection

/**
 * Data class to hold PiP state for restoring when PiP is re-entered.
 */
data class PipSavedState(
    val gridChannelIds: List<Int> = emptyList(),
    val gridLayoutMode: GridLayoutMode? = null,
    val audioTrackLanguage: AudioTrackSelection? = null,
    val subtitleTrackLanguage: SubtitleTrackSelection? = null,
)
