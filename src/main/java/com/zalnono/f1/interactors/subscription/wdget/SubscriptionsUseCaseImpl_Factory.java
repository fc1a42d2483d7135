/*
 * Dagger factory for SubscriptionsUseCaseImpl, which takes nine dependencies: location,
 * authentication, the session repository, a request factory, a headers builder, the user service,
 * purchase analytics, device info and language info. create() stores their providers, and get()
 * resolves all nine in that fixed order and calls newInstance(), which forwards them position by
 * position to the constructor. No instance is cached here, so each get() yields a new use case,
 * while the sharing of the dependencies themselves is left to the providers' scopes.
 */
package com.zalnono.f1.interactors.subscription.wdget;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.UserService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionsUseCaseImpl_Factory implements Factory<SubscriptionsUseCaseImpl> {
  private final Provider<LocationUseCase> locationUseCaseProvider;

  /**
   * Both AuthenticationUseCase and SessionRepository are resolved at every get(); if a provider is
   * scoped, every use case shares that object, and otherwise each use case gets its own.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  /**
   * DeviceInfo comes from the root package, whereas the other dependencies come from the
   * analytics, interactors, net or repository packages.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix, but it is still a Provider and is
   * resolved with get() like the rest.
   */
  private final Provider<LanguageInfoProvider> languageInfoProvider;

  /**
   * Private, so construction goes through create(), whose parameters are stored unchanged in the
   * matching fields.
   */
  private SubscriptionsUseCaseImpl_Factory(Provider<LocationUseCase> locationUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider, Provider<UserService> userServiceProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<LanguageInfoProvider> languageInfoProvider) {
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.userServiceProvider = userServiceProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.languageInfoProvider = languageInfoProvider;
  }

  @Override
  public SubscriptionsUseCaseImpl get() {
    // Java evaluates these get() calls left to right, so location is resolved first and language
    // info last; a failure in any of them stops construction.
    return newInstance(locationUseCaseProvider.get(), authenticationUseCaseProvider.get(), sessionRepositoryProvider.get(), requestFactoryProvider.get(), headersBuilderProvider.get(), userServiceProvider.get(), newRelicPurchaseAnalyticsInteractorProvider.get(), deviceInfoProvider.get(), languageInfoProvider.get());
  }

  public static SubscriptionsUseCaseImpl_Factory create(
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider, Provider<UserService> userServiceProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<LanguageInfoProvider> languageInfoProvider) {
    return new SubscriptionsUseCaseImpl_Factory(locationUseCaseProvider, authenticationUseCaseProvider, sessionRepositoryProvider, requestFactoryProvider, headersBuilderProvider, userServiceProvider, newRelicPurchaseAnalyticsInteractorProvider, deviceInfoProvider, languageInfoProvider);
  }

  /**
   * Static path that builds the use case from objects that are already resolved; no provider is
   * touched.
   */
  public static SubscriptionsUseCaseImpl newInstance(LocationUseCase locationUseCase,
      AuthenticationUseCase authenticationUseCase, SessionRepository sessionRepository,
      RequestFactory requestFactory, Headers.Builder headersBuilder, UserService userService,
      NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor,
      DeviceInfo deviceInfo, LanguageInfoProvider languageInfoProvider) {
    return new SubscriptionsUseCaseImpl(locationUseCase, authenticationUseCase, sessionRepository, requestFactory, headersBuilder, userService, newRelicPurchaseAnalyticsInteractor, deviceInfo, languageInfoProvider);
  }
}
