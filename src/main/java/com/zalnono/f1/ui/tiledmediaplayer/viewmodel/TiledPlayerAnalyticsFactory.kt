/*
 * Builds static analytics metadata for one tiled playback. It is an injectable wrapper that passes
 * every argument by name to the interactor's buildTiledPlayerCustomMetadata. Multiview callers
 * pass only the content item and play info; single view callers also pass a reporting name and a
 * driver, and set isMultiview to false.
 */
package com.zalnono.f1.ui.tiledmediaplayer.viewmodel

import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor.AnalyticsMetadata
import com.zalnono.f1.analytics.interactors.video.buildTiledPlayerCustomMetadata
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.model.DriverInfo
import javax.inject.Inject

/**
 * Builds the static analytics metadata of one tiled playback; single view mode passes the channel's
 * reporting name and driver and turns multiview off.
 */
class TiledPlayerAnalyticsFactory @Inject constructor(
    private val bitmovinAnalyticsInteractor: BitmovinAnalyticsInteractor
) {

    /**
     * By default the reporting name and driver are null and multiview is on; all values are
     * forwarded unchanged.
     */
    fun createPlaybackStaticBitmovinAnalyticsWith(
        contentItem: ContentItem,
        playInfo: ContentPlayInfo,
        reportingName: String? = null,
        driverInfo: DriverInfo? = null,
        isMultiview: Boolean = true
    ): AnalyticsMetadata = bitmovinAnalyticsInteractor.buildTiledPlayerCustomMetadata(
        contentItem = contentItem,
        playInfo = playInfo,
        isMultiview = isMultiview,
        reportingName = reportingName,
        driverInfo = driverInfo
    )
}
