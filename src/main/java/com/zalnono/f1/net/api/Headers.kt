/*
 * Builds the HTTP header map for a request to one Api endpoint. BuilderImpl.buildFor looks up the
 * endpoint's header names in API_HEADERS, resolves each through getHeaderValue and keeps only
 * non-null results, in the order the names are listed. Values are read from the language provider,
 * configuration, session repository, diagnostics preferences, build info and device info on every
 * call, so nothing is cached between requests. Headers driven by diagnostics appear only when
 * their preference is set, and the stream and CDN overrides also require a build with diagnostics
 * enabled.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.BuildInfo
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.model.extractSubscriptionToken
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.MediaSubtitleOverride
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.utils.nullIfEmpty
import timber.log.Timber

/**
 * Only a namespace for the Builder contract, its implementation and the header-name constants;
 * instances carry no state.
 */
@Suppress("TooManyFunctions")
class Headers {

    interface Builder {
        /**
         * Returns a map from header name to value for the given endpoint; in BuilderImpl a header
         * whose value resolves to null is left out rather than sent empty.
         */
        fun buildFor(api: Api): Map<String, String>
    }

    /**
     * Keeps no cached values: each dependency is queried whenever a header is resolved, so a token
     * changed in SessionRepository is picked up by the next buildFor call.
     */
    @Suppress("LongParameterList")
    class BuilderImpl(
        private val languageInfoProvider: LanguageInfoProvider,
        private val config: Configuration,
        private val sessionRepository: SessionRepository,
        private val diagnosticsPreferences: DiagnosticsPreferencesManager,
        private val buildInfo: BuildInfo,
        private val deviceInfo: DeviceInfo,
    ) : Builder {

        /**
         * Resolves one header name to its current value, or to null to leave it out. Names with no
         * case here, such as XD_TOKEN, SET_COOKIE or CLOUDFRONT_VIEWER_COUNTRY, fall to null, so
         * listing them in API_HEADERS would add nothing; the api argument is consulted only for
         * AUTHORIZATION.
         */
        private fun getHeaderValue(headerName: String, api: Api): String? {
            return when (headerName) {
                CONTENT_TYPE -> APPLICATION_JSON
                // The two-letter code is lower-cased, so "EN" is sent as "en".
                LOCALE -> languageInfoProvider.iso2LanguageCode.lowercase()
                ENTITLEMENT_TOKEN -> sessionRepository.entitlementToken
                // Always null, so endpoints that list ACCESS_TOKEN never send an access-token
                // header from this builder.
                ACCESS_TOKEN -> null
                AUTHORIZATION -> when (api) {
                    // Only CSG_SUBSCRIPTIONS sends the session id as a bearer value; for example,
                    // session id "abc" gives "Bearer abc". PERSISTENT_ID, the other endpoint
                    // listing AUTHORIZATION, gets the bare token from accessTokenForHeaders with
                    // no prefix.
                    Api.CSG_SUBSCRIPTIONS -> "$BEARER ${sessionRepository.sessionId}"
                    else -> accessTokenForHeaders()
                }

                ASCENDON_TOKEN -> sessionRepository.ascendonToken
                CD_LANGUAGE -> languageInfoProvider.ietfLanguage
                CD_SESSION_ID -> sessionRepository.sessionId
                API_KEY -> config.apiKey
                CD_SYSTEM_ID -> config.cdSystemId
                CD_DISTRIBUTION_CHANNEL -> config.distributionChannel
                CD_DEVICE_TYPE -> config.deviceType.toString()
                SCHEME -> HTTPS
                // Fixed value; only PING_DEVICE_AUTHORIZATION and PING_VERIFICATION list this
                // header.
                X_REQUESTED_WITH -> "ping-sdk"
                // Preview mode is lower-cased before use. Unlike the stream and CDN overrides
                // below, this header and X_F1_ENTITLEMENT are not gated on isDiagnosticsEnabled.
                X_F1_OVERRIDE_VIEW -> diagnosticsPreferences.previewModeHeader.lowercase().nullIfEmpty()
                X_F1_ENTITLEMENT -> diagnosticsPreferences.entitlementControlHeader.nullIfEmpty()
                X_F1_OVERRIDE_VIDEO_STREAM -> getOverrideVideoStream()
                X_F1_OVERRIDE_VIDEO_CDN -> getOverrideVideoCDN()
                // Multiview and subtitle source also come from diagnostics preferences, with no
                // build check.
                X_F1_MULTIVIEW -> getDiagnosticsMultiview()
                X_F1_SUBTITLE_SOURCE -> getSubtitleSource()
                // Only DRM_WIDEVINE_LICENSE lists this header, whose value is taken from
                // DeviceInfo.requestHeader.
                X_F1_DEVICE_INFO -> deviceInfo.requestHeader
                else -> null
            }
        }

        /**
         * Picks the token source by config.isSsoPingEnabled. When it is on, the token from
         * pingAccessToken is passed through extractSubscriptionToken; when it is off, the
         * ascendonToken is used. In both branches an empty string becomes null, so buildFor omits
         * the header instead of sending an empty value.
         */
        private fun accessTokenForHeaders(): String? {
            val rawToken = sessionRepository.pingAccessToken
            // A null raw token skips extraction and leaves accessToken null.
            val accessToken = rawToken?.let { it.extractSubscriptionToken() }

            return if (config.isSsoPingEnabled) {
                // Logs only when the token is null; an empty extracted token is dropped without a
                // log by the next line.
                if (accessToken == null) {
                    Timber.w("Ping access token is null or invalid for headers")
                }

                if (accessToken.isNullOrEmpty()) null else accessToken
            } else {
                val ascendonToken = sessionRepository.ascendonToken
                if (ascendonToken.isNullOrEmpty()) null else ascendonToken
            }
        }

        /**
         * Returns the stored stream override only when the build has diagnostics enabled and the
         * override is non-empty; otherwise null keeps the header off the request.
         */
        private fun getOverrideVideoStream(): String? {
            val override: String = diagnosticsPreferences.streamHeaderOverride
            return if (buildInfo.isDiagnosticsEnabled() && override.isNotEmpty()) override else null
        }

        private fun getOverrideVideoCDN(): String? {
            // Sends the override's name, so a setting of OFF, or any setting in a build without
            // diagnostics, produces no header.
            val override = diagnosticsPreferences.cdnHeaderOverride.name
            return if (buildInfo.isDiagnosticsEnabled() && override != "OFF") {
                override
            } else {
                null
            }
        }

        /**
         * The header is "true" only for the EVNONO player; for every other player it is left
         * out.
         */
        private fun getDiagnosticsMultiview(): String? =
            when (diagnosticsPreferences.contentPlayer) {
                DiagnosticsPlayer.EVNONO -> "true"
                else -> null
            }

        /**
         * Maps the subtitle override to the header value that TME requests carry. TRANSCRIBE and
         * AI_MEDIA are sent by their own names, and any other setting omits the header.
         */
        private fun getSubtitleSource(): String? =
            when (diagnosticsPreferences.mediaSubtitleOverride) {
                MediaSubtitleOverride.TRANSCRIBE -> "TRANSCRIBE"
                MediaSubtitleOverride.AI_MEDIA -> "AI_MEDIA"
                else -> null
            }

        /**
         * Walks the endpoint's names in their declared order, and the LinkedHashMap keeps that
         * order in the result. An Api with no entry in API_HEADERS gives an empty map. For
         * example, CSG_SUBSCRIPTIONS lists AUTHORIZATION then API_KEY, so the map holds
         * Authorization first and apikey second, each only if it resolved to a non-null value.
         */
        override fun buildFor(api: Api): Map<String, String> = LinkedHashMap<String, String>().apply {
            for (header in API_HEADERS[api] ?: emptyList()) {
                getHeaderValue(header, api)?.let { value ->
                    put(header, value)
                }
            }
        }
    }

