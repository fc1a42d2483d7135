/*
 * Subtitle track record exposing a name and language, optionally carrying the player's raw track.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrparameters.SubtitleTrack

internal data class SubtitleTrackInternal(
    override val name: String,
    override val language: String,
    val raw: SubtitleTrack? = null,
) : SubtitleTrackInfo.Track
