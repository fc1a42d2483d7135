/*
 * Supplies LiveNowUseCaseImpl objects through constructor injection. get() resolves a
 * Configuration and a ContentService from the stored providers and passes them to newInstance,
 * which calls the constructor.
 */
package com.zalnono.f1.interactors.livenow;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.net.api.ContentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveNowUseCaseImpl_Factory implements Factory<LiveNowUseCaseImpl> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<ContentService> contentServiceProvider;

  public LiveNowUseCaseImpl_Factory(Provider<Configuration> configurationProvider,
      Provider<ContentService> contentServiceProvider) {
    this.configurationProvider = configurationProvider;
    this.contentServiceProvider = contentServiceProvider;
  }

  @Override
  public LiveNowUseCaseImpl get() {
    // The factory caches nothing, so every get() builds a new LiveNowUseCaseImpl and queries both
    // providers again.
    return newInstance(configurationProvider.get(), contentServiceProvider.get());
  }

  public static LiveNowUseCaseImpl_Factory create(Provider<Configuration> configurationProvider,
      Provider<ContentService> contentServiceProvider) {
    return new LiveNowUseCaseImpl_Factory(configurationProvider, contentServiceProvider);
  }

  public static LiveNowUseCaseImpl newInstance(Configuration configuration,
      ContentService contentService) {
    // Static, so callers that already hold both dependencies can build an instance without
    // providers.
    return new LiveNowUseCaseImpl(configuration, contentService);
  }
}
