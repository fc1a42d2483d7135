/*
 * Lets the Dagger graph build AscendonRefreshErrorUseCaseImpl from a single authentication use
 * case provider: create() wraps that provider, and get() resolves it and passes the result to
 * newInstance().
 */
package com.zalnono.f1.interactors.ascendon_refresh_error;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for AscendonRefreshErrorUseCaseImpl; every get() builds a new instance from the providers.
 */
public final class AscendonRefreshErrorUseCaseImpl_Factory implements Factory<AscendonRefreshErrorUseCaseImpl> {
  /**
   * This provider is resolved again on every get(), so whether instances share one authentication
   * use case depends on the provider's scope.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private AscendonRefreshErrorUseCaseImpl_Factory(Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public AscendonRefreshErrorUseCaseImpl get() {
    return newInstance(authenticationUseCaseProvider.get());
  }

  public static AscendonRefreshErrorUseCaseImpl_Factory create(Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new AscendonRefreshErrorUseCaseImpl_Factory(authenticationUseCaseProvider);
  }

  /**
   * Static, so a caller can build the use case directly from a resolved object without going
   * through a factory instance.
   */
  public static AscendonRefreshErrorUseCaseImpl newInstance(AuthenticationUseCase authenticationUseCase) {
    return new AscendonRefreshErrorUseCaseImpl(authenticationUseCase);
  }
}
