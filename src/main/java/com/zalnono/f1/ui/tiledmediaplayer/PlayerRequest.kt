/*
 * Defines the closed set of requests the tiled media player can receive: play, pause, seek, time
 * shift, applying a desired state, and updating telemetry custom data for a content item. Each
 * subtype passes its own simple class name to the sealed base, whose toString returns that name.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrparameters.BitmovinAnalyticsCustomData
import com.evnono.clearvrparameters.DesiredStateConfig
import com.evnono.clearvrparameters.NewRelicTelemetryCustomData
import com.evnono.clearvrplayer.ContentItem
import kotlin.time.Duration

internal sealed class PlayerRequest(private val name: String) {
    override fun toString(): String = name

    data object ActionPlay : PlayerRequest(ActionPlay::class.java.simpleName)
    data object ActionPause : PlayerRequest(ActionPause::class.java.simpleName)
    data class ActionSeekTo(val position: Duration) :
        PlayerRequest(ActionSeekTo::class.java.simpleName)

    data class TimeShiftTo(val timeShift: Duration) :
        PlayerRequest(TimeShiftTo::class.java.simpleName)

    /**
     * The config is nullable, so this request may carry no desired state at all.
     */
    data class ApplyDesiredState(val config: DesiredStateConfig?) :
        PlayerRequest(ApplyDesiredState::class.java.simpleName)
    /**
     * Each telemetry update names the content item its custom data applies to.
     */
    data class UpdateNewRelicTelemetryCustomData(
        val tmContentItem: ContentItem,
        val data: NewRelicTelemetryCustomData
    ) : PlayerRequest(UpdateNewRelicTelemetryCustomData::class.java.simpleName)
    data class UpdateBitmovinTelemetryCustomData(
        val tmContentItem: ContentItem,
        val data: BitmovinAnalyticsCustomData
    ) : PlayerRequest(UpdateBitmovinTelemetryCustomData::class.java.simpleName)
}
