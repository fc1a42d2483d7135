/*
 * Supplies DrModeUseCaseImpl objects from providers of the DR mode service, the configuration and
 * a Headers.Builder. create wraps the providers once. Each get resolves all three and passes them
 * to newInstance, which calls the constructor, so every get yields a new instance.
 */
package com.zalnono.f1.interactors.drmode;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.net.api.DrModeService;
import com.zalnono.f1.net.api.Headers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DrModeUseCaseImpl_Factory implements Factory<DrModeUseCaseImpl> {
  private final Provider<DrModeService> drModeServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private DrModeUseCaseImpl_Factory(Provider<DrModeService> drModeServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    this.drModeServiceProvider = drModeServiceProvider;
    this.configurationProvider = configurationProvider;
    this.headersBuilderProvider = headersBuilderProvider;
  }

  /**
   * Resolves the service, the configuration and the headers builder in that order on every call,
   * matching the constructor's parameter order.
   */
  @Override
  public DrModeUseCaseImpl get() {
    return newInstance(drModeServiceProvider.get(), configurationProvider.get(), headersBuilderProvider.get());
  }

  public static DrModeUseCaseImpl_Factory create(Provider<DrModeService> drModeServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    return new DrModeUseCaseImpl_Factory(drModeServiceProvider, configurationProvider, headersBuilderProvider);
  }

  /**
   * Direct constructor call for callers that already hold the three values.
   */
  public static DrModeUseCaseImpl newInstance(DrModeService drModeService,
      Configuration configuration, Headers.Builder headersBuilder) {
    return new DrModeUseCaseImpl(drModeService, configuration, headersBuilder);
  }
}
