/*
 * Supplies DetailsRequestFactory instances for Dagger from seven providers: request building,
 * configuration, session, location, authentication, entitlement and header building. create()
 * wraps the providers, and get() resolves all seven at call time. get() passes the results to
 * newInstance(), which invokes the DetailsRequestFactory constructor. A DetailsRequestFactory is
 * in turn one of the inputs VideoDetailsRepo_Factory requests, so this factory can be reached when
 * a video details repository is built.
 */
package com.zalnono.f1.interactors.composer.videodetails;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DetailsRequestFactory_Factory implements Factory<DetailsRequestFactory> {
  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  /**
   * The same Headers.Builder type is also requested by the composer use case and steered player
   * repo factories. Whether they all receive one shared builder is decided by the provider
   * binding.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  /**
   * Reachable only through create(). Providers are stored as given and are not resolved until
   * get() runs.
   */
  private DetailsRequestFactory_Factory(Provider<RequestFactory> requestFactoryProvider,
      Provider<Configuration> configProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.configProvider = configProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.headersBuilderProvider = headersBuilderProvider;
  }

  @Override
  public DetailsRequestFactory get() {
    // Each call builds a new DetailsRequestFactory from freshly resolved providers in
    // newInstance() argument order. An exception from any provider propagates and aborts
    // construction.
    return newInstance(requestFactoryProvider.get(), configProvider.get(), sessionRepositoryProvider.get(), locationUseCaseProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), headersBuilderProvider.get());
  }

  public static DetailsRequestFactory_Factory create(
      Provider<RequestFactory> requestFactoryProvider, Provider<Configuration> configProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    return new DetailsRequestFactory_Factory(requestFactoryProvider, configProvider, sessionRepositoryProvider, locationUseCaseProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, headersBuilderProvider);
  }

  /**
   * Direct construction path with no providers involved. The parameter order must stay aligned
   * with the DetailsRequestFactory constructor it calls, since arguments are passed by position.
   */
  public static DetailsRequestFactory newInstance(RequestFactory requestFactory,
      Configuration config, SessionRepository sessionRepository, LocationUseCase locationUseCase,
      AuthenticationUseCase authenticationUseCase, EntitlementUseCase entitlementUseCase,
      Headers.Builder headersBuilder) {
    return new DetailsRequestFactory(requestFactory, config, sessionRepository, locationUseCase, authenticationUseCase, entitlementUseCase, headersBuilder);
  }
}
