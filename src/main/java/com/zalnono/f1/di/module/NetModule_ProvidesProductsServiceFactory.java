/*
 * Supplies ProductsService by handing the Retrofit from its Provider to
 * NetModule.providesProductsService on every get() call.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.ProductsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesProductsServiceFactory implements Factory<ProductsService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesProductsServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductsService get() {
    return providesProductsService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesProductsServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesProductsServiceFactory(module, retrofitProvider);
  }

  public static ProductsService providesProductsService(NetModule instance, Retrofit retrofit) {
    // A null result from the module method makes this throw a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesProductsService(retrofit));
  }
}
