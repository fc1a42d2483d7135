/*
 * Android application class for the phone app: it routes screen requests to phone activities and
 * fragments, builds the Bitmovin player settings, and sets up the SFMC push service. The
 * MobileComponent stays null until setAppComponent builds it from the base class's AppComponent,
 * so members that read it do nothing or fall back while it is missing. Push setup runs from
 * onCreate and takes one of two paths depending on whether the component exists yet. It uses the
 * shared component when it does, and otherwise builds its own storage, consent toggle and
 * analytics sender. Both paths use the same lazily created SFMC service, route its events to New
 * Relic analytics, and keep the contact key and persistent id in the session repository.
 */
package com.zalnono.f1

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.analytics.AnalyticsSenderImpl
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.di.AppServicesModule
import com.zalnono.f1.di.DaggerMobileComponent
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.dictionary.MaintenanceModeKeys
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.extension.osName
import com.zalnono.f1.extension.screenType
import com.zalnono.f1.interactors.PushNotificationNewRelicAnalytics
import com.zalnono.f1.interactors.PushNotificationNewRelicAnalyticsImpl
import com.zalnono.f1.interactors.SfmcAppServiceImpl
import com.zalnono.f1.interactors.SfmcContactKeyListener
import com.zalnono.f1.interactors.ping.PingAuthClient
import com.zalnono.f1.interactors.service.PermissionType
import com.zalnono.f1.interactors.service.SfmcAppService
import com.zalnono.f1.interactors.service.initSfmcWith
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggleImpl
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.repository.LocalStorage
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.repository.SubtitlePreferenceManagerImpl
import com.zalnono.f1.ui.browse.page.BrowseFragment
import com.zalnono.f1.ui.browse.search.SearchActivity
import com.zalnono.f1.ui.contract.BrowsePage
import com.zalnono.f1.ui.details.VideoPageActivity
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.player.PlayerHostActivity
import com.zalnono.f1.ui.player.PlayerLayoutHolderImpl
import com.zalnono.f1.ui.proposition.PropositionActivityEnhanced
import com.zalnono.f1.ui.settings.AboutActivity
import com.zalnono.f1.ui.settings.LanguageSettingsActivity
import com.zalnono.f1.ui.settings.MyAccountActivity
import com.zalnono.f1.ui.settings.SettingsFragment
import com.zalnono.f1.ui.settings.notifications.NotificationSettingsActivity
import com.zalnono.f1.ui.settings.notifications.NotificationsOnboardActivity
import com.zalnono.f1.ui.splash.SplashActivity
import com.zalnono.f1.ui.subscription.PropositionActivity
import com.zalnono.f1.utils.StorageUtilsImpl
import com.zalnono.f1.utils.forceRestartApp
import com.zalnono.f1.utils.isEmpty
import com.zalnono.f1.utils.toMarkdownLinkOrNull
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.bitmovin.player.api.ui.StyleConfig
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import java.io.Serializable
import java.util.Locale
import timber.log.Timber

private const val SFMC_TAG = "SfmcService"
/**
 * This tag is used twice: to look for an open maintenance dialog and to mark the new one, so a
 * repeat call while the dialog is open shows nothing.
 */
private const val MAINTENANCE_MODE_TAG = "MaintenanceModeDialog"

class MobileApplication : Application(), SfmcContactKeyListener {

    override val buildVersionName = "3.0.32-SP121.1.1-release-RC36-mobile"
    override val buildVersionCode = 30320000
    val isLeakCanaryDisabled = true
    override fun isFirebaseEnabled() = true

    /**
     * This is null until setAppComponent runs, and only this class can assign it.
     */
    var mobileComponent: MobileComponent? = null
        private set

    // The Ping device-pairing client is TV only; the phone signs in on its login screen.
    override val pingAuthClient: PingAuthClient? = null

    /**
     * The service is created on first use, either when setAppComponent hands it to
     * AppServicesModule or when push setup runs. Both paths therefore share one instance. The
     * second argument is the negation of isAmazonDevice().
     */
    private val sfmcAppService: SfmcAppServiceImpl by lazy {
        SfmcAppServiceImpl(this, this.isAmazonDevice().not())
    }

    /**
     * The getter reads the component on every access, so it is null whenever the component is, and
     * every ?. call through it is skipped.
     */
    private val sessionRepository:SessionRepository?
        get() = mobileComponent?.sessionRepository

