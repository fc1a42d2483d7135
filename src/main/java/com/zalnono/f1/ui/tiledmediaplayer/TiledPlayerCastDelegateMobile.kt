/*
 * Wires casting for the tiled player: initChromecast sets up the cast context from the given
 * config, and applyCastTelemetry stores a closure bound to one player and its telemetry.
 * sendTelemetryToReceiver later runs that closure, but only when Bitmovin analytics is enabled. A
 * send before any apply does nothing, and each apply replaces the previous player and telemetry.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.video.TiledPlayerCastTelemetry
import com.evnono.clearvrparameters.ChromecastConfig
import com.evnono.clearvrplayer.EvnonoPlayer

class TiledPlayerCastDelegateMobile(
    private val chromecastInitializer: ChromecastInitializer,
    internal val isBitmovinAnalyticsEnabled: Boolean,
    internal val chromecastConfig: ChromecastConfig
) : TiledPlayerCastDelegate {

    private var sendCustomCastTelemetryToCastDevice: () -> Unit = {}

    override fun initChromecast() = chromecastInitializer.initWith(chromecastConfig)

    override fun sendTelemetryToReceiver() {
        if (isBitmovinAnalyticsEnabled) {
            sendCustomCastTelemetryToCastDevice()
        }
    }

    override fun applyCastTelemetry(player: EvnonoPlayer, castTelemetry: TiledPlayerCastTelemetry) {
        sendCustomCastTelemetryToCastDevice = {
            TiledPlayer.d("Send custom cast telemetry: $castTelemetry")
            if (isBitmovinAnalyticsEnabled) {
                val response = player.sendMessage(
                    BitmovinAnalyticsInteractor.createCastConfigMessage(castTelemetry.metadata),
                    chromecastConfig.castNamespace
                )
                // A non-null response from sendMessage is treated as the send error and logged.
                response?.let {
                    TiledPlayer.w("Failed to send telemetry to cast device, error: $it")
                }
            } else {
                TiledPlayer.d("Won't send cast telemetry. Disabled for player $player")
            }
        }
    }
}
