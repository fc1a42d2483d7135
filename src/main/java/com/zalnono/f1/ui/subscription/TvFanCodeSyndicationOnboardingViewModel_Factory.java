/*
 * Builds TvFanCodeSyndicationOnboardingViewModel instances from eleven providers. They cover
 * device info, authentication, entitlement, location, configuration, pin pairing, device pair
 * pinging, session storage, two analytics interactors and an analytics title. create wraps the
 * providers, get resolves all eleven and hands them to newInstance, and newInstance calls the view
 * model constructor with the arguments in the same order. Every get builds a separate view model
 * with new, so nothing is cached here between calls.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.pinPairing.PinPairUseCase;
import com.zalnono.f1.interactors.pinPairing.PingDevicePairUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvFanCodeSyndicationOnboardingViewModel_Factory implements Factory<TvFanCodeSyndicationOnboardingViewModel> {
    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

    private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

    private final Provider<LocationUseCase> locationUseCaseProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<PinPairUseCase> pinPairUseCaseProvider;

    private final Provider<PingDevicePairUseCase> pingDevicePairUseCaseProvider;

    /**
     * Supplies a SessionRepository, which is passed to the view model as its storage argument.
     */
    private final Provider<SessionRepository> storageProvider;

    private final Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider;

    private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

    /**
     * Supplies the OnboardingPageAnalyticsTitle that the view model is built with. Like every
     * other dependency, it is resolved again on each get.
     */
    private final Provider<OnboardingPageAnalyticsTitle> onboardingPageAnalyticsTitleProvider;

    /**
     * Private, so the only way to obtain this factory is create. It only stores references, so
     * constructing it calls none of the providers.
     */
    private TvFanCodeSyndicationOnboardingViewModel_Factory(Provider<DeviceInfo> deviceInfoProvider,
        Provider<AuthenticationUseCase> authenticationUseCaseProvider,
        Provider<EntitlementUseCase> entitlementUseCaseProvider,
        Provider<LocationUseCase> locationUseCaseProvider,
        Provider<Configuration> configurationProvider,
        Provider<PinPairUseCase> pinPairUseCaseProvider,
        Provider<PingDevicePairUseCase> pingDevicePairUseCaseProvider,
        Provider<SessionRepository> storageProvider,
        Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider,
        Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
        Provider<OnboardingPageAnalyticsTitle> onboardingPageAnalyticsTitleProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
        this.authenticationUseCaseProvider = authenticationUseCaseProvider;
        this.entitlementUseCaseProvider = entitlementUseCaseProvider;
        this.locationUseCaseProvider = locationUseCaseProvider;
        this.configurationProvider = configurationProvider;
        this.pinPairUseCaseProvider = pinPairUseCaseProvider;
        this.pingDevicePairUseCaseProvider = pingDevicePairUseCaseProvider;
        this.storageProvider = storageProvider;
        this.pinPairAnalyticsProvider = pinPairAnalyticsProvider;
        this.navigationAnalyticsProvider = navigationAnalyticsProvider;
        this.onboardingPageAnalyticsTitleProvider = onboardingPageAnalyticsTitleProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are called in field order. If
     * any of them throws, the later providers are not called and no view model is built. All
     * eleven parameter types are distinct, including PinPairUseCase and PingDevicePairUseCase, so
     * passing them in the wrong order would fail to compile rather than misassign.
     */
    @Override
    public TvFanCodeSyndicationOnboardingViewModel get() {
        return newInstance(deviceInfoProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), locationUseCaseProvider.get(), configurationProvider.get(), pinPairUseCaseProvider.get(), pingDevicePairUseCaseProvider.get(), storageProvider.get(), pinPairAnalyticsProvider.get(), navigationAnalyticsProvider.get(), onboardingPageAnalyticsTitleProvider.get());
    }

    /**
     * Each call returns a new factory that wraps the given providers. Neither the providers nor
     * any result is cached.
     */
    public static TvFanCodeSyndicationOnboardingViewModel_Factory create(
        Provider<DeviceInfo> deviceInfoProvider,
        Provider<AuthenticationUseCase> authenticationUseCaseProvider,
        Provider<EntitlementUseCase> entitlementUseCaseProvider,
        Provider<LocationUseCase> locationUseCaseProvider,
        Provider<Configuration> configurationProvider,
        Provider<PinPairUseCase> pinPairUseCaseProvider,
        Provider<PingDevicePairUseCase> pingDevicePairUseCaseProvider,
        Provider<SessionRepository> storageProvider,
        Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider,
        Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
        Provider<OnboardingPageAnalyticsTitle> onboardingPageAnalyticsTitleProvider) {
        return new TvFanCodeSyndicationOnboardingViewModel_Factory(deviceInfoProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, locationUseCaseProvider, configurationProvider, pinPairUseCaseProvider, pingDevicePairUseCaseProvider, storageProvider, pinPairAnalyticsProvider, navigationAnalyticsProvider, onboardingPageAnalyticsTitleProvider);
    }

    /**
     * Public and static, and it takes already resolved values, so a caller can build the view
     * model with instances of its choosing without going through the providers. Its parameter
     * order mirrors the view model constructor it invokes.
     */
    public static TvFanCodeSyndicationOnboardingViewModel newInstance(DeviceInfo deviceInfo,
        AuthenticationUseCase authenticationUseCase, EntitlementUseCase entitlementUseCase,
        LocationUseCase locationUseCase, Configuration configuration,
        PinPairUseCase pinPairUseCase, PingDevicePairUseCase pingDevicePairUseCase,
        SessionRepository storage, PinPairAnalyticsInteractor pinPairAnalytics,
        NavigationAnalyticsInteractor navigationAnalytics,
        OnboardingPageAnalyticsTitle onboardingPageAnalyticsTitle) {
        return new TvFanCodeSyndicationOnboardingViewModel(deviceInfo, authenticationUseCase, entitlementUseCase, locationUseCase, configuration, pinPairUseCase, pingDevicePairUseCase, storage, pinPairAnalytics, navigationAnalytics, onboardingPageAnalyticsTitle);
    }
}
