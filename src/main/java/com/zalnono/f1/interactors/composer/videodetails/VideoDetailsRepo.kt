/*
 * Fetches the details of one content item and returns the caller's ContentItem filled from the
 * response, with user personalisation and a player added. getVideoDetailsAsync builds the request
 * with DetailsRequestFactory, calls ContentService, reports the response source to analytics, and
 * maps the container onto the given item through mapToContentItem, which mutates and returns that
 * same item. It then runs the personalisation request, made only when the response marks it
 * personalised, alongside the steered player lookup. An unsuccessful response or a missing
 * container throws, while personalisation request errors fall back to playHead -1 and myList
 * DISABLED.
 */
package com.zalnono.f1.interactors.composer.videodetails

import android.text.TextUtils
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.ApiSourceAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.composer.DriversListComparator
import com.zalnono.f1.model.Constants
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayer
import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.PrimaryChannelInfo
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.model.UserMyList
import com.zalnono.f1.model.getVideoType
import com.zalnono.f1.net.tryToRecoverIfRequired
import com.zalnono.f1.net.api.ContentService
import com.zalnono.f1.net.model.content.Container
import com.zalnono.f1.net.model.content.ContentVideoResponse
import com.zalnono.f1.net.model.content.PersonalisationRequestInfo
import com.zalnono.f1.net.model.content.isPersonalised
import com.zalnono.f1.utils.awaitBoth
import com.zalnono.f1.utils.isEnabled
import io.reactivex.Flowable
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.rxFlowable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Only this errorDescription becomes a ContentUnavailableException in getContainerOrThrow; any
 * other failure throws a plain Exception carrying the resultCode.
 */
const val CONTENT_NOT_AVAILABLE_ERROR = "ACN_4004"
const val EMPTY_ERROR = "Empty response!"
/**
 * Written to liveNowUrl when the live-now toggle is off for this device or the response has no
 * URL, so the field is set to this constant rather than null.
 */
const val EMPTY_STRING = ""

/**
 * The details of one item as a Flowable for the Java callers; without a cached item the id alone drives the request.
 */
fun VideoDetailsRepo.getVideoDetailsFor(storedContent: ContentItem?, referrer: String?, contentId: Long): Flowable<ContentItem> =
    rxFlowable { send(getVideoDetailsAsync(storedContent ?: ContentItem(contentId = contentId), referrer)) }

/**
 * Every field is an injected private val and the class keeps no mutable state, so separate calls
 * share nothing but the dependencies.
 */
