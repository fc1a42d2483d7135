/*
 * Contract for a TV view that runs the Evnono player's playback, video quality, subtitle and audio
 * menus and its channel switcher, while also observing live-now updates.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.interactors.livenow.LiveNowObserver

//used to be able to interact with a Evnono player
interface TvViewHolder : LiveNowObserver {

    /**
     * All arguments have defaults, so callers pass only what they have.
     */
    fun setUpPlaybackMenu(
        audioTrackInfo: AudioTrackInfo? = null,
        subtitleTrackInfo: SubtitleTrackInfo? = null,
        isSubtitleLanguage: Boolean = false
    )

    fun setupVideoQualities(videoQualityInfo: VideoQualityInfo)

    fun openSubtitleMenu(subtitleTrackInfo: SubtitleTrackInfo?)

    fun closeSubtitleMenu()

    fun openAudioMenu(audioTrackInfo: AudioTrackInfo?)
    fun closeAudioMenu()

    fun openChannelSwitcher()

    fun closeChannelSwitcher()

    fun focusChannelSwitcherActiveTile(): Boolean
}
