/*
 * Drives the TV onboarding page that shows offers. Pairing, entitlement and sign-in state come
 * from TvOnboardingViewModelImpl through Kotlin interface delegation, built from the same injected
 * dependencies. This class adds the offer list and the background image. onResume loads these once
 * from the subscription widget container and then calls the delegate's resume. The page spinner
 * merges this load with the delegate's pairing load.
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
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.ui.fetchAsync
import com.zalnono.f1.utils.MergedLoadingLiveData
import com.zalnono.f1.utils.safely
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * The TV onboarding page: the offers of the subscription widget beside the pin pairing sign in.
 */
class TvOnboardingAndOfferViewModel @Inject constructor(
    private val subscriptionWidgetUseCase: SubscriptionWidgetUseCase,
    deviceInfo: DeviceInfo,
    authenticationUseCase: AuthenticationUseCase,
    entitlementUseCase: EntitlementUseCase,
    locationUseCase: LocationUseCase,
    private val configuration: Configuration,
    pinPairUseCase: PinPairUseCase,
    pingDevicePairUseCase: PingDevicePairUseCase,
    storage: SessionRepository,
    pinPairAnalytics: PinPairAnalyticsInteractor,
    private val navigationAnalytics: NavigationAnalyticsInteractor,
    private val onboardingPageAnalyticsTitle: OnboardingPageAnalyticsTitle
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
    ), TvOnboardingPageViewModel {

    /**
     * Cached for the life of the view model, so later resumes and recreated views reuse the list.
     */
    private val _offers = MutableLiveData<List<TVOffer>>()
    val offers: LiveData<List<TVOffer>> get() = _offers

    private val _backgroundImageUrl = MutableLiveData<String>()
    override val backgroundImageUrl: LiveData<String> get() = _backgroundImageUrl

    private val _loadingProgress = MutableLiveData<Boolean>()
    /**
     * The delegate is built before property initialisers run, so isPinPairLoading is available
     * here. The map keys only label the two sources.
     */
    override val loadingProgress: LiveData<Boolean> = MergedLoadingLiveData(
        mapOf(
            this::class.java.simpleName to _loadingProgress,
            "TvOnboardingViewModelImpl" to isPinPairLoading
        )
    )

    /**
     * The first offer image is fetched before the offers are published, so the page opens with
     * its picture in the cache.
     */
    override fun onResume() {
        viewModelScope.safely {
            _loadingProgress.value = true
            // Loads only while the list is null or empty. An empty result therefore leaves the
            // list empty, and the next resume tries again.
            if (_offers.value.isNullOrEmpty()) {
                val container = subscriptionWidgetUseCase.getContainer()
                // A null container or a null images list gives an empty list rather than null.
                val offers = container?.images?.map { TVOffer.fromSubscriptionContainerImage(it) }.orEmpty()
                // Falls back to the configured pairing landing image when the container is
                // missing, has no background URL, or has an empty one.
                val background = container?.backgroundImageUrl?.takeIf { it.isNotEmpty() }
                    ?: configuration.pinPairingTvLandingPageImageUrl
                // Skipped when there are no offers or the first offer has no image URL.
                offers.firstOrNull()?.imgUrl?.takeIf { it.isNotEmpty() }?.let { Picasso.get().load(it).fetchAsync() }
                // The background is published before the offers, so observers get the image URL
                // first.
                _backgroundImageUrl.value = background
                _offers.value = offers
            }
            // Runs on every resume, even when the offers were already cached, and before the
            // spinner is switched off.
            resume()
            _loadingProgress.value = false
        }
    }

    /**
     * The fragment calls this only on a fresh creation, not after a restore, so one visit logs one
     * page view with the fixed PIN_PAIRING type.
     */
    override fun logPageViewEvent() {
        navigationAnalytics.onNavigated(
            onboardingPageAnalyticsTitle.get(false),
            "",
            AppEvents.PageView.PageType.PIN_PAIRING
        )
    }
}
