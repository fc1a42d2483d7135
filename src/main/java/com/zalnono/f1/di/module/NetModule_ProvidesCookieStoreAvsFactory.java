/*
 * Supplies the HeadersStore binding by asking the network module's providesCookieStoreAvs for one
 * built from the application. HeadersStore is also the type that
 * NetModule_ProvidesNonCachedRetrofitAvsFactory takes through its headers store provider.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.interactors.network.HeadersStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesCookieStoreAvsFactory implements Factory<HeadersStore> {
  private final NetModule module;

  /**
   * The application is fetched on every get and passed on unchanged.
   */
  private final Provider<BaseApplication> applicationProvider;

  private NetModule_ProvidesCookieStoreAvsFactory(NetModule module, Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HeadersStore get() {
    return providesCookieStoreAvs(module, applicationProvider.get());
  }

  public static NetModule_ProvidesCookieStoreAvsFactory create(NetModule module, Provider<BaseApplication> applicationProvider) {
    return new NetModule_ProvidesCookieStoreAvsFactory(module, applicationProvider);
  }

  public static HeadersStore providesCookieStoreAvs(NetModule instance, BaseApplication application) {
    // The module method's result is checked by checkNotNullFromProvides, which throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.providesCookieStoreAvs(application));
  }
}
