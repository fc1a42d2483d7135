/*
 * Declares the settings the app reads from its configuration: hosts, keys, API versions, feature
 * flags, timeouts, and player, syndication and pin-pairing values. Most members are read-only.
 * currentEnvironment, configModel and liveNowOverridingEnabled can also be assigned through the
 * interface. Extension helpers build on it by comparing currentEnvironment with Environment names
 * and upgradeStatus with the UpgradeStatus constants.
 */
package com.zalnono.f1.config

import com.zalnono.f1.DeviceType
import com.zalnono.f1.net.model.ApiVersion

import java.time.Duration
import java.util.Date

interface Configuration {
  val contentHost: String
  val sessionHost: String
  val configVersion: String
  val cdSystemId: String
  val device: DeviceType
  val apiKey: String
  val configHost: String
  val imageResizeUrl: String
  val staticImagesUrl: String
  val propositionPageApiDomain: String
  val propositionPageVersion: String
  val propositionPageMediaName: String
  val androidPlatformName: String
  val androidTvPlatformName: String
  val amazonPlatformName: String
  val amazonTvPlatformName: String
  /**
   * Both password settings are typed by the config model. The type allows a null max length, so
   * callers must handle that case.
   */
  val passwordValidationRules: List<ConfigModel.Config.PasswordRulesConfigModel.PasswordRuleConfigModel>
  val passwordMaxLength: Int?
  val playHeartbeatInterval: Long
  val appRatingConfig: ConfigModel.Config.AppRatings
  /**
   * This value is mutable. isProdEnv does an exact, case-sensitive match of it against
   * Environment.PROD.envName.
   */
  var currentEnvironment: String
  val lowerEnvironment: Set<String>
  val availableEnvironments: List<String>
  val ascendonTokenRefreshPeriodSeconds: Long
  val newRelicToken: String
  /**
   * ApiVersionProviderJava unwraps these three into their float values. It also gives
   * playApiVersion in its toString form.
   */
  val videoApiVersion: ApiVersion
  val playApiVersion: ApiVersion
  val upNextApiVersion: ApiVersion
  val multiViewPlaybackMinHeight: Int
  val multiViewPlaybackMinWidth: Int
  val multiViewPlaybackMinFrameRate: Int
  val multiViewPlaybackMinApiLevel: Int
  val minPlayResumeSeconds: Long
  val forwardDuration: Double
  val supportedLanguages: List<String>
  val subscriptionPriorityList: String
  val evnoNoPlayerLicense: String
  /**
   * Loading timeouts are Durations. The connection and request timeouts below are bare Longs whose
   * unit the type does not state.
   */
  val evnoNoLoadingTimeout: Duration
  val evnoNoNewRelicEndpoint: String
  val evnoNoNewRelicLicence: String
  val evnoNoNewRelicAccountId: String
  val connectionTimeout: Long
  val requestTimeout: Long
  val defaultLanguage: String
  val isEvnoNoDeviceDetectionEnabled: Boolean
  val registration: ConfigModel.Config.Registration
  val cmpConfig: ConfigModel.Config.CmpApps
  val pushOnboardBannerUrl: String
  val upNext: ConfigModel.Config.UpNext
  val search: ConfigModel.Config.Search
  val externalBillType: Int
  val isTargetedPopupEnabled: Boolean
  val targetedConsentLaunchDate: Date
  val targetedConsentSupportPage: String
  val targetedPopupCountries: Set<String>
  val enhanceLoginConfig: ConfigModel.Config.EnhanceLogin
  val emailVerification: ConfigModel.Config.EmailVerification
  val isDriver20ItemGridEnabled: Boolean
  val updateUrl: String
  /**
   * Here the minimum version is a String, while getUpgradeMinVersion on ConfigModel returns an
   * Int.
   */
  val upgradeMinVersion: String
  val upgradeAlertTitle: String
  val upgradeAlertMessage: String
  /**
   * isForceUpgrade compares this with UpgradeStatus.FORCE_UPGRADE, so it must hold the exact
   * constant strings to have an effect.
   */
  val upgradeStatus: String
  val isSubscriptionQuickCancelEnabled: Boolean
  val bitmvoinLoadingTimeout: Duration
  val bitmovinPlayerKey: String
  val bitmovinAnalyticsKey: String
  val liveNowEnabled: Boolean
  val isCmpEnabled: Boolean
  val isAccessibilityStatementEnabled: Boolean
  val inDrModeDelayMillis: Long
  val normalDrDelayMillis: Long
  val sfmcServerUrl: String
  val sfmcAccessToken: String
  val sfmcApplicationId: String
  val sfmcSdkStateDebugEnabled: Boolean
  val sfmcDebugLogsEnabled: Boolean
  val chromecastConfig: ConfigModel.Config.Chromecast
  val drModeEndPoint: String
  val isPushNotificationsEnabled: Boolean
  /**
   * This millisecond value is an Int, while the DR delays above are Longs.
   */
  val timeAfterLivePlaybackStartsToKickUserOutMs: Int
  val isMultiviewDisabledOnLowRamDevices: Boolean
  val isPipEnabled: Boolean
  val isSsoPingEnabled: Boolean
  val ssoPingConfig: SsoPingConfig
  val syndicationPingConfig: PingConfig
  val liveNowBannerTimeoutSeconds: Int
  val isPlayResumeEnabled: Boolean
  val rendezvousRegisterDeviceEndpoint: String
  val rendezvousPollingIntervalMillis: Long
  val rendezvousRefreshIntervalMinutes: Int
  val rendezvousRefreshLimitCount: Int
  val rendezvousRefreshLimitIntervalMinutes: Int
  val isPinPairingNewRelicPollCodeEnabled: Boolean
  val isMyListEnabled: Boolean
  val isPersistentIdEnabled: Boolean
  val distributionChannel: String
  val deviceType: Long
  val physicalDeviceType: Long
  val deviceId: String
  val isWatchLiveOverlayEnabled: Boolean
  val inactiveTimeoutMinutesTm: Int
  val inactiveTimeoutMinutesBm: Int
  val impervaEnabled: Boolean
  val challengeUrl: String
  val uhdSupportedDevices: List<UhdDevice>
  val isPvodTrickPlayDisabled: Boolean
  val isFerTrickPlayDisabled: Boolean
  val isLiveTrickPlayDisabled: Boolean
  val isLoginPanicMode: Boolean
  val isMaintenanceModeEnabled: Boolean
  /**
   * The config model can be assigned, so the whole model can be replaced after the object is
   * created.
   */
  var configModel: ConfigModel
  /**
   * This is nullable and assignable, so null is a third state alongside true and false.
   */
  var liveNowOverridingEnabled: Boolean?
  val locationDefaults: ConfigModel.Config.LocationDefaults
  val bitmovinPlaybackOffset: ConfigModel.Config.Bitmovin.PlaybackOffset
  val isPinPairingEnabled: Boolean
  val pinPairingTvLandingPageImageUrl: String
  val pinPairingTvWelcomePageImageUrl: String
  val pinPairingTvLoadingPageImageUrl: String
  val pinPairingWeblinkDisplayedUrl: String
  val pinPairingWebLinkQrCodeUrl: String
  val isPresentationChannelHintOverlayEnabled: Boolean
  val isAppleSyndicationEnabled: Boolean
  val appleSyndicationPartnerId: String
  val appleSyndicationLocationCodes: List<String>
  val appleSyndicationTvLandingPageImageUrl: String
  val appleSyndicationMobileLandingPageImageUrl: String
  val appleSyndicationMobileLandingPageBlurImageUrl: String
  val appleSyndicationMobileSuccessScreenImageUrl: String
  val appleSyndicationTabletLandingPageImageUrl: String
  val appleSyndicationTabletLandingPageBlurImageUrl: String
  val appleSyndicationTabletSuccessScreenImageUrl: String
  /**
   * These fields mirror the Apple syndication fields one for one: a flag, a partner id, location
   * codes, and landing, blur and success image URLs for TV, mobile and tablet.
   */
  val isFanCodeBaseSyndicationEnabled: Boolean
  val fanCodeBaseSyndicationPartnerId: String
  val fanCodeBaseSyndicationLocationCodes: List<String>
  val fanCodeBaseSyndicationTvLandingPageImageUrl: String
  val fanCodeBaseSyndicationMobileLandingPageImageUrl: String
  val fanCodeBaseSyndicationMobileLandingPageBlurImageUrl: String
  val fanCodeBaseSyndicationMobileSuccessScreenImageUrl: String
  val fanCodeBaseSyndicationTabletLandingPageImageUrl: String
  val fanCodeBaseSyndicationTabletLandingPageBlurImageUrl: String
  val fanCodeBaseSyndicationTabletSuccessScreenImageUrl: String

    /**
     * Returns the free-trial period, as a String, for the given Amazon SKU.
     */
    fun getAmazonFreeTrialPeriod(sku: String): String

  /**
   * Each envName equals its constant's name, so these strings are what currentEnvironment is
   * compared against.
   */
  enum class Environment(val envName: String) {
    E2E("E2E"),
    DEV("DEV"),
    PP("PP"),
    PROD("PROD")
  }
}
