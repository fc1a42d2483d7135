package com.zalnono.f1.analytics.interactors.video

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo

/**
 * The tiled player's own analytics fields as a flat map; the cast receiver key is left out because
 * only a cast receiver reports under it.
 */
fun getTiledPlayerCustomMetadata(
    bitmovinAnalytics: BitmovinAnalyticsInteractor,
    contentItem: ContentItem,
    playInfo: ContentPlayInfo,
): TiledPlayerTelemetry = TiledPlayerTelemetry(
    bitmovinAnalytics.buildTiledPlayerCustomMetadata(contentItem, playInfo)
        .toCastTelemetryMetadata() - BitmovinAnalyticsInteractor.MetadataKey.CAST_ANALYTICS_KEY.key
)

/**
 * The same fields handed to a cast receiver, including its analytics key.
 */
fun getEvnoNoCastMetadata(
    bitmovinAnalytics: BitmovinAnalyticsInteractor,
    contentItem: ContentItem,
    playInfo: ContentPlayInfo,
): TiledPlayerTelemetry = TiledPlayerTelemetry(
    bitmovinAnalytics.buildTiledPlayerCustomMetadata(contentItem, playInfo).toCastTelemetryMetadata()
)
