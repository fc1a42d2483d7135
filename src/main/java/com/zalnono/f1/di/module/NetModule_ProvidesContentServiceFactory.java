/*
 * Hands the graph a ContentService that the network module builds from a Retrofit instance. Each
 * get resolves the Retrofit provider and passes the result, with the module, to the static helper,
 * which calls the module and rejects a null return.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.ContentService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesContentServiceFactory implements Factory<ContentService> {
  private final NetModule module;

  /**
   * Which Retrofit arrives depends on the binding passed to create; this class does not cache it.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesContentServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentService get() {
    return providesContentService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesContentServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesContentServiceFactory(module, retrofitProvider);
  }

  public static ContentService providesContentService(NetModule instance, Retrofit retrofit) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesContentService(retrofit));
  }
}
