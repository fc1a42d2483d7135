/*
 * Provides a LocationService that the network module creates from a Retrofit instance. On each get
 * the Retrofit provider is resolved and passed, with the module, into the static helper, which
 * calls the module and refuses a null result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.LocationService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesLocationServiceFactory implements Factory<LocationService> {
  private final NetModule module;

  /**
   * Whatever Retrofit the component binds here is the one the service is built from.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesLocationServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationService get() {
    return providesLocationService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesLocationServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesLocationServiceFactory(module, retrofitProvider);
  }

  public static LocationService providesLocationService(NetModule instance, Retrofit retrofit) {
    // A NullPointerException from checkNotNullFromProvides stops a null service from entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationService(retrofit));
  }
}
