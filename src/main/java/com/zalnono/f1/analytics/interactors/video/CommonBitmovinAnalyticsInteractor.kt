/*
 * Assembles the AnalyticsMetadata for one playback from the content item, play info, optional
 * driver, device build data and the current session. Missing values are replaced by a localized
 * null placeholder or an empty string. Paired values are joined through the
 * two_strings_with_delimiter resource or the local pipe constant. The cast sender decides which
 * CDN name and version are reported, and the finished metadata goes to the converters that turn it
 * into source metadata, telemetry data or a cast map.
 */
package com.zalnono.f1.analytics.interactors.video

import android.content.Context
import android.os.Build
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor.AnalyticsMetadata
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor.CastSender
import com.zalnono.f1.extension.analyticsDevicePlatform
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.model.Constants
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.utils.ifNullOrEmpty
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.player.api.Player
import com.evnono.clearvrplayer.EvnonoPlayer
import timber.log.Timber

/**
 * Joins manufacturer with model, and cdnProvider with experimentName.
 */
private const val TOP_DEL = "|"
/**
 * Reported instead of any driver or reporting name whenever the content has at most one primary
 * channel.
 */
private const val VOD_SINGLE_STREAM = "VOD-SingleStream"
private const val UNKNOWN = "unknown"

/**
 * Only licenseKey is read from the config. userId and entitlement are read from their sources on
 * every build, so each result reflects the state at call time.
 */
class CommonBitmovinAnalyticsInteractor(
    override val bitmovinAnalyticsConfig: AnalyticsConfig,
    val authenticationUseCase: AuthenticationUseCase,
    val entitlementUseCase: EntitlementUseCase,
    val applicationContext: Context,
    val deviceInfo: DeviceInfo,
    val sessionRepository: SessionRepository
) : BitmovinAnalyticsInteractor {
    override fun buildAnalyticsMetadata(
        contentItem: ContentItem,
        driverInfo: DriverInfo?,
        additionalTitle: String,
        contentPlayInfo: ContentPlayInfo,
        reportingName: String?,
        isLive: Boolean,
        castSender: CastSender,
        isMultiview: Boolean
    ): AnalyticsMetadata {


        // The placeholder keeps both halves of the delimited racing-number and genre/session
        // strings present when a source value is missing.
        val nullString = applicationContext.getString(R.string.upper_case_null)
        val racingNumberKey = driverInfo?.racingNumber?.toString() ?: nullString
        val genre = contentItem.genres?.getOrNull(0)?.ifNullOrEmpty { nullString } ?: nullString
        val meetingSessionKey = contentItem.meetingSessionKey?.ifNullOrEmpty { nullString } ?: nullString
        // True for null, empty or one-channel lists; three channels give false, which lets the
        // driver-based reporting id be used.
        val isVodWithOnlySingleStream = contentItem.primaryChannels.isNullOrEmpty() || contentItem.primaryChannels?.size == 1

        val reportingVideoId = if (isVodWithOnlySingleStream) {
            VOD_SINGLE_STREAM
        } else {
            // Example: with reportingName null, additional title abc and racing number 44, the
            // result is ABC and 44 joined by the resource delimiter; a null racing number yields
            // the placeholder instead.
            reportingName ?: applicationContext.getString(R.string.two_strings_with_delimiter, additionalTitle.uppercase(), racingNumberKey)
        }
       val videoId =  applicationContext.getString(R.string.two_strings_with_delimiter, contentItem.contentId.toString(), contentItem.externalId)

        // Positional destructuring reads analyticsRoles as the third component and entitlement as
        // the ninth, so reordering ContentPlayInfo's properties would silently change what is read
        // here.
        val (_, _, analyticsRoles, _, _, _, _, _, entitlement) = contentPlayInfo
        val reportingEntitlement = entitlement?.takeUnless { it.isBlank() } ?: ""
        val reportingAnalyticsRoles = analyticsRoles ?: ""

        val platform = deviceInfo.analyticsDevicePlatform();

        val deviceModel =  if (Build.MODEL.isNullOrEmpty())UNKNOWN else Build.MODEL
        // Amazon devices report the model alone; other devices report, for example, google|Pixel 7
        // from manufacturer Google and model Pixel 7.
        val model = if (deviceInfo.isAmazonDevice()) deviceModel else  "${Build.MANUFACTURER.ifNullOrEmpty { UNKNOWN }.lowercase()}$TOP_DEL$deviceModel"
        Timber.v("Custom data Platform $platform and model $model")


        // Exhaustive over CastSender, so a new sender needs its own branch here.
        val (cdnProvider, experimentName) = when (castSender) {
            CastSender.BITMOVIN -> "bitmovin" to Player.sdkVersion
            CastSender.TILED_MEDIA -> "evnono" to EvnonoPlayer.getVersion()
        }

        // Constructor arguments are positional, and platform is passed twice. The reporting id is
        // sent only for single-stream content or when a reporting name or driver is given;
        // otherwise it is null.
        return AnalyticsMetadata(
            bitmovinAnalyticsConfig.licenseKey,
            contentItem.globalTitle ?: "",
            sessionRepository.userId,
            videoId,
            isLive,
            reportingEntitlement,
            reportingAnalyticsRoles,
            if (isVodWithOnlySingleStream || reportingName != null || driverInfo != null) reportingVideoId else null,
            contentItem.contentSubtype,
            contentItem.year,
            contentItem.globalMeetingName,
            applicationContext.getString(R.string.two_strings_with_delimiter, genre, meetingSessionKey),
            Constants.getExpandedAbbreviation(contentItem.seriesShortName),
            driverInfo?.teamName ?: "",
            cdnProvider,
            platform,
            "$cdnProvider$TOP_DEL$experimentName",
            platform,
            isMultiview.toString(),
            model,
            entitlementUseCase.entitlement,
            )
    }

}
