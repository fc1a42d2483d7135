/*
 * Drives the TV syndication onboarding screen. Shared onboarding and pin-pairing behavior goes to
 * a TvOnboardingViewModelImpl built from the same injected dependencies, and this class adds a
 * landing background image and its own loading flag. On each onResume it raises loading, fetches
 * the configured background image through Picasso only until one has been published, exposes its
 * URL, then calls resume. The exposed loading state is built from this class's flag together with
 * isPinPairLoading, so either source can drive the spinner.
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
import com.zalnono.f1.interactors.pinPairing.PinPairUseCase
import com.zalnono.f1.interactors.pinPairing.PingDevicePairUseCase
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.ui.fetchAsync
import com.zalnono.f1.utils.MergedLoadingLiveData
import com.zalnono.f1.utils.safely
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * The delegate receives the same dependency instances as this class, so both work against one
 * session repository, configuration and set of analytics interactors.
 */
class TvFanCodeSyndicationOnboardingViewModel @Inject constructor (
    private val deviceInfo: DeviceInfo,
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val locationUseCase: LocationUseCase,
    private val configuration: Configuration,
    private val pinPairUseCase: PinPairUseCase,
    private val pingDevicePairUseCase: PingDevicePairUseCase,
    private val storage: SessionRepository,
    private val pinPairAnalytics: PinPairAnalyticsInteractor,
    private val navigationAnalytics: NavigationAnalyticsInteractor,
    private val onboardingPageAnalyticsTitle: OnboardingPageAnalyticsTitle,
) : ViewModel(),
    TvOnboardingViewModel by TvOnboardingViewModelImpl(
        pinPairAnalytics = pinPairAnalytics,
        pinPairUseCase = pinPairUseCase,
        entitlementUseCase = entitlementUseCase,
        configuration = configuration,
        deviceInfo = deviceInfo,
        storage = storage,
        authenticationUseCase = authenticationUseCase,
        locationUseCase = locationUseCase,
        navigationAnalytics = navigationAnalytics,
        onboardingPageAnalyticsTitle = onboardingPageAnalyticsTitle,
        pingDevicePairUseCase = pingDevicePairUseCase
    ), TvSyndicationOnboardingViewModel {

    /**
     * Stays null until a preload completes, and shouldPreloadBackground checks it, so it also
     * marks whether the first-launch preload is done.
     */
    private val _backgroundImageUrl: MutableLiveData<String> = MutableLiveData()
    override val backgroundImageUrl: LiveData<String> get() = _backgroundImageUrl

    private val _loadingProgress: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Each loading source is keyed by a name; this class's flag and isPinPairLoading are both
     * passed in so loadingProgress reflects the two together.
     */
    private val _mergedLoadingProgress: MergedLoadingLiveData = MergedLoadingLiveData(
        mapOf(
            this::class.java.simpleName to _loadingProgress,
            "TvOnboardingViewModelImpl" to isPinPairLoading
        )
    )
    override val loadingProgress: LiveData<Boolean> get() = _mergedLoadingProgress

    /**
     * Suspends on fetchAsync, so the caller continues only after Picasso's fetch call has
     * returned.
     */
    private suspend fun preloadBackgroundImage(imageUrl: String) {
        Picasso.get().load(imageUrl).fetchAsync()
    }

    override fun onResume() {
         // Loading is set true before the preload and false after resume, so the spinner covers
         // both steps; it is set false even if either throws.
         viewModelScope.safely {
            _loadingProgress.value = true
            try {
                if (shouldPreloadBackground()){
                    preloadPageContentOnFirstLaunch()
                }
                // Runs on every onResume after the background step, whether or not a preload
                // happened on this pass.
                resume()
            } finally {
                _loadingProgress.value = false
            }
        }
    }

    private suspend fun preloadPageContentOnFirstLaunch() {
        val backgroundUrl = configuration.fanCodeBaseSyndicationTvLandingPageImageUrl
        preloadBackgroundImage(backgroundUrl)
        // Set only after the fetch returns, so a fetch that throws leaves the URL unset and the
        // next onResume tries again.
        _backgroundImageUrl.value = backgroundUrl
    }

    /**
     * Stays true if the configured URL is itself empty, since an empty value is written back.
     */
    private fun shouldPreloadBackground()
        = _backgroundImageUrl.value.isNullOrEmpty()

    /**
     * Reports a pin-pairing page view titled by get(false), with the second argument passed empty.
     */
    override fun logPageViewEvent(){
        navigationAnalytics.onNavigated(
            onboardingPageAnalyticsTitle.get(false),
            "",
            AppEvents.PageView.PageType.PIN_PAIRING
        )
    }
}
