/*
 * Describes the layout of a JSON configuration document so that Gson can turn it into Kotlin
 * objects. ConfigModel holds one Config, and Config holds the flat settings plus nested section
 * objects such as AppRatings and ApiConfig. Each @SerializedName gives the exact JSON key, and
 * those keys mix upper snake case, camelCase and lower case. Fields without the annotation are
 * matched by their property name under Gson's default naming. The classes shown here have no logic
 * of their own, so parsing is the only step: Gson fills the outer object and then each nested
 * type.
 */
package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

data class ConfigModel(private val config: Config) {

    /**
     * Only the properties declared without private can be read from outside Config: challengeUrl,
     * presentationChannel, search, liveNow, upNext, cmpApps, registration and apiConfig. Annotated
     * keys can differ from property names, for example "player" fills player and "profile" fills
     * customerCareLinks, so renaming those properties leaves the JSON key unchanged. Renaming an
     * unannotated property such as amazonFreeTrialPeriod, videoApi or maintenanceMode changes the
     * key it reads.
     */
    data class Config(
        @SerializedName("CLIENT")
        private val client: String,
        @SerializedName("ENVIRONMENT")
        private val environment: String,
        @SerializedName("VERSION")
        private val version: String,
        @SerializedName("CONFIG_API_HOST")
        private val configApiHost: String,
        @SerializedName("SESSION_API_HOST")
        private val sessionApiHost: String,
        @SerializedName("CONTENT_API_HOST")
        private val contentApiHost: String,
        @SerializedName("VIDEO_HOST")
        private val videoHost: String,
        @SerializedName("VIDEO_FER_HOST")
        private val videoFerHost: String,
        @SerializedName("IMAGES_HOST")
        private val imageHost: String,
        @SerializedName("CD_SYSTEM_ID")
        private val cdSystemId: String,
        @SerializedName("BETA_PAGE_PATH")
        private val betaPagePath: String,
        @SerializedName("LOGIN_PATH")
        private val loginPath: String,
        @SerializedName("SUBSCRIBE_PATH")
        private val subscribePath: String,
        @SerializedName("MANAGE_ACCOUNT_PATH")
        private val manageAccountPath: String,
        @SerializedName("SUBSCRIPTION_PRIORITY_LIST")
        private val subscriptionPriorityList: String,
        @SerializedName("BITMOVIN")
        private val bitmovin: Bitmovin,
        @SerializedName("player")
        private val player: Player,
        @SerializedName("NEW_RELIC")
        private val newRelic: NewRelic,
        @SerializedName("UPDATE")
        private val update: Update,
        @SerializedName("GA")
        private val ga: GA,
        @SerializedName("FIREBASE")
        private val firebase: Firebase,
        @SerializedName("DR_MODE")
        private val drMode: DrMode,
        @SerializedName("CHROMECAST")
        private val chromecast: Chromecast,
        @SerializedName("CSG")
        private val csgConfiguration: CSG,
        @SerializedName("profile")
        private val customerCareLinks: CustomerCareLinks,
        @SerializedName("DEFAULT_LANGUAGE")
        private val defaultLanguage: String,
        @SerializedName("CONTENT_TYPE")
        private val contentType: String,
        @SerializedName("BETA_CODE")
        private val betaCode: String,
        @SerializedName("SUPPORTED_LANGUAGES")
        private val supportedLanguages: List<String>,
        @SerializedName("CONNECTION_TIMEOUT")
        private val connectionTimeOut: Int,
        @SerializedName("REQUEST_TIMEOUT")
        private val requestTimeOut: Int,
        @SerializedName("LOG_LEVEL")
        private val logLevel: String,
        @SerializedName("TOKENREFRESHINTERVAL_SECONDS")
        private val tokenRefreshIntervalSeconds: Long,
        // Password Rules
        @SerializedName("passwordRegexRulesCompliance")
        private val passwordRegexRulesCompliance: Boolean?,
        @SerializedName("passwordFieldMaximumLength")
        private val passwordFieldMaximumLength: Int?,
        @SerializedName("passwordRules")
        private val passwordRules: PasswordRulesConfigModel?,
        @SerializedName("PLAY_RESUME")
        private val playResume: PlayResume,
        @SerializedName("EMAIL_VERIFICATION")
        private val emailVerification: EmailVerification?,
        @SerializedName("appRatings")
        private val appRatings: AppRatings?,
        @SerializedName("enhanceLogin")
        private val enhanceLogin: EnhanceLogin?,
        @SerializedName("watch_live_overlay")
        private val watchLiveOverlayEnabled: Boolean?,
        @SerializedName("CHALLENGE_URL")
        val challengeUrl: String?,
        @SerializedName("PRESENTATION_CHANNEL")
        val presentationChannel: PresentationChannel?,
        @SerializedName("SEARCH")
        val search: Search?,
        @SerializedName("LIVE_NOW")
        val liveNow: LiveNow?,
        @SerializedName("UPNEXT")
        val upNext: UpNext?,
        @SerializedName("cmpApps")
        val cmpApps: CmpApps?,
        private val amazonFreeTrialPeriod: Map<String, String>,
        @SerializedName("REGISTRATION")
        val registration: Registration,
        @SerializedName("propositionsPage")
        private val propositionPage: PropositionPage,
        @SerializedName("PUSH_NOTIFICATIONS")
        private var pushNotifications: PushNotifications?,
        @SerializedName("pinPairing")
        private var pinPairing: PinPairing?,
        @SerializedName("myList")
        private var myList: MyList?,
        private val videoApi: VideoApi?,
        @SerializedName("PERSISTENT_ID")
        private val persistentId: PersistentId,
        @SerializedName("LOCATION_DEFAULTS")
        private val locationDefaults: LocationDefaults,
        private val timeAfterLivePlaybackStartsToKickUserOutMs: Int?,
        private val registeredCountryTargetedPopUp: RegisteredCountryTargetedPopUp?,
        private val accessibilityStatement: AccessibilityStatement?,
        private val enableCancelMySubscription: Boolean,
        @SerializedName("apiConfig")
        val apiConfig: ApiConfig?,
        private val syndications: Syndications?,
        @SerializedName("SSO_Ping")
        private val ssoPingConfig: SsoPingConfig?,
        private val maintenanceMode: MaintenanceMode,
    ) {

        // Every parameter has a default, so on the JVM Kotlin also emits a no-argument
        // constructor. Gson uses that constructor, so any key missing from the "appRatings" object
        // keeps the default given here; for example, enabled stays false. The section itself is
        // nullable in Config, so a configuration with no "appRatings" object gives null rather
        // than an AppRatings with these defaults.
        data class AppRatings(
            val enabled: Boolean = false, //to enable app ratings flow. Defaults to FALSE.
            val countriesWhitelistEnabled: Boolean = false, //to enable / disable whitelisting of countries. Defaults to FALSE.
            val countriesWhitelist: List<String> = emptyList(), //list of country codes to show app ratings to.
            val vodPercentageWatchedThreshold: Int = 0, //vod watching % threshold to trigger app ratings
            val liveMinutesWatchedThreshold: Int = 0, //live watching duration threshold to trigger app ratings
            val ratingRequestDelayHours: Int = 0 //# of hours to delay the rating request
        )

        // This is read from the "apiConfig" object through the public, nullable apiConfig
        // property. playApiVersion has no default, so its value comes only from the JSON key
        // "playAPIVersion".
        data class ApiConfig(
            @SerializedName("playAPIVersion")
            val playApiVersion: String
        )
    }
}
