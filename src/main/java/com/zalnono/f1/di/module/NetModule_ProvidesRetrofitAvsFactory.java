/*
 * Supplies the @ForAvsService Retrofit client. get() resolves the configuration, application and
 * header store, and NetModule.providesRetrofitAvs builds the cached, device-info-sending
 * content-host client from them.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.network.HeadersStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesRetrofitAvsFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Configuration> configurationProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<HeadersStore> headersStoreProvider;

  private NetModule_ProvidesRetrofitAvsFactory(NetModule module,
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
    // Each get() call runs RetrofitBuilder again and returns a brand-new client, so keeping one
    // client per scope is left to whatever wraps this factory.
    return providesRetrofitAvs(module, configurationProvider.get(), applicationProvider.get(), headersStoreProvider.get());
  }

  public static NetModule_ProvidesRetrofitAvsFactory create(NetModule module,
      Provider<Configuration> configurationProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    return new NetModule_ProvidesRetrofitAvsFactory(module, configurationProvider, applicationProvider, headersStoreProvider);
  }

  public static Retrofit providesRetrofitAvs(NetModule instance, Configuration configuration,
      BaseApplication application, HeadersStore headersStore) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitAvs(configuration, application, headersStore));
  }
}
