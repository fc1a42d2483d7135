/*
 * Gives the graph a StaticTextService that the network module builds from a Retrofit instance. On
 * each get the Retrofit provider is resolved and handed to the static helper, which calls the
 * module and throws on null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.StaticTextService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesStaticTextServiceFactory implements Factory<StaticTextService> {
  private final NetModule module;

  /**
   * Which Retrofit is used depends entirely on what the component passes to create.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesStaticTextServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaticTextService get() {
    return providesStaticTextService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesStaticTextServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesStaticTextServiceFactory(module, retrofitProvider);
  }

  public static StaticTextService providesStaticTextService(NetModule instance, Retrofit retrofit) {
    // A null from the module triggers a NullPointerException in checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesStaticTextService(retrofit));
  }
}
