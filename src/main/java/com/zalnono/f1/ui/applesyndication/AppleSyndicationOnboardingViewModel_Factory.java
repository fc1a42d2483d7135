/*
 * Builds AppleSyndicationOnboardingViewModel instances from eight Dagger providers. The
 * constructor only stores the providers. get() resolves all eight, in field order, and hands the
 * results to newInstance, which calls the view model's constructor. create is a static shortcut
 * that wraps the same providers. newInstance can be used alone when the dependencies are already
 * at hand.
 */
package com.zalnono.f1.ui.applesyndication;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.AppleSyndicationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.applesyndication.AppleSyndicationHelper;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.subscription.wdget.AppleSyndicationDetectionUseCase;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no cached view model: every get() call runs the view model constructor again, so two calls
 * return two distinct objects.
 */
public final class AppleSyndicationOnboardingViewModel_Factory implements Factory<AppleSyndicationOnboardingViewModel> {
  /**
   * There is one provider per constructor parameter. Each is read only when get() runs, not when
   * the factory is built.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AppleSyndicationDetectionUseCase> detectionUseCaseProvider;

  private final Provider<AppleSyndicationHelper> appleSyndicationHelperProvider;

  private final Provider<AppleSyndicationAnalyticsInteractor> analyticsInteractorProvider;

  public AppleSyndicationOnboardingViewModel_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AppleSyndicationDetectionUseCase> detectionUseCaseProvider,
      Provider<AppleSyndicationHelper> appleSyndicationHelperProvider,
      Provider<AppleSyndicationAnalyticsInteractor> analyticsInteractorProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.configurationProvider = configurationProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.detectionUseCaseProvider = detectionUseCaseProvider;
    this.appleSyndicationHelperProvider = appleSyndicationHelperProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AppleSyndicationOnboardingViewModel get() {
    // Java evaluates the arguments left to right, so deviceInfoProvider is asked first and
    // analyticsInteractorProvider last. A provider that throws stops construction before later
    // providers are touched. For example, if configurationProvider fails, only
    // deviceInfoProvider.get() has run.
    return newInstance(deviceInfoProvider.get(), configurationProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), sessionRepositoryProvider.get(), detectionUseCaseProvider.get(), appleSyndicationHelperProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * Returns a new factory on each call. It adds nothing to the constructor beyond being static.
   */
  public static AppleSyndicationOnboardingViewModel_Factory create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<Configuration> configurationProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AppleSyndicationDetectionUseCase> detectionUseCaseProvider,
      Provider<AppleSyndicationHelper> appleSyndicationHelperProvider,
      Provider<AppleSyndicationAnalyticsInteractor> analyticsInteractorProvider) {
    return new AppleSyndicationOnboardingViewModel_Factory(deviceInfoProvider, configurationProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, sessionRepositoryProvider, detectionUseCaseProvider, appleSyndicationHelperProvider, analyticsInteractorProvider);
  }

  public static AppleSyndicationOnboardingViewModel newInstance(DeviceInfo deviceInfo,
      Configuration configuration, AuthenticationUseCase authenticationUseCase,
      EntitlementUseCase entitlementUseCase, SessionRepository sessionRepository,
      AppleSyndicationDetectionUseCase detectionUseCase,
      AppleSyndicationHelper appleSyndicationHelper,
      AppleSyndicationAnalyticsInteractor analyticsInteractor) {
    // Arguments are passed positionally, in the same order as this method's parameters. That order
    // must match the view model constructor's parameter list.
    return new AppleSyndicationOnboardingViewModel(deviceInfo, configuration, authenticationUseCase, entitlementUseCase, sessionRepository, detectionUseCase, appleSyndicationHelper, analyticsInteractor);
  }
}
