/*
 * Adapts a TiledPlayerViewModel into the click listener that TiledPlayerViewHolderTv expects, so
 * view holder callbacks reach the view model without the holder depending on it. Each override
 * forwards its call to the matching view-model method. Only single-view channel selection changes
 * its argument, wrapping the raw Int in SingleViewChannelId.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.ui.player.SingleViewChannelId
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel
import com.evnono.clearvrparameters.VideoQuality

/**
 * The getter builds a new anonymous listener on every access, so two reads never return the same
 * object and cannot be compared by identity.
 */
val TiledPlayerViewModel.viewHolderClickListener: TiledPlayerViewHolderTv.OnClickListener
    get() = object : TiledPlayerViewHolderTv.OnClickListener {
        override fun onOpenChannelSwitcherClick() {
            this@viewHolderClickListener.onOpenChannelSwitcherClick()
        }

        override fun onCloseChannelSwitcherClick() {
            this@viewHolderClickListener.onCloseChannelSwitcherClick()
        }

        override fun onPlaybackMenuClickListener(isAudioMenu: Boolean) {
            this@viewHolderClickListener.onPlaybackMenuOpenClick(isAudioMenu)
        }

        override fun onDefaultAudioChangeListener(audioTrack: AudioTrackInfo.Track) {
            this@viewHolderClickListener.onDefaultAudioChange(audioTrack)
        }

        // A null subtitle track is passed through unchanged, as is a null video quality below.
        override fun onDefaultSubtitleChangeListener(subtitleTrack: SubtitleTrackInfo.Track?) {
            this@viewHolderClickListener.onDefaultSubtitleChange(subtitleTrack)
        }

        override fun onSingleModeChannelSelected(channelId: Int) {
            this@viewHolderClickListener.loadSingleViewModeChannel(SingleViewChannelId(channelId))
        }

        override fun onToggleOnBoardCameraAudioChannel() {
            this@viewHolderClickListener.onToggleOnBoardCameraAudioChannel()
        }

        override fun onVideoQualityClickListener(showDialog: Boolean) {
            this@viewHolderClickListener.onVideoQualityStateChange(showDialog)
        }

        override fun onDefaultVideoQualityChangeListener(videoQuality: VideoQuality?) {
            this@viewHolderClickListener.onVideoQualityChangeClick(videoQuality)
        }

        override fun onLiveNowBannerClick(contentId: Long) {
            this@viewHolderClickListener.onLiveNowBannerClick(contentId)
        }
    }
