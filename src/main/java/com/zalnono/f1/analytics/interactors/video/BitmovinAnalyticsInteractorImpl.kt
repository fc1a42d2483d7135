package com.zalnono.f1.analytics.interactors.video

import android.content.Context
import android.os.Build
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.extension.isAmazonTvDevice
import com.zalnono.f1.extension.isAndroidTv
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.model.Constants
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.utils.ifNullOrEmpty
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import timber.log.Timber

/**
 * Builds the Bitmovin source metadata for a playback, filling absent values with the upper-case
 * null string so reports keep a fixed shape.
 */
class BitmovinAnalyticsInteractorImpl(
    override val bitmovinAnalyticsConfig: AnalyticsConfig,
    val authenticationUseCase: AuthenticationUseCase,
    val applicationContext: Context,
    val deviceInfo: DeviceInfo
) : BitmovinAnalyticsInteractor {

    /**
     * Build Bitmovin source metadata.
     *
     * @param contentItem is a class that represent loaded data. Contains primary channels inside.
     *
     * @param reportingName is the title used when the content has several primary channels.
     *
     * @param isLive indicate if streaming is live.
     */
    override fun buildSourceMetadata(
        contentItem: ContentItem,
        driverInfo: DriverInfo?,
        additionalTitle:String,
        contentPlayInfo: ContentPlayInfo,
        reportingName:String?,
        isLive:Boolean
    ): SourceMetadata {
        // Placeholder reported wherever a source value is missing, so dashboards show it rather
        // than an empty field.
        val nullValue = applicationContext.getString(R.string.upper_case_null)

        // Without a driver, or a driver with no racing number, the title falls back to the null
        // placeholder.
        val playerTitle = driverInfo?.racingNumber?.toString() ?: nullValue

        // Only the first item of the `genres` array is reported.
        val playerSubTitle =
            if (contentItem.genres?.getOrNull(0).isNullOrEmpty()) nullValue else contentItem.genres?.get(0)
        // A null or empty session key is reported as the null placeholder too.
        val contentTitleKey = contentItem.meetingSessionKey.ifNullOrEmpty { nullValue }

        // Content with no or a single primary channel is reported as a single stream.
        val title = if (contentItem.primaryChannels.isNullOrEmpty()
            || contentItem.primaryChannels?.size == 1
        )
            "VOD-SingleStream"
        else {
            // An explicit reportingName wins; otherwise the upper-cased additional title is joined
            // with the racing number.
            reportingName ?: applicationContext.getString(
                R.string.two_strings_with_delimiter,
                additionalTitle.uppercase(),
                playerTitle
            )
        }

        // Video id is built from 'contentId' and 'externalId'
        val videoIdString = applicationContext.getString(
            R.string.two_strings_with_delimiter,
            contentItem.contentId.toString(),
            contentItem.externalId
        )

        // Destructures by position: first component is the streaming URL, third the subscription
        // manifest; reordering ContentPlayInfo's properties changes these.
        val (streamingUrl, _, subscriptionManifest) = contentPlayInfo
        // Any URL without "akamaized" in it, case-insensitively, is reported as Cloudfront.
        val cdn = if (streamingUrl.lowercase().contains("akamaized")) "Akamai" else "Cloudfront"

        // Order matters: an Amazon TV device is also an Amazon device, so the TV check must come
        // first.
        val platform = if (isAmazonTvDevice(deviceInfo)) "amazonfireTV"
        else if(isAmazonDevice(deviceInfo)) "amazonfire"
        else if (isAndroidTv(deviceInfo)) "androidTV"
        else "android"

        val deviceModel = Build.MODEL.ifNullOrEmpty { "unknown" }
        // Amazon devices report the model alone; others report "manufacturer|model" with the
        // manufacturer lower-cased.
        val deviceDescription = if (isAmazonDevice(deviceInfo)) {
            deviceModel
        } else {
            val manufacturer = Build.MANUFACTURER.ifNullOrEmpty { "unknown" }
            "${manufacturer.lowercase()}|$deviceModel"
        }

        Timber.v("Custom data Platform $platform and model $deviceDescription")

        // CustomData is positional: each argument fills the custom data slot of that index, so
        // inserting or removing a null shifts every later value.
        val customData = CustomData(
            //title of user’s selected stream
            title,
            contentItem.contentSubtype,
            //calendar Year
            contentItem.year,
            contentItem.meetingName,
            applicationContext.getString(
                R.string.two_strings_with_delimiter,
                playerSubTitle,
                contentTitleKey
            ),
            //Populated for series-specific bitmovin analytics values
            Constants.getExpandedAbbreviation(contentItem.seriesShortName),
            //the team name of the selected driver
            driverInfo?.teamName,
            null,
            platform,
            null,
            null,
            null,
            deviceDescription,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            //SS Manifest
            subscriptionManifest
        )

        // The Bitmovin title is the global title, not the stream title computed above, which goes
        // into custom data.
        return SourceMetadata(
            //Entitled video title
            title = contentItem.globalTitle,
            videoId = videoIdString,
            cdnProvider = cdn,
            customData = customData,
            isLive = isLive
        )
    }

}
