/*
 * Turns the current ConfigModel into the typed values of the Configuration interface, one getter
 * per setting. Each getter walks from config through nullable blocks. It goes via private
 * shortcuts such as evnono, pinPairing, apple, fanCode and targetedPopUp, which are recomputed on
 * every read as well. Device-specific values come from csg, the CSG block picked by
 * deviceInfo.deviceType, and upgrade values come from updateSwitch, picked by
 * buildInfo.buildVersionCode. Besides configModel, the only writable state is currentEnvironment,
 * passed straight through to preferencesManager, and liveNowOverridingEnabled, kept in this
 * object.
 */
package com.zalnono.f1.config

import com.zalnono.f1.BuildInfo
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.DeviceType
import com.zalnono.f1.extension.DevicePlatform
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.net.model.ApiVersion
import com.zalnono.f1.repository.PreferencesManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * playHeartbeatInterval falls back to this when playResume or its heartBeatInterval is null.
 */
private const val PLAY_HEARTBEAT_INTERVAL_FALLBACK = 60L
/**
 * minPlayResumeSeconds falls back to this when playResume or its minResumeSeconds is null.
 */
private const val MIN_PLAY_RESUME_SECONDS_FALLBACK = 30L
/**
 * Tried in order by targetedConsentLaunchDate. A text with date and time matches the first; a
 * date-only text fails the first at the missing 'T' and matches the second.
 */
private val TARGETED_CONSENT_DATE_FORMATS = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

/**
 * Reads every setting from the current ConfigModel at call time, so a model swapped in by the
 * loader takes effect at once. Missing optional blocks give the fallbacks their config classes
 * hold. The language provider is read only when an upgrade text is asked for, never while
 * constructing, since it may not exist yet then.
 */
