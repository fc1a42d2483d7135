/*
 * Supplies PlayService by handing the Retrofit from its Provider to NetModule.providesPlayService
 * on every get() call.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.PlayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesPlayServiceFactory implements Factory<PlayService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesPlayServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlayService get() {
    return providesPlayService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesPlayServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesPlayServiceFactory(module, retrofitProvider);
  }

  public static PlayService providesPlayService(NetModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayService(retrofit));
  }
}
