// Stand-in for the player SDK's SubtitleTrack (com.bitmovin.player.api.media.subtitle), which no registry
// serves: a subtitle track of a source.
package com.bitmovin.player.api.media.subtitle

import com.bitmovin.player.api.media.Track

data class SubtitleTrack(
    override val id: String,
    override val label: String?,
    val language: String?,
) : Track
