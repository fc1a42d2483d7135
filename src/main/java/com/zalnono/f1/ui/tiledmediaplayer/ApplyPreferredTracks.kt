package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrplayer.AudioTrackSelection
import com.evnono.clearvrplayer.SubtitleTrackSelection
import com.evnono.clearvrplayer.EvnonoPlayer

/**
 * Records the desired audio and subtitle tracks on the given player, then applies the desired
 * state on this TiledPlayer's own player, which may differ from it.
 */
internal suspend fun TiledPlayer.applyPreferredTracks(
    player: EvnonoPlayer,
    currentAudioStream: AudioTrackSelection,
    currentSubtitleStream: SubtitleTrackSelection,
) {
    player.setDesiredAudioTrack(currentAudioStream)
    player.setDesiredSubtitleTrack(currentSubtitleStream)
    // The desired state is applied on this TiledPlayer's own player instance
    this.player.applyDesiredState(null)
}
