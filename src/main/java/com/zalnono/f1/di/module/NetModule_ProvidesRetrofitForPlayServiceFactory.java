/*
 * Supplies the session Retrofit instance from NetModule by fetching a Configuration, a
 * BaseApplication and a HeadersStore from their providers and passing them to the module method.
 * Callers obtain the factory through create() and call get() each time a Retrofit is needed.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.network.HeadersStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesRetrofitForPlayServiceFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Configuration> configurationProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<HeadersStore> headersStoreProvider;

  private NetModule_ProvidesRetrofitForPlayServiceFactory(NetModule module,
      Provider<Configuration> configurationProvider, Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.applicationProvider = applicationProvider;
    this.headersStoreProvider = headersStoreProvider;
  }

  @Override
  public Retrofit get() {
    // Each call reads all three providers again and calls the module method again, so this factory
    // caches nothing between calls.
    return providesRetrofitForPlayService(module, configurationProvider.get(), applicationProvider.get(), headersStoreProvider.get());
  }

  public static NetModule_ProvidesRetrofitForPlayServiceFactory create(NetModule module,
      Provider<Configuration> configurationProvider, Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    return new NetModule_ProvidesRetrofitForPlayServiceFactory(module, configurationProvider, applicationProvider, headersStoreProvider);
  }

  /**
   * Being static, this can build the Retrofit directly from already resolved arguments, with no
   * factory instance involved.
   */
  public static Retrofit providesRetrofitForPlayService(NetModule instance,
      Configuration configuration, BaseApplication application, HeadersStore store) {
    // A null return from the module method is turned into a NullPointerException here, so null is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitForPlayService(configuration, application, store));
  }
}
