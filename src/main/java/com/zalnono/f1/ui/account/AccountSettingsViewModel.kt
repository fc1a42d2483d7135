/*
 * Backs an account settings screen with LiveData and StateFlow values that a view observes:
 * language name, login state, email-verification nudge, footer links, two feature toggles and a
 * cancel-subscription hint. Each value is first read from the injected use cases during
 * construction. onResume then re-reads them in three steps: it applies a language stored in shared
 * preferences, refreshes entitlement-dependent state when the entitlement differs from a snapshot,
 * and recomputes the cancel hint. Footer links load in coroutines through viewModelScope.safely,
 * once at init and again after each refresh. The toggle methods flip the use case and then publish
 * the value read back from it.
 */
package com.zalnono.f1.ui.account

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.SettingsAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.SettingsFooterLinkTv
import com.zalnono.f1.interactors.SettingsFooterLinkUseCaseTv
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCase
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCase
import com.zalnono.f1.interactors.subscription.SubscriptionAppSource
import com.zalnono.f1.interactors.subscription.SubscriptionSourceUseCase
import com.zalnono.f1.utils.safely
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class AccountSettingsViewModel @Inject constructor(
    private val languageInfoProvider: LanguageInfoProvider,
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val configuration: Configuration,
    private val navigationAnalytics: NavigationAnalyticsInteractor,
    private val settingsAnalytics: SettingsAnalyticsInteractor,
    private val subscriptionSourceUseCase: SubscriptionSourceUseCase,
    private val multiViewToggleUseCase: MultiViewToggleUseCase,
    private val enhancedAudioUseCase: EnhancedAudioUseCase,
    private val footerLinksUseCase: SettingsFooterLinkUseCaseTv,
    application: BaseApplication,
) : ViewModel() {

    /**
     * Read in switchLanguageIfChangedByUser to pick up a language chosen on a preference screen.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    /**
     * Snapshot taken at construction; isEntitlementChanged compares the current entitlement
     * against it.
     */
    private var userEntitlement: String = entitlementUseCase.entitlement

    private val _appLanguageName = MutableLiveData(languageInfoProvider.displayLanguage)
    val appLanguageName: LiveData<String> get() = _appLanguageName
    val supportedLanguageCodes: List<String>
        get() = languageInfoProvider.getSupportedIso2LanguageCodes()
    private val _customerCareLinks = MutableLiveData<List<SettingsFooterLinkTv>>(emptyList())
    val customerCareLinks: LiveData<List<SettingsFooterLinkTv>> get() = _customerCareLinks
    private val _isUserLoggedIn = MutableLiveData(authenticationUseCase.isLoggedIn)
    val isUserLoggedIn: LiveData<Boolean> get() = _isUserLoggedIn
    /**
     * shouldShowNudge reads only constructor properties, so it can run while properties are being
     * initialised.
     */
    private val _isShowNudge = MutableLiveData(shouldShowNudge())
    val isShowNudge: LiveData<Boolean> get() = _isShowNudge

    /**
     * These flags are only ever set to true by this class; observers react to each set, since
     * LiveData dispatches even an unchanged value.
     */
    private val _onLanguageChanged = MutableLiveData<Boolean>()
    val onLanguageChanged: LiveData<Boolean> get() = _onLanguageChanged
    private val _onMenuRefresh = MutableLiveData<Boolean>()
    val onMenuRefresh: LiveData<Boolean> get() = _onMenuRefresh
    private val _subscriptionCancelSuggestion = MutableLiveData<CancelSubscriptionSuggestion>()
    val subscriptionCancelSuggestion: LiveData<CancelSubscriptionSuggestion> get() = _subscriptionCancelSuggestion
    private val _isSubscriptionCancelSuggestionEnabled = MutableLiveData<Boolean>()
    val isSubscriptionCancelSuggestionEnabled: LiveData<Boolean> get() = _isSubscriptionCancelSuggestionEnabled

    /**
     * A StateFlow does not re-emit a value equal to the current one, so an unchanged toggle state
     * is not delivered twice.
     */
    private val _onMultiviewToggle: MutableStateFlow<MultiViewToggleUseCase.ToggleState> =
        MutableStateFlow(multiViewToggleUseCase.getToggleState())
    val onMultiviewToggle: StateFlow<MultiViewToggleUseCase.ToggleState> = _onMultiviewToggle.asStateFlow()

    private val _onEnhancedAudioToggle: MutableStateFlow<Boolean> = MutableStateFlow(enhancedAudioUseCase.isEnabled)
    val onEnhancedAudioToggle: StateFlow<Boolean> = _onEnhancedAudioToggle.asStateFlow()

    init {
        // Links start as an empty list, and observers see the loaded list only after this
        // coroutine assigns it.
        viewModelScope.safely {
            _customerCareLinks.value = footerLinksUseCase.getFooterLinks()
        }
    }

    /**
     * The language step runs first because its callback also refreshes entitlement-related info.
     * The cancel suggestion is recomputed on every resume, whatever changed.
     */
    fun onResume() {
        switchLanguageIfChangedByUser()
        if (isEntitlementChanged()) {
            updateEntitlementRelatedInfo()
        }
        updateSubscriptionCancelSuggestion()
    }

    private fun isEntitlementChanged(): Boolean {
        // Case-insensitive: a snapshot of "PRO" against a current "pro" counts as unchanged.
        return !userEntitlement.equals(entitlementUseCase.entitlement, ignoreCase = true)
    }

    private fun switchLanguageIfChangedByUser() {
        // The empty default stands for "no language stored". isNullOrEmpty treats a missing key
        // and a null value the same way.
        val key = preferences.getString("list_key_language", "")
        if (!key.isNullOrEmpty()) {
            // Acts only when the stored code differs from the current one, e.g. stored "de" while
            // the app reports "en".
            if (key != languageInfoProvider.iso2LanguageCode) {
                // Inside the callback, the name and ISO-3 code are read from the provider after
                // the change, so they reflect the new language.
                languageInfoProvider.onAppLanguageChangeByUser(key) {
                    _appLanguageName.value = languageInfoProvider.displayLanguage
                    _onLanguageChanged.value = true
                    settingsAnalytics.reportOnLanguageChanged(
                        languageInfoProvider.iso3LanguageCode,
                    )
                    // A language switch also refreshes login, nudge, toggles and footer links, not
                    // only the language name.
                    updateEntitlementRelatedInfo()
                }
            }
        }
    }

    /**
     * The synchronous values are published first. Footer links follow in a coroutine that clears
     * the cache before fetching, so the list is fetched again after the refresh.
     */
    private fun updateEntitlementRelatedInfo() {
        _isUserLoggedIn.value = authenticationUseCase.isLoggedIn
        _isShowNudge.value = shouldShowNudge()
        _onMenuRefresh.value = true
        _onMultiviewToggle.value = multiViewToggleUseCase.getToggleState()
        _onEnhancedAudioToggle.value = enhancedAudioUseCase.isEnabled
        viewModelScope.safely {
            footerLinksUseCase.clearCache()
            _customerCareLinks.value = footerLinksUseCase.getFooterLinks()
        }
    }

    private fun shouldShowNudge(): Boolean {
        // The nudge appears only when the email-verification feature is enabled and the user still
        // needs verification.
        return configuration.emailVerification.isEnabled &&
            authenticationUseCase.isEmailVerificationRequired
    }

    fun reportNavigated() {
        navigationAnalytics.onSettingsScreenNavigated(
            "Settings",
            "Settings",
            AppEvents.PageView.PageType.SETTINGS,
        )
    }

    /**
     * Returns the coroutine's Job. When the hint is disabled, the suggestion LiveData keeps
     * whatever value it held before.
     */
    private fun updateSubscriptionCancelSuggestion(): Job = viewModelScope.safely {
        // If entitlement is Free OR quick cancel is disabled, then skip.
        _isSubscriptionCancelSuggestionEnabled.value = configuration.isSubscriptionQuickCancelEnabled &&
            !entitlementUseCase.userHasNoSubscriptions()
        // Reads back the value just set; the comparison uses == false because LiveData values are
        // nullable.
        if (isSubscriptionCancelSuggestionEnabled.value == false) {
            Timber.v("Subscription cancel suggestion is disabled, skipping update for ${entitlementUseCase.entitlement} user")
            return@safely
        }

        // Maps the source to a text dictionary key, e.g. IOS gives
        // "cancel_subscription_apple_big_screen". MULTIPLE and VIPOPS share one key.
        val suggestion = when (subscriptionSourceUseCase.getSubscriptionAppSource()) {
            SubscriptionAppSource.ANDROID -> "cancel_subscription_android_big_screen"
            SubscriptionAppSource.IOS -> "cancel_subscription_apple_big_screen"
            SubscriptionAppSource.ROKU -> "cancel_subscription_roku_big_screen"
            SubscriptionAppSource.WEB -> "cancel_subscription_web_big_screen"
            SubscriptionAppSource.AMAZON -> "cancel_subscription_amazon_big_screen"
            SubscriptionAppSource.SYNDICATE -> "cancel_subscription_syndicated_big_screen"
            SubscriptionAppSource.MULTIPLE, SubscriptionAppSource.VIPOPS -> "cancel_subscription_multiple_big_screen"
            // An unknown source turns the hint off without touching the previous suggestion.
            SubscriptionAppSource.ERROR -> {
                // Decision of supporting cancel subscription or not is dependent on the subscription source.
                _isSubscriptionCancelSuggestionEnabled.value = false
                return@safely
            }
        }

        _subscriptionCancelSuggestion.value = CancelSubscriptionSuggestion(suggestion)
    }

    /**
     * The state is re-read after toggling rather than negated locally, so the flow matches what
     * the use case holds.
     */
    fun onMultiviewToggleChange() {
        multiViewToggleUseCase.toggle()
        _onMultiviewToggle.value = multiViewToggleUseCase.getToggleState()
    }

    fun onEnhancedAudioToggleChange() {
        enhancedAudioUseCase.toggle()
        _onEnhancedAudioToggle.value = enhancedAudioUseCase.isEnabled
    }

    /**
     * An inline value class wrapping the dictionary key, which defaults to an empty string.
     */
    @JvmInline
    value class CancelSubscriptionSuggestion(val textDictKey: String = "")
}
