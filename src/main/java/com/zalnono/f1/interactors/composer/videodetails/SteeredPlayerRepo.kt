/*
 * Chooses the video player for a stream by asking a steering endpoint and then applying the
 * diagnostics setting. The steering url is stored as the current url, split into a path and a
 * query map, and sent with player-steering headers through the retry and onHttp500ish wrappers.
 * Successful responses and HTTP error responses are reported as an analytics event built from
 * result code, status, first player and selected path segments. A missing url, a parse failure or
 * any exception ends in the BITMOVIN default.
 */
package com.zalnono.f1.interactors.composer.videodetails

import android.net.Uri

import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.di.AppScope
import com.zalnono.f1.model.ContentPlayer
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.ContentService
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.getErrorBodyOf
import com.zalnono.f1.net.model.content.SteeringResponse
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.utils.getBodyOrThrow
import com.zalnono.f1.utils.getQueryMap
import com.zalnono.f1.utils.onHttp500ish
import com.zalnono.f1.utils.orIfNull
import com.zalnono.f1.utils.removeNullValues
import com.zalnono.f1.utils.retry
import com.zalnono.f1.utils.throwOnHttpError

import javax.inject.Inject

import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

@AppScope
class SteeredPlayerRepo @Inject constructor(
    private val contentService: ContentService,
    private val headerBuilder: Headers.Builder,
    private val diagnostics: DiagnosticsPreferencesManager,
    private val analyticsSender: AnalyticsSender
) : CurrentPlayerSteeringUrl {

    companion object {
        private const val API_VERSION_PATH_INDEX = 0
        private const val ENTITLEMENT_PATH_INDEX = 6
        /**
         * Positions in the request url's path segments that are read for analytics; a shorter path
         * gives null for the missing ones.
         */
        private const val REGION_PATH_INDEX = 7
    }

    override var url: String? = null

    suspend fun getSteeredPlayer(steeringUrl: String?): ContentPlayer {
        // Stored before fetching, so url holds the latest requested url even when it is null or
        // the call fails.
        this.url = steeringUrl
        val suggestion = fetchSteeredPlayer(steeringUrl)
        val currentConfig = diagnostics.contentPlayer
        Timber.d("Player type on steering call, type: $suggestion, url: $steeringUrl")
        // The diagnostics setting overrides the steering result. Only AUTO uses the suggestion;
        // any value other than EVNONO forces BITMOVIN.
        return when (currentConfig) {
            DiagnosticsPlayer.AUTO -> suggestion
            DiagnosticsPlayer.EVNONO -> ContentPlayer.EVNONO
            else -> ContentPlayer.BITMOVIN
        }
    }

    private suspend fun fetchSteeredPlayer(steeringUrl: String?): ContentPlayer {
        try {
            // No url means no network call and no analytics event.
            if (steeringUrl.isNullOrBlank()) return ContentPlayer.BITMOVIN

            // A malformed steering url falls back to the default player.
            val properties = try {
                val steeringUri = Uri.parse(steeringUrl)
                steeringUri.path to steeringUri.getQueryMap().removeNullValues()
            } catch (exception: Exception) {
                Timber.e("Failed to parse steering uri, error: $exception")
                null to mapOf<String, String>()
            }
            val (path, queries) = properties
            // Reached when parsing failed or the parsed uri has no path.
            if (path == null) return ContentPlayer.BITMOVIN

            // Headers are built inside the lambda, so each invocation of the request builds them
            // afresh.
            val request = suspend {
                val headers = headerBuilder.buildFor(Api.PLAYER_STEERING)
                contentService.getPlayerSteering(path, headers, queries).throwOnHttpError()
            }
            val response = retry(request).onHttp500ish()()
            // The response is reported before its body is read; a failure to get the body is
            // caught below and yields BITMOVIN.
            val body = response.reportToNewRelic().getBodyOrThrow()
            return body.toContentPlayer()
        } catch (e: Exception) {
            Timber.e(e)
            // Only HTTP errors are reported here; their response is cast to the steering type so
            // the same event can be built from its status and error body.
            if (e is HttpException) {
                @Suppress("UNCHECKED_CAST")
                (e.response() as? Response<SteeringResponse>)?.reportToNewRelic()
            }
        }
        return ContentPlayer.BITMOVIN
    }

    private fun Response<SteeringResponse>.reportToNewRelic(): Response<SteeringResponse> {
        val body = body()
        // With no body, as on an error response, resultCode is KO and scenario falls back to
        // default_player.
        val resultCode = body?.resultCode ?: "KO"
        val responseCode = code().toString()
        val scenario = body?.resultObj?.players?.firstOrNull().orIfNull("default_player")

        val requestUrl = raw().request.url
        val parameters = requestUrl.query.orEmpty()
        val pathSegments = requestUrl.pathSegments

        // Both error fields stay null when no error body parses as SteeringApiError.
        val error = getErrorBodyOf(SteeringApiError::class.java)

        AppEvents.FeatureSteeringRequest(
            resultCode,
            responseCode,
            scenario,
            pathSegments.getOrNull(API_VERSION_PATH_INDEX),
            pathSegments.getOrNull(ENTITLEMENT_PATH_INDEX),
            pathSegments.getOrNull(REGION_PATH_INDEX),
            parameters,
            error?.error,
            error?.message
        ).let { analyticsSender.sendEvent(it) }
        return this
    }

    private data class SteeringApiError(
        val error: String?,
        val message: String?
    )
}

/**
 * Uses only the first suggested player; with no players, an empty string goes to
 * ContentPlayer.fromString.
 */
internal fun SteeringResponse.toContentPlayer(): ContentPlayer =
    resultObj?.players?.firstOrNull().let { ContentPlayer.fromString(it ?: "") }
