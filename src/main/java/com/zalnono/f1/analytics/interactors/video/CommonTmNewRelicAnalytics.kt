/*
 * Builds the New Relic telemetry payload for a playback by combining Bitmovin analytics metadata
 * with session attributes, the current content item's video type, the current steering URL and the
 * app display language. The injected providers are read when the method runs, and the resulting
 * key-value map goes through removeNullValues before it is wrapped.
 */
package com.zalnono.f1.analytics.interactors.video

import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor.AnalyticsMetadata
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor.MetadataKey
import com.zalnono.f1.interactors.composer.videodetails.CurrentPlayerSteeringUrl
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.utils.removeNullValues
import com.evnono.clearvrparameters.NewRelicTelemetryCustomData
import javax.inject.Inject

class CommonTmNewRelicAnalytics @Inject constructor(
    private val newRelicSessionAttributes: NewRelicSessionAttributesInteractor,
    private val playbackUseCase: PlaybackUseCase,
    private val currentSteeringUrl: CurrentPlayerSteeringUrl,
    private val languageProvider: LanguageInfoProvider
) {

    @SuppressWarnings(
        "LongMethod", //Long to pass a lot of data
    )
    /**
     * The injected providers are read anew on each call, so calls made before and after a content
     * or language change can give different payloads.
     */
    fun createFrom(
        bmAnalytics: AnalyticsMetadata,
    ): NewRelicTelemetryCustomData {
        val url = currentSteeringUrl.url

        // Keys do not follow customData numbering: ENTITLEMENT takes customData14, MULTIVIEW
        // customData12, and STREAM_TYPE the experiment name. A blank display language becomes
        // null, which makes it the same as a missing value. VIDEO_TYPE is null when no content
        // item is current.
        val metaData = mapOf(
            MetadataKey.CHANNEL.key to bmAnalytics.customData1,
            MetadataKey.SUB_TYPE.key to bmAnalytics.customData2,
            MetadataKey.SEASON.key to bmAnalytics.customData3,
            MetadataKey.GRAND_PRIX.key to bmAnalytics.customData4,
            MetadataKey.SESSION_IDENTIFIER.key to bmAnalytics.customData5,
            MetadataKey.SERIES.key to bmAnalytics.customData6,
            MetadataKey.ENTITLEMENT.key to bmAnalytics.customData14,
            MetadataKey.SUBSCRIBER_ID.key to newRelicSessionAttributes.subscriberId,
            MetadataKey.SESSION_ID.key to newRelicSessionAttributes.sessionsId,
            MetadataKey.STREAM_TYPE.key to bmAnalytics.experimentName,
            MetadataKey.CDN.key to bmAnalytics.cdnProvider,
            MetadataKey.VIDEO_TYPE.key to playbackUseCase.currentContentItem?.videoTypeRaw,
            MetadataKey.DEVICE_PLATFORM.key to newRelicSessionAttributes.devicePlatform,
            MetadataKey.MULTIVIEW.key to bmAnalytics.customData12,
            MetadataKey.STEERING_RESPONSE.key to url,
            MetadataKey.APP_LANGUAGE.key to languageProvider.displayLanguage.takeIf { it.isNotBlank() }
        ).removeNullValues()
        return NewRelicTelemetryCustomData(metaData)
    }
}
