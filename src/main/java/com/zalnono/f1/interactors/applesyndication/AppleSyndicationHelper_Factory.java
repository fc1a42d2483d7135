/*
 * Builds AppleSyndicationHelper instances for Dagger by asking a Configuration provider and a
 * SessionRepository provider for their values on each get() call and passing them to the
 * constructor.
 */
package com.zalnono.f1.interactors.applesyndication;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppleSyndicationHelper_Factory implements Factory<AppleSyndicationHelper> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AppleSyndicationHelper_Factory(Provider<Configuration> configurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public AppleSyndicationHelper get() {
    // Both providers are resolved on every call and nothing is stored, so each call returns a new
    // helper. Whether its dependencies are shared or fresh depends on how those providers are
    // scoped.
    return newInstance(configurationProvider.get(), sessionRepositoryProvider.get());
  }

  public static AppleSyndicationHelper_Factory create(
      Provider<Configuration> configurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AppleSyndicationHelper_Factory(configurationProvider, sessionRepositoryProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a helper without going through
   * providers.
   */
  public static AppleSyndicationHelper newInstance(Configuration configuration,
      SessionRepository sessionRepository) {
    return new AppleSyndicationHelper(configuration, sessionRepository);
  }
}
