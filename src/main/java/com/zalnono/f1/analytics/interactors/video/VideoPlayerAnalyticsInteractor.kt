package com.zalnono.f1.analytics.interactors.video

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.DriverInfo
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * Collects player lifecycle, user action and attribution events for one playback at a time.
 */
interface VideoPlayerAnalyticsInteractor {

    /**
     * Content the following events are reported against; null when no item is set.
     */
    var currentContentItem: ContentItem?
    var reportingName: String?

    fun onStart(
        playerView: PlayerView?
    )

    fun onPause()

    fun onPlay(
        isLive: Boolean
    )

    fun onAudioStreamSelect(audioStreamSettings: String?)

    fun onVideoQualitySelect(videoQualitySettings: VideoQuality)

    fun onSubtitleSelect(subtitleSettings: String?)

    fun onPlayerSettingsOpened()

    fun onPlayerSettingsClosed()

    fun onVideoExit()

    fun onSeek(
        target: Double
    )

    fun onMute()

    fun onUnmute()

    fun onLiveNowSelect()

    fun onLiveNowDismiss()

    fun onLiveNowTimeout()

    fun onVideoTimeChange(
        time: Double
    )

    fun onUpNextEndOverlayAutoPlayDismissed(upNextConfig: String)

    fun onUpNextEndOverlayWatchNowPressed(upNextConfig: String)

    fun onUpNextEndOverlayClose(upNextConfig: String)

    fun onUpNextMidOverlayClose()

    fun onVideoFirstFrameViewed()

    fun onVideo100pcViewed()

    fun onReplay()

    fun onCast()

    fun onCastStopped()

    fun onResume(
        playHead: Double
    )

    /**
     * Attribution setters tag later events with how playback was reached until onDestroy resets
     * them.
     */
    fun setCameFromDeepLink(referrer: String?)

    fun setCameFromInteractiveSchedule(cameFrom: String?)

    /*
* setCameFromUpNext may be used to set an override value which
* would be reported on each analytics up next event from that moment,
* e.g. "upNextWatchNow" or "upNextAutoPlay".
*
* To reset back to normal then call setCameFromUpNext again with null
* */
    fun setCameFromUpNext(cameFromUpNext: String?)

    fun updatePlayer(playerView: PlayerView?)
    /**
     * Records the start source before playback so it can be attached to the events that follow.
     */
    fun registerIntentToStartPlayback(source: PlaybackStartSource)

    fun onChannelSwitched(driverInfo: DriverInfo?, channelTitle: String)


    /**
     * Should reset to its initial state every optional value and additional analytics tag
     * stored for the current playback, so analytic events of the next playback
     * don't stack with events from the previous one.
     * Values common to any playback (like subscriber_id etc.) stay untouched.
     */
    fun onDestroy()

}
