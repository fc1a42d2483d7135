package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

/**
 * isLocal is not part of the expected payload and defaults to false. Callers can set it after
 * parsing to mark where this config came from. Because it is a constructor property, it takes part
 * in equals and copy along with configVersion and config.
 */
data class ConfigModel(
    val configVersion: String,
    val config: Config,
    var isLocal: Boolean = false,
) {
    class Config(
        @SerializedName("CLIENT")
        val client: String,
        @SerializedName("ENVIRONMENT")
        val environment: String,
        @SerializedName("VERSION")
        val version: String,
        @SerializedName("CONFIG_API_HOST")
        val configApiHost: String,
        @SerializedName("SESSION_API_HOST")
        val sessionApiHost: String,
        @SerializedName("CONTENT_API_HOST")
        val contentApiHost: String,
        @SerializedName("VIDEO_HOST")
        val videoHost: String,
        @SerializedName("VIDEO_FER_HOST")
        val videoFerHost: String,
        @SerializedName("IMAGES_HOST")
        val imageHost: String,
        @SerializedName("CD_SYSTEM_ID")
        val cdSystemId: String,
        @SerializedName("BETA_PAGE_PATH")
        val betaPagePath: String,
        @SerializedName("LOGIN_PATH")
        val loginPath: String,
        @SerializedName("SUBSCRIBE_PATH")
        val subscribePath: String,
        @SerializedName("MANAGE_ACCOUNT_PATH")
        val manageAccountPath: String,
        @SerializedName("SUBSCRIPTION_PRIORITY_LIST")
        val subscriptionPriorityList: String,
        @SerializedName("BITMOVIN")
        val bitmovin: Bitmovin,
        @SerializedName("player")
        val player: Player?,
        @SerializedName("NEW_RELIC")
        val newRelic: NewRelic,
        @SerializedName("UPDATE")
        val update: Update,
        @SerializedName("GA")
        val ga: GA,
        @SerializedName("FIREBASE")
        val firebase: Firebase?,
        @SerializedName("DR_MODE")
        val drMode: DrMode,
        @SerializedName("CHROMECAST")
        val chromecast: Chromecast,
        @SerializedName("CSG")
        val csgConfiguration: CSG?,
        @SerializedName("profile")
        val customerCareLinks: CustomerCareLinks?,
        @SerializedName("DEFAULT_LANGUAGE")
        val defaultLanguage: String?,
        @SerializedName("CONTENT_TYPE")
        val contentType: String,
        @SerializedName("BETA_CODE")
        val betaCode: String,
        @SerializedName("SUPPORTED_LANGUAGES")
        val supportedLanguages: List<String>?,
        @SerializedName("CONNECTION_TIMEOUT")
        val connectionTimeOut: Int,
        @SerializedName("REQUEST_TIMEOUT")
        val requestTimeOut: Int,
        @SerializedName("LOG_LEVEL")
        val logLevel: String,
        @SerializedName("TOKENREFRESHINTERVAL_SECONDS")
        val tokenRefreshIntervalSeconds: Long,
        @SerializedName("passwordRegexRulesCompliance")
        val passwordRegexRulesCompliance: Boolean?,
        @SerializedName("passwordFieldMaximumLength")
        val passwordFieldMaximumLength: Int?,
        @SerializedName("passwordRules")
        val passwordRules: PasswordRulesConfigModel?,
        @SerializedName("PLAY_RESUME")
        val playResume: PlayResume?,
        @SerializedName("EMAIL_VERIFICATION")
        val emailVerification: EmailVerification?,
        @SerializedName("appRatings")
        val appRatings: AppRatings?,
        @SerializedName("enhanceLogin")
        val enhanceLogin: EnhanceLogin,
        @SerializedName("watch_live_overlay")
        val watchLiveOverlayEnabled: Boolean?,
        @SerializedName("CHALLENGE_URL")
        val challengeUrl: String,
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
        val amazonFreeTrialPeriod: Map<String, String>,
        @SerializedName("REGISTRATION")
        val registration: Registration?,
        @SerializedName("propositionsPage")
        val propositionPage: PropositionPage?,
        @SerializedName("PUSH_NOTIFICATIONS")
        var pushNotifications: PushNotifications?,
        @SerializedName("pinPairing")
        var pinPairing: PinPairing?,
        @SerializedName("myList")
        var myList: MyList?,
        val videoApi: VideoApi?,
        @SerializedName("PERSISTENT_ID")
        val persistentId: PersistentId?,
        @SerializedName("LOCATION_DEFAULTS")
        val locationDefaults: LocationDefaults?,
        val timeAfterLivePlaybackStartsToKickUserOutMs: Int? = TIME_LIVE_PLAYBACK_USER_KICK_OUT_FALLBACK,
        val registeredCountryTargetedPopUp: RegisteredCountryTargetedPopUp?,
        val accessibilityStatement: AccessibilityStatement? = null,
        val enableCancelMySubscription: Boolean,
        @SerializedName("apiConfig")
        val apiConfig: ApiConfig?,
        val syndications: Syndications?,
        @SerializedName("SSO_Ping")
        val ssoPingConfig: SsoPingConfig?,
        @SerializedName("MAINTENANCE_MODE")
        val maintenanceMode: MaintenanceMode? = null,
    ) {
        // Kept as a compile-time constant so it can be used as a parameter default above.
        companion object {
            /**
             * 24 * 60 * 60 * 1000 = 86,400,000 ms, which is 24 hours. This fits in Int, but larger
             * spans built this way would overflow Int, so they would need Long arithmetic.
             */
            const val TIME_LIVE_PLAYBACK_USER_KICK_OUT_FALLBACK = 24 * 60 * 60 * 1000
        }
    }
}
