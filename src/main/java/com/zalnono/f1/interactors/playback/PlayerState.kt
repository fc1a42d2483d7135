/*
 * Mutable holder for volume, mute, pause and selected video quality, defaulting to unmuted,
 * unpaused and zero volume.
 */
package com.zalnono.f1.interactors.playback

import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * Current state of the playback.
 */
class PlayerState{
    var volume: Int = 0
    var muted: Boolean = false
    var paused: Boolean = false
    var videoQuality: VideoQuality? = null
}
