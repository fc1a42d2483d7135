/*
 * Declares casting hooks: starting Chromecast, sending telemetry to the receiver and applying cast
 * telemetry to a player.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.analytics.interactors.video.TiledPlayerCastTelemetry
import com.evnono.clearvrplayer.EvnonoPlayer

interface TiledPlayerCastDelegate {

    fun initChromecast()

    fun sendTelemetryToReceiver()

    fun applyCastTelemetry(player: EvnonoPlayer, castTelemetry: TiledPlayerCastTelemetry)
}
