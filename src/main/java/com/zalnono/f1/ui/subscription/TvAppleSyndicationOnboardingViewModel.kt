/*
 * Drives the Apple-syndication onboarding screen on TV by handing pin pairing, navigation and
 * error state to a shared TvOnboardingViewModelImpl, while adding its own background image and
 * loading state. On each onResume it first preloads the configured landing image with Picasso, but
 * only while no image URL has been published yet. It then resumes the pairing flow. The view
 * watches a single loading flag that merges this class's preload flag with the pairing loading
 * state.
 */
package com.zalnono.f1.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.pinPairing.ErrorDetails
import com.zalnono.f1.interactors.pinPairing.PinPairUseCase
import com.zalnono.f1.interactors.pinPairing.PingDevicePairUseCase
import com.zalnono.f1.interactors.pinPairing.PingPairCodeInfo
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.ui.fetchAsync
import com.zalnono.f1.utils.Event
import com.zalnono.f1.utils.MergedLoadingLiveData
import com.zalnono.f1.utils.safely
import com.squareup.picasso.Picasso
import javax.inject.Inject

class TvAppleSyndicationOnboardingViewModel @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val locationUseCase: LocationUseCase,
    private val configuration: Configuration,
    private val pinPairUseCase: PinPairUseCase,
    private val pingDevicePairUseCase: PingDevicePairUseCase,
    private val storage: SessionRepository,
    pinPairAnalytics: PinPairAnalyticsInteractor,
    private val navigationAnalytics: NavigationAnalyticsInteractor,
    private val onboardingPageAnalyticsTitle: OnboardingPageAnalyticsTitle
): ViewModel(), TvSyndicationOnboardingViewModel {

    /**
     * The [TvOnboardingViewModel] members are forwarded to this inner implementation.
     */
    private val viewModelImpl = TvOnboardingViewModelImpl(
        pinPairAnalytics,
        pinPairUseCase,
        entitlementUseCase,
        configuration,
        deviceInfo,
        storage,
        authenticationUseCase,
        locationUseCase,
        navigationAnalytics,
        onboardingPageAnalyticsTitle,
        pingDevicePairUseCase
    )

    /**
     * Stays unset until the first preload succeeds, so it also records whether preloading is still
     * needed.
     */
    private val _backgroundImageUrl = MutableLiveData<String>()

    /**
     * Each of these getters forwards to the inner implementation's LiveData, so the view observes
     * the same instances the pairing logic updates.
     */
    override val navigationPath: LiveData<Event<OnboardNavigationPath>> get() = viewModelImpl.navigationPath
    override val backgroundImageUrl: LiveData<String> get() = _backgroundImageUrl

    override val onboardingActions: LiveData<List<OnboardingAction>> get() = viewModelImpl.onboardingActions

    override val pinPairError: LiveData<ErrorDetails?> get() = viewModelImpl.pinPairError
    override val pinPairLayoutType: LiveData<InfoLayoutType> get() = viewModelImpl.pinPairLayoutType
    override val pinPairLinkUrl: LiveData<String> get() = viewModelImpl.pinPairLinkUrl
    override val pinPairQrCodeInfo: LiveData<Pair<String, Boolean>?> get() = viewModelImpl.pinPairQrCodeInfo
    override val pingPairCodeInfo: LiveData<PingPairCodeInfo?> get() = viewModelImpl.pingPairCodeInfo
    override val rendezvousCode: LiveData<String?> get() = viewModelImpl.rendezvousCode
    override val isPinPairLoading: LiveData<Boolean> get() = viewModelImpl.isPinPairLoading

    private val _loadingProgress = MutableLiveData<Boolean>()
    /**
     * Merges two loading sources, each under its own key: this class's preload flag and the
     * pairing flow's isPinPairLoading.
     */
    override val loadingProgress: LiveData<Boolean> = MergedLoadingLiveData(
        mapOf(
            this::class.java.simpleName to _loadingProgress,
            "TvOnboardingViewModelImpl" to isPinPairLoading
        )
    )

    /**
     * Suspends until the fetchAsync call on Picasso's fetch request returns, so the caller
     * publishes the URL only after that call completes.
     */
    private suspend fun preloadBackgroundImage(imageUrl: String) {
        Picasso
            .get()
            .load(imageUrl)
            .fetchAsync()
    }

    /** If the background image is not preloaded yet, preload it before resuming.
     *  This happens only on the first resume.
     */
    override fun onResume() {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared; a
        // cancelled run still resets the loading flag.
        viewModelScope.safely {
            // Set before the preload, so the spinner also covers the image download on the first
            // resume.
            _loadingProgress.value = true
            try {
                if (shouldPreloadBackground()) {
                    preloadPageContentOnFirstLaunch()
                }
                // Runs on every resume, but only after any preload finishes, so pairing never
                // starts while the first image download is still going.
                resume()
            } finally {
                // Runs whether preloading and resume succeed or throw, so the flag never stays true.
                _loadingProgress.value = false
            }
        }
    }

    /**
     * This method and the next four only pass the call to the inner implementation, with no state
     * of their own.
     */
    override fun onPause() {
        viewModelImpl.onPause()
    }

    override fun onErrorHandled() {
        viewModelImpl.onErrorHandled()
    }

    override fun onQrCodeImageGenerationError(isAppLaunch: Boolean) {
        viewModelImpl.onQrCodeImageGenerationError(isAppLaunch)
    }

    override fun resume() {
        viewModelImpl.resume()
    }

    override fun restartPingDeviceAuth(fromRefresh: Boolean) {
        viewModelImpl.restartPingDeviceAuth(fromRefresh)
    }

    /**
     * The URL is published only after the preload returns. If the preload throws, the assignment
     * is skipped and shouldPreloadBackground stays true, so the next onResume tries again.
     */
    private suspend fun preloadPageContentOnFirstLaunch() {
        val imageUrl = configuration.appleSyndicationTvLandingPageImageUrl
        preloadBackgroundImage(imageUrl)
        _backgroundImageUrl.value = imageUrl
    }

    /**
     * Returns true while no URL has been set, which is the case before the first successful
     * preload.
     */
    private fun shouldPreloadBackground() = _backgroundImageUrl.value.isNullOrEmpty()

    /**
     * Logs a pin-pairing page view. The title comes from onboardingPageAnalyticsTitle with false
     * passed in, and the second argument is left empty.
     */
    override fun logPageViewEvent() {
        navigationAnalytics.onNavigated(
            onboardingPageAnalyticsTitle.get(false),
            "",
            AppEvents.PageView.PageType.PIN_PAIRING
        )
    }
}
