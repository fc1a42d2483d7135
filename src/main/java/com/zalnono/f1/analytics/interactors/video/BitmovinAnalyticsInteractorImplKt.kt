/*
 * Converts a built AnalyticsMetadata into the three shapes the analytics paths use: Bitmovin
 * SourceMetadata, the Evnono BitmovinAnalyticsCustomData telemetry object, and a string-keyed map
 * for cast telemetry. buildTiledPlayerCustomMetadata is the entry point for tiled playback. It
 * fills in the fixed arguments and delegates to buildAnalyticsMetadata, and one of the converters
 * then turns that result into its target. Each target carries a different subset of the numbered
 * custom data slots, so a new slot has to be added to each converter separately.
 */
@file:JvmName("BitmovinAnalyticsInteractorImplKt")

package com.zalnono.f1.analytics.interactors.video

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.isLive
import com.zalnono.f1.utils.removeNullValuesMutable
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import com.evnono.clearvrparameters.BitmovinAnalyticsCustomData

/**
 * customData1 to customData7 fill the first seven CustomData parameters by position and the rest
 * are passed by name, so customData8, customData10 and customData11 are not set here and the
 * constructor's defaults apply.
 */
fun BitmovinAnalyticsInteractor.AnalyticsMetadata.toBitmovinSourceMetadata(): SourceMetadata {
    return SourceMetadata(
        title = title,
        videoId = videoId,
        isLive = isLive,
        customData = CustomData(
            customData1,
            customData2,
            customData3,
            customData4,
            customData5,
            customData6,
            customData7,
            customData9 = customData9,
            customData12 = customData12,
            customData13 = customData13,
            customData14 = customData14,
            experimentName = experimentName
        ),
        cdnProvider = cdnProvider
    )
}

/**
 * Builds the Evnono telemetry payload from the same fields as the source metadata, adding the
 * user id under customUserID.
 */
fun BitmovinAnalyticsInteractor.AnalyticsMetadata.toBitmovinTelemetryUpdateCustomData() =
    BitmovinAnalyticsCustomData().also {
        it.cdnProvider = cdnProvider
        it.experimentName = experimentName
        it.videoID = videoId
        it.videoTitle = title
        it.customUserID = customUserId
        it.customData1 = customData1
        it.customData2 = customData2
        it.customData3 = customData3
        it.customData4 = customData4
        it.customData5 = customData5
        it.customData6 = customData6
        it.customData7 = customData7
        // This is the same slot set as the source metadata: 1 to 7, 9 and 12 to 14.
        it.customData9 = customData9
        it.customData12 = customData12
        it.customData13 = customData13
        it.customData14 = customData14
    }

/**
 * Adds no formatting of its own; the text is whatever the custom data class's toString produces.
 */
fun BitmovinAnalyticsCustomData.toDebugString() = this.toString()


/**
 * Unlike the other converters, this map carries castAnalyticsKey and customData8, 10 and 11 but
 * not 9, 13 or 14, and it adds config under a literal key. Its values mix String and Boolean, so
 * the map holds Any? values before removeNullValuesMutable is applied.
 */
fun BitmovinAnalyticsInteractor.AnalyticsMetadata.toCastTelemetryMetadata() =
    mutableMapOf(
        BitmovinAnalyticsInteractor.MetadataKey.USER_ID.key to customUserId,
        BitmovinAnalyticsInteractor.MetadataKey.CAST_ANALYTICS_KEY.key to castAnalyticsKey,
        BitmovinAnalyticsInteractor.MetadataKey.TITLE.key to title,
        BitmovinAnalyticsInteractor.MetadataKey.VIDEO_ID.key to videoId,
        BitmovinAnalyticsInteractor.MetadataKey.IS_LIVE.key to isLive,
        BitmovinAnalyticsInteractor.MetadataKey.CDN_PROVIDER.key to cdnProvider,
        BitmovinAnalyticsInteractor.MetadataKey.EXPERIMENT_NAME.key to experimentName,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_1.key to customData1,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_2.key to customData2,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_3.key to customData3,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_4.key to customData4,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_5.key to customData5,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_6.key to customData6,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_7.key to customData7,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_8.key to customData8,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_10.key to customData10,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_11.key to customData11,
        BitmovinAnalyticsInteractor.MetadataKey.CUSTOM_DATA_12.key to customData12,
        "config" to config
    ).removeNullValuesMutable()

/**
 * Fixes castSender to TILED_MEDIA, so the shared builder reports cdnProvider evnono with the
 * Evnono player version as experimentName. A missing driver gives an empty additional title, and
 * liveness comes from the content item.
 */
fun BitmovinAnalyticsInteractor.buildTiledPlayerCustomMetadata(
    contentItem: ContentItem,
    playInfo: ContentPlayInfo,
    isMultiview: Boolean = true,
    reportingName: String? = null,
    driverInfo: DriverInfo? = null
): BitmovinAnalyticsInteractor.AnalyticsMetadata {
    // Arguments are positional and must follow buildAnalyticsMetadata's order: content, driver,
    // additional title, play info, reporting name, live flag, sender, multiview.
    return buildAnalyticsMetadata(
        contentItem,
        driverInfo,
        driverInfo?.title ?: "",
        playInfo,
        reportingName,
        contentItem.isLive(),
        BitmovinAnalyticsInteractor.CastSender.TILED_MEDIA,
        isMultiview
    )
}
