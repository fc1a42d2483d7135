/*
 * Models a JSON configuration document whose keys Gson maps onto the private constructor
 * properties of the nested Config class, using SerializedName where the JSON key differs from the
 * Kotlin name. Gson reads the properties by reflection, so the constructor parameter list is the
 * whole schema: each key, its type and whether it may be absent (the nullable types). No property
 * has a getter, so outside code can only compare instances. equals and hashCode both walk the same
 * properties in declaration order, so two parsed configurations are equal only when every property
 * is equal by its own type's equals.
 */
package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

/**
 * Holds no state or members of its own; it only groups Config under the ConfigModel name.
 */
class ConfigModel {

    /**
     * Uses a plain class, not a data class, so equality comes only from the hand-written equals
     * and hashCode below. The properties without SerializedName, such as amazonFreeTrialPeriod,
     * videoApi and syndications, are matched by their Kotlin names unless the Gson instance sets a
     * naming policy. When a property is added to the constructor, it must be added to both equals
     * and hashCode. If a field is hashed but not compared, two equal configs can hash differently
     * and be missed in hash-based collections.
     */
    class Config(
        @SerializedName("CLIENT") private val client: String,
        @SerializedName("ENVIRONMENT") private val environment: String,
        @SerializedName("VERSION") private val version: String,
        @SerializedName("CONFIG_API_HOST") private val configApiHost: String,
        @SerializedName("SESSION_API_HOST") private val sessionApiHost: String,
        @SerializedName("CONTENT_API_HOST") private val contentApiHost: String,
        @SerializedName("VIDEO_HOST") private val videoHost: String,
        @SerializedName("VIDEO_FER_HOST") private val videoFerHost: String,
        @SerializedName("IMAGES_HOST") private val imageHost: String,
        @SerializedName("CD_SYSTEM_ID") private val cdSystemId: String,
        @SerializedName("BETA_PAGE_PATH") private val betaPagePath: String,
        @SerializedName("LOGIN_PATH") private val loginPath: String,
        @SerializedName("SUBSCRIBE_PATH") private val subscribePath: String,
        @SerializedName("MANAGE_ACCOUNT_PATH") private val manageAccountPath: String,
        @SerializedName("SUBSCRIPTION_PRIORITY_LIST") private val subscriptionPriorityList: String,
        @SerializedName("BITMOVIN") private val bitmovin: Bitmovin,
        @SerializedName("player") private val player: Player?,
        @SerializedName("NEW_RELIC") private val newRelic: NewRelic,
        @SerializedName("UPDATE") private val update: Update,
        @SerializedName("GA") private val ga: GA,
        @SerializedName("FIREBASE") private val firebase: Firebase?,
        @SerializedName("DR_MODE") private val drMode: DrMode,
        @SerializedName("CHROMECAST") private val chromecast: Chromecast,
        @SerializedName("CSG") private val csgConfiguration: CSG?,
        @SerializedName("profile") private val customerCareLinks: CustomerCareLinks?,
        @SerializedName("DEFAULT_LANGUAGE") private val defaultLanguage: String?,
        @SerializedName("CONTENT_TYPE") private val contentType: String,
        @SerializedName("BETA_CODE") private val betaCode: String,
        @SerializedName("SUPPORTED_LANGUAGES") private val supportedLanguages: List<String>?,
        @SerializedName("CONNECTION_TIMEOUT") private val connectionTimeOut: Int,
        @SerializedName("REQUEST_TIMEOUT") private val requestTimeOut: Int,
        @SerializedName("LOG_LEVEL") private val logLevel: String,
        @SerializedName("TOKENREFRESHINTERVAL_SECONDS") private val tokenRefreshIntervalSeconds: Long,
        @SerializedName("passwordRegexRulesCompliance") private val passwordRegexRulesCompliance: Boolean?,
        @SerializedName("passwordFieldMaximumLength") private val passwordFieldMaximumLength: Int?,
        @SerializedName("passwordRules") private val passwordRules: PasswordRulesConfigModel?,
        @SerializedName("PLAY_RESUME") private val playResume: PlayResume?,
        @SerializedName("EMAIL_VERIFICATION") private val emailVerification: EmailVerification?,
        @SerializedName("appRatings") private val appRatings: AppRatings?,
        @SerializedName("enhanceLogin") private val enhanceLogin: EnhanceLogin,
        @SerializedName("watch_live_overlay") private val watchLiveOverlayEnabled: Boolean?,
        @SerializedName("CHALLENGE_URL") private val challengeUrl: String,
        @SerializedName("PRESENTATION_CHANNEL") private val presentationChannel: PresentationChannel?,
        @SerializedName("SEARCH") private val search: Search?,
        @SerializedName("LIVE_NOW") private val liveNow: LiveNow?,
        @SerializedName("UPNEXT") private val upNext: UpNext?,
        @SerializedName("cmpApps") private val cmpApps: CmpApps?,
        private val amazonFreeTrialPeriod: Map<String, String>,
        @SerializedName("REGISTRATION") private val registration: Registration?,
        @SerializedName("propositionsPage") private val propositionPage: PropositionPage?,
        @SerializedName("PUSH_NOTIFICATIONS") private var pushNotifications: PushNotifications?,
        @SerializedName("pinPairing") private var pinPairing: PinPairing?,
        @SerializedName("myList") private var myList: MyList?,
        private val videoApi: VideoApi?,
        @SerializedName("PERSISTENT_ID") private val persistentId: PersistentId?,
        @SerializedName("LOCATION_DEFAULTS") private val locationDefaults: LocationDefaults?,
        private val timeAfterLivePlaybackStartsToKickUserOutMs: Int?,
        private val registeredCountryTargetedPopUp: RegisteredCountryTargetedPopUp?,
        private val accessibilityStatement: AccessibilityStatement?,
        private val enableCancelMySubscription: Boolean,
        @SerializedName("apiConfig") private val apiConfig: ApiConfig?,
        private val syndications: Syndications?,
        @SerializedName("SSO_Ping") private val ssoPingConfig: SsoPingConfig?,
        @SerializedName("maintenanceMode") private val maintenanceMode: MaintenanceMode?
    ) {
        // Returns true only when every one of the constructor properties matches. It stops at the
        // first mismatch, so the order of the checks affects only speed, never the result.
        override fun equals(other: Any?): Boolean {
            // Identity short-circuit: comparing an instance with itself skips the long field walk.
            if (this === other) return true
            // Rejects null and every other type, so a Config never equals an instance of another
            // class. This also smart-casts other, giving access to its private properties.
            if (other !is Config) return false

            // Kotlin's != calls equals on the left value, and it handles null on either side. So
            // nullable properties such as player or firebase compare as equal when both are null,
            // and as unequal when only one is.
            if (client != other.client) return false
            if (environment != other.environment) return false
            if (version != other.version) return false
            if (configApiHost != other.configApiHost) return false
            if (sessionApiHost != other.sessionApiHost) return false
            if (contentApiHost != other.contentApiHost) return false
            if (videoHost != other.videoHost) return false
            if (videoFerHost != other.videoFerHost) return false
            if (imageHost != other.imageHost) return false
            if (cdSystemId != other.cdSystemId) return false
            if (betaPagePath != other.betaPagePath) return false
            if (loginPath != other.loginPath) return false
            if (subscribePath != other.subscribePath) return false
            if (manageAccountPath != other.manageAccountPath) return false
            if (subscriptionPriorityList != other.subscriptionPriorityList) return false
            // Nested configuration objects are compared by their own equals. If one of those types
            // keeps identity equality, two separately parsed Configs differ here even when their
            // JSON was identical.
            if (bitmovin != other.bitmovin) return false
            if (player != other.player) return false
            if (newRelic != other.newRelic) return false
            if (update != other.update) return false
            if (ga != other.ga) return false
            if (firebase != other.firebase) return false
            if (drMode != other.drMode) return false
            if (chromecast != other.chromecast) return false
            if (csgConfiguration != other.csgConfiguration) return false
            if (customerCareLinks != other.customerCareLinks) return false
            if (defaultLanguage != other.defaultLanguage) return false
            if (contentType != other.contentType) return false
            if (betaCode != other.betaCode) return false
            // List equality is element by element and depends on order. For example, ["en","fr"]
            // and ["fr","en"] are unequal, and a null list is unequal to an empty one.
            if (supportedLanguages != other.supportedLanguages) return false
            // Timeouts are compared as plain numbers with no unit conversion, so 30 and 30000 are
            // simply different values.
            if (connectionTimeOut != other.connectionTimeOut) return false
            if (requestTimeOut != other.requestTimeOut) return false
            if (logLevel != other.logLevel) return false
            if (tokenRefreshIntervalSeconds != other.tokenRefreshIntervalSeconds) return false
            if (passwordRegexRulesCompliance != other.passwordRegexRulesCompliance) return false
            if (passwordFieldMaximumLength != other.passwordFieldMaximumLength) return false
            if (passwordRules != other.passwordRules) return false
            if (playResume != other.playResume) return false
            if (emailVerification != other.emailVerification) return false
            if (appRatings != other.appRatings) return false
            if (enhanceLogin != other.enhanceLogin) return false
            if (watchLiveOverlayEnabled != other.watchLiveOverlayEnabled) return false
            if (challengeUrl != other.challengeUrl) return false
            if (presentationChannel != other.presentationChannel) return false
            if (search != other.search) return false
            if (liveNow != other.liveNow) return false
            if (upNext != other.upNext) return false
            if (cmpApps != other.cmpApps) return false
            // Map equality ignores entry order and compares the key sets and the value for each
            // key. Two maps holding the same pairs in a different insertion order are equal.
            if (amazonFreeTrialPeriod != other.amazonFreeTrialPeriod) return false
            if (registration != other.registration) return false
            if (propositionPage != other.propositionPage) return false
            if (pushNotifications != other.pushNotifications) return false
            if (pinPairing != other.pinPairing) return false
            if (myList != other.myList) return false
            if (videoApi != other.videoApi) return false
            if (persistentId != other.persistentId) return false
            if (locationDefaults != other.locationDefaults) return false
            if (timeAfterLivePlaybackStartsToKickUserOutMs != other.timeAfterLivePlaybackStartsToKickUserOutMs) return false
            if (registeredCountryTargetedPopUp != other.registeredCountryTargetedPopUp) return false
            if (accessibilityStatement != other.accessibilityStatement) return false
            if (enableCancelMySubscription != other.enableCancelMySubscription) return false
            if (apiConfig != other.apiConfig) return false
            if (syndications != other.syndications) return false
            if (ssoPingConfig != other.ssoPingConfig) return false
            if (maintenanceMode != other.maintenanceMode) return false

            // Reached only when all of the checks above passed.
            return true
        }

        // Folds each property's hash into an accumulator with the usual multiply-by-31 scheme, in
        // the same order as equals. Equal configs therefore always produce equal hashes.
        // Arithmetic is Int and overflow wraps silently, which keeps the result deterministic.
        override fun hashCode(): Int {
            // Seeds the accumulator with the first property's hash. The properties called with a
            // bare .hashCode() are the non-nullable ones, so this code relies on them being
            // non-null after parsing.
            var result = client.hashCode()
            result = 31 * result + environment.hashCode()
            result = 31 * result + version.hashCode()
            result = 31 * result + configApiHost.hashCode()
            result = 31 * result + sessionApiHost.hashCode()
            result = 31 * result + contentApiHost.hashCode()
            result = 31 * result + videoHost.hashCode()
            result = 31 * result + videoFerHost.hashCode()
            result = 31 * result + imageHost.hashCode()
            result = 31 * result + cdSystemId.hashCode()
            result = 31 * result + betaPagePath.hashCode()
            result = 31 * result + loginPath.hashCode()
            result = 31 * result + subscribePath.hashCode()
            result = 31 * result + manageAccountPath.hashCode()
            result = 31 * result + subscriptionPriorityList.hashCode()
            result = 31 * result + bitmovin.hashCode()
            // A null nullable property adds 0 at its step. For example, with an accumulator of 5
            // before this line, a null player gives 31 * 5 + 0 = 155.
            result = 31 * result + (player?.hashCode() ?: 0)
            result = 31 * result + newRelic.hashCode()
            result = 31 * result + update.hashCode()
            result = 31 * result + ga.hashCode()
            result = 31 * result + (firebase?.hashCode() ?: 0)
            result = 31 * result + drMode.hashCode()
            result = 31 * result + chromecast.hashCode()
            result = 31 * result + (csgConfiguration?.hashCode() ?: 0)
            result = 31 * result + (customerCareLinks?.hashCode() ?: 0)
            result = 31 * result + (defaultLanguage?.hashCode() ?: 0)
            result = 31 * result + contentType.hashCode()
            result = 31 * result + betaCode.hashCode()
            result = 31 * result + (supportedLanguages?.hashCode() ?: 0)
            // For an Int, hashCode is the value itself. A connection timeout of 30 adds exactly 30
            // after the multiply.
            result = 31 * result + connectionTimeOut.hashCode()
            result = 31 * result + requestTimeOut.hashCode()
            result = 31 * result + logLevel.hashCode()
            // Long.hashCode XORs the high and low 32-bit halves. A refresh interval of 3600 has
            // zero high bits, so it contributes 3600.
            result = 31 * result + tokenRefreshIntervalSeconds.hashCode()
            result = 31 * result + (passwordRegexRulesCompliance?.hashCode() ?: 0)
            result = 31 * result + (passwordFieldMaximumLength?.hashCode() ?: 0)
            result = 31 * result + (passwordRules?.hashCode() ?: 0)
            result = 31 * result + (playResume?.hashCode() ?: 0)
            result = 31 * result + (emailVerification?.hashCode() ?: 0)
            result = 31 * result + (appRatings?.hashCode() ?: 0)
            result = 31 * result + enhanceLogin.hashCode()
            result = 31 * result + (watchLiveOverlayEnabled?.hashCode() ?: 0)
            result = 31 * result + challengeUrl.hashCode()
            result = 31 * result + (presentationChannel?.hashCode() ?: 0)
            result = 31 * result + (search?.hashCode() ?: 0)
            result = 31 * result + (liveNow?.hashCode() ?: 0)
            result = 31 * result + (upNext?.hashCode() ?: 0)
            result = 31 * result + (cmpApps?.hashCode() ?: 0)
            // A map's hash is the sum of its entries' hashes, so the contribution does not depend
            // on iteration order. This matches the order-free map comparison in equals.
            result = 31 * result + amazonFreeTrialPeriod.hashCode()
            result = 31 * result + (registration?.hashCode() ?: 0)
            result = 31 * result + (propositionPage?.hashCode() ?: 0)
            result = 31 * result + (pushNotifications?.hashCode() ?: 0)
            result = 31 * result + (pinPairing?.hashCode() ?: 0)
            result = 31 * result + (myList?.hashCode() ?: 0)
            result = 31 * result + (videoApi?.hashCode() ?: 0)
            result = 31 * result + (persistentId?.hashCode() ?: 0)
            result = 31 * result + (locationDefaults?.hashCode() ?: 0)
            result = 31 * result + (timeAfterLivePlaybackStartsToKickUserOutMs?.hashCode() ?: 0)
            result = 31 * result + (registeredCountryTargetedPopUp?.hashCode() ?: 0)
            result = 31 * result + (accessibilityStatement?.hashCode() ?: 0)
            // A Boolean hashes to one of two fixed constants: 1231 for true and 1237 for false, as
            // in Java's Boolean.
            result = 31 * result + enableCancelMySubscription.hashCode()
            result = 31 * result + (apiConfig?.hashCode() ?: 0)
            result = 31 * result + (syndications?.hashCode() ?: 0)
            result = 31 * result + (ssoPingConfig?.hashCode() ?: 0)
            result = 31 * result + (maintenanceMode?.hashCode() ?: 0)
            // The final value depends on every property and its position in the chain. Reordering
            // these lines changes the hashes but not their agreement with equals.
            return result
        }

    }

}
