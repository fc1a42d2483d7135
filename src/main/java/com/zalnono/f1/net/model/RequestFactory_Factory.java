/*
 * Creates RequestFactory objects by resolving a LanguageInfoProvider, a DeviceInfo and an
 * AuthenticationUseCase from providers and forwarding them to the RequestFactory constructor.
 * create only stores the providers. get() resolves all three and builds a new RequestFactory each
 * time. newInstance serves callers that already hold the objects.
 */
package com.zalnono.f1.net.model;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestFactory_Factory implements Factory<RequestFactory> {
  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private RequestFactory_Factory(Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.languageInfoProvider = languageInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public RequestFactory get() {
    // Providers are asked in constructor order. If any get() throws, the exception propagates and
    // nothing is built.
    return newInstance(languageInfoProvider.get(), deviceInfoProvider.get(), authenticationUseCaseProvider.get());
  }

  public static RequestFactory_Factory create(Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new RequestFactory_Factory(languageInfoProvider, deviceInfoProvider, authenticationUseCaseProvider);
  }

  public static RequestFactory newInstance(LanguageInfoProvider _languageInfoProvider,
      DeviceInfo _deviceInfo, AuthenticationUseCase _authenticationUseCase) {
    return new RequestFactory(_languageInfoProvider, _deviceInfo, _authenticationUseCase);
  }
}
