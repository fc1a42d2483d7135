/*
 * Supplies a RequestFactory. get() resolves the language, device and authentication Providers in
 * that order and passes them to NetModule.providesRequestFactory, which constructs a new
 * RequestFactory from them. Because the module method runs on every get() call, each call yields a
 * fresh RequestFactory unless whatever wraps this factory keeps one.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesRequestFactoryFactory implements Factory<RequestFactory> {
  private final NetModule module;

  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Resolved only inside get(), not in the constructor, so the authentication use case is
   * requested each time a RequestFactory is made rather than when this factory is created.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private NetModule_ProvidesRequestFactoryFactory(NetModule module,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.module = module;
    this.languageInfoProvider = languageInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public RequestFactory get() {
    return providesRequestFactory(module, languageInfoProvider.get(), deviceInfoProvider.get(), authenticationUseCaseProvider.get());
  }

  public static NetModule_ProvidesRequestFactoryFactory create(NetModule module,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    // Instances are built only here, since the constructor is private; the Provider arguments go
    // into the constructor in the order they arrive.
    return new NetModule_ProvidesRequestFactoryFactory(module, languageInfoProvider, deviceInfoProvider, authenticationUseCaseProvider);
  }

  public static RequestFactory providesRequestFactory(NetModule instance,
      LanguageInfoProvider languageInfoProvider, DeviceInfo deviceInfo,
      AuthenticationUseCase authenticationUseCase) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRequestFactory(languageInfoProvider, deviceInfo, authenticationUseCase));
  }
}
