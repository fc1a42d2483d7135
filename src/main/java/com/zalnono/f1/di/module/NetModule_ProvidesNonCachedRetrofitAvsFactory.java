/*
 * Builds the Retrofit instance that the network module names non cached, from the app
 * configuration, the application and a HeadersStore. The component creates the factory once
 * through create with three providers; each get resolves them and passes the values to the static
 * helper, which calls the module. Retrofit is also the input type that the service factories in
 * this package take through their Retrofit providers.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.network.HeadersStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesNonCachedRetrofitAvsFactory implements Factory<Retrofit> {
  private final NetModule module;

  /**
   * Java evaluates the get arguments left to right, so the configuration is resolved first; if its
   * provider throws, the application and headers store are never requested.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<BaseApplication> applicationProvider;

  /**
   * Takes a HeadersStore, the type NetModule_ProvidesCookieStoreAvsFactory produces.
   */
  private final Provider<HeadersStore> headersStoreProvider;

  private NetModule_ProvidesNonCachedRetrofitAvsFactory(NetModule module,
      Provider<Configuration> configurationProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.applicationProvider = applicationProvider;
    this.headersStoreProvider = headersStoreProvider;
  }

  @Override
  public Retrofit get() {
    // All three dependencies are resolved on every call, so without component scoping each call
    // would build a fresh client.
    return providesNonCachedRetrofitAvs(module, configurationProvider.get(), applicationProvider.get(), headersStoreProvider.get());
  }

  public static NetModule_ProvidesNonCachedRetrofitAvsFactory create(NetModule module,
      Provider<Configuration> configurationProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    // Only stores the three providers; nothing is resolved until get.
    return new NetModule_ProvidesNonCachedRetrofitAvsFactory(module, configurationProvider, applicationProvider, headersStoreProvider);
  }

  /**
   * Static so that callers already holding the three values can build the client without a factory
   * instance; the arguments reach the module unchanged.
   */
  public static Retrofit providesNonCachedRetrofitAvs(NetModule instance,
      Configuration configuration, BaseApplication application, HeadersStore headersStore) {
    // The null check guards against the module yielding no client.
    return Preconditions.checkNotNullFromProvides(instance.providesNonCachedRetrofitAvs(configuration, application, headersStore));
  }
}
