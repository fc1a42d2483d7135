/*
 * Provides a PageComposerService that the network module builds from a Retrofit. Each get resolves
 * the Retrofit provider and forwards it, with the module, to the static helper, which calls the
 * module and throws on a null return.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.PageComposerService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesPageComposerServiceFactory implements Factory<PageComposerService> {
  private final NetModule module;

  /**
   * Asked again on each get, so this class keeps no reference to any Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesPageComposerServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PageComposerService get() {
    return providesPageComposerService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesPageComposerServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesPageComposerServiceFactory(module, retrofitProvider);
  }

  public static PageComposerService providesPageComposerService(NetModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides raises a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPageComposerService(retrofit));
  }
}
