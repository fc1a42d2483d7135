/*
 * Holds tiled player telemetry as a string-keyed map of arbitrary values.
 */
package com.zalnono.f1.analytics.interactors.video

data class TiledPlayerTelemetry(
    val metadata: Map<String, Any>
)
