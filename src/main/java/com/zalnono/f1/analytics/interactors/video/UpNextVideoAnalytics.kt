package com.zalnono.f1.analytics.interactors.video

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.model.isLive
import javax.inject.Inject

/**
 * Reports Up Next overlay actions and tags the next playback with how it was chosen.
 */
class UpNextVideoAnalytics @Inject constructor(
    private val videoAnalytics: VideoPlayerAnalyticsInteractor,
    private val configuration: Configuration,
    private val playbackUseCase: PlaybackUseCase
) {

    private fun getUpNextConfig(): String {
        // Live content has no fixed end, so the seconds-from-end part is replaced by "live".
        return if(playbackUseCase.currentContentItem.isLive()) {
            "live|${configuration.upNext.autoPlaySeconds}"
        } else {
            configuration.upNext.run { "$vodSecondsFromEnd|$autoPlaySeconds" }
        }
    }

    /**
     * Up Next config reported with the end overlay events:
     * 1. Live content: live|$autoPlay
     * 2. Other content: $countdown|$autoPlay
     *
     * $autoPlay = number of seconds auto play countdown will finish
     * $countdown = number of seconds before end when Up Next appears
     *
     * e.g. "live|15"
     *      "18|10"
     */

    fun reportWatchNowPressed() {
        videoAnalytics.onUpNextEndOverlayWatchNowPressed(getUpNextConfig())
        // To indicate later from analytics dimensions/metrics that the next video was actually
        // played as result of up next selection in previous video
        videoAnalytics.setCameFromUpNext("upNextWatchNow")
    }
    /**
     * Closing the overlay clears the Up Next tag so the next video is not attributed to Up Next.
     */
    fun reportClosePressed() {
        videoAnalytics.onUpNextEndOverlayClose(getUpNextConfig())
        // Reset that tag since next video will be played without UpNext
        videoAnalytics.setCameFromUpNext(null)
    }
    /**
     * Dismissing the timer reports the event but leaves the came-from tag unchanged.
     */
    fun reportAutoPlayTimerDismissed() = videoAnalytics.onUpNextEndOverlayAutoPlayDismissed(getUpNextConfig())
    fun reportAsCameFromAutoPlay() = videoAnalytics.setCameFromUpNext("upNextAutoPlay")
    /**
     * The mid overlay event takes no config string, unlike the end overlay events.
     */
    fun reportMidClosePressed() = videoAnalytics.onUpNextMidOverlayClose()
    fun reportAsCameFromMidRail() = videoAnalytics.setCameFromUpNext("upNextMidOverlayRail")
    fun reportAsCameFromEndRail() = videoAnalytics.setCameFromUpNext("upNextEndOverlayRail")

}
