/*
 * Supplies a SubscriptionWidgetService that the network module creates from a Retrofit. Every get
 * resolves the Retrofit provider and forwards it, together with the module, to the static helper,
 * which calls the module and rejects a null return.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.net.api.SubscriptionWidgetService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesSubscriptionWidgetServiceFactory implements Factory<SubscriptionWidgetService> {
  private final NetModule module;

  /**
   * Not cached here; each get asks the provider for the Retrofit again.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvidesSubscriptionWidgetServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionWidgetService get() {
    return providesSubscriptionWidgetService(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesSubscriptionWidgetServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesSubscriptionWidgetServiceFactory(module, retrofitProvider);
  }

  public static SubscriptionWidgetService providesSubscriptionWidgetService(NetModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException rather than returning null from the
    // module.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionWidgetService(retrofit));
  }
}
