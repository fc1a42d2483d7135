/*
 * Supplies MyListService by taking a Retrofit from its Provider on each get() call and passing it
 * to NetModule.providesMyListService, whose result is checked for null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.MyListService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesMyListServiceFactory implements Factory<MyListService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesMyListServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyListService get() {
    return providesMyListService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesMyListServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesMyListServiceFactory(module, retrofitProvider);
  }

  public static MyListService providesMyListService(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesMyListService(retrofit));
  }
}
