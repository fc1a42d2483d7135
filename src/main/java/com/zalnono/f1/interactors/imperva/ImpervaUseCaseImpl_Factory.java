/*
 * Builds ImpervaUseCaseImpl objects for Dagger from a Context provider and a Configuration
 * provider. The static create method stores both providers, and each get call reads them and hands
 * the values to newInstance, which runs the constructor.
 */
package com.zalnono.f1.interactors.imperva;

import android.content.Context;

import com.zalnono.f1.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImpervaUseCaseImpl_Factory implements Factory<ImpervaUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  private ImpervaUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Each call asks both providers again, Context first, so two calls return two separate
   * ImpervaUseCaseImpl objects.
   */
  @Override
  public ImpervaUseCaseImpl get() {
    return newInstance(contextProvider.get(), configurationProvider.get());
  }

  public static ImpervaUseCaseImpl_Factory create(Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider) {
    return new ImpervaUseCaseImpl_Factory(contextProvider, configurationProvider);
  }

  public static ImpervaUseCaseImpl newInstance(Context context, Configuration configuration) {
    return new ImpervaUseCaseImpl(context, configuration);
  }
}
