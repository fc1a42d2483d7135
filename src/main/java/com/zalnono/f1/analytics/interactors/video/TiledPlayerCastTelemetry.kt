/*
 * Wraps an untyped map with string keys as the tiled player's cast telemetry.
 */
package com.zalnono.f1.analytics.interactors.video

data class TiledPlayerCastTelemetry(
    val metadata: Map<String, Any>
)
