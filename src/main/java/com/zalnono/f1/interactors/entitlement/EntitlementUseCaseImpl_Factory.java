/*
 * Supplies EntitlementUseCaseImpl objects from six providers: authentication, location, session
 * repository, request factory, user service and headers builder. create wraps the providers once.
 * Each get resolves all six in constructor order and passes them to newInstance, which calls the
 * package-private constructor. No instance is kept here, so each get returns a new
 * EntitlementUseCaseImpl with its own event stream, timers and counters unless the caller caches
 * it.
 */
package com.zalnono.f1.interactors.entitlement;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.UserService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EntitlementUseCaseImpl_Factory implements Factory<EntitlementUseCaseImpl> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  /**
   * Private, so the factory is only obtained through create, and the providers stay unresolved
   * until get is called.
   */
  private EntitlementUseCaseImpl_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
  }

  /**
   * Resolves every provider on each call, so the dependencies are whatever the providers return at
   * that moment.
   */
  @Override
  public EntitlementUseCaseImpl get() {
    return newInstance(authenticationUseCaseProvider.get(), locationUseCaseProvider.get(), sessionRepositoryProvider.get(), requestFactoryProvider.get(), userServiceProvider.get(), headersBuilderProvider.get());
  }

  /**
   * The providers are passed positionally, so their order must match the constructor's parameter
   * order.
   */
  public static EntitlementUseCaseImpl_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RequestFactory> requestFactoryProvider, Provider<UserService> userServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    return new EntitlementUseCaseImpl_Factory(authenticationUseCaseProvider, locationUseCaseProvider, sessionRepositoryProvider, requestFactoryProvider, userServiceProvider, headersBuilderProvider);
  }

  /**
   * Lets callers holding the six values build the use case without providers; it has to stay in
   * this package because the constructor is not public.
   */
  public static EntitlementUseCaseImpl newInstance(AuthenticationUseCase authenticationUseCase,
      LocationUseCase locationUseCase, SessionRepository sessionRepository,
      RequestFactory requestFactory, UserService userService, Headers.Builder headersBuilder) {
    return new EntitlementUseCaseImpl(authenticationUseCase, locationUseCase, sessionRepository, requestFactory, userService, headersBuilder);
  }
}
