package com.zalnono.f1.ui.tiledmediaplayer.viewmodel

import com.zalnono.f1.analytics.interactors.video.TiledPlayerBitmovinTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerCastTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerNewRelicTelemetry
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo

/**
 * What one multiview playback start needs: the play info, where to start, the telemetry for the
 * player and for a cast receiver, and the item being played.
 */
data class PlaybackViewModel(
    val playInfo: ContentPlayInfo,
    val playHead: PlayHead,
    val bitmovinTelemetry: TiledPlayerBitmovinTelemetry,
    val castTelemetry: TiledPlayerCastTelemetry,
    val newRelicTelemetry: TiledPlayerNewRelicTelemetry,
    val contentItem: ContentItem,
)