    override fun startPropositionActivity(activity: Activity): Boolean {
        // Returns false without starting anything while the component is missing. A
        // propositionPageVersion of "2" opens PropositionActivityEnhanced, and any other value,
        // such as "1", opens PropositionActivity.
        return mobileComponent?.let { component ->
            activity.startActivity(Intent(activity,
                if (component.configuration.propositionPageVersion == "2") PropositionActivityEnhanced::class.java else
                    PropositionActivity::class.java))
            true
        } ?: false
    }

    override fun startMyAccountActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MyAccountActivity::class.java))
    }

    override fun startLanguageSettingsActivity(activity: Activity) {
        activity.startActivity(Intent(activity, LanguageSettingsActivity::class.java))
    }

    override fun startAboutActivity(activity: Activity) {
        activity.startActivity(Intent(activity, AboutActivity::class.java))
    }

    override fun startNotificationSettingsActivity(activity: Activity) {
        activity.startActivity(Intent(activity, NotificationSettingsActivity::class.java))
    }

    override fun createSettingsFragment(isRestorePurchaseEnabled: Boolean): Fragment {
        val fragment = SettingsFragment()
        fragment.setRestorePurchaseEnabled(isRestorePurchaseEnabled)
        return fragment
    }

    /**
     * The maintenance modal; the help entry shows its link's address, as the TV's does. Shown once
     * while it is open.
     */
    override fun showMaintenanceModeMessage(activity: FragmentActivity) {
        // Shows nothing until the component, and with it the dictionary, exists.
        val dictionary = mobileComponent?.dictionaryRepo ?: return
        if (activity.supportFragmentManager.findFragmentByTag(MAINTENANCE_MODE_TAG) != null) return
        val helpLink = dictionary.getText(MaintenanceModeKeys.MODAL_F1_HELP_CTA)
        // If the help text parses as a markdown link, the message shows only its url part;
        // otherwise it shows the raw text.
        val helpUrl = helpLink.toMarkdownLinkOrNull()?.url ?: helpLink
        InfoDialog.Builder(activity)
            .setTitle(dictionary.getText(MaintenanceModeKeys.MODAL_TITLE))
            .setMessage("${dictionary.getText(MaintenanceModeKeys.MODAL_MESSAGE)}\n\n$helpUrl")
            .setPrimaryBtnLabel(dictionary.getText(MaintenanceModeKeys.MODAL_BACK_CTA))
            .setReportError(false)
            .setTag(MAINTENANCE_MODE_TAG)
            .build()
            .show()
    }

    override fun startNotificationOnboardActivity(
        activity: Activity,
        requestCode: Int,
        journeyType: String,
    ) {
        // The onboarding result comes back to the calling activity's onActivityResult with the
        // given requestCode.
        val intent = Intent(activity, NotificationsOnboardActivity::class.java)
        intent.putExtra("JourneyType", journeyType)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Passes the current permission state each time it is called, so SFMC notifications can be
     * turned on or off to match.
     */
    override fun checkAndSetSfmcNotificationPermission() {
        val pushNotificationFeature =
            appPermissionService.hasSelfPermission(PermissionType.PushNotification)
        sfmcAppService.enableSfmcNotifications(pushNotificationFeature)
    }

    override fun forceRestartApp() {
        forceRestartApp(SplashActivity::class.java)
    }

    override fun createPlayerLayoutHolder(hostActivity: PlayerHostActivity):
            PlayerLayoutHolderImpl =
            PlayerLayoutHolderImpl(hostActivity)

    override fun setAppComponent(appComponent: AppComponent) {

        // The base class is set up first, before the mobile graph is built on top of the
        // AppComponent.
        super.setAppComponent(appComponent)

        // The component is built here and not in onCreate because it needs the AppComponent the
        // base class supplies.
        mobileComponent = DaggerMobileComponent.factory().create(
            appComponent,
            AppServicesModule(sfmcAppService)
        ).also { mobileComp ->
            mobileComp.languageSwitcher.onUpdateDone = {
                sfmcAppService.updateSfmcAttributes(
                    SfmcAppService.SfmcAttributes(
                        langCode = mobileComp.languageInfoProvider.iso2LanguageCode
                    )
                )
            }
            // After a location call, both the raw group id and the language code are sent. A
            // language change alone sends only langCode.
            mobileComp.locationUseCase.setOnLocationApiCallCompleted {
                sfmcAppService.updateSfmcAttributes(
                    SfmcAppService.SfmcAttributes(
                        groupId = mobileComp.locationUseCase.getGroupIdRaw(),
                        langCode = mobileComp.languageInfoProvider.iso2LanguageCode
                    )
                )
            }
        }
    }

    /**
     * The header is rebuilt on every read, giving for example
     * "device=android;screen=<screenType>;os=<osName>;model=<lowercased model>;osVersion=<SDK
     * int>;appVersion=30320000;…".
     */
    override val requestHeader: String get() {
        val screen = screenType()
        val platform = osName()
        val model = Build.MODEL.lowercase(Locale.ROOT)
        return "device=android;screen=$screen;os=$platform;model=$model;osVersion=${Build.VERSION.SDK_INT};appVersion=$buildVersionCode;playerVersion=3.78.3"
    }

    override fun createPlayerConfiguration(config: Configuration, isLive: Boolean): PlayerConfig {
        // The player UI scripts and styles load from the app's bundled assets. The forward buffer
        // for audio and video is taken from config.forwardDuration.
        return PlayerConfig(key = config.bitmovinPlayerKey).apply {
            styleConfig = StyleConfig().apply {
                playerUiJs = "file:///android_asset/bitmovinplayer-ui.js"
                playerUiCss = "file:///android_asset/bitmovinplayer-ui.css"
                supplementalPlayerUiCss =
                    "file:///android_asset/bitmovinplayer-supplemental-ui.css"
            }

            bufferConfig = BufferConfig().apply {
                audioAndVideo = BufferMediaTypeConfig().apply {
                    forwardDuration = config.forwardDuration
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initPushNotificationService()
    }

    override fun initPushNotificationService() {
        // Push setup stops here unless every check in isPushInitRequired passes.
        if (!isPushInitRequired(configuration)) return
        // If the component already exists, the setup reuses its configuration, consent state and
        // analytics. Otherwise a standalone set of these objects is built.
        mobileComponent?.let { initPushNotificationService(it) } ?: run {
            initPushNotificationServiceOnAppStart()
        }
    }

    override fun acceptPersistentId(id: String) {
        Timber.tag(SFMC_TAG).d("PID Need to Update in SFMC $id")
        // The id is logged first and then dropped if empty, so an empty id never reaches
        // updateProfileId.
        if (id.isEmpty()) return
        sfmcAppService.updateProfileId(id)
    }

    /**
     * All flags and the event listener are set on the service before initSfmcWith is called, so
     * the listener is already in place when initialization starts.
     */
    private fun initPushNotificationService(component: MobileComponent) {
        Timber.tag(SFMC_TAG).d("Run SFMC init.")

        val isPushNotificationsEnabled =
            appPermissionService.hasSelfPermission(PermissionType.PushNotification)
        sfmcAppService.enableSfmcNotifications(isPushNotificationsEnabled)
        sfmcAppService.enableDebugLogs(component.configuration.sfmcDebugLogsEnabled)
        sfmcAppService.enableSdkStateLogs(component.configuration.sfmcSdkStateDebugEnabled)
        attachNewRelic(sfmcAppService, component.notificationNewRelicAnalytics)
        sfmcAppService.initSfmcWith(
            component.configuration,
            component.cmp.isSalesforceEnabled()
        )
    }

    /**
     * This path runs when no component exists yet. It builds by hand the pieces the component
     * would otherwise supply: local storage, the consent toggle, and an analytics sender backed by
     * that storage.
     */
    private fun initPushNotificationServiceOnAppStart() {
        Timber.tag(SFMC_TAG).d("Run SFMC init on the app start.")

        val utils = StorageUtilsImpl(configuration)
        val storage = LocalStorage(applicationContext, utils, SubtitlePreferenceManagerImpl(applicationContext, Gson()))
        val consentToggleImpl = ConsentRelatedFeatureToggleImpl(
            languageInfoProvider = languageInfoProvider,
            cmpPreferences = cmpPreferences,
            featureToggleListener = (applicationContext as BaseApplication)
        )

        val newRelicAnalytics = PushNotificationNewRelicAnalyticsImpl(
            analyticsSender = AnalyticsSenderImpl(
                firebaseAnalytics = firebaseAnalytics,
                sessionRepository = storage,
                deviceInfo = this,
                fbLogger = AppEventsLogger.newLogger(applicationContext),
                toggle = consentToggleImpl,
                languageInfoProvider = languageInfoProvider,
                appVersion = getFormattedAppVersion(),
                config = configuration,
                newRelicSessionAttrs = newRelicSessionAttributes
            )
        )

        // New Relic is set up with the configured token before the analytics listener is attached
        // to the SFMC service.
        setupNewRelic(configuration.newRelicToken)
        sfmcAppService.enableDebugLogs(configuration.sfmcDebugLogsEnabled)
        sfmcAppService.enableSdkStateLogs(configuration.sfmcSdkStateDebugEnabled)
        attachNewRelic(sfmcAppService, newRelicAnalytics)
        sfmcAppService.initSfmcWith(
            config = configuration,
            isCmpAnalyticsEnabled = consentToggleImpl.isSalesforceEnabled()
        )
    }

    private fun attachNewRelic(
        sfmcAppService: SfmcAppService,
        analytics: PushNotificationNewRelicAnalytics,
    ) {
        // Only three event types are mapped to reports, and any other event is ignored by the
        // when.
        sfmcAppService.onEvent { event ->
            when (event) {
                is SfmcAppService.OnNotificationReceived -> {
                    analytics.reportNotificationReceived(event.deviceId)
                }
                is SfmcAppService.OnSdkInitialized -> {
                    analytics.reportSfmcSdkState(state = event.state, deviceId = event.deviceId)
                }
                is SfmcAppService.OnDebugLogMessage -> {
                    // The debug message is serialized to JSON with a new Gson instance for each
                    // event.
                    analytics.reportSfmcSdkDebugLog(
                        logJson = Gson().toJson(event.message),
                        // an empty device id is reported the same as a missing one
                        deviceId = event.deviceId.takeUnless { it.isEmpty() } ?: "NOT_YET_INITALIZED"
                    )
                }
            }
        }
    }

    /**
     * Each check returns false on failure. Push setup needs push notifications enabled, a
     * non-empty SFMC access token and server url, and a Firebase sender id.
     * FirebaseApp.getInstance() throws if the default Firebase app has not been initialized.
     */
    private fun isPushInitRequired(configuration: Configuration): Boolean {
        return configuration.let { config ->
            when {
                config.isPushNotificationsEnabled.not() -> false
                config.sfmcAccessToken.length == 0 -> false
                FirebaseApp.getInstance().options.gcmSenderId.isNullOrEmpty() -> false
                config.sfmcServerUrl.length == 0 -> false
                config.sfmcAccessToken.length == 0 -> false
                else -> true
            }
        }
    }

    /**
     * The incoming key is saved only when a contact key is already stored and is empty. If the
     * repository or the stored key is null, nothing is saved. A non-empty stored key is kept, so a
     * key saved as "abc" stays "abc".
     */
    override fun onKey(key: String) {
        val savedContactKey = sessionRepository?.contactKey
        savedContactKey?.let {
            Timber.tag(SFMC_TAG).d("PID Previously saved Default Contact Key $it ")
            if(it.isEmpty()){
                Timber.tag(SFMC_TAG).d("PID Contact Key Need to be saved $key ")
                sessionRepository?.saveContactKey(key)
            }
        }

    }

    /**
     * The stored contact key is passed to acceptPersistentId, which ignores it if empty.
     * Afterwards an empty string is always saved as the persistent id, whether or not a key was
     * present.
     */
    override fun onFeatureToggle(vendorId: String, isEnabled: Boolean) {
        Timber.tag(SFMC_TAG).d("PID On Feature Toggle Occurred")
        val pid = sessionRepository?.contactKey
        pid?.let {
            acceptPersistentId(it)
        }

        sessionRepository?.savePersistentId("")
    }

    override fun createBrowsePage(args: BrowsePage.Arguments): BrowsePage =
        BrowseFragment.create(args)

    override fun createSearchPageLaunchIntent(uri: String): Intent {
        // The search screen reads the uri from the EXTRA_URI extra.
        val intent = Intent(applicationContext, SearchActivity::class.java)
        intent.putExtra("EXTRA_URI", uri)
        return intent
    }

    override fun createVideoDeeplinkLaunchIntent(item: ContentItem, isAutoPlay: Boolean): Intent {
        val intent = Intent(applicationContext, VideoPageActivity::class.java)
        intent.putExtra("FROM_DEEP_LINK", true)
        // The item is placed in the intent as a Serializable. The cast throws ClassCastException
        // if the runtime object does not implement Serializable.
        intent.putExtra("CONTENT_OBJECT", item as Serializable)
        intent.putExtra("PLAYBACK_BY_DEEP_LINK", isAutoPlay)
        return intent
    }
}
