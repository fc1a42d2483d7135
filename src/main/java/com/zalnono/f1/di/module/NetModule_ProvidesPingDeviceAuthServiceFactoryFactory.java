/*
 * Supplies the PingDeviceAuthServiceFactory. get() resolves the configuration, application and
 * header-store Providers and passes them to NetModule.providesPingDeviceAuthServiceFactory.
 * Instances come only from the static create method, since the constructor is private.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.network.HeadersStore;
import com.zalnono.f1.net.api.PingDeviceAuthServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesPingDeviceAuthServiceFactoryFactory implements Factory<PingDeviceAuthServiceFactory> {
  private final NetModule module;

  private final Provider<Configuration> configurationProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<HeadersStore> headersStoreProvider;

  private NetModule_ProvidesPingDeviceAuthServiceFactoryFactory(NetModule module,
      Provider<Configuration> configurationProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.applicationProvider = applicationProvider;
    this.headersStoreProvider = headersStoreProvider;
  }

  @Override
  public PingDeviceAuthServiceFactory get() {
    return providesPingDeviceAuthServiceFactory(module, configurationProvider.get(), applicationProvider.get(), headersStoreProvider.get());
  }

  public static NetModule_ProvidesPingDeviceAuthServiceFactoryFactory create(NetModule module,
      Provider<Configuration> configurationProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<HeadersStore> headersStoreProvider) {
    return new NetModule_ProvidesPingDeviceAuthServiceFactoryFactory(module, configurationProvider, applicationProvider, headersStoreProvider);
  }

  public static PingDeviceAuthServiceFactory providesPingDeviceAuthServiceFactory(
      NetModule instance, Configuration configuration, BaseApplication application,
      HeadersStore headersStore) {
    // The null check covers only the returned factory object, a lambda that is never null. The
    // null that factory returns when the SSO ping is disabled passes through unchecked, so callers
    // still need their own null check.
    return Preconditions.checkNotNullFromProvides(instance.providesPingDeviceAuthServiceFactory(configuration, application, headersStore));
  }
}
