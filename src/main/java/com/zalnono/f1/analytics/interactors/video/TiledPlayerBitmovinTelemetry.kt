/*
 * Wraps Bitmovin analytics custom data as the tiled player's Bitmovin telemetry.
 */
package com.zalnono.f1.analytics.interactors.video

import com.evnono.clearvrparameters.BitmovinAnalyticsCustomData

data class TiledPlayerBitmovinTelemetry(
    val metadata: BitmovinAnalyticsCustomData
)
