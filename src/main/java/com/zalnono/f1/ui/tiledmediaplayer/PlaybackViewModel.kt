/*
 * Groups what playback needs into one value: the content's play info, its play head, and separate
 * player and cast telemetry.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.analytics.interactors.video.TiledPlayerTelemetry
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.model.ContentPlayInfo

data class PlaybackViewModel(
    val playInfo: ContentPlayInfo,
    val playHead: PlayHead,
    val playerAnalytics: TiledPlayerTelemetry,
    val castAnalytics: TiledPlayerTelemetry,
)
