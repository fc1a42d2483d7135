/*
 * Creates a TiledPlayer for a given activity and its views holder. It passes along the injected
 * configuration, factories and use cases, and adds a new playback event source for each player.
 * The player licence is read from the configuration on every call rather than stored here.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import androidx.appcompat.app.AppCompatActivity
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCase
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.ui.tiledmediaplayer.config.DrmConfigFactory
import com.zalnono.f1.ui.tiledmediaplayer.config.TelemetryConfigFactory
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.TiledPlaybackEventSourceImpl
import javax.inject.Inject

/**
 * Builds the tiled player for the TV app. TV has no cast sender, so the player gets no cast
 * delegate.
 */
class TiledPlayerFactoryTv @Inject constructor(
    private val config: Configuration,
    private val drmConfigFactory: DrmConfigFactory,
    private val telemetryConfigFactory: TelemetryConfigFactory,
    private val preferredAudioTrack: PreferredAudioTrack,
    private val headersBuilder: Headers.Builder,
    private val enhancedAudioUseCase: EnhancedAudioUseCase,
) : TiledPlayerFactory {

    override fun createPlayer(
        activity: AppCompatActivity,
        viewsHolder: TiledPlayer.ViewsHolder,
    ): TiledPlayer =
        TiledPlayer(
            activity,
            TiledPlaybackEventSourceImpl(),
            null,
            viewsHolder,
            drmConfigFactory,
            telemetryConfigFactory,
            config.evnoNoPlayerLicense,
            preferredAudioTrack,
            headersBuilder,
            enhancedAudioUseCase,
        )
}
