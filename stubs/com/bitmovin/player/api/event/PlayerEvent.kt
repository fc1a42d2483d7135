// Stand-in for the player SDK's PlayerEvent (com.bitmovin.player.api.event), which no registry serves:
// the player events the app subscribes to, emitted by the stand-in Player.
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.media.video.quality.VideoQuality

sealed class PlayerEvent : Event() {
    class Ready : PlayerEvent()
    class Play(val time: Double) : PlayerEvent()
    class Playing(val time: Double) : PlayerEvent()
    class Paused(val time: Double) : PlayerEvent()
    class Seek(val from: SeekPosition, val to: SeekPosition) : PlayerEvent()
    class Seeked : PlayerEvent()
    class TimeShift : PlayerEvent()
    class TimeShifted : PlayerEvent()
    class TimeChanged(val time: Double) : PlayerEvent()
    class StallStarted : PlayerEvent()
    class StallEnded : PlayerEvent()
    class Muted : PlayerEvent()
    class Unmuted : PlayerEvent()
    class PlaybackFinished : PlayerEvent()
    class RenderFirstFrame : PlayerEvent()
    class Metadata(val metadata: com.bitmovin.player.api.metadata.Metadata) : PlayerEvent()
    class VideoPlaybackQualityChanged(val oldVideoQuality: VideoQuality?, val newVideoQuality: VideoQuality?) :
        PlayerEvent()
    class Error(val code: PlayerErrorCode, val message: String, val data: Any? = null) : PlayerEvent()
    class CastStart : PlayerEvent()
    class CastStarted : PlayerEvent()
    class CastStopped : PlayerEvent()
    class CastPaused : PlayerEvent()
    class CastTimeUpdated : PlayerEvent()
}

class SeekPosition(val time: Double)
