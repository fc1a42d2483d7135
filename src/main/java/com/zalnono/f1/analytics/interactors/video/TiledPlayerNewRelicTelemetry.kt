/*
 * Wraps New Relic custom data as the tiled player's New Relic telemetry.
 */
package com.zalnono.f1.analytics.interactors.video

import com.evnono.clearvrparameters.NewRelicTelemetryCustomData

data class TiledPlayerNewRelicTelemetry(
    val metadata: NewRelicTelemetryCustomData
)
