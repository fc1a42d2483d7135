/*
 * Hands the given New Relic custom data, tied to the selected content item, to the player's
 * telemetry.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrparameters.NewRelicTelemetryCustomData
import com.evnono.clearvrplayer.ContentItem

internal suspend fun TiledPlayer.updateNewRelicTelemetry(
    selectedContentItem: ContentItem,
    newRelicTelemetryCustomData: NewRelicTelemetryCustomData,
) {
    val result = player.updateNewrelicTelemetryCustomData(
        selectedContentItem,
        newRelicTelemetryCustomData,
    )
    // A failure is only logged as a warning, with the result in the message, and is not returned
    // to the caller.
    if (result.isFailure()) {
        TiledPlayer.w(
            "Failed to update New Relic player telemetry custom data, reason: $result")
    }
}
