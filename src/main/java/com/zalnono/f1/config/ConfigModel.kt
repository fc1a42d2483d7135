/*
 * Describes the remote app configuration as classes annotated for Gson: a version string, a local
 * flag, and a Config that holds hosts, paths, timeouts, keys and many nested feature sections.
 * Values flow one way, from JSON keys named in @SerializedName into constructor properties.
 * Nothing in the file reads, checks or combines these values. Several companion objects and one
 * Fallback object hold constants that match constructor defaults or give fallback numbers. Most
 * properties are val and fixed once built; isLocal and a few section properties are var, so they
 * can change after parsing.
 */
package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

/**
 * Root of the configuration. It is a data class, so equals, hashCode and copy cover configVersion,
 * config and isLocal. isLocal is the only var here and defaults to false, so a caller can mark an
 * instance after it has been built.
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
        // Holds the default for timeAfterLivePlaybackStartsToKickUserOutMs.
        companion object {
            /**
             * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. This is well under Int.MAX_VALUE
             * (about 2.147 billion), so the product does not overflow the Int it is stored in.
             */
            const val TIME_LIVE_PLAYBACK_USER_KICK_OUT_FALLBACK = 24 * 60 * 60 * 1000
        }

        // Every parameter has a default, so Kotlin also emits a no-argument constructor. When a
        // key is missing, the flow stays off and the thresholds and delay are zero.
        data class AppRatings(
            val enabled: Boolean = false, //to enable app ratings flow. Defaults to FALSE.
            val countriesWhitelistEnabled: Boolean = false, //to enable / disable whitelisting of countries. Defaults to FALSE.
            val countriesWhitelist: List<String> = emptyList(), //list of country codes to show app ratings to.
            val vodPercentageWatchedThreshold: Int = 0, //vod watching % threshold to trigger app ratings
            val liveMinutesWatchedThreshold: Int = 0, //live watching duration threshold to trigger app ratings
            val ratingRequestDelayHours: Int = 0 //# of hours to delay the rating request
        )

        // Holds the play API version as a required string, read from the "playApiVersion" key.
        data class ApiConfig(
            @SerializedName("playAPIVersion")
            val playApiVersion: String
        )

        // Holds the player section of the top-level "BITMOVIN" key. playbackOffset,
        // forwardDuration and both keys are required. trickPlay is nullable, so its three toggles
        // may be absent as a whole.
        data class Bitmovin(
            @SerializedName("PLAYBACK_OFFSET")
            val playbackOffset: PlaybackOffset,
            @SerializedName("FORWARD_DURATION")
            val forwardDuration: Double,
            @SerializedName("PLAYER_KEY")
            val playerKey: String,
            @SerializedName("ANALYTICS_KEY")
            val analyticsKey: String,
            @SerializedName("trickplay")
            val trickPlay: TrickPlay?
        ) {

            /**
             * Holds a table of Int offsets keyed by the three names WIF, OBC and OTHER. Each inner
             * class has one field for each of the other two names, so the three classes together
             * cover all six ordered pairs of distinct names, and no name is paired with itself.
             * For example, wif.obc is the WIF-to-OBC entry and obc.wif is the OBC-to-WIF entry.
             */
            data class PlaybackOffset(
                @SerializedName("WIF")
                val wif: Wif,
                @SerializedName("OBC")
                val obc: Obc,
                @SerializedName("OTHER")
                val other: Other
            ) {

                data class Obc(
                    @SerializedName("WIF")
                    val wif: Int,
                    @SerializedName("OTHER")
                    val other: Int
                )

                data class Other(
                    @SerializedName("WIF")
                    val wif: Int,
                    @SerializedName("OBC")
                    val obc: Int
                )

                data class Wif(
                    @SerializedName("OBC")
                    val obc: Int,
                    @SerializedName("OTHER")
                    val other: Int
                )
            }

            /**
             * Holds three separate trick-play toggles, one each for live, "Pvod" and "Fer"
             * content, all required booleans.
             */
            data class TrickPlay(
                @SerializedName("enableOnLive")
                val enableOnLive: Boolean,
                @SerializedName("enableOnPvod")
                val enableOnPvod: Boolean,
                @SerializedName("enableOnFer")
                val enableOnFer: Boolean
            )
        }

    // Holds one DeviceConfiguration for each of six device kinds, all required. Only
    // amazonTvDevice reads from a key that differs from its name ("amazonFireTV"). The other five
    // use their own names, and the annotation on amazonFireStick repeats its name.
    data class CSG(
      val amazonFireTablet: DeviceConfiguration,
      @SerializedName("amazonFireStick")
      val amazonFireStick: DeviceConfiguration,
      @SerializedName("amazonFireTV")
      val amazonTvDevice: DeviceConfiguration,
      val androidMobile: DeviceConfiguration,
      val androidTablet: DeviceConfiguration,
      val androidTV: DeviceConfiguration
    ) {

      /**
       * Holds the per-device values: a distribution channel, two Int type codes, a system id, two
       * API keys and an Int bill type. Each device entry carries its own copy of all seven,
       * including a cdSystemId separate from the top-level one.
       */
      data class DeviceConfiguration(
        val distributionChannel: String,
        val deviceType: Int,
        val physicalDeviceType: Int,
        val cdSystemId: String,
        val csgApiKey: String,
        val userApiKey: String,
        val externalBillType: Int
      )
    }

    // Holds the receiver application id and message namespace as two required strings.
    data class Chromecast(
      @SerializedName("RECEIVER_APPLICATION_ID")
      val receiverApplicationId: String,
      @SerializedName("MESSAGE_NAMESPACE")
      val messageNamespace: String
    )

    // Every parameter has a default, so a no-argument constructor exists. When a key is missing,
    // enabled stays true, the ids are 0 and propertyName is empty.
    data class CmpApps(
      val enabled: Boolean = true,
      @SerializedName("accountID")
      val accountId: Int = 0,
      val propertyId: Int = 0,
      val propertyName: String = "",
      @SerializedName("privacyManagerID")
      val privacyManagerId: Int = 0
    ) {

      companion object {

        /**
         * Equals the enabled default above, so both give true when this section is missing.
         */
        const val CMP_FALLBACK_VALUE = true
      }
    }

    // Holds the endpoint and two polling intervals, both in milliseconds: one for normal operation
    // and one while in the mode. It also holds a separate login toggle read from
    // "LOGIN_PANIC_MODE_TOGGLE".
    data class DrMode(
      @SerializedName("ENDPOINT")
      val endPoint: String,
      @SerializedName("NORMAL_MODE_REQUEST_INTERVAL_MILLIS")
      val normalDelayMillis: Long,
      @SerializedName("DR_MODE_REQUEST_INTERVAL_MILLIS")
      val inDrModeDelayMillis: Long,
      @SerializedName("LOGIN_PANIC_MODE_TOGGLE")
      val isLoginPanicMode: Boolean
    )

        // Defaults keep the banner off with a timeout of BANNER_TIMEOUT_FALLBACK seconds. The
        // timeout is read from the snake_case key "banner_timeout_seconds".
        data class LiveNow(
            val enabled: Boolean = false,
            @SerializedName("banner_timeout_seconds") val bannerTimeoutSeconds: Int = BANNER_TIMEOUT_FALLBACK,
        ) {
            companion object {
                /**
                 * A 7-second banner timeout, used as the constructor default above.
                 */
                const val BANNER_TIMEOUT_FALLBACK = 7
            }
        }

        /**
         * Holds location default values
         */
        data class LocationDefaults(
            val groupId: Int = GROUP_ID_FALLBACK,
            val entitlement: String = ENTITLEMENT_FALLBACK,
            val userCountry: String = USER_COUNTRY_FALLBACK
        ) {
            /**
             * Defaults used when a location field is absent: group 90, entitlement "VIP", and the
             * country text "Not Applicable". All three parameters have defaults, so a no-argument
             * constructor exists.
             */
            companion object {
                const val GROUP_ID_FALLBACK = 90
                const val ENTITLEMENT_FALLBACK = "VIP"
                const val USER_COUNTRY_FALLBACK = "Not Applicable"
            }
        }

        // isEnabled is a nullable Boolean defaulting to null, so it has three states: true, false,
        // and not set. Readers must decide what null means.
        data class MaintenanceMode(
            @SerializedName("enabled") val isEnabled: Boolean? = null,
        )

        // forceReminderInMinutes defaults to 240, which is 4 hours. reminderInHours is a Double,
        // so it can hold fractions of an hour such as 0.5.
        data class EmailVerification (
            @SerializedName("enabled") val isEnabled: Boolean,
            @SerializedName("reminderInHours") val reminderInHours: Double,
            @SerializedName("forceReminderInMinutes") val forceReminderInMinutes: Long = 240,
        )

        data class EnhanceLogin(
            val enabled : Boolean
        )

        data class GA(
            val gtmId: String
        )

        // Holds three optional platform-name strings, one each for Amazon TV, Android TV and
        // Android, read from "PLATFORM_*" keys.
        data class Firebase(
            @SerializedName("PLATFORM_AMAZON_TV") val amazonTvPlatformName: String?,
            @SerializedName("PLATFORM_ANDROID_TV") val androidTvPlatformName: String?,
            @SerializedName("PLATFORM_ANDROID") val androidPlatformName: String?
        )

        // Only token is required. The ingest license, account id and endpoint are nullable and may
        // be absent.
        data class NewRelic(
            @SerializedName("TOKEN") val token: String,
            val ingestLicense: String?,
            val accountId: String?,
            val endpoint: String?
        )

        // isEnabled is a var defaulting to true, so the flag can be switched after parsing.
        data class MyList(
            @SerializedName("enabled") var isEnabled : Boolean = true
        )

        // Holds an ordered list of password rules. Each rule pairs a name with a regular
        // expression kept as raw text, not a compiled pattern, and with a dictionary key string.
        data class PasswordRulesConfigModel(
            val rules: List<PasswordRuleConfigModel>
        ) {
            data class PasswordRuleConfigModel(
                val name: String,
                val regex: String,
                val dictionaryKey: String
            )
        }

        // Holds the resume toggle, a heartbeat interval and a minimum resume time in seconds, all
        // required. The heartbeat's unit is not fixed by this class.
        data class PlayResume(
            @SerializedName("enabled") val isEnabled: Boolean,
            @SerializedName("heartbeat") val heartBeatInterval: Long,
            @SerializedName("minResumeSeconds") val minResumeSeconds: Long
        )

        // isEnabled is a var defaulting to true, so it can be changed after parsing.
        data class PersistentId(
            @SerializedName("enabled")
            var isEnabled: Boolean = true,
        )

        // Every parameter has a default, so the whole section can be built with no arguments.
        // Inside PinPairing, the type name NewRelic resolves to the nested PinPairing.NewRelic,
        // not to Config.NewRelic, which is why NewRelic() here needs no arguments.
        data class PinPairing(
            @SerializedName("enabled")
            val isEnabled: Boolean = true,
            @SerializedName("displayedURL")
            val displayedUrl: String = "pairing.example/tv",
            @SerializedName("QRCodeURL")
            val qrCodeUrl: String = "https://tv.pairing.example/tv",
            @SerializedName("limits")
            val limits: Limits = Limits(),
            @SerializedName("imageURLs")
            val imageUrls: ImageUrls  = ImageUrls(),
            @SerializedName("newRelic")
            val newRelic: NewRelic = NewRelic(),
            @SerializedName("rendezvousRegisterDeviceEndpoint")
            val registerEndPoint: String = "/v1/account/Subscriber/RegisterDeviceWithPin",
        ) {

            /**
             * Polling limits: refresh every 60 minutes, at most 10 refreshes per 60-minute window,
             * and a status check every 10000 ms, which is 10 seconds. The JSON keys carry a
             * "rendezvous" prefix that the property names drop.
             */
            data class Limits(
                @SerializedName("rendezvousRefreshIntervalMinutes")
                val refreshIntervalMinutes: Int = 60,
                @SerializedName("rendezvousRefreshLimitIntervalMinutes")
                val refreshLimitIntervalMinutes: Int = 60,
                @SerializedName("rendezvousStatusCheckIntervalMS")
                val checkIntervalMillis: Long = 10000L,
                @SerializedName("rendezvousRefreshLimitCount")
                val refreshLimitCount: Int = 10
            )

            /**
             * Each default URL is built from a shared prefix plus a path by compile-time string
             * concatenation. The three defaults differ only in the final file name.
             */
            data class ImageUrls(
                @SerializedName("pinPairingSmartTVLandingPageImageURL")
                val tvLandingImageUrl: String =
                        "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                        "StreamTV/Furniture/Feature/PinAndPair/landingPage.png",
                @SerializedName("pinPairingSmartTVLoadingPageImageURL")
                val tvLoadingImageUrl: String =
                        "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                        "StreamTV/Furniture/Feature/PinAndPair/loadingPage.png",
                @SerializedName("pinPairingSmartTVWelcomePageImageURL")
                val tvWelcomeImageUrl: String =
                    "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                    "StreamTV/Furniture/Feature/PinAndPair/welcomePage.png"
            )

            // Whether pin polling is logged to New Relic
            data class NewRelic(
                @SerializedName("PinAndPairPollCodeLogsEnabled")
                val newRelicPollCodeLogsEnabled: Boolean = false
            )

            /**
             * Repeats the defaults of PinPairing and its nested classes value for value: the URLs,
             * the log flag, the limits 60, 60, 10000L and 10, and the register endpoint. A change
             * to one side has to be matched on the other to keep them equal.
             */
            object Fallback {
                const val ENABLED = true
                const val DISPLAYED_URL = "pairing.example/tv"
                const val QR_CODE_URL = "https://tv.pairing.example/tv"
                const val LANDING_IMAGE_URL =
                    "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                            "StreamTV/Furniture/Feature/PinAndPair/landingPage.png"

                const val LOADING_IMAGE_URL =
                    "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                            "StreamTV/Furniture/Feature/PinAndPair/loadingPage.png"
                const val WELCOME_IMAGE_URL =
                    "https://media.pairing.example/image/upload/c_fill,h_1080,q_auto,w_1920/" +
                            "StreamTV/Furniture/Feature/PinAndPair/welcomePage.png"

                const val LOGS_ENABLED = false
                const val REFRESH_INTERVAL_MINUTES = 60
                const val REFRESH_LIMIT_INTERVAL_MINUTES = 60
                const val CHECK_INTERVAL_MILLIS = 10000L
                const val REFRESH_LIMIT_COUNT = 10
                const val REGISTER_END_POINT = "/v1/account/Subscriber/RegisterDeviceWithPin"
            }
        }

        // Within Player, the name Bitmovin resolves to the nested Player.Bitmovin, not
        // Config.Bitmovin, so the bitmovin property has only the buffering and inactivity fields.
        // The JSON keys are the short "tm" and "bm".
        data class Player(
            @SerializedName("tm")
            val evnono: Evnono,
            @SerializedName("bm")
            val bitmovin: Bitmovin
        ) {
            companion object {
                /**
                 * A 10-second buffering timeout, kept beside the two nested classes whose
                 * bufferingTimeoutSec is read from "bufferingTimeout".
                 */
                const val DEFAULT_BUFFERING_TIMEOUT_SEC = 10L
            }

            /**
             * bufferingTimeoutSec is required. inactivityTimeoutMinutes defaults to 0 when absent.
             */
            data class Bitmovin(
                @SerializedName("bufferingTimeout")
                val bufferingTimeoutSec: Long,
                val inactivityTimeoutMinutes: Int = 0
            )

            /**
             * license, the buffering timeout and the 20-item grid flag are required. The other
             * properties have defaults: device detection and picture-in-picture are on, the
             * support limits and the UHD list are null, and inactivity is 0. The grid and PiP
             * flags read from keys that lack the "is" prefix.
             */
            data class Evnono(
                val license: String,
                @SerializedName("bufferingTimeout")
                val bufferingTimeoutSec: Long,
                @SerializedName("driver20ItemGridEnabled")
                val isDriver20ItemGridEnabled: Boolean,
                val isDeviceDetectionEnabled: Boolean? = true,
                val deviceSupport: DeviceSupport? = null,
                val uhdSupport: List<Device>? = null,
                val inactivityTimeoutMinutes: Int = 0,
                @SerializedName("pipEnabled")
                val isPipEnabled: Boolean? = true,
            ) {
                /**
                 * Holds optional device limits: width, height, frame rate, a minimum Android API
                 * level and a low-RAM exclusion flag. Every field is nullable, so each limit may
                 * be left unset.
                 */
                data class DeviceSupport(
                    val width: Int?,
                    val height: Int?,
                    val frameRate: Int?,
                    val androidApiMinVersion: Int?,
                    val areLowRamDevicesExcluded: Boolean?
                )

                /**
                 * Identifies a device by brand and product, both optional. The uhdSupport list in
                 * Evnono is built from these entries.
                 */
                data class Device(
                    val brand: String?,
                    val product: String?
                )
            }

        }

        // Holds one required boolean that controls the hint overlay.
        data class PresentationChannel(
            @SerializedName("hintOverlayEnabled")
            val hintOverlayEnabled: Boolean
        )

        // Holds an age range that defaults to 16 through 120. Nothing here checks that the minimum
        // is below the maximum.
        data class Registration(
            val minimumAge: Int = 16,
            val maximumAge: Int = 120
        )

        // Search defaults to off when the key is missing.
        data class Search(
            val enabled: Boolean = false
        )

        // enabled and registeredCountries have defaults. stateChangeDate and supportPage have none
        // and are nullable. The date is kept as a raw string and is not parsed here.
        data class RegisteredCountryTargetedPopUp (
            val enabled: Boolean = false,
            val registeredCountries: List<String> = emptyList(),
            val stateChangeDate: String?,
            val supportPage: String?
        )

        // isEnabled and the two debug flags have defaults. The image path, access token, app id
        // and endpoint have none, so no no-argument constructor exists. The keys "AppID",
        // "debugLogsEnabled" and "SDKStateDebugEnabled" differ from the property names.
        data class PushNotifications (
            @SerializedName("enabled") val isEnabled: Boolean = true,
            val bannerImagePath: String,
            val accessToken: String,
            @SerializedName("AppID") val appId: String,
            val appEndPoint: String,
            @SerializedName("debugLogsEnabled") val isSfmcSdkDebugLogsEnabled: Boolean = false,
            @SerializedName("SDKStateDebugEnabled") val isSfmcSdkStateDebugEnabled: Boolean = false

        )

        // Every parameter has a default: API version "2.0", path variable "UPNEXT", all toggles
        // on, and the timing defaults from the private constants. The JSON keys use the singular
        // "vodSecondFromEnd" and "secondFromCoverageStarted", while the properties are
        // vodSecondsFromEnd and coverageStarted.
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
            // The constants are private, so code outside UpNext sees these numbers only through a
            // constructed instance: 10 seconds of autoplay, 0 seconds from the end, and 30 seconds
            // after coverage starts.
            companion object {
                private const val AUTO_PLAY_SECONDS = 10
                private const val VOD_SECONDS_FROM_END = 0
                private const val COVERAGE_STARTED = 30
            }
        }

        // Holds two switches of the same shape: one read from "upgradeKillSwitch" and one read
        // from "upgradeNotificationSwitch". Both are required.
        data class Update(
            val upgradeKillSwitch: UpgradeSwitch,
            val upgradeNotificationSwitch: UpgradeSwitch,
        ){
            /**
             * Holds a message and a title for each of seven language suffixes, plus two download
             * URLs and a minimum version string. Each property is nullable but defaults to an
             * empty string. An explicit JSON null still yields null, so readers meet both null and
             * empty values.
             */
            data class UpgradeSwitch(
                val alertMessageENG: String? = "",
                val alertMessageGER: String? = "",
                val alertMessageFRE: String? = "",
                val alertMessageSPA: String? = "",
                val alertMessageDUT: String? = "",
                val alertMessagePOR: String? = "",
                val alertMessageJPN: String? = "",

                val alertTitleENG: String? = "",
                val alertTitleGER: String? = "",
                val alertTitleFRE: String? = "",
                val alertTitleSPA: String? = "",
                val alertTitleDUT: String? = "",
                val alertTitlePOR: String? = "",
                val alertTitleJPN: String? = "",

                val androidDownloadUrl: String? = "",
                val amazonDownloadUrl: String? = "",
                val androidMinVersion: String? = "",
            )
        }
        // Defaults the video API version to "3.0".
        data class VideoApi(
            val version: String = "3.0",
        )
    }

    /**
     * Declared directly in ConfigModel rather than in Config, yet Config's propositionPage
     * property refers to it by its simple name. Every parameter defaults to the constants below.
     */
    data class PropositionPage(
        val version: String = VERSION_FALLBACK,
        val apiDomain: String = API_DOMAIN_FALLBACK,
        val mediaName: String = MEDIA_NAME_FALLBACK,
    ){
        /**
         * Fallback version "1", API domain and media name, used as the constructor defaults above.
         */
        companion object {
            const val VERSION_FALLBACK = "1"
            const val API_DOMAIN_FALLBACK = "https://api.racing.example"
            const val MEDIA_NAME_FALLBACK = "prod-f1"
        }
    }
}