class ConfigurationImpl @JvmOverloads constructor(
    private val deviceInfo: DeviceInfo,
    private val buildInfo: BuildInfo,
    private val preferencesManager: PreferencesManager,
    localConfigurationProvider: ConfigModel,
    private val iso3LanguageCodeProvider: () -> String = { Locale.getDefault().isO3Language.uppercase(Locale.US) },
) : Configuration {

    // Starts as localConfigurationProvider; the constructor keeps no other reference to it.
    override var configModel: ConfigModel = localConfigurationProvider
    // Null means no override. True or false replaces config.liveNow?.enabled in liveNowEnabled
    // until this is set back to null.
    override var liveNowOverridingEnabled: Boolean? = null

    // Each shortcut is a getter, not a cached value, so it follows configModel. evnono, apple and
    // fanCode are null when any block on their path is missing.
    private val config get() = configModel.config
    private val evnono get() = config.player?.evnono
    private val pinPairing get() = config.pinPairing
    private val apple get() = config.syndications?.apple
    private val fanCode get() = config.syndications?.fanCodeBase
    private val targetedPopUp get() = config.registeredCountryTargetedPopUp

    /**
     * The CSG block that matches this device; null when the config has none.
     */
    private val csg: ConfigModel.Config.CSG.DeviceConfiguration?
        get() = config.csgConfiguration?.run {
            // The when has no else branch, so a new DeviceType value must be given a block here
            // before this compiles. A matched block that the config leaves out still gives null.
            when (deviceInfo.deviceType) {
                // Both Amazon tablet sizes share amazonFireTablet, just as the two GOOGLE tablet
                // types share androidTablet below.
                DeviceType.AMAZON_TABLET, DeviceType.AMAZON_BIG_TABLET -> amazonFireTablet
                DeviceType.AMAZON_FIRE_STICK -> amazonFireStick
                DeviceType.AMAZON_TV -> amazonTvDevice
                DeviceType.GOOGLE_TV -> androidTV
                DeviceType.GOOGLE_TABLET, DeviceType.GOOGLE_BIG_TABLET -> androidTablet
                DeviceType.GOOGLE_PHONE -> androidMobile
            }
        }

    // Chosen by buildInfo.buildVersionCode and read by the update URL and the alert texts.
    // upgradeMinVersion and upgradeStatus ask configModel directly, using the same code.
    private val updateSwitch get() = configModel.getUpdateSwitch(buildInfo.buildVersionCode)

    override val contentHost get() = config.contentApiHost
    override val sessionHost get() = config.sessionApiHost
    override val configVersion get() = configModel.configVersion
    // A CSG block's cdSystemId wins; a missing block or a null value falls back to the top-level
    // config.cdSystemId.
    override val cdSystemId get() = csg?.cdSystemId ?: config.cdSystemId
    override val device get() = deviceInfo.deviceType
    // Empty when this device type has no CSG block or the block has no key.
    override val apiKey get() = csg?.csgApiKey.orEmpty()
    override val configHost get() = config.configApiHost
    override val imageResizeUrl get() = config.imageHost
    override val staticImagesUrl get() = config.imageHost
    // Each of the three proposition page values falls back on its own. A block with only apiDomain
    // set still gets VERSION_FALLBACK and MEDIA_NAME_FALLBACK.
    override val propositionPageApiDomain
        get() = config.propositionPage?.apiDomain ?: ConfigModel.PropositionPage.API_DOMAIN_FALLBACK
    override val propositionPageVersion
        get() = config.propositionPage?.version ?: ConfigModel.PropositionPage.VERSION_FALLBACK
    override val propositionPageMediaName
        get() = config.propositionPage?.mediaName ?: ConfigModel.PropositionPage.MEDIA_NAME_FALLBACK
    // The firebase block can override these three names. amazonPlatformName below ignores that
    // block and always returns DevicePlatform.AMAZON_FIRE.
    override val androidPlatformName get() = config.firebase?.androidPlatformName ?: DevicePlatform.ANDROID
    override val androidTvPlatformName get() = config.firebase?.androidTvPlatformName ?: DevicePlatform.ANDROID_TV
    override val amazonPlatformName get() = DevicePlatform.AMAZON_FIRE
    override val amazonTvPlatformName get() = config.firebase?.amazonTvPlatformName ?: DevicePlatform.AMAZON_FIRE_TV
    override val passwordValidationRules get() = config.passwordRules?.rules.orEmpty()
    override val passwordMaxLength get() = config.passwordFieldMaximumLength
    override val playHeartbeatInterval get() = config.playResume?.heartBeatInterval ?: PLAY_HEARTBEAT_INTERVAL_FALLBACK
    // A missing appRatings block gives a freshly built AppRatings() on every read, not a shared
    // one.
    override val appRatingConfig get() = config.appRatings ?: ConfigModel.Config.AppRatings()

    // Not part of the config model: read and written straight through preferencesManager, with no
    // copy kept here.
    override var currentEnvironment: String
        get() = preferencesManager.currentEnvironmentName
        set(value) {
            preferencesManager.currentEnvironmentName = value
        }
    // Every Environment except PROD, by envName. availableEnvironments below keeps PROD and
    // returns the enum's declaration order as a List.
    override val lowerEnvironment: Set<String>
        get() = Configuration.Environment.values().filter { it != Configuration.Environment.PROD }
            .map { it.envName }.toSet()
    override val availableEnvironments get() = Configuration.Environment.values().map { it.envName }

    override val ascendonTokenRefreshPeriodSeconds get() = config.tokenRefreshIntervalSeconds
    // config.newRelic, config.bitmovin and config.drMode are read without null checks, unlike the
    // optional blocks, so their fields have no fallback here.
    override val newRelicToken get() = config.newRelic.token
    // Version texts go through toApiVersion. When the text is missing or not a number, the video
    // API falls back to V3, and play and up-next fall back to V2.
    override val videoApiVersion get() = config.videoApi?.version.toApiVersion(ApiVersion.V3)
    override val playApiVersion get() = config.apiConfig?.playApiVersion.toApiVersion(ApiVersion.V2)
    override val upNextApiVersion get() = config.upNext?.apiVersion.toApiVersion(ApiVersion.V2)
    // These four minimums are 0 when the evnono player block, its deviceSupport block or the field
    // itself is missing.
    override val multiViewPlaybackMinHeight get() = evnono?.deviceSupport?.height ?: 0
    override val multiViewPlaybackMinWidth get() = evnono?.deviceSupport?.width ?: 0
    override val multiViewPlaybackMinFrameRate get() = evnono?.deviceSupport?.frameRate ?: 0
    override val multiViewPlaybackMinApiLevel get() = evnono?.deviceSupport?.androidApiMinVersion ?: 0
    override val minPlayResumeSeconds get() = config.playResume?.minResumeSeconds ?: MIN_PLAY_RESUME_SECONDS_FALLBACK
    override val forwardDuration get() = config.bitmovin.forwardDuration
    override val supportedLanguages get() = config.supportedLanguages.orEmpty()
    override val subscriptionPriorityList get() = config.subscriptionPriorityList
    override val evnoNoPlayerLicense get() = evnono?.license.orEmpty()
    // Shares its default with bitmvoinLoadingTimeout, though each reads its own player block.
    override val evnoNoLoadingTimeout: Duration
        get() = Duration.ofSeconds(evnono?.bufferingTimeoutSec ?: ConfigModel.Config.Player.DEFAULT_BUFFERING_TIMEOUT_SEC)
    override val evnoNoNewRelicEndpoint get() = config.newRelic.endpoint.orEmpty()
    override val evnoNoNewRelicLicence get() = config.newRelic.ingestLicense.orEmpty()
    override val evnoNoNewRelicAccountId get() = config.newRelic.accountId.orEmpty()
    // Both timeouts are widened to Long with toLong; no unit conversion happens here.
    override val connectionTimeout get() = config.connectionTimeOut.toLong()
    override val requestTimeout get() = config.requestTimeOut.toLong()
    // Language.ISO3.ENGLISH when the config names no default language.
    override val defaultLanguage get() = config.defaultLanguage ?: Language.ISO3.ENGLISH
    // Device detection stays on when the config does not mention it, unlike most flags here, which
    // default to false.
    override val isEvnoNoDeviceDetectionEnabled get() = evnono?.isDeviceDetectionEnabled ?: true
    override val registration get() = config.registration ?: ConfigModel.Config.Registration()
    override val cmpConfig get() = config.cmpApps ?: ConfigModel.Config.CmpApps()
    override val pushOnboardBannerUrl get() = config.pushNotifications?.bannerImagePath.orEmpty()
    override val upNext get() = config.upNext ?: ConfigModel.Config.UpNext()
    override val search get() = config.search ?: ConfigModel.Config.Search()
    // 0 when this device type has no CSG block or the block has no externalBillType.
    override val externalBillType get() = csg?.externalBillType ?: 0
    override val isTargetedPopupEnabled get() = targetedPopUp?.enabled ?: false

    /**
     * An absent or unreadable date gives the epoch, so every registration counts as after launch.
     */
    override val targetedConsentLaunchDate: Date
        get() = targetedPopUp?.stateChangeDate?.let { text ->
            TARGETED_CONSENT_DATE_FORMATS.firstNotNullOfOrNull { format ->
                try {
                    // SimpleDateFormat is lenient by default, so a month of 13 rolls into the next
                    // year instead of failing. It also uses the device's default time zone, and
                    // parse(String) ignores trailing text after a match. Each attempt builds its
                    // own instance, so concurrent reads share no parser state.
                    SimpleDateFormat(format, Locale.US).parse(text)
                } catch (e: ParseException) {
                    // Null moves on to the next pattern; when both patterns fail, the chain yields
                    // null and the Date(0) fallback applies.
                    null
                }
            }
        } ?: Date(0)
    // Empty string when the block or its supportPage is missing.
    override val targetedConsentSupportPage get() = targetedPopUp?.supportPage.orEmpty()
    // toSet drops duplicate country codes and keeps first-seen order; a missing list gives an
    // empty set.
    override val targetedPopupCountries get() = targetedPopUp?.registeredCountries.orEmpty().toSet()
    override val enhanceLoginConfig get() = config.enhanceLogin
    // A missing block gives EmailVerification(false, 0.0), built anew on each read.
    override val emailVerification
        get() = config.emailVerification ?: ConfigModel.Config.EmailVerification(false, 0.0)
    override val isDriver20ItemGridEnabled get() = evnono?.isDriver20ItemGridEnabled ?: false
    // getDownloadUrl receives the device type's isAmazonDevice() flag; a null URL becomes an empty
    // string.
    override val updateUrl get() = updateSwitch.getDownloadUrl(deviceInfo.deviceType.isAmazonDevice()).orEmpty()
    override val upgradeMinVersion get() = configModel.getUpgradeMinVersion(buildInfo.buildVersionCode).toString()
    override val upgradeStatus get() = configModel.getUpdateStatus(buildInfo.buildVersionCode)

    /**
     * The alert texts come in the app language; a language without its own text gets English.
     */
    override val upgradeAlertTitle: String
        get() = updateSwitch.run {
            // The provider is called on every read, so a locale change shows at once. A listed
            // language whose text is null or blank, and any unlisted language, fall through to
            // alertTitleENG and then to an empty string. For example, with "JPN" and a blank
            // alertTitleJPN, alertTitleENG is returned.
            when (iso3LanguageCodeProvider()) {
                // Each language with two constants in Language.ISO3 accepts either code.
                Language.ISO3.GERMAN_B, Language.ISO3.GERMAN_T -> alertTitleGER
                Language.ISO3.FRENCH_B, Language.ISO3.FRENCH_T -> alertTitleFRE
                Language.ISO3.SPANISH -> alertTitleSPA
                Language.ISO3.DUTCH_B, Language.ISO3.DUTCH_T -> alertTitleDUT
                Language.ISO3.PORTUGUESE -> alertTitlePOR
                "JPN" -> alertTitleJPN
                else -> null
            }.takeUnless { it.isNullOrBlank() } ?: alertTitleENG.orEmpty()
        }
    override val upgradeAlertMessage: String
        get() = updateSwitch.run {
            // Same language choice and fallback chain as upgradeAlertTitle, applied to the message
            // fields.
            when (iso3LanguageCodeProvider()) {
                Language.ISO3.GERMAN_B, Language.ISO3.GERMAN_T -> alertMessageGER
                Language.ISO3.FRENCH_B, Language.ISO3.FRENCH_T -> alertMessageFRE
                Language.ISO3.SPANISH -> alertMessageSPA
                Language.ISO3.DUTCH_B, Language.ISO3.DUTCH_T -> alertMessageDUT
                Language.ISO3.PORTUGUESE -> alertMessagePOR
                "JPN" -> alertMessageJPN
                else -> null
            }.takeUnless { it.isNullOrBlank() } ?: alertMessageENG.orEmpty()
        }
    override val isSubscriptionQuickCancelEnabled get() = config.enableCancelMySubscription
    // Reads config.player?.bitmovin, not the config.bitmovin block behind bitmovinPlayerKey and
    // forwardDuration.
    override val bitmvoinLoadingTimeout: Duration
        get() = Duration.ofSeconds(
            config.player?.bitmovin?.bufferingTimeoutSec ?: ConfigModel.Config.Player.DEFAULT_BUFFERING_TIMEOUT_SEC
        )
    override val bitmovinPlayerKey get() = config.bitmovin.playerKey
    override val bitmovinAnalyticsKey get() = config.bitmovin.analyticsKey

    // The diagnostics override wins over the configuration.
    override val liveNowEnabled get() = liveNowOverridingEnabled ?: config.liveNow?.enabled ?: false
    // Falls back to CmpApps.CMP_FALLBACK_VALUE, not false, when the cmpApps block or its flag is
    // missing.
    override val isCmpEnabled get() = config.cmpApps?.enabled ?: ConfigModel.Config.CmpApps.CMP_FALLBACK_VALUE
    override val isAccessibilityStatementEnabled get() = config.accessibilityStatement?.enabled ?: false
    override val inDrModeDelayMillis get() = config.drMode.inDrModeDelayMillis
    override val normalDrDelayMillis get() = config.drMode.normalDelayMillis
    override val sfmcServerUrl get() = config.pushNotifications?.appEndPoint.orEmpty()
    override val sfmcAccessToken get() = config.pushNotifications?.accessToken.orEmpty()
    override val sfmcApplicationId get() = config.pushNotifications?.appId.orEmpty()
    override val sfmcSdkStateDebugEnabled get() = config.pushNotifications?.isSfmcSdkStateDebugEnabled ?: false
    override val sfmcDebugLogsEnabled get() = config.pushNotifications?.isSfmcSdkDebugLogsEnabled ?: false
    override val chromecastConfig get() = config.chromecast
    override val drModeEndPoint get() = config.drMode.endPoint
    override val isPushNotificationsEnabled get() = config.pushNotifications?.isEnabled ?: false
    // The configured value is used as is; only a null picks
    // TIME_LIVE_PLAYBACK_USER_KICK_OUT_FALLBACK.
    override val timeAfterLivePlaybackStartsToKickUserOutMs
        get() = config.timeAfterLivePlaybackStartsToKickUserOutMs
            ?: ConfigModel.Config.TIME_LIVE_PLAYBACK_USER_KICK_OUT_FALLBACK
    override val isMultiviewDisabledOnLowRamDevices get() = evnono?.deviceSupport?.areLowRamDevicesExcluded ?: false
    // PiP stays on unless the evnono block sets isPipEnabled to false.
    override val isPipEnabled get() = evnono?.isPipEnabled ?: true
    // Reads the block directly, so without an ssoPingConfig block this is false, whatever a
    // default SsoPingConfig() would hold.
    override val isSsoPingEnabled get() = config.ssoPingConfig?.isEnabled ?: false
    override val ssoPingConfig get() = config.ssoPingConfig ?: SsoPingConfig()
    override val syndicationPingConfig get() = config.syndications?.pingConfig ?: PingConfig()
    override val liveNowBannerTimeoutSeconds
        get() = config.liveNow?.bannerTimeoutSeconds ?: ConfigModel.Config.LiveNow.BANNER_TIMEOUT_FALLBACK
    override val isPlayResumeEnabled get() = config.playResume?.isEnabled ?: false
    // Each pin pairing setting falls back field by field. A limits block with only
    // checkIntervalMillis set still gets the three refresh values from PinPairing.Fallback.
    override val rendezvousRegisterDeviceEndpoint
        get() = pinPairing?.registerEndPoint ?: ConfigModel.Config.PinPairing.Fallback.REGISTER_END_POINT
    override val rendezvousPollingIntervalMillis
        get() = pinPairing?.limits?.checkIntervalMillis ?: ConfigModel.Config.PinPairing.Fallback.CHECK_INTERVAL_MILLIS
    override val rendezvousRefreshIntervalMinutes
        get() = pinPairing?.limits?.refreshIntervalMinutes
            ?: ConfigModel.Config.PinPairing.Fallback.REFRESH_INTERVAL_MINUTES
    override val rendezvousRefreshLimitCount
        get() = pinPairing?.limits?.refreshLimitCount ?: ConfigModel.Config.PinPairing.Fallback.REFRESH_LIMIT_COUNT
    override val rendezvousRefreshLimitIntervalMinutes
        get() = pinPairing?.limits?.refreshLimitIntervalMinutes
            ?: ConfigModel.Config.PinPairing.Fallback.REFRESH_LIMIT_INTERVAL_MINUTES
    // A missing pinPairing block and a missing newRelic sub-block both give Fallback.LOGS_ENABLED.
    override val isPinPairingNewRelicPollCodeEnabled
        get() = pinPairing?.newRelic?.newRelicPollCodeLogsEnabled ?: ConfigModel.Config.PinPairing.Fallback.LOGS_ENABLED
    override val isMyListEnabled get() = config.myList?.isEnabled ?: false
    // Persistent IDs stay on when the config leaves them out.
    override val isPersistentIdEnabled get() = config.persistentId?.isEnabled ?: true
    override val distributionChannel get() = csg?.distributionChannel.orEmpty()
    // The CSG block's numeric deviceType, widened to Long. It is unrelated to device above, which
    // is deviceInfo's DeviceType.
    override val deviceType get() = csg?.deviceType?.toLong() ?: 0L
    override val physicalDeviceType get() = csg?.physicalDeviceType?.toLong() ?: 0L
    override val deviceId get() = deviceInfo.deviceId
    override val isWatchLiveOverlayEnabled get() = config.watchLiveOverlayEnabled ?: false
    // inactiveTimeoutMinutesTm reads the evnono player block and inactiveTimeoutMinutesBm reads
    // the player's bitmovin block; each is 0 when missing.
    override val inactiveTimeoutMinutesTm get() = evnono?.inactivityTimeoutMinutes ?: 0
    override val inactiveTimeoutMinutesBm get() = config.player?.bitmovin?.inactivityTimeoutMinutes ?: 0

    // The protection token is asked for only when a challenge URL is configured.
    override val impervaEnabled get() = config.challengeUrl.isNotBlank()
    // Returned as is, blank included; impervaEnabled above treats a blank URL as none.
    override val challengeUrl get() = config.challengeUrl
    // Entries without a brand or a product are dropped, not failed. A list holding one full entry
    // and one brand-only entry yields one UhdDevice.
    override val uhdSupportedDevices: List<UhdDevice>
        get() = evnono?.uhdSupport.orEmpty().mapNotNull { device ->
            val brand = device.brand ?: return@mapNotNull null
            val product = device.product ?: return@mapNotNull null
            UhdDevice(brand, product)
        }

    // Trick play stays on unless the configuration switches it off.
    override val isPvodTrickPlayDisabled get() = config.bitmovin.trickPlay?.enableOnPvod == false
    override val isFerTrickPlayDisabled get() = config.bitmovin.trickPlay?.enableOnFer == false
    override val isLiveTrickPlayDisabled get() = config.bitmovin.trickPlay?.enableOnLive == false
    override val isLoginPanicMode get() = config.drMode.isLoginPanicMode
    override val isMaintenanceModeEnabled get() = config.maintenanceMode?.isEnabled ?: false
    override val locationDefaults get() = config.locationDefaults ?: ConfigModel.Config.LocationDefaults()
    override val bitmovinPlaybackOffset get() = config.bitmovin.playbackOffset
    // Pin pairing itself and each of its image and link URLs fall back to their own
    // PinPairing.Fallback constant.
    override val isPinPairingEnabled get() = pinPairing?.isEnabled ?: ConfigModel.Config.PinPairing.Fallback.ENABLED
    override val pinPairingTvLandingPageImageUrl
        get() = pinPairing?.imageUrls?.tvLandingImageUrl ?: ConfigModel.Config.PinPairing.Fallback.LANDING_IMAGE_URL
    override val pinPairingTvWelcomePageImageUrl
        get() = pinPairing?.imageUrls?.tvWelcomeImageUrl ?: ConfigModel.Config.PinPairing.Fallback.WELCOME_IMAGE_URL
    override val pinPairingTvLoadingPageImageUrl
        get() = pinPairing?.imageUrls?.tvLoadingImageUrl ?: ConfigModel.Config.PinPairing.Fallback.LOADING_IMAGE_URL
    override val pinPairingWeblinkDisplayedUrl
        get() = pinPairing?.displayedUrl ?: ConfigModel.Config.PinPairing.Fallback.DISPLAYED_URL
    override val pinPairingWebLinkQrCodeUrl
        get() = pinPairing?.qrCodeUrl ?: ConfigModel.Config.PinPairing.Fallback.QR_CODE_URL
    override val isPresentationChannelHintOverlayEnabled get() = config.presentationChannel?.hintOverlayEnabled ?: false

    // Without the apple block these values are false or empty strings. The exception is
    // appleSyndicationLocationCodes, which falls back to AppleSyndication.TERRITORIES_FALLBACK.
    override val isAppleSyndicationEnabled get() = apple?.isEnabled ?: false
    override val appleSyndicationPartnerId get() = apple?.partnerId.orEmpty()
    override val appleSyndicationLocationCodes get() = apple?.territories ?: AppleSyndication.TERRITORIES_FALLBACK
    override val appleSyndicationTvLandingPageImageUrl get() = apple?.imageUrls?.bigScreenLandingPage.orEmpty()
    override val appleSyndicationMobileLandingPageImageUrl get() = apple?.imageUrls?.mobileLandingPage.orEmpty()
    override val appleSyndicationMobileLandingPageBlurImageUrl get() = apple?.imageUrls?.mobileLandingPageBlur.orEmpty()
    override val appleSyndicationMobileSuccessScreenImageUrl get() = apple?.imageUrls?.mobileSuccessScreen.orEmpty()
    override val appleSyndicationTabletLandingPageImageUrl get() = apple?.imageUrls?.tabletLandingPage.orEmpty()
    override val appleSyndicationTabletLandingPageBlurImageUrl get() = apple?.imageUrls?.tabletLandingPageBlur.orEmpty()
    override val appleSyndicationTabletSuccessScreenImageUrl get() = apple?.imageUrls?.tabletSuccessScreen.orEmpty()
    // Without the fanCode block every value is false or empty, territories included, unlike the
    // apple territories above.
    override val isFanCodeBaseSyndicationEnabled get() = fanCode?.isEnabled ?: false
    override val fanCodeBaseSyndicationPartnerId get() = fanCode?.partnerId.orEmpty()
    override val fanCodeBaseSyndicationLocationCodes get() = fanCode?.territories.orEmpty()
    override val fanCodeBaseSyndicationTvLandingPageImageUrl get() = fanCode?.imageUrls?.bigScreenLandingPage.orEmpty()
    override val fanCodeBaseSyndicationMobileLandingPageImageUrl get() = fanCode?.imageUrls?.mobileLandingPage.orEmpty()
    override val fanCodeBaseSyndicationMobileLandingPageBlurImageUrl
        get() = fanCode?.imageUrls?.mobileLandingPageBlur.orEmpty()
    override val fanCodeBaseSyndicationMobileSuccessScreenImageUrl
        get() = fanCode?.imageUrls?.mobileSuccessScreen.orEmpty()
    override val fanCodeBaseSyndicationTabletLandingPageImageUrl get() = fanCode?.imageUrls?.tabletLandingPage.orEmpty()
    override val fanCodeBaseSyndicationTabletLandingPageBlurImageUrl
        get() = fanCode?.imageUrls?.tabletLandingPageBlur.orEmpty()
    override val fanCodeBaseSyndicationTabletSuccessScreenImageUrl
        get() = fanCode?.imageUrls?.tabletSuccessScreen.orEmpty()

    // A SKU without a trial period gives an empty string.
    override fun getAmazonFreeTrialPeriod(sku: String): String = config.amazonFreeTrialPeriod[sku].orEmpty()

    // A null text, or one that toFloatOrNull cannot read such as "v3", gives the fallback. Numeric
    // text becomes ApiVersion of its float value.
    private fun String?.toApiVersion(fallback: ApiVersion): ApiVersion =
        this?.toFloatOrNull()?.let { ApiVersion(it) } ?: fallback
}
