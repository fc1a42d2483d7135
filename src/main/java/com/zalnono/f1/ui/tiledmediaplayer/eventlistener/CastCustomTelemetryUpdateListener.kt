/*
 * Hands the cast receiver a config built from the play info stored by updateCastConfig. On cast
 * start the listener first calls onTimeToUpdateCastCustomTelemetry, then copies the incoming
 * config, replacing its custom data with the stored play info's metadata map.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.zalnono.f1.model.ContentPlayInfo
import com.evnono.clearvrparameters.CastConfig
import com.evnono.clearvrparameters.Feed
import com.evnono.clearvrplayer.EvnonoPlayer

/**
 * Lets the telemetry be refreshed right before a cast starts, and hands the receiver the custom
 * metadata of the latest play info, so the cast carries the channel currently shown as main.
 */
class CastCustomTelemetryUpdateListener(
    private val onTimeToUpdateCastCustomTelemetry: () -> Unit
) : SimpleCastEventListener() {

    private var playInfo: ContentPlayInfo? = null
    private var channelId: Int? = null

    /**
     * Keeps the latest values; each call replaces the previous ones, and a cast that starts later
     * reads them.
     */
    fun updateCastConfig(playInfo: ContentPlayInfo, channelId: Int?) {
        this.playInfo = playInfo
        this.channelId = channelId
    }

    override fun onCastWillStart(feed: Feed, castConfig: CastConfig, player: EvnonoPlayer): CastConfig {
        // The callback runs before the play info check, so it still runs when updateCastConfig was
        // never called and the config passes through unchanged.
        onTimeToUpdateCastCustomTelemetry()
        val info = playInfo ?: return castConfig
        // The content type and DRM config are kept as given. The URL and feed of the incoming
        // config win when present; otherwise the manifest URL and the feed argument fill them.
        return CastConfig(
            castConfig.contentType,
            castConfig.url ?: info.manifestUrl,
            castConfig.drmConfig,
            info.metadata.toMap(),
            castConfig.feed ?: feed
        )
    }
}
