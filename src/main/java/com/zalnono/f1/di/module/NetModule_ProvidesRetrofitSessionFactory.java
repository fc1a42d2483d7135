/*
 * Hands out the session Retrofit by reading a Configuration, a BaseApplication and a HeadersStore
 * from their providers and passing them to NetModule.providesRetrofitSession. A factory is made
 * only through create(), because the constructor is private.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.network.HeadersStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesRetrofitSessionFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Configuration> configurationProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<HeadersStore> headersStoreProvider;

  private NetModule_ProvidesRetrofitSessionFactory(NetModule module,
      Provider<Configuration> configurationProvider, Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.applicationProvider = applicationProvider;
    this.headersStoreProvider = headersStoreProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are read left to right on every get(), and the module method runs again each
    // time; no instance is kept here.
    return providesRetrofitSession(module, configurationProvider.get(), applicationProvider.get(), headersStoreProvider.get());
  }

  public static NetModule_ProvidesRetrofitSessionFactory create(NetModule module,
      Provider<Configuration> configurationProvider, Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    return new NetModule_ProvidesRetrofitSessionFactory(module, configurationProvider, applicationProvider, headersStoreProvider);
  }

  /**
   * Callable without a factory when the three arguments are already at hand.
   */
  public static Retrofit providesRetrofitSession(NetModule instance, Configuration configuration,
      BaseApplication application, HeadersStore store) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitSession(configuration, application, store));
  }
}
