/*
 * Wraps an audio track as a selectable option whose title is the track's name.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

import com.zalnono.f1.ui.tiledmediaplayer.AudioTrackInfo

data class AudioOptionItem(
    val audioTrack: AudioTrackInfo.Track
) : OptionItem {
    override val title: CharSequence
        get() = audioTrack.name
}
