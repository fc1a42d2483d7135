package com.zalnono.f1.ui.tiledmediaplayer.viewmodel

import com.zalnono.f1.analytics.interactors.video.TiledPlayerBitmovinTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerCastTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerNewRelicTelemetry
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.ui.player.SingleViewChannelId

/**
 * A single view mode playback start or channel switch; channelId is the channel whose load result
 * is reported back to the view model.
 */
data class SingleViewModePlaybackViewModel(
    val playInfo: ContentPlayInfo,
    val playHead: PlayHead,
    val bitmovinTelemetry: TiledPlayerBitmovinTelemetry,
    val castTelemetry: TiledPlayerCastTelemetry,
    val newRelicTelemetry: TiledPlayerNewRelicTelemetry,
    val contentItem: ContentItem,
    val channelId: SingleViewChannelId,
)
