/*
 * Creates TiledPlayerViewHolder instances from injected diagnostics preferences and channel
 * metadata, then prepares each one. The main player view is made visible and the more-videos icon
 * is hidden. The overlay assistant may add a player-type overlay at the top right of the root.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.view.LayoutInflater

import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.player.PlayerTypeOverlayAssistant

import javax.inject.Inject

class TiledPlayerViewHolderFactoryImpl @Inject constructor(
    private val playerTypeOverlayAssistant: PlayerTypeOverlayAssistant,
    private val diagnosticsPrefs: DiagnosticsPreferencesManager,
    private val channelsMetadataProvider: ChannelsMetadataProvider
) : TiledPlayerViewHolderFactory {

    override fun createViewHolder(layoutInflater: LayoutInflater): TiledPlayerViewsHolder {

        val holder = TiledPlayerViewHolder(
            layoutInflater,
            diagnosticsPrefs.isScreenCaptureEnabled,
            channelsMetadataProvider,
            diagnosticsPrefs
        )

        with(holder) {
            binding.tiledPlayerView.setVisible()
            binding.moreVideosIcon.setGone()
            playerTypeOverlayAssistant.addPlayerTypeOverlayAtTopRightIfRequired(binding.root, DiagnosticsPlayer.EVNONO)
        }
        return holder
    }
}
