/*
 * Supplies the @ForSessionService header store by resolving the application from its Provider on
 * each get() call and passing it to NetModule.providesCookieStoreSession.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.interactors.network.HeadersStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesCookieStoreSessionFactory implements Factory<HeadersStore> {
  private final NetModule module;

  private final Provider<BaseApplication> applicationProvider;

  private NetModule_ProvidesCookieStoreSessionFactory(NetModule module,
      Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HeadersStore get() {
    return providesCookieStoreSession(module, applicationProvider.get());
  }

  public static NetModule_ProvidesCookieStoreSessionFactory create(NetModule module,
      Provider<BaseApplication> applicationProvider) {
    return new NetModule_ProvidesCookieStoreSessionFactory(module, applicationProvider);
  }

  public static HeadersStore providesCookieStoreSession(NetModule instance,
      BaseApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing store fails here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesCookieStoreSession(application));
  }
}