    /**
     * Header names used as keys in the built map and in API_HEADERS; the public ones can also be
     * read by code outside this class.
     */
    companion object {
        const val ENTITLEMENT_TOKEN = "entitlementToken"
        /**
         * getHeaderValue has no case for this name or the next two, so buildFor never produces
         * them.
         */
        const val XD_TOKEN = "X-D-Token"
        const val SET_COOKIE = "Set-Cookie"
        const val X_F1_DEVICE_INFO = "x-f1-device-info"

        const val CLOUDFRONT_VIEWER_COUNTRY = "cloudfront-viewer-country"
        const val X_F1_OVERRIDE_VIDEO_STREAM = "x-f1-override-video-stream"
        const val X_F1_SUBTITLE_SOURCE = "x-f1-subtitle-source"

        private const val ACCESS_TOKEN = "access-token"
        private const val ASCENDON_TOKEN = "ascendonToken"
        private const val AUTHORIZATION = "Authorization"
        private const val CD_DEVICE_TYPE = "CD-DeviceType"
        private const val CD_DISTRIBUTION_CHANNEL = "CD-DistributionChannel"
        private const val CD_LANGUAGE = "CD-Language"
        private const val CD_SESSION_ID = "CD-SessionID"
        private const val CD_SYSTEM_ID = "CD-SystemID"
        private const val CONTENT_TYPE = "Content-Type"
        private const val LOCALE = "locale"
        private const val SCHEME = "scheme"
        private const val API_KEY = "apikey"
        private const val X_F1_OVERRIDE_VIDEO_CDN = "x-f1-override-video-cdn"
        private const val X_F1_OVERRIDE_VIEW = "x-f1-override-view"
        private const val X_F1_MULTIVIEW = "x-f1-multiview"
        private const val X_F1_ENTITLEMENT = "x-f1-entitlement"
        private const val X_REQUESTED_WITH = "X-Requested-With"

        private const val APPLICATION_JSON = "application/json"
        private const val BEARER = "Bearer"
        private const val HTTPS = "https"

        /**
         * Per-endpoint header names to try, in the order they will appear. A listed name is sent
         * only if getHeaderValue returns non-null for it. For example, CONTENT_PLAY lists
         * X_F1_OVERRIDE_VIDEO_CDN, which is dropped whenever the CDN override is OFF or
         * diagnostics are disabled. Adding a header to an endpoint needs both an entry here and a
         * case in getHeaderValue.
         */
        private val API_HEADERS = mapOf(
            Api.CSG_PROPOSITION_PAGE_METADATA to setOf(
                LOCALE,
                API_KEY,
                CD_SYSTEM_ID,
                CD_DISTRIBUTION_CHANNEL,
                CD_DEVICE_TYPE,
                CD_SESSION_ID,
                CONTENT_TYPE,
            ),
            Api.CSG_SUBSCRIPTION_OPTIONS to setOf(
                LOCALE,
                API_KEY,
                CD_SYSTEM_ID,
                CD_DISTRIBUTION_CHANNEL,
                CD_DEVICE_TYPE,
                CD_SESSION_ID,
                CONTENT_TYPE,
            ),
            Api.CSG_SUBSCRIPTIONS to setOf(AUTHORIZATION, API_KEY),
            Api.CSG_PRODUCT_METADATA to setOf(CD_LANGUAGE, CD_SYSTEM_ID, API_KEY),
            Api.CSG_LOGOUT to setOf(
                CONTENT_TYPE,
                CD_SYSTEM_ID,
                CD_SESSION_ID,
                API_KEY,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.CSG_LOGIN to setOf(
                CONTENT_TYPE,
                CD_SYSTEM_ID,
                API_KEY,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.CSG_SILENT_LOGIN to setOf(
                CONTENT_TYPE,
                API_KEY,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.CSG_SUBSCRIPTION_PURCHASE_DETAILS to setOf(
                CD_SYSTEM_ID,
                CD_SESSION_ID,
                CONTENT_TYPE,
                CD_LANGUAGE,
                API_KEY,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.CSG_SUBMIT_ORDER to setOf(
                CD_SYSTEM_ID,
                CD_SESSION_ID,
                CONTENT_TYPE,
                CD_LANGUAGE,
                API_KEY,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.CSG_SUBMIT_MODIFY_ORDER to setOf(
                CD_SYSTEM_ID,
                CD_SESSION_ID,
                CONTENT_TYPE,
                CD_LANGUAGE,
                API_KEY,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.CSG_CREATE_SUBSCRIBER to setOf(
                CD_SYSTEM_ID,
                CD_DISTRIBUTION_CHANNEL,
                CD_DEVICE_TYPE,
                CD_LANGUAGE,
                CONTENT_TYPE,
                API_KEY,
            ),
            Api.CSG_RESET_PASSWORD to setOf(
                API_KEY,
                CD_SYSTEM_ID,
                CONTENT_TYPE,
                SCHEME,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.CSG_RESEND_SUBSCRIBER_ACTIVATION_EMAIL to setOf(
                CONTENT_TYPE,
                CD_SYSTEM_ID,
                API_KEY,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.CSG_USER_SUBSCRIPTION to setOf(
                CD_SYSTEM_ID,
                CD_SESSION_ID,
                CD_DISTRIBUTION_CHANNEL,
                CD_DEVICE_TYPE,
                CD_LANGUAGE,
                API_KEY,
            ),
            Api.CSG_SUBSCRIBER_PROFILE to setOf(
                CD_SYSTEM_ID,
                CD_SESSION_ID,
                API_KEY,
            ),
            Api.RETRIEVE_SUBSCRIBER to setOf(
                CD_SYSTEM_ID,
                CD_SESSION_ID,
                CD_LANGUAGE,
                CONTENT_TYPE,
                API_KEY,
            ),
            Api.CGS_GENERATE_DEVICE_RENDEZVOUS_CODE to setOf(
                CD_SYSTEM_ID,
                CD_DISTRIBUTION_CHANNEL,
                CD_DEVICE_TYPE,
                CD_LANGUAGE,
                API_KEY,
            ),
            Api.CGS_RETRIEVE_DEVICE_RENDEZVOUS_STATUS to setOf(
                CD_SYSTEM_ID,
                CD_DISTRIBUTION_CHANNEL,
                CD_DEVICE_TYPE,
                CD_LANGUAGE,
                API_KEY,
            ),
            Api.CSG_AUTHENTICATE_BY_PASSWORD to setOf(CONTENT_TYPE, API_KEY),
            Api.COUNTRIES to setOf(CD_DISTRIBUTION_CHANNEL, CD_DEVICE_TYPE),
            Api.USER_LOCATION to setOf(
                CD_DISTRIBUTION_CHANNEL,
                CD_DEVICE_TYPE,
                ENTITLEMENT_TOKEN,
                ASCENDON_TOKEN,
                ACCESS_TOKEN
            ),
            Api.USER_ENTITLEMENT to setOf(
                ASCENDON_TOKEN,
                ACCESS_TOKEN,
                CD_DISTRIBUTION_CHANNEL,
                CD_DEVICE_TYPE,
            ),
            Api.USER_NEXT_BEST_ACTION to setOf(
                API_KEY,
                CD_DISTRIBUTION_CHANNEL,
                CD_DEVICE_TYPE,
                CD_SYSTEM_ID,
                CD_SESSION_ID,
            ),
            Api.DRM_WIDEVINE_LICENSE to setOf(
                ASCENDON_TOKEN,
                ACCESS_TOKEN,
                ENTITLEMENT_TOKEN,
                X_F1_DEVICE_INFO
            ),
            Api.CONTENT_PLAY to setOf(
                ASCENDON_TOKEN,
                ACCESS_TOKEN,
                ENTITLEMENT_TOKEN,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
                X_F1_OVERRIDE_VIDEO_STREAM,
                X_F1_OVERRIDE_VIDEO_CDN,
                X_F1_OVERRIDE_VIEW,
                X_F1_ENTITLEMENT,
                X_F1_MULTIVIEW
            ),
            Api.CONTENT_VIDEO to setOf(
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
                X_F1_OVERRIDE_VIEW,
            ),
            Api.CONTENT_VIDEO_V4 to setOf(
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
                ENTITLEMENT_TOKEN,
                ACCESS_TOKEN,
                X_F1_OVERRIDE_VIEW,
            ),
            Api.MENU to setOf(
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.PAGE to setOf(
                ENTITLEMENT_TOKEN,
                ACCESS_TOKEN,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
                X_F1_OVERRIDE_VIEW
            ),
            Api.PAGE_ACTION_CONTENT to setOf(
                ENTITLEMENT_TOKEN,
                ACCESS_TOKEN,
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.GET_STATIC_TEXT_COUNTRIES to setOf(
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL
            ),
            Api.GET_STATIC_TEXT_FOOTER to setOf(
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL
            ),
            Api.SUBSCRIPTION_WIDGET to setOf(
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL
            ),
            Api.DR_MODE_STATUS to setOf(
                CD_DEVICE_TYPE,
                CD_DISTRIBUTION_CHANNEL,
            ),
            Api.MYLIST_ADD_REMOVE to setOf(
                ENTITLEMENT_TOKEN,
                ACCESS_TOKEN,
            ),
            Api.USER_SELECTIONS to setOf(
                ENTITLEMENT_TOKEN,
                ACCESS_TOKEN,
            ),
            Api.PLAYER_STEERING to setOf(
                ENTITLEMENT_TOKEN,
                ACCESS_TOKEN,
                X_F1_ENTITLEMENT,
            ),
            Api.PERSISTENT_ID to setOf(
                API_KEY,
                AUTHORIZATION,
            ),
            Api.TME to setOf(
                ENTITLEMENT_TOKEN,
                ACCESS_TOKEN,
                X_F1_MULTIVIEW,
                X_F1_SUBTITLE_SOURCE,
            ),
            Api.PING_DEVICE_AUTHORIZATION to setOf(
                X_REQUESTED_WITH,
            ),
            Api.PING_VERIFICATION to setOf(
                X_REQUESTED_WITH,
            ),
        )
    }
}
