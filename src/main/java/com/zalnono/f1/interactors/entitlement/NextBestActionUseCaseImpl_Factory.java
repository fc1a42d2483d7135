/*
 * Builds NextBestActionUseCaseImpl objects for Dagger from eight providers that a factory instance
 * holds for its whole life. create stores the providers without resolving any of them. Each get
 * call pulls one value from every provider and hands them to newInstance, which calls the
 * constructor directly. Because newInstance is static and takes plain values, a caller that
 * already has the eight dependencies can build the object without going through any provider.
 */
package com.zalnono.f1.interactors.entitlement;

import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NextBestActionUseCaseImpl_Factory implements Factory<NextBestActionUseCaseImpl> {
  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * The headers builder is fetched anew on every get call, so each built instance receives
   * whatever builder the provider returns at that moment.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> analyticsProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  /**
   * Private, so create is the only way for other code to obtain a factory; nothing is resolved
   * here, and no dependency is built until get runs.
   */
  private NextBestActionUseCaseImpl_Factory(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> analyticsProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider) {
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
  }

  @Override
  public NextBestActionUseCaseImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // entitlement to composer. If one throws, the later ones are not queried and nothing is
    // constructed. Every call builds a fresh NextBestActionUseCaseImpl, because this factory keeps
    // no cached instance.
    return newInstance(entitlementUseCaseProvider.get(), authenticationUseCaseProvider.get(), sessionServiceProvider.get(), sessionRepositoryProvider.get(), headersBuilderProvider.get(), analyticsProvider.get(), locationUseCaseProvider.get(), composerUseCaseProvider.get());
  }

  public static NextBestActionUseCaseImpl_Factory create(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> analyticsProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider) {
    return new NextBestActionUseCaseImpl_Factory(entitlementUseCaseProvider, authenticationUseCaseProvider, sessionServiceProvider, sessionRepositoryProvider, headersBuilderProvider, analyticsProvider, locationUseCaseProvider, composerUseCaseProvider);
  }

  /**
   * Values reach the constructor in exactly the order they arrive, so this parameter list and the
   * argument order in get must both follow the constructor's parameter list.
   */
  public static NextBestActionUseCaseImpl newInstance(EntitlementUseCase euc,
      AuthenticationUseCase auc, SessionService service, SessionRepository repository,
      Headers.Builder builder, NewRelicPurchaseAnalyticsInteractor interactor,
      LocationUseCase luc, ComposerUseCase cuc) {
    return new NextBestActionUseCaseImpl(euc, auc, service, repository, builder, interactor, luc, cuc);
  }
}
