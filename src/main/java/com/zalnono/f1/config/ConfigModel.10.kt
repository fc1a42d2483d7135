/*
 * Describes the shape of a JSON configuration document as Gson-mapped Kotlin data classes, from a
 * top-level model down to nested settings groups for proposition, search, registration, push
 * notifications and up-next playback. Data flows one way: Gson fills these immutable vals from
 * parsed JSON, and nothing here reads, checks or changes them afterwards. Constructor defaults and
 * companion constants supply the fallback numbers and strings that the declarations name.
 */
package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

data class ConfigModel(
    @SerializedName("VERSION")
    val version: String,
    @SerializedName("PROPOSITION")
    val propositionPageConfig: PropositionPage,
    @SerializedName("API_KEY")
    val apiIdentifier: String,
    @SerializedName("STATE")
    val state: String,
    @SerializedName("GTM_KEY")
    val gtmKey: String,
    @SerializedName("GOOGLE_MEASUREMENT_KEY")
    val googleMeasurementKey: String?,
    @SerializedName("LIVEBLOG_APIKEY")
    val liveTimingAPIKey: String,
    @SerializedName("LANGUAGE")
    val language: String?,
    @SerializedName("MEDIA")
    val media: String?,
    @SerializedName("CONFIG")
    val config: Config,
    @SerializedName("URL_COLLECTION")
    val urlCollection: Map<String, String>?,
    @SerializedName("GRAPHQL_ENDPOINT")
    val graphqlEndpoint: String?,
    @SerializedName("FEATURED_TILES_UPDATE")
    val featuredTileConfigURL: String?,
    @SerializedName("RECOMMENDED_TILES_UPDATE")
    val recommendedTileConfigURL: String?
) {

    data class PropositionPage(
        val version: String = VERSION_FALLBACK,
        val apiDomain: String = API_DOMAIN_FALLBACK,
        val mediaName: String = MEDIA_NAME_FALLBACK,
    ){
        /**
         * Being public const values, these can be referenced outside the class as well as serving
         * as the constructor defaults above.
         */
        companion object {
            const val VERSION_FALLBACK = "1"
            const val API_DOMAIN_FALLBACK = "https://api.racing.example"
            const val MEDIA_NAME_FALLBACK = "prod-f1"
        }
    }

    /**
     * Only version, search and registration are fields of this block; the other nested classes
     * declared inside it are not properties of Config.
     */
    data class Config(
        @SerializedName("VERSION") val version: String,
        @SerializedName("SEARCH") val search: Search,
        @SerializedName("REGISTRATION") val registration: Registration
    ) {

        /**
         * Defaults are 16 and 120, and nothing here checks that minimumAge stays below maximumAge.
         */
        data class Registration(
            val minimumAge: Int = 16,
            val maximumAge: Int = 120
        )

        data class Search(
            val enabled: Boolean = false
        )

        data class RegisteredCountryTargetedPopUp (
            val enabled: Boolean = false,
            val registeredCountries: List<String> = emptyList(),
            val stateChangeDate: String?,
            val supportPage: String?
        )

        /**
         * Some keys are renamed, such as AppID and debugLogsEnabled, while others like accessToken
         * are matched by the property name.
         */
        data class PushNotifications (
            @SerializedName("enabled") val isEnabled: Boolean = true,
            val bannerImagePath: String,
            val accessToken: String,
            @SerializedName("AppID") val appId: String,
            val appEndPoint: String,
            @SerializedName("debugLogsEnabled") val isSfmcSdkDebugLogsEnabled: Boolean = false,
            @SerializedName("SDKStateDebugEnabled") val isSfmcSdkStateDebugEnabled: Boolean = false

        )

        /**
         * Timing fields are whole seconds: autoPlaySeconds defaults to 10, vodSecondsFromEnd to 0,
         * and coverageStarted to 30.
         */
        data class UpNext(
            val apiVersion: String = "2.0",
            val pathVariable: String = "UPNEXT",
            val enabled: Boolean = true,
            @SerializedName("inPlayerRailEnabled") val isPlayerRailEnabled: Boolean = true,
            @SerializedName("autoPlayEnabled") val isAutoPlayEnabled: Boolean = true,
            @SerializedName("autoPlaySeconds") val autoPlaySeconds: Int = AUTO_PLAY_SECONDS,
            @SerializedName("vodSecondFromEnd") val vodSecondsFromEnd: Int = VOD_SECONDS_FROM_END,
            @SerializedName("secondFromCoverageStarted") val coverageStarted: Int = COVERAGE_STARTED
        ) {
            companion object {
                private const val AUTO_PLAY_SECONDS = 10
                private const val VOD_SECONDS_FROM_END = 0
                private const val COVERAGE_STARTED = 30
            }
        }

        companion object
    }
}
