/*
 * Sends the telemetry's metadata, tied to the selected content item, to the player as Bitmovin
 * custom data.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.analytics.interactors.video.TiledPlayerBitmovinTelemetry
import com.evnono.clearvrplayer.ContentItem

internal suspend fun TiledPlayer.updateBitmovinTelemetry(
    selectedContentItem: ContentItem,
    bitmovinTelemetry: TiledPlayerBitmovinTelemetry,
) {
    val result = player.updateBitmovinTelemetryCustomData(
        selectedContentItem,
        bitmovinTelemetry.metadata,
    )
    // A failed result is only logged as a warning, and the function returns Unit, so the caller
    // never learns of it.
    if (result.isFailure()) {
        TiledPlayer.w(
            "Failed to update Bitmovin player telemetry custom data, reason: $result")
    }
}
