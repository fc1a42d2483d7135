/*
 * Dependency-injection factory for the onboarding view model, which takes eleven dependencies:
 * device information, authentication, entitlement, location, configuration, two pin-pairing use
 * cases, a session repository, two analytics interactors and an analytics page title. The factory
 * only stores providers. get resolves each provider and passes the values by position to
 * newInstance, which calls the view model's constructor. create is the only way to make the
 * factory because the constructor is private.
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

public final class TvAppleSyndicationOnboardingViewModel_Factory implements Factory<TvAppleSyndicationOnboardingViewModel> {
  /**
   * Each field holds a provider rather than a value, so every dependency is looked up again each
   * time a view model is built.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PinPairUseCase> pinPairUseCaseProvider;

  private final Provider<PingDevicePairUseCase> pingDevicePairUseCaseProvider;

  /**
   * Named storage but typed SessionRepository; it fills the constructor parameter of that type,
   * which newInstance also calls storage.
   */
  private final Provider<SessionRepository> storageProvider;

  /**
   * Two separate analytics interactors are kept, one for pin pairing and one for navigation, and
   * each fills its own parameter.
   */
  private final Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  /**
   * Supplies the OnboardingPageAnalyticsTitle value through injection, in the same way as the
   * services above.
   */
  private final Provider<OnboardingPageAnalyticsTitle> onboardingPageAnalyticsTitleProvider;

  /**
   * Assigns the eleven providers without resolving them, so creating the factory creates none of
   * the dependencies.
   */
  private TvAppleSyndicationOnboardingViewModel_Factory(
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
   * Resolves all eleven providers on every call in field order and returns a new view model each
   * time; if a provider throws, construction stops before the view model exists.
   */
  @Override
  public TvAppleSyndicationOnboardingViewModel get() {
    return newInstance(deviceInfoProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), locationUseCaseProvider.get(), configurationProvider.get(), pinPairUseCaseProvider.get(), pingDevicePairUseCaseProvider.get(), storageProvider.get(), pinPairAnalyticsProvider.get(), navigationAnalyticsProvider.get(), onboardingPageAnalyticsTitleProvider.get());
  }

  /**
   * Static entry used to obtain the factory; it takes the providers in the same order as the
   * private constructor.
   */
  public static TvAppleSyndicationOnboardingViewModel_Factory create(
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
    return new TvAppleSyndicationOnboardingViewModel_Factory(deviceInfoProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, locationUseCaseProvider, configurationProvider, pinPairUseCaseProvider, pingDevicePairUseCaseProvider, storageProvider, pinPairAnalyticsProvider, navigationAnalyticsProvider, onboardingPageAnalyticsTitleProvider);
  }

  /**
   * The eleven parameter types are all different, so an argument in the wrong slot fails to
   * compile. Adding a dependency means changing the fields, the constructor, create, get and this
   * method together.
   */
  public static TvAppleSyndicationOnboardingViewModel newInstance(DeviceInfo deviceInfo,
      AuthenticationUseCase authenticationUseCase, EntitlementUseCase entitlementUseCase,
      LocationUseCase locationUseCase, Configuration configuration,
      PinPairUseCase pinPairUseCase, PingDevicePairUseCase pingDevicePairUseCase,
      SessionRepository storage, PinPairAnalyticsInteractor pinPairAnalytics,
      NavigationAnalyticsInteractor navigationAnalytics,
      OnboardingPageAnalyticsTitle onboardingPageAnalyticsTitle) {
    return new TvAppleSyndicationOnboardingViewModel(deviceInfo, authenticationUseCase, entitlementUseCase, locationUseCase, configuration, pinPairUseCase, pingDevicePairUseCase, storage, pinPairAnalytics, navigationAnalytics, onboardingPageAnalyticsTitle);
  }
}
