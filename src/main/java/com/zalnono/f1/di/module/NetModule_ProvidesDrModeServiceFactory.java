/*
 * Gives the graph a DrModeService made by the network module from a Retrofit. Every get resolves
 * the Retrofit provider and delegates to the static helper, which calls the module and fails on
 * null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.DrModeService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesDrModeServiceFactory implements Factory<DrModeService> {
  private final NetModule module;

  /**
   * The provider is asked on each get; this class never stores a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesDrModeServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DrModeService get() {
    return providesDrModeService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesDrModeServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesDrModeServiceFactory(module, retrofitProvider);
  }

  public static DrModeService providesDrModeService(NetModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesDrModeService(retrofit));
  }
}
