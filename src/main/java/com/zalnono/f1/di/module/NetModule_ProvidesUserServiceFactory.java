/*
 * Turns a Retrofit from its provider into a UserService through NetModule.providesUserService. A
 * caller builds the factory with create() and calls get() for each UserService it needs.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesUserServiceFactory implements Factory<UserService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesUserServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // The Retrofit provider is queried on every call, and the module method runs each time.
    return providesUserService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesUserServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesUserServiceFactory(module, retrofitProvider);
  }

  public static UserService providesUserService(NetModule instance, Retrofit retrofit) {
    // A null UserService from the module raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesUserService(retrofit));
  }
}
