/*
 * Picks one of two view holder classes from a single flag and passes both the same shared
 * dependencies. Only the single view holder also gets the first-playback help toast delegate. Each
 * call builds a new holder and reads the screen capture preference again, so a changed diagnostics
 * setting reaches only holders made after it.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.content.Context
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.ui.player.FirstPlaybackHelpToastDelegateTv
import com.zalnono.f1.ui.player.PlayerTypeOverlayAssistant
import com.zalnono.f1.ui.tiledmediaplayer.single.TiledSinglePlayerViewHolderTv

/**
 * Builds the view holder of the TV tiled player: the multi view grid, or the single view with
 * one channel at a time. Screen capture follows the diagnostics setting read at creation.
 */
class TiledPlayerViewHolderFactoryTv(
    private val playerTypeOverlayAssistant: PlayerTypeOverlayAssistant,
    private val diagnosticsPreferences: DiagnosticsPreferencesManager,
    private val channelsMetadataProvider: ChannelsMetadataProvider,
    private val dictionary: DictionaryRepo,
    private val configuration: Configuration,
    private val firstPlaybackHelpToastDelegate: FirstPlaybackHelpToastDelegateTv,
    private val videoPlayerAnalyticsInteractor: VideoPlayerAnalyticsInteractor,
) {

    /**
     * Both branches must fit the declared return type, so TiledSinglePlayerViewHolderTv is a
     * subtype of TiledPlayerViewHolderTv and is handed back as that type.
     */
    fun createViewHolder(context: Context, isMultiView: Boolean): TiledPlayerViewHolderTv =
        if (isMultiView) {
            TiledPlayerViewHolderTv(
                context,
                diagnosticsPreferences.isScreenCaptureEnabled,
                channelsMetadataProvider,
                dictionary,
                configuration,
                playerTypeOverlayAssistant,
                videoPlayerAnalyticsInteractor
            )
        } else {
            // Its argument list differs from the grid holder's by the help toast delegate, which
            // sits before the overlay assistant. This order has to match that class's constructor.
            TiledSinglePlayerViewHolderTv(
                context,
                diagnosticsPreferences.isScreenCaptureEnabled,
                channelsMetadataProvider,
                dictionary,
                configuration,
                firstPlaybackHelpToastDelegate,
                playerTypeOverlayAssistant,
                videoPlayerAnalyticsInteractor
            )
        }
}
