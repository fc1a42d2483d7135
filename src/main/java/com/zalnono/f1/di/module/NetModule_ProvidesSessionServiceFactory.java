/*
 * Provides a SessionService made by the network module from a Retrofit. Each get resolves the
 * Retrofit provider and passes it, with the module, to the static helper, which calls the module
 * and refuses a null result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.SessionService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesSessionServiceFactory implements Factory<SessionService> {
  private final NetModule module;

  /**
   * Resolved per get; no Retrofit is kept between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesSessionServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionService get() {
    return providesSessionService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesSessionServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesSessionServiceFactory(module, retrofitProvider);
  }

  public static SessionService providesSessionService(NetModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionService(retrofit));
  }
}
