/*
 * Builds the subscription-widget Retrofit by pulling a Configuration, a BaseApplication and a
 * HeadersStore from their providers and giving them to
 * NetModule.providesRetrofitSubscriptionWidget. A caller first makes the factory with create() and
 * then calls get() whenever a Retrofit is requested.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.network.HeadersStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesRetrofitSubscriptionWidgetFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Configuration> configurationProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<HeadersStore> headersStoreProvider;

  /**
   * Private, so create() is the only way to obtain an instance.
   */
  private NetModule_ProvidesRetrofitSubscriptionWidgetFactory(NetModule module,
      Provider<Configuration> configurationProvider, Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.applicationProvider = applicationProvider;
    this.headersStoreProvider = headersStoreProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here: each call fetches fresh values from all three providers and calls
    // the module method once more.
    return providesRetrofitSubscriptionWidget(module, configurationProvider.get(), applicationProvider.get(), headersStoreProvider.get());
  }

  public static NetModule_ProvidesRetrofitSubscriptionWidgetFactory create(NetModule module,
      Provider<Configuration> configurationProvider, Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    return new NetModule_ProvidesRetrofitSubscriptionWidgetFactory(module, configurationProvider, applicationProvider, headersStoreProvider);
  }

  /**
   * Static entry point for building the Retrofit from arguments that are already resolved.
   */
  public static Retrofit providesRetrofitSubscriptionWidget(NetModule instance,
      Configuration configuration, BaseApplication application, HeadersStore store) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitSubscriptionWidget(configuration, application, store));
  }
}
