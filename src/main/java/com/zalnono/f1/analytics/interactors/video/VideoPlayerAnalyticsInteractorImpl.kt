/*
 * Turns video player callbacks into VideoInteraction analytics events that are sent through
 * AnalyticsSender. The interactor keeps mutable session state: the current player, content item,
 * channel title, driver info, stream mode, settings-open flag and a pending playback start source.
 * Each event callback passes through sendVideoInteraction, which reads that state to fill in the
 * event fields. Setting currentContentItem precomputes milestones in seconds. onVideoTimeChange
 * moves forward through those milestones, and onVideo100pcViewed rewinds to the first one. A START
 * event uses up the pending start source and the live-now title, so the setters for those must run
 * before onStart.
 */
package com.zalnono.f1.analytics.interactors.video

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.isInMyList
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.media.video.quality.VideoQuality

class VideoPlayerAnalyticsInteractorImpl(
    val analyticsSender: AnalyticsSender,
    val deviceInfo: DeviceInfo
) : VideoPlayerAnalyticsInteractor {

    private var bitmovinPlayer: Player? = null
    private var cameFromLiveNowTitle: String? = null
    private var playbackStartSource: PlaybackStartSource? = null

    private var driverInfo: DriverInfo? = null
    private var currentTitle: String? = null
    private var isOpenedSettings: Boolean = false

    /**
     * Milestone thresholds in whole seconds for the current item, null until an item with a
     * duration is set; for a duration of 200 they are 50, 100, 150, 180 and 200.
     */
    private var video25pc: Int? = null
    private var video50pc: Int? = null
    private var video75pc: Int? = null
    private var video90pc: Int? = null
    private var video100pc: Int? = null
    /**
     * The next threshold onVideoTimeChange waits for; at 0, the first time update triggers the
     * milestone check.
     */
    private var targetMilestone: Int = 0

    private var streamMode: String = "Direct"

    override var reportingName: String? = null

    override var currentContentItem: ContentItem? = null
        set(value) {
            // Precompute the viewing milestones for the new item
            value?.duration?.let { duration ->
                video25pc = (0.25 * duration).toInt()
                video50pc = (0.50 * duration).toInt()
                video75pc = (0.75 * duration).toInt()
                video90pc = (0.90 * duration).toInt()
                video100pc = (duration).toInt()
                // Restarting at the 25% mark means a new item reports its milestones from the
                // beginning, whatever the previous item reached.
                targetMilestone = video25pc!!
            }

            field = value
        }

    private fun createUpNextOverlayCustomParams(upNextConfig: String): Map<String, String> {
        return mapOf(
            "upNextOverlayConfig" to upNextConfig
        )
    }

    /**
     * Unlike onStart, a null view or player leaves the previously stored player in place.
     */
    override fun updatePlayer(playerView: PlayerView?) {
        playerView?.player?.let {
            bitmovinPlayer = it
        }
    }

    override fun onStart(playerView: PlayerView?) {
        bitmovinPlayer = playerView?.player
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.START)
    }

    override fun onPlay(isLive: Boolean) {
        if (isLive) {
            sendVideoInteraction(AppEvents.VideoInteraction.ActionType.PLAY_LIVE)
        } else {
            sendVideoInteraction(AppEvents.VideoInteraction.ActionType.PLAY)
        }
    }

    override fun onResume(playHead: Double) {
        sendVideoInteraction(
            AppEvents.VideoInteraction.ActionType.RESUME,
            timeStamp = playHead
        )
    }

    override fun onPause() {
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.PAUSE)
    }

    override fun onSeek(target: Double) {
        sendVideoInteraction(
            actionType = AppEvents.VideoInteraction.ActionType.SEEK,
            customAttribute = mapOf("seekTime" to target.toInt())
        )
    }

    override fun onReplay() {
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.REPLAY)
    }

    override fun onMute() {
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.MUTE)
    }

    override fun onUnmute() {
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.UNMUTE)
    }

    override fun onCast() {
        // Every event sent between onCast and onCastStopped reports the stream mode as "Cast".
        streamMode = "Cast"
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.CAST)
    }

    override fun onCastStopped() {
        streamMode = "Direct"
    }

    /**
     * The first switch only records the channel title and driver without sending, because there is
     * no previous channel yet; later switches report the title being left. The stored driver's
     * team name goes into every later event.
     */
    override fun onChannelSwitched(driverInfo: DriverInfo?, channelTitle: String) {
        val previousChannel = currentTitle
        this.driverInfo = driverInfo
        currentTitle = channelTitle
        if (previousChannel != null) {
            sendVideoInteraction(
                AppEvents.VideoInteraction.ActionType.CHANNEL_SWITCH,
                mapOf("previousChannel" to previousChannel)
            )
        }
    }

    override fun onSubtitleSelect(subtitleSettings: String?) {
        // Selections are reported only while the settings panel is marked open, so track changes
        // made outside that panel send nothing.
        if (isOpenedSettings) {
            sendVideoInteraction(
                AppEvents.VideoInteraction.ActionType.SUBTITLE_SELECT,
                mapOf("subtitleSetting" to subtitleSettings)
            )
        }
    }

    override fun onAudioStreamSelect(audioStreamSettings: String?) {
        if (isOpenedSettings) {
            sendVideoInteraction(
                AppEvents.VideoInteraction.ActionType.AUDIO_STREAM_SELECT,
                mapOf("audioStreamSetting" to audioStreamSettings)
            )
        }
    }

    override fun onVideoQualitySelect(videoQualitySettings: VideoQuality) {
        if (isOpenedSettings) {
            sendVideoInteraction(
                AppEvents.VideoInteraction.ActionType.VIDEO_QUALITY_SELECT,
                mapOf("videoQualitySetting" to "${videoQualitySettings.width}x${videoQualitySettings.height}")
            )
        }
    }

    override fun onVideoExit() {
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.VIDEO_EXIT)
        bitmovinPlayer = null
    }

    override fun onVideoFirstFrameViewed() {
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.VIDEO_1ST_FRAME_VIEWED)
    }

    /**
     * With a duration of 200 and a target of 50, a time of 160 skips the 90% branch, sets the
     * target to 180 and sends only the 75% event, so lower milestones jumped over are never sent.
     */
    override fun onVideoTimeChange(time: Double) {
        currentContentItem?.let { contentItem ->

            val wholeSeconds = time.toInt()

            // Positions before the target and items without a positive duration send nothing.
            if (wholeSeconds < targetMilestone || contentItem.duration <= 0) {
                return
            }

            // Once the target is the end mark, this method stops reporting; the end event comes
            // only from onVideo100pcViewed.
            if (video100pc != null && targetMilestone == video100pc) {
                return
            }

            when {
                // The branches are checked from highest to lowest so that one update reports only
                // the highest milestone reached.
                wholeSeconds >= video90pc!! -> {
                    targetMilestone = video100pc!!
                    sendVideoInteraction(AppEvents.VideoInteraction.ActionType.VIDEO_90PC_VIEWED)
                }

                wholeSeconds >= video75pc!! -> {
                    targetMilestone = video90pc!!
                    sendVideoInteraction(AppEvents.VideoInteraction.ActionType.VIDEO_75PC_VIEWED)
                }

                wholeSeconds >= video50pc!! -> {
                    targetMilestone = video75pc!!
                    sendVideoInteraction(AppEvents.VideoInteraction.ActionType.VIDEO_50PC_VIEWED)
                }

                wholeSeconds >= video25pc!! -> {
                    targetMilestone = video50pc!!
                    sendVideoInteraction(AppEvents.VideoInteraction.ActionType.VIDEO_25PC_VIEWED)
                }
            }

        }
    }

    override fun onVideo100pcViewed() {
        // Rewinding the target to the 25% mark lets a replay report its milestones again; nothing
        // is sent if no milestones were computed.
        video25pc?.let { video25Pc ->
            targetMilestone = video25Pc
            sendVideoInteraction(AppEvents.VideoInteraction.ActionType.VIDEO_100PC_VIEWED)

        }
    }

    override fun onPlayerSettingsOpened() {
        isOpenedSettings = true
    }

    override fun onPlayerSettingsClosed() {
        isOpenedSettings = false
    }

    override fun onDestroy() {
        bitmovinPlayer = null
    }

    override fun onLiveNowSelect() {
        // The label falls back to an empty string when no item is set, and an empty label disables
        // live-now attribution in sendVideoInteraction.
        cameFromLiveNowTitle = currentContentItem?.let {
            "liveNow | ${it.globalTitle ?: it.title}"
        } ?: ""
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.LIVE_NOW_SELECT)
    }

    override fun onLiveNowDismiss() {
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.LIVE_NOW_DISMISS)
    }

    override fun onLiveNowTimeout() {
        sendVideoInteraction(AppEvents.VideoInteraction.ActionType.LIVE_NOW_TIMEOUT)
    }

    override fun onUpNextEndOverlayWatchNowPressed(upNextConfig: String) {
        sendVideoInteraction(
            AppEvents.VideoInteraction.ActionType.UP_NEXT_END_OVERLAY_WATCH_NOW,
            createUpNextOverlayCustomParams(upNextConfig)
        )
    }

    override fun onUpNextEndOverlayClose(upNextConfig: String) {
        sendVideoInteraction(
            AppEvents.VideoInteraction.ActionType.UP_NEXT_END_OVERLAY_CLOSE,
            createUpNextOverlayCustomParams(upNextConfig)
        )
    }

    override fun onUpNextEndOverlayAutoPlayDismissed(upNextConfig: String) {
        sendVideoInteraction(
            AppEvents.VideoInteraction.ActionType.UP_NEXT_END_OVERLAY_AUTOPLAY_DISMISS,
            createUpNextOverlayCustomParams(upNextConfig)
        )
    }

    override fun setCameFromUpNext(cameFromUpNext: String?) {
        // Each of these setters replaces any pending start source, and a null argument clears it.
        playbackStartSource = cameFromUpNext?.let { upNextOrigin ->
            SourceUpNext( upNextOrigin)
        }
    }

    override fun onUpNextMidOverlayClose() {
        sendVideoInteraction(
            AppEvents.VideoInteraction.ActionType.UP_NEXT_MID_OVERLAY_CLOSE
        )
    }

    override fun setCameFromInteractiveSchedule(cameFrom: String?) {
        playbackStartSource = cameFrom?.let { referrer ->
            SourceInteractiveSchedule( referrer)
        }
    }

    override fun setCameFromDeepLink(referrer: String?) {
        playbackStartSource = referrer?.let {
            SourceDeepLink(it)
        }
    }

    override fun registerIntentToStartPlayback(source: PlaybackStartSource) {
        playbackStartSource = source
    }

    /**
     * timeStamp defaults to wall-clock milliseconds, but onResume passes the playhead position
     * instead.
     */
    private fun sendVideoInteraction(
        actionType: AppEvents.VideoInteraction.ActionType,
        customAttribute: Map<String, Any?>? = null,
        timeStamp: Double = System.currentTimeMillis().toDouble()
    ) {
        // The bitrate and label fall back to "auto" when there is no player or no playback video
        // data.
        val qualityString = bitmovinPlayer?.playbackVideoData?.bitrate?.toString() ?: "auto"
        val qualityLabel = bitmovinPlayer?.playbackVideoData?.label ?: "auto"
        val isDisplayPlaybackStart = actionType == AppEvents.VideoInteraction.ActionType.START
        // Live-now attribution applies only to START and LIVE_NOW_SELECT, and only when
        // onLiveNowSelect stored a non-empty title.
        val hasCameFromLiveNow = !cameFromLiveNowTitle.isNullOrEmpty() &&
                (isDisplayPlaybackStart || actionType == AppEvents.VideoInteraction.ActionType.LIVE_NOW_SELECT)
        // On START the value comes from the pending start source; otherwise search wins over
        // liveNow, then myList, and anything else becomes an empty string.
        val cameFrom = if (isDisplayPlaybackStart) {
            playbackStartSource.toCameFrom(currentContentItem?.contentId)
        } else {
            when {
                currentContentItem?.cameFromSearch == true -> "search"
                hasCameFromLiveNow -> "liveNow"
                currentContentItem?.isInMyList() == true -> "myList"
                else -> null
            }
        }.orEmpty()
        val cameFromVideoTitle = if (hasCameFromLiveNow) cameFromLiveNowTitle.orEmpty() else ""
        // Clearing after START means a start source or live-now title is attributed to only one
        // playback start.
        if (isDisplayPlaybackStart) {
            playbackStartSource = null
            cameFromLiveNowTitle = null
        }
        val content = currentContentItem
        val audioLanguage = bitmovinPlayer?.source?.selectedAudioTrack?.language.orEmpty()
        // String templates turn a missing content id or duration into the text null rather than an
        // empty string.
        val videoInteraction = AppEvents.VideoInteraction(
            content?.globalTitle.orEmpty(),
            "${content?.contentId}",
            content?.contentSubtype.orEmpty(),
            getVideoStreamName(content),
            actionType,
            timeStamp.toString(),
            "${content?.duration}",
            content?.state.orEmpty(),
            content?.meetingName.orEmpty(),
            content?.longDescription.orEmpty(),
            content?.seriesShortName.orEmpty(),
            content?.meetingLocationName.orEmpty(),
            content?.trackName.orEmpty(),
            driverInfo?.teamName.orEmpty(),
            streamMode,
            qualityLabel,
            qualityString,
            deviceInfo.connectionMode,
            audioLanguage,
            bitmovinPlayer?.source?.selectedSubtitleTrack?.label.orEmpty(),
            viewMode = "single",
            genre = content?.genres?.toString().orEmpty(),
            cameFrom,
            cameFromVideoTitle
        )
        // Custom attributes are merged after construction, so a key that already exists in params
        // takes the custom value.
        customAttribute?.let {
            videoInteraction.params += it
        }
        analyticsSender.sendEvent(videoInteraction)
    }

    private fun getVideoStreamName(contentItem: ContentItem?): String {
        val channels = contentItem?.primaryChannels
        // Zero or one primary channel counts as a single stream; only multi-channel items use
        // reportingName, or empty when it is unset.
        return if (channels == null || channels.isEmpty() || channels.size == 1)
            "VOD-SingleStream"
        else {
            reportingName.orEmpty()
        }
    }

    private fun PlaybackStartSource?.toCameFrom(currentId: Long?): String? {
        // Super hero starts are attributed only when their content id matches the current item; a
        // null or unrecognised source yields an empty string.
        return when(this) {
            is SourceUpNext -> {
                upNextSource
            }
            is SourceInteractiveSchedule -> {
                scheduleLayoutType
            }
            is SourceSuperHero -> {
                if (currentId != null && contentId == currentId) "super_hero" else ""
            }
            is SourceDeepLink -> {
                referrer
            }
            else -> ""
        }
    }
}