class VideoDetailsRepo @Inject constructor(
    private val config: Configuration,
    private val apiSourceAnalyticsInteractor: ApiSourceAnalyticsInteractor,
    private val contentService: ContentService,
    private val videoDetailsRequestFactory: DetailsRequestFactory,
    private val personalisationRequestFactory: PersonalisationRequestFactory,
    private val deviceInfo: DeviceInfo,
    private val steeredPlayerRepo: SteeredPlayerRepo
) {

    /**
     * A null item is replaced by a default ContentItem, whose contentId then drives the request.
     * The returned object is the same instance that was passed in, now mutated.
     */
    suspend fun getVideoDetailsAsync(railContentItem: ContentItem?, referrer: String?): ContentItem {
        val inputContentItem = railContentItem ?: ContentItem()

        // The four values are taken in the factory result's component order, which differs from
        // the argument order getContentVideo expects, so the names matter here.
        val (pathSegment, query, referer, origin) = videoDetailsRequestFactory.createFrom(inputContentItem.contentId)
        val response = contentService.getContentVideo(referer, pathSegment, query, origin)
            .tryToRecoverIfRequired()
            .awaitFirst()

        // Analytics runs before getContainerOrThrow, so failed responses are reported too.
        apiSourceAnalyticsInteractor.onVideoResponse(
            source = response.source,
            referrer = referrer
        )

        val output = toContentItem(
            container = response.getContainerOrThrow(),
            railContentItem = inputContentItem
        )
        output.referrer = referrer
        // Set before personalisation so that it stays DISABLED when no personalisation result
        // comes back.
        output.myList = UserMyList.DISABLED

        val steeringUrl = response.steering?.uri

        // Returns null when the response has no personalisation info or it is not personalised;
        // playHead and myList are then left as set above.
        suspend fun requestUserPersonalisation(): Pair<Long, UserMyList>? {
            return response.personalisation
                ?.takeIf(PersonalisationRequestInfo::isPersonalised)
                ?.run {
                    getUserPersonalisation(this).awaitFirst()
                }
        }

        suspend fun resolveContentPlayer(): ContentPlayer {
            return steeredPlayerRepo.getSteeredPlayer(steeringUrl)
        }

        // Personalisation and player are resolved in parallel
        val (userPersonalisation, player) =
            (::requestUserPersonalisation to ::resolveContentPlayer).awaitBoth<Pair<Long, UserMyList>?, ContentPlayer>()

        // Applied only when a personalisation result exists; playHead may be -1 when resume is
        // disabled or missing.
        userPersonalisation?.run {
            output.playHead = this.first
            output.myList = this.second
        }
        output.player = player

        return output
    }

    /**
     * Used when the personalisation request fails: -1 means no resume position.
     */
    private fun personalisationFallback(): Pair<Long, UserMyList> {
        return Pair(-1L, UserMyList.DISABLED)
    }

    /**
     * Only POST is handled; any other method throws IllegalArgumentException directly rather than
     * as a Flowable error, so it escapes getVideoDetailsAsync.
     */
    private fun getUserPersonalisation(
        personalisationRequestInfo: PersonalisationRequestInfo
    ): Flowable<Pair<Long, UserMyList>> {
        val request = personalisationRequestInfo.run {
            personalisationRequestFactory.createFrom(path = uri, body = body, method = httpMethod)
        }
        return when (request.method) {
            HttpMethod.POST ->
                contentService.postContentPersonalisation(
                    request.path,
                    request.headers,
                    request.body.toRequestBody("text/plain".toMediaTypeOrNull())
                )
                    .tryToRecoverIfRequired().map {
                        // Reads the user from the first value of the items map only; a missing map
                        // or user yields -1 and DISABLED below.
                        val user = it.items?.values?.firstOrNull()?.user

                        val playHead =
                            if (config.isPlayResumeEnabled) user?.resume?.playHeadPosition ?: -1L else -1L
                        // DISABLED when the feature is off or there are no selections; otherwise
                        // INCLUDED or EXCLUDED follows the myList selected flag.
                        val myList =
                            if (!config.isMyListEnabled) UserMyList.DISABLED
                            else if (user?.selections == null) UserMyList.DISABLED
                            else if (user.selections.myList.selected) UserMyList.INCLUDED else UserMyList.EXCLUDED

                        playHead to myList
                    }
                    .onErrorReturn {
                        personalisationFallback()
                    }
            else ->
                throw IllegalArgumentException("Personalisation api request method: ${request.method} is not supported.")
        }
    }

    private fun ContentVideoResponse.getContainerOrThrow(): Container {
        return if (isSuccessful) {
            container ?: throw Exception(EMPTY_ERROR)
        } else {
            when (errorDescription) {
                CONTENT_NOT_AVAILABLE_ERROR -> throw ContentUnavailableException(errorDescription)
                else -> throw Exception(resultCode)
            }
        }
    }

    private fun toContentItem(
        container: Container,
        railContentItem: ContentItem
    ): ContentItem {
        return mapToContentItem(
            container,
            railContentItem
        )
    }

    private fun mapToContentItem(
        container: Container,
        railContentItem: ContentItem
    ): ContentItem {
        // Only the first action is used; with no actions both targetType and uri become empty
        // strings.
        val (targetType, uri) = container.actions.firstOrNull()?.run {
            this.targetType to this.uri
        } ?: ("" to "")
        return container.metadata.run {
            val contentId = this.contentId
            val duration = this.duration
            val emfAttributes = this.emfAttributes
            val isLocked = this.locked
            val longDescription = this.longDescription
            val objectSubType = this.objectSubtype
            val objectType = this.objectType
            val pictureUrl = this.pictureUrl
            val uiDuration = this.uiDuration
            val videoType = this.contentSubtype
            val streams = this.additionalStreams

            // The raw field and the value derived by getVideoType are both stored on the item.
            railContentItem.videoTypeRaw = this.videoType
            railContentItem.videoType = this.getVideoType()

            val isOnboardCamera = emfAttributes.onBoardCamera
            val seriesShortNameConverted = emfAttributes.series
            val seriesName = Constants.getSeriesAbbreviation(seriesShortNameConverted)

            railContentItem.targetType = targetType
            railContentItem.uri = uri

            val drivers = mutableListOf<DriverInfo>()
            var isDefault = false
            val mPrimaryChannels = linkedMapOf<PrimaryChannelType, PrimaryChannelInfo>()

            if (streams?.size!! > 0) {
                // Each stream is classified by channel id and type; streams classed UNKNOWN are
                // ignored.
                for (videoStreams in streams) {
                    val updatedId =
                        videoStreams.channelId
                    val primaryChannelType = PrimaryChannelType.get(
                        updatedId, videoStreams.type
                    )
                    if (primaryChannelType != PrimaryChannelType.UNKNOWN) {
                        // Each on-board camera stream adds one driver, while the map holds a
                        // single empty ON_BOARD_CAMERA placeholder that is rewritten on every such
                        // stream.
                        if (primaryChannelType == PrimaryChannelType.ON_BOARD_CAMERA) {
                            val dynamic = PrimaryChannelInfo()
                            mPrimaryChannels[PrimaryChannelType.ON_BOARD_CAMERA] = dynamic

                            val driverInfo = DriverInfo()
                            driverInfo.racingNumber = videoStreams.racingNumber
                            driverInfo.title = videoStreams.title
                            driverInfo.playbackUrl = videoStreams.playbackUrl
                            driverInfo.teamName = videoStreams.teamName
                            // Team colour is given without alpha, force it opaque
                            driverInfo.teamColor =
                                Integer.decode(videoStreams.hex) or 0xFF000000.toInt()
                            driverInfo.channelId = videoStreams.channelId.toInt()
                            driverInfo.reportingName = videoStreams.reportingName
                            drivers.add(driverInfo)

                            // Only the first stream flagged default, across drivers and channels
                            // alike, keeps the flag; later ones get false.
                            if (!isDefault && videoStreams.default) {
                                driverInfo.isDefault = true
                                isDefault = true
                            } else {
                                driverInfo.isDefault = false
                            }
                        } else {
                            val isStreamDefault = !isDefault && videoStreams.default
                            if (isStreamDefault) {
                                isDefault = true
                            }

                            // A later stream of the same type replaces the earlier entry, while
                            // the map keeps the key's first insertion position.
                            mPrimaryChannels[primaryChannelType] = PrimaryChannelInfo(
                                channelId = videoStreams.channelId.toInt(),
                                playbackUrl = videoStreams.playbackUrl,
                                title = videoStreams.title,
                                isDefault = isStreamDefault,
                                reportingName = videoStreams.reportingName,
                                audioDefault = videoStreams.audioDefault
                            )
                        }
                    }
                }
            }

            // With no default stream, presentation becomes the default if present; otherwise every
            // entry, including the on-board camera placeholder, is flagged default.
            if (!isDefault && mPrimaryChannels.isNotEmpty()) {
                val presentation = mPrimaryChannels[PrimaryChannelType.PRESENTATION]

                if (presentation != null) {
                    presentation.isDefault = true
                } else {
                    for (key in mPrimaryChannels.keys) {
                        mPrimaryChannels[key]?.isDefault = true
                    }
                }
            }

            // For example contentId 1000 gives channel 1025 with playbackUrl "?contentId=1000" and
            // title set to the content subtype.
            if (mPrimaryChannels.isEmpty()) {
                // only one primary channel WIF default
                val mPrimaryChannelWIF = PrimaryChannelInfo()
                mPrimaryChannelWIF.channelId = 1025
                mPrimaryChannelWIF.title = videoType
                mPrimaryChannelWIF.playbackUrl =
                    String.format(Locale.US, "?contentId=%s", contentId)
                mPrimaryChannelWIF.isDefault = true
                mPrimaryChannelWIF.audioDefault = "1025.English"
                mPrimaryChannels[PrimaryChannelType.WIF] = mPrimaryChannelWIF
            }

            railContentItem.contentId = contentId
            railContentItem.title = title
            // Empty text from the response does not overwrite a value already on the item.
            if (!TextUtils.isEmpty(longDescription)) {
                railContentItem.longDescription = longDescription
            }
            railContentItem.uiDuration = uiDuration
            railContentItem.duration = duration
            railContentItem.pictureId = pictureUrl
            if (!TextUtils.isEmpty(objectType)) {
                railContentItem.objectType = objectType
            }
            if (!TextUtils.isEmpty(objectSubType)) {
                railContentItem.contentSubtype = objectSubType
            }

            railContentItem.isOnBoardCamera = isOnboardCamera
            if (!TextUtils.isEmpty(seriesShortNameConverted)) {
                railContentItem.seriesName = seriesShortNameConverted
            }
            if (!TextUtils.isEmpty(seriesName)) {
                railContentItem.seriesShortName = seriesName
            }
            // Drivers are sorted before being stored, so their order does not depend on stream
            // order.
            Collections.sort(drivers, DriversListComparator.invoke())
            railContentItem.drivers = drivers
            railContentItem.primaryChannels = mPrimaryChannels
            railContentItem.isLocked = isLocked

            // The live-now pair is destructured; the URL is kept only when the device enables the
            // given toggle.
            container.liveNow.let { (liveNowSwitch, liveNowUrlNullable) ->
                railContentItem.liveNowUrl =
                    if (deviceInfo.isEnabled(toggle = liveNowSwitch)) {
                        liveNowUrlNullable ?: EMPTY_STRING
                    } else {
                        EMPTY_STRING
                    }
            }

            // An existing value wins; an empty list from the response is stored as null.
            railContentItem.genres = railContentItem.genres ?: genres?.takeIf(List<*>::isNotEmpty)

            // override the meetingSessionKey only if it doesn't have one already present.
            railContentItem.meetingSessionKey =
                railContentItem.meetingSessionKey ?: emfAttributes.meetingSessionKey?.takeIf(
                    String::isNotEmpty
                )

            // Same rule as the other fields: keep any present value, and treat an empty response
            // string as null.
            railContentItem.globalTitle =
                railContentItem.globalTitle ?: emfAttributes.globalTitle?.takeIf(String::isNotEmpty)

            // override the externalId only if it doesn't have one already present.
            railContentItem.externalId =
                railContentItem.externalId ?: externalId?.takeIf(
                    String::isNotEmpty
                )

            // The mutated input item is the result, so callers holding it see the changes.
            railContentItem
        }
    }
}
