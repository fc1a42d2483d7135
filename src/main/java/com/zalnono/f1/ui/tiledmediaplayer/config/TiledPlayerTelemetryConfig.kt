/*
 * Holds the telemetry config together with the two consent flags that create read.
 */
package com.zalnono.f1.ui.tiledmediaplayer.config

import com.evnono.clearvrparameters.TelemetryConfig

data class TiledPlayerTelemetryConfig(
    val config: TelemetryConfig,
    val isBitmovinEnabled: Boolean,
    val isNewRelicEnabled: Boolean
)
