/*
 * Internal track implementation that can also carry the underlying AudioTrack object.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrparameters.AudioTrack

internal data class AudioTrackInternal(
    override val name: String,
    override val language: String,
    val raw: AudioTrack? = null,
) : AudioTrackInfo.Track
