/*
 * Builds TvOnboardingAndOfferViewModel instances from twelve providers. Eleven are the same
 * dependencies the FanCode syndication view model factory takes, and a SubscriptionWidgetUseCase
 * is placed first. create stores the providers, get resolves all twelve on every call and forwards
 * them to newInstance, and newInstance invokes the constructor. No value is cached between calls,
 * so each get yields a new view model built from whatever the providers return at that moment.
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
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvOnboardingAndOfferViewModel_Factory implements Factory<TvOnboardingAndOfferViewModel> {
    /**
     * The subscription widget use case is the one dependency not shared with the FanCode
     * syndication view model. It comes first both in the provider list and in the constructor
     * arguments. Adding or moving a dependency therefore means changing the constructor, create,
     * get and newInstance together.
     */
    private final Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

    private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

    private final Provider<LocationUseCase> locationUseCaseProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<PinPairUseCase> pinPairUseCaseProvider;

    private final Provider<PingDevicePairUseCase> pingDevicePairUseCaseProvider;

    /**
     * Supplies a SessionRepository, which the view model receives as its storage argument.
     */
    private final Provider<SessionRepository> storageProvider;

    private final Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider;

    private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

    private final Provider<OnboardingPageAnalyticsTitle> onboardingPageAnalyticsTitleProvider;

    /**
     * Private and only stores references. No provider is called until get.
     */
    private TvOnboardingAndOfferViewModel_Factory(
        Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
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
        this.subscriptionWidgetUseCaseProvider = subscriptionWidgetUseCaseProvider;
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
     * Providers are called left to right in declaration order. For example, if
     * locationUseCaseProvider throws, the subscription widget, device info, authentication and
     * entitlement providers have already run. Configuration and every later provider are never
     * called, and no view model is created.
     */
    @Override
    public TvOnboardingAndOfferViewModel get() {
        return newInstance(subscriptionWidgetUseCaseProvider.get(), deviceInfoProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), locationUseCaseProvider.get(), configurationProvider.get(), pinPairUseCaseProvider.get(), pingDevicePairUseCaseProvider.get(), storageProvider.get(), pinPairAnalyticsProvider.get(), navigationAnalyticsProvider.get(), onboardingPageAnalyticsTitleProvider.get());
    }

    /**
     * Public entry point for this factory. Each call makes a new factory around the given
     * providers.
     */
    public static TvOnboardingAndOfferViewModel_Factory create(
        Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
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
        return new TvOnboardingAndOfferViewModel_Factory(subscriptionWidgetUseCaseProvider, deviceInfoProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, locationUseCaseProvider, configurationProvider, pinPairUseCaseProvider, pingDevicePairUseCaseProvider, storageProvider, pinPairAnalyticsProvider, navigationAnalyticsProvider, onboardingPageAnalyticsTitleProvider);
    }

    /**
     * Takes resolved dependencies, so a caller can build the view model with instances of its
     * choosing. The parameter order matches the constructor it calls, with the subscription widget
     * use case first.
     */
    public static TvOnboardingAndOfferViewModel newInstance(
        SubscriptionWidgetUseCase subscriptionWidgetUseCase, DeviceInfo deviceInfo,
        AuthenticationUseCase authenticationUseCase, EntitlementUseCase entitlementUseCase,
        LocationUseCase locationUseCase, Configuration configuration,
        PinPairUseCase pinPairUseCase, PingDevicePairUseCase pingDevicePairUseCase,
        SessionRepository storage, PinPairAnalyticsInteractor pinPairAnalytics,
        NavigationAnalyticsInteractor navigationAnalytics,
        OnboardingPageAnalyticsTitle onboardingPageAnalyticsTitle) {
        return new TvOnboardingAndOfferViewModel(subscriptionWidgetUseCase, deviceInfo, authenticationUseCase, entitlementUseCase, locationUseCase, configuration, pinPairUseCase, pingDevicePairUseCase, storage, pinPairAnalytics, navigationAnalytics, onboardingPageAnalyticsTitle);
    }
}
