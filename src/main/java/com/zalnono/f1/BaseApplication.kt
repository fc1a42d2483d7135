/*
 * Process-wide application base. In attachBaseContext it builds preferences, configuration,
 * language, dictionary and configuration-loader objects that refer to each other. In onCreate it
 * sets the device and monitoring ids, Firebase, Facebook SDK logging and the start use case.
 * Chromecast and NewRelic are set up only when onConfigurationReceived is called. The dependency
 * graph arrives later through setAppComponent, which also attaches a process-lifecycle observer
 * that refreshes config and token timers each time the app moves to the foreground or background;
 * until then, getters backed by appComponent return null. Subclasses supply platform activities,
 * fragments, device details and player setup.
 */
package com.zalnono.f1

import android.content.Context
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.extension.isTvDevice
import com.bitmovin.player.casting.BitmovinCastManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractorImpl
import com.zalnono.f1.config.ConfigModel
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.config.ConfigurationImpl
import com.zalnono.f1.config.ConfigurationLoader
import com.zalnono.f1.config.ConfigurationLoaderImpl
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.dictionary.DictionaryRepoImpl
import com.zalnono.f1.extension.analyticsDevicePlatform
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.SessionRecoveryUseCase
import com.zalnono.f1.interactors.config.ConfigUpdateUseCase
import com.zalnono.f1.interactors.config.LocalConfigModelProvider
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.language.LanguageInfoProviderImpl
import com.zalnono.f1.interactors.persistentId.PersistentIdConsumer
import com.zalnono.f1.interactors.ping.PingAuthClientProvider
import com.zalnono.f1.interactors.security.SecurityPatcherImpl
import com.zalnono.f1.interactors.service.AppPermissionServiceImpl
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCase
import com.zalnono.f1.interactors.start.ApplicationStartUseCase
import com.zalnono.f1.interactors.start.ApplicationStartUseCaseImpl
import com.zalnono.f1.interactors.start.State
import com.zalnono.f1.interactors.userconsent.CmpPreferences
import com.zalnono.f1.interactors.userconsent.CmpPreferencesImpl
import com.zalnono.f1.interactors.userconsent.FeatureToggleListener
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.repository.NotificationPrefManagerImpl
import com.zalnono.f1.repository.NotificationPreferencesManager
import com.zalnono.f1.repository.PreferencesManager
import com.zalnono.f1.repository.PreferencesManagerImpl
import com.zalnono.f1.ui.ApplicationActivityProvider
import com.zalnono.f1.ui.ApplicationActivityProviderImpl
import com.zalnono.f1.ui.contract.BrowsePage
import com.zalnono.f1.ui.contract.BrowsePageFactory
import com.zalnono.f1.ui.contract.SearchPageFactory
import com.zalnono.f1.ui.contract.SplashCreateListener
import com.zalnono.f1.ui.contract.VideoPageFactory
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayer
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.logging.AgentLog
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import timber.log.Timber

/**
 * Cast depends on google play services and without them is impossible to cast.
 * It is also not offered on Amazon and TV devices.
 */
fun BaseApplication.isChromecastAvailable(): Boolean =
    !isAmazonDevice() && !isTvDevice() && isCastServiceAvailable()

/**
 * isInitialized is checked before getInstance, so the connection state is read only after the cast
 * manager has been initialized, which in this code happens in setupChromecast.
 */
fun BaseApplication.isChromecastConnected(): Boolean =
    isChromecastAvailable() && BitmovinCastManager.isInitialized() && BitmovinCastManager.getInstance().isConnected

/**
 * Only ConnectionResult.SUCCESS counts, so a result such as an update being required gives false;
 * any exception from the check also gives false.
 */
fun Context.isCastServiceAvailable(): Boolean =
    try {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    } catch (e: Exception) {
        false
    }

/**
 * Implements the device, build and factory interfaces itself, so it passes this as deviceInfo and
 * buildInfo to the objects it builds; the members it leaves open are abstract, empty or throw.
 */
