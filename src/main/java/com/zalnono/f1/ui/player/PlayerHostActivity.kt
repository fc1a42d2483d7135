/*
 * Callbacks that a player screen exposes to its views. They cover remote-key actions, up-next tray
 * and page events, live-now playback, and queries on playing, casting and presentation-channel
 * state. It also inherits the up-next end screen and player switching callbacks.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.model.ContentItem

interface PlayerHostActivity: UpNextEndScreenListener, PlayerSwitchingHandler {
    fun onToggleDriversList()
    fun onForwardPressed()
    fun onRewindPressed()
    fun onPlayPressed()
    fun onBackPressed()
    fun onUpNextPageClose()
    fun onUpNextTrayItemClick(contentItem: ContentItem)
    fun onLiveNowPlayback(contentId: Long)
    fun isPlaying(): Boolean
    fun isCasting(): Boolean
    fun isPresentationChannelEnabled(): Boolean
}
