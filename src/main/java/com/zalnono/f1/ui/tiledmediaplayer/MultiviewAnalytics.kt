package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.analytics.interactors.video.TiledPlayerBitmovinTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerNewRelicTelemetry

/**
 * Wires a player and the base telemetry whose metadata each tile update builds on.
 */
interface MultiviewAnalytics {

    fun registerPlayer(player: TiledPlayer)

    fun registerBmBaseTelemetry(telemetry: TiledPlayerBitmovinTelemetry)

    fun registerNewRelicBaseTelemetry(telemetry: TiledPlayerNewRelicTelemetry)
}