abstract class BaseApplication : MultiDexApplication(), Setup, DeviceInfo, BuildInfo, DeviceSpecificFactory,
    BrowsePageFactory, SearchPageFactory, PersistentIdConsumer, FeatureToggleListener, VideoPageFactory,
    PingAuthClientProvider,ApplicationActivityProvider{
    /**
     * Assigned in attachBaseContext, so it can be read from then on, including in onCreate.
     */
    lateinit var configuration: Configuration
    /**
     * Null until setAppComponent; until then, the reads of it below return null or false, or take
     * a fallback path.
     */
    private var appComponent: AppComponent? = null
    val appPermissionService: AppPermissionServiceImpl by lazy { AppPermissionServiceImpl() }
    val newRelicSessionAttributes: NewRelicSessionAttributesInteractorImpl by lazy { NewRelicSessionAttributesInteractorImpl(this) }
    
    private val activityProvider=ApplicationActivityProviderImpl()
    /**
     * Runs the device support check launched in setAppComponent; the resume handler below keeps a
     * separate scope of its own.
     */
    private var scope = ClosableCoroutineScope()
    /**
     * Case-insensitive manufacturer match, computed once per process and read only by deviceType.
     */
    private val isAmazonDevice: Boolean by lazy {
        Build.MANUFACTURER.equals("Amazon",true)
    }

    // A big tablet also has isTablet set, so isBigTablet is checked first.
    override val deviceType: DeviceType get() {
        return if(isAmazonDevice) {
            when {
                resources.getBoolean(R.bool.isBigTablet) -> DeviceType.AMAZON_BIG_TABLET
                resources.getBoolean(R.bool.isTablet) -> DeviceType.AMAZON_TABLET
                else -> DeviceType.GOOGLE_PHONE
            }
        } else {
            when {
                resources.getBoolean(R.bool.isBigTablet) -> DeviceType.GOOGLE_BIG_TABLET
                resources.getBoolean(R.bool.isTablet) -> DeviceType.GOOGLE_TABLET
                else -> DeviceType.GOOGLE_PHONE
            }
        }
    }
    /**
     * Reading this before onCreate assigns _deviceId throws UninitializedPropertyAccessException,
     * because the backing field is lateinit.
     */
    override val deviceId: String get() = _deviceId

    private lateinit var _deviceId: String

    /**
     * A fresh random UUID for each process, set in onCreate; setupNewRelic sends the same value as
     * the session id.
     */
    override val monitoringSessionId: String get() = _monitoringSessionId

    private lateinit var _monitoringSessionId: String
    lateinit var preferencesManager: PreferencesManager
    private var startUseCase: ApplicationStartUseCase? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var configurationLoader: ConfigurationLoader
    lateinit var dictionaryRepo: DictionaryRepo
    lateinit var languageInfoProvider: LanguageInfoProvider
    lateinit var notificationPreferencesManager: NotificationPreferencesManager
    lateinit var cmpPreferences: CmpPreferences

    /**
     * Runs before onCreate, so every object built here exists before onCreate or any component
     * reads it.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        initTimberLogging()
        // Created first because configuration, languageInfoProvider and configurationLoader all
        // take it.
        preferencesManager = PreferencesManagerImpl(base)
        val app = this
        // configuration is built before languageInfoProvider is assigned, and its iso3 lambda
        // reads app.languageInfoProvider only when invoked, so that lambda must not run inside
        // this constructor; LocalConfigModelProvider.load() runs right away.
        configuration = ConfigurationImpl(
            deviceInfo = this,
            buildInfo = this,
            iso3LanguageCodeProvider = { app.languageInfoProvider.iso3LanguageCode },
            preferencesManager = preferencesManager,
            localConfigurationProvider =
                LocalConfigModelProvider.with(this, isTvDevice(), preferencesManager).load(),
        )
        // Its default-language and supported-language lambdas read configuration only when called,
        // and each language change is routed to onAppLanguageChanged.
        languageInfoProvider = LanguageInfoProviderImpl(
            deviceInfo = this,
            preferences = preferencesManager,
            configDefaultLanguageProvider = { app.configuration.defaultLanguage },
            configSupportedLanguagesProvider =  { app.configuration.supportedLanguages },
            onLanguageChange = ::onAppLanguageChanged
        )
        dictionaryRepo = DictionaryRepoImpl(base)
        // deviceType is read once here, so a subclass override such as TvApplication's decides the
        // value the loader gets.
        configurationLoader = ConfigurationLoaderImpl(
            context = this,
            deviceType = deviceType,
            preferencesManager = preferencesManager,
            languageInfoProvider = languageInfoProvider,
            configuration = configuration,
            dictionaryRepo = dictionaryRepo
        )
        notificationPreferencesManager = NotificationPrefManagerImpl(base)
        cmpPreferences = CmpPreferencesImpl(base)
    }

    /**
     * Updates the Crashlytics language key first, then returns the language switcher's result, or
     * false while no app component is set.
     */
    private suspend fun onAppLanguageChanged() : Boolean{
        updateCrashlyticsAppLanguageKey()
        return appComponent?.languageSwitcher?.updateLanguageDependentResources() ?: false
    }

    /**
     * Lowercases the stored ISO-2 code, so "DE" becomes "de", and returns base unchanged when the
     * code is blank; otherwise it also replaces the JVM-wide default Locale before returning a
     * context whose configuration uses that locale.
     */
    fun applyAppLocale(base: Context): Context {
        val iso2LanguageCode = languageInfoProvider.iso2LanguageCode.lowercase()
        if (iso2LanguageCode.isBlank()) {
            return base
        }
        val locale = Locale.forLanguageTag(iso2LanguageCode)
        Locale.setDefault(locale)
        val configuration = android.content.res.Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }

    @CallSuper
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes each device configuration change on to the language provider.
        languageInfoProvider.onDeviceConfigurationChanged()
    }

    override fun onCreate() {
        super.onCreate()
        TiledPlayer.disableNotAllowedDomainRequests()
        // Hands this application to activityProvider, from which getCurrentActivity later reads.
        registerActivityApplication(this)
        SecurityPatcherImpl().startAsync(this)
        _deviceId = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        _monitoringSessionId = UUID.randomUUID().toString()
        // setupFirebase assigns firebaseAnalytics, so it must run before the start use case below
        // is built with it.
        setupFirebase()
        setupFacebookSdk()
        // startUseCase stays null until this point, so onApplicationStart fails its !! check if
        // called earlier.
        startUseCase = ApplicationStartUseCaseImpl(
            this,
            configurationLoader,
            configuration,
            firebaseAnalytics
        )
    }
    
    /**
     * Empty by default; platform subclasses override these onboarding launchers.
     */
    open fun startAppleSyndicationOnboardingActivity(
        activity: AppCompatActivity,
        launcher: ActivityResultLauncher<Intent>,
        extra: Map<String,Int> = emptyMap()
    ) {
    }

    open fun startFanCodeSyndicationOnboardingActivity(
        activity: AppCompatActivity,
        launcher: ActivityResultLauncher<Intent>,
        extra: Map<String,Int> = emptyMap()
    ) {
    }

    /**
     * Overrides must call super; the resume handler calls this on every foreground start.
     */
    @CallSuper
    open fun checkAndSetSfmcNotificationPermission() {}

    private fun setupFirebase() {
        // crashlytics enable/disable
        val crashlytics = FirebaseCrashlytics.getInstance()
        // All three Firebase collectors follow isFirebaseEnabled, which is false by default in
        // BuildInfo and true in TvApplication.
        crashlytics.setCrashlyticsCollectionEnabled(isFirebaseEnabled())
        updateCrashlyticsAppLanguageKey()
        updateCrashlyticsDevicePlatformKey()
        // With this global handler in place, errors RxJava cannot deliver are recorded in
        // Crashlytics and logged instead of reaching the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler {
            crashlytics.recordException(it)
            Timber.e(it)
        }
        // analytics enable/disable
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(isFirebaseEnabled())
        // performance enable/disable
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(isFirebaseEnabled())
    }

    private fun updateCrashlyticsAppLanguageKey() {
        // A blank display language writes nothing.
        val displayLanguage = languageInfoProvider.displayLanguage.takeIf { it.isNotBlank() } ?: return
        // Once an app component exists, its interactor sets the key; before that the safe-call
        // chain yields null and the key is written straight to Crashlytics.
        appComponent?.crashlyticsLogsInteractor?.setAppLanguage(displayLanguage) ?: FirebaseCrashlytics
            .getInstance()
            .setCustomKey("appLanguage", displayLanguage)
    }

    private fun updateCrashlyticsDevicePlatformKey() {
        val devicePlatform = analyticsDevicePlatform()
        // Same fallback as the language key: the key is written directly to Crashlytics until a
        // component is set.
        appComponent?.crashlyticsLogsInteractor?.setDevicePlatform(devicePlatform) ?: FirebaseCrashlytics
            .getInstance()
            .setCustomKey("devicePlatform", devicePlatform)
    }

    private fun setupFacebookSdk() {
        // isRelease defaults to true, so this verbose SDK logging happens only where a subclass
        // returns false.
        if (!isRelease()) {
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }
    }

    /**
     * Both setups read values from configuration, so call this once configuration holds the
     * Chromecast and NewRelic values.
     */
    fun onConfigurationReceived() {
        setupChromecast(configuration.chromecastConfig)
        setupNewRelic(configuration.newRelicToken)
    }

    private fun setupChromecast(chromecastConfig: ConfigModel.Config.Chromecast) {
        // On devices without cast, the manager is never initialized, so isChromecastConnected
        // stays false.
        if (!isChromecastAvailable()) {
            return
        }
        BitmovinCastManager.initialize(chromecastConfig.receiverApplicationId, chromecastConfig.messageNamespace)
        try {
            // The empty executor lambda is wrapped so that a missing or failing Cast
            // framework is only logged and never crashes startup.
            CastContext.getSharedInstance(this) { }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @VisibleForTesting
    fun setupNewRelic(token: String) {
        // In debug builds the agent logs at AUDIT level; otherwise the builder's default level
        // applies.
        val newRelicBuilder = NewRelic.withApplicationToken(token)
        if (isDebug()) {
            newRelicBuilder.withLogLevel(AgentLog.AUDIT)
        }
        newRelicBuilder.start(this)
        // configVersion is attached as a global attribute after the agent starts.
        NewRelic.setAttribute("configVersion", configuration.configVersion)
        // The session id comes from _monitoringSessionId, so this throws if called before
        // onCreate; the subscriber id starts as "Anonymous".
        newRelicSessionAttributes.apply {
            this.sessionsId = this@BaseApplication._monitoringSessionId
            this.subscriberId = "Anonymous"
            setupDevicePlatform()
        }
    }

    /**
     * Null until setAppComponent, then whatever the device support delegate reports.
     */
    override val isMultiviewSupported: Boolean? get() {
        return appComponent?.deviceSupportDelegate?.isDeviceSupported()
    }

    /**
     * Null whenever isMultiviewSupported is null; otherwise true exactly when the toggle use case
     * reports ON.
     */
    override val isMultiviewToggleEnabled: Boolean? get() {
        isMultiviewSupported?.let {
            return appComponent?.multiViewToggleUseCase?.getToggleState() == MultiViewToggleUseCase.ToggleState.ON
        } ?: return null
    }

    /**
     * The resume handler gets its use cases and starts observing the process lifecycle before the
     * component is stored; then the device support check runs with the current activity, which may
     * be null.
     */
    open fun setAppComponent(appComponent: AppComponent) {
        appResumeHandler.apply {
            setDependencies(
                configUpdateUseCase = appComponent.configUpdateUseCase,
                sessionRecoveryUseCase = appComponent.sessionRecoveryUseCase,
                authenticationUseCase = appComponent.authenticationUseCase,
                entitlementUseCase = appComponent.entitlementUseCase,
            )
            // Guarded by isAttached, so repeated setAppComponent calls replace the dependencies
            // but register the observer only once.
            listenOnAppResumeFromBackground()
        }
        this.appComponent = appComponent
        scope.safely {
            appComponent.deviceSupportDelegate.checkSupportWith(
                activity = getCurrentActivity()
            )
        }
    }

    /**
     * Anonymous process-lifecycle observer that also serves as the SplashCreateListener; it keeps
     * the use cases passed to setDependencies and its own coroutine scope.
     */
    private fun createAppResumeHandler(): AppResumeHandler = object : AppResumeHandler {
        private var configUpdateUseCase: ConfigUpdateUseCase? = null
        private var sessionRecoveryUseCase: SessionRecoveryUseCase? = null
        private var authenticationUseCase: AuthenticationUseCase? = null
        private var entitlementUseCase: EntitlementUseCase? = null
        // Set once the observer is registered, so listenOnAppResumeFromBackground adds it only
        // once.
        private var isAttached: Boolean = false
        // True once a splash screen is created during the current foreground period.
        private var isSplashTriggered: Boolean = false
        private var scope = ClosableCoroutineScope()

        override fun setDependencies(
            configUpdateUseCase: ConfigUpdateUseCase,
            sessionRecoveryUseCase: SessionRecoveryUseCase,
            authenticationUseCase: AuthenticationUseCase,
            entitlementUseCase: EntitlementUseCase,
        ) {
            this.configUpdateUseCase = configUpdateUseCase
            this.sessionRecoveryUseCase = sessionRecoveryUseCase
            this.authenticationUseCase = authenticationUseCase
            this.entitlementUseCase = entitlementUseCase
        }

        override fun listenOnAppResumeFromBackground() {
            if (isAttached) return
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            isAttached = true
        }

        // ProcessLifecycleOwner calls this whenever the app comes to the foreground, including the
        // first time. Unless a splash was created first, it launches a coroutine that waits for
        // the first config-update result and verifies the user session when that result is true,
        // then calls updateConfig. Token refresh scheduling and the notification permission check
        // run every time.
        override fun onStart(owner: LifecycleOwner) {
            if (!isSplashTriggered) {
                // Before setDependencies the use cases are null, so this block and the token call
                // below do nothing.
                configUpdateUseCase?.apply {
                    scope.launch {
                        val needSessionRecovery = listenerForUpdate().awaitFirst()
                        if (needSessionRecovery) {
                            sessionRecoveryUseCase?.verifyUserSession()?.awaitFirst()
                        }
                    }
                    updateConfig()
                }
            }
            authenticationUseCase?.ensurePingTokenRefreshScheduled()
            checkAndSetSfmcNotificationPermission()
        }

        // Called when the app goes to the background: it clears the splash flag so the next
        // onStart runs the config update again, stops both token timers and closes this handler's
        // scope.
        override fun onStop(owner: LifecycleOwner) {
            isSplashTriggered = false
            authenticationUseCase?.unsubscribeTokenUpdateTimer()
            entitlementUseCase?.unsubscribeTokenUpdateTimer()
            scope.close()
        }

        // Affects only an onStart that follows in the same foreground period, since onStop clears
        // the flag.
        override fun onSplashCreate() {
            isSplashTriggered = true
        }
    }

    /**
     * Lazy, so setAppComponent and getSplashCreateListener get the same instance, whichever runs
     * first.
     */
    private val appResumeHandler: AppResumeHandler by lazy { createAppResumeHandler() }

    /**
     * With noExit false and no component, this calls forceRestartApp and still returns null; with
     * noExit true it just returns the current value.
     */
    fun getAppComponent(noExit: Boolean): AppComponent? {
        if (appComponent == null && noExit.not()) {
            forceRestartApp()
        }
        return appComponent
    }

    fun getSplashCreateListener(): SplashCreateListener = appResumeHandler

    fun onApplicationStart(onStateChange: Consumer<State>): Disposable {
        // Requires onCreate to have run, because startUseCase is assigned only there.
        return startUseCase!!.start(onStateChange)
    }

    fun onApplicationExit() {
        // Does nothing if onCreate has not built the use case.
        startUseCase?.resetToDefaultState()
    }

    /**
     * Avoids repeating the maker. With manufacturer "maker", model "Maker X1" already starts with
     * it and is returned as is, while model "X1" becomes "Maker X1". The first letter is
     * capitalized in the default locale.
     */
    override val deviceModel get() = Build.MANUFACTURER.let { manufacturer ->
        Build.MODEL.let { model ->
            val modelLowercase = model.lowercase(Locale.getDefault())
            val manufacturerLowercase = manufacturer.lowercase(Locale.getDefault())
            if (modelLowercase.startsWith(manufacturerLowercase)) {
                model.replaceFirstChar {
                    it.titlecase(
                        Locale.getDefault()
                    )
                }
            } else {
                "${manufacturer.replaceFirstChar {
                    it.titlecase(
                        Locale.getDefault()
                    )
                }} $model"
            }
        }
    }

    /**
     * Uses the first, primary locale of the current resources configuration.
     */
    override val locale: Locale
        get() = resources.configuration.locales[0]

    /**
     * Walks all networks and ORs the connected flag for each type, so one connected network of a
     * type is enough. Wi-Fi wins over mobile: with both connected the result is "WIFI", and with
     * neither, or only other types, it is "NONE".
     */
    override val connectionMode: String get() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isWifiConnected = false
        var isMobileConnected = false
        connectivityManager.allNetworks.forEach { network ->
            connectivityManager.getNetworkInfo(network)?.apply {
                if (type == ConnectivityManager.TYPE_WIFI) {
                    isWifiConnected = isWifiConnected or isConnected
                }
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    isMobileConnected = isMobileConnected or isConnected
                }
            }
        }
        return when {
            isWifiConnected -> "WIFI"
            isMobileConnected -> "Cellular"
            else -> "NONE"
        }
    }

    override fun acceptPersistentId(id: String) {
        // Not implemented yet
    }

    override fun onFeatureToggle(vendorId: String, isEnabled: Boolean) {}

    abstract fun forceRestartApp()

    override fun getCurrentActivity(): Activity? {
        return activityProvider.getCurrentActivity()
    }

    override fun registerActivityApplication(application: Application) {
        activityProvider.registerActivityApplication(application)
    }
    

    open fun startPropositionActivity(activity: Activity): Boolean = false
    abstract fun startMyAccountActivity(activity: Activity)
    open fun startUpgradeActivity(activity: Activity) {}
    open fun startNotificationOnboardActivity(activity: Activity, requestCode: Int, journeyType: String) {}
    open fun startAboutActivity(activity: Activity) {}
    abstract fun createSettingsFragment(isRestorePurchaseEnabled : Boolean): Fragment
    open fun showMaintenanceModeMessage(activity: FragmentActivity){}
    open fun startLanguageSettingsActivity(activity: Activity) {}
    open fun startNotificationSettingsActivity(activity: Activity){}

    /**
     * These page factories throw unless a platform subclass overrides them.
     */
    override fun createBrowsePage(args: BrowsePage.Arguments): BrowsePage =
        throw NotImplementedError("Browse page factory not supported on this platform")

    override fun createSearchPageLaunchIntent(uri: String): Intent = throw NotImplementedError("Search page factory not supported on this platform")

    override fun createVideoDeeplinkLaunchIntent(item: ContentItem, isAutoPlay: Boolean): Intent = throw NotImplementedError("Video page factory not supported on this platform")

    /**
     * Locale.US keeps the digits independent of the device locale; version name "2.1" with code 42
     * gives "2.1 [42]".
     */
    fun getFormattedAppVersion() =  String.format(
        Locale.US,
        "%s [%s]",
        buildVersionName,
        buildVersionCode
    )

    /**
     * Header key names; TvApplication.requestHeader writes the same literal keys for device,
     * screen, os, model, osVersion, appVersion, playerVersion and tms.
     */
    companion object {
        const val HEADER_AP_VERSION = "appVersion"
        const val HEADER_OS = "os"
        const val HEADER_OS_VERSION = "osVersion"
        const val HEADER_DEVICE = "device"
        const val HEADER_PLAYER_VERSION = "playerVersion"
        const val HEADER_EVNONO_SINGLE_RELEASE_NUMBER = "tms"
        const val HEADER_SCREEN = "screen"
        const val HEADER_MODEL = "model"
        const val HEADER_MULTIVIEW_DEVICE_SUPPORT = "t"
        const val HEADER_IS_MULTI_VIEW_ENABLED = "p"
        const val HEADER_UHD_HDR_DEVICE_SUPPORT = "u"
    }
}
