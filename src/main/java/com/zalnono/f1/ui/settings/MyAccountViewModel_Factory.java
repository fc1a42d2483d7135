/*
 * Builds MyAccountViewModel instances from five stored providers: Configuration, DictionaryRepo,
 * AuthenticationUseCase, EntitlementUseCase and DeviceInfo. On every get() call, all five
 * providers are asked for a value, and the values are passed through newInstance to the view
 * model's constructor. No view model is cached here. The static create and newInstance mirror the
 * constructor of this factory and that of the view model.
 */
package com.zalnono.f1.ui.settings;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public MyAccountViewModel_Factory(Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.configurationProvider = configurationProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  // Provider values are fetched left to right, in constructor-argument order. Two calls to get()
  // therefore give two distinct view models, although the dependencies inside them may be the same
  // objects if the providers reuse them.
  @Override
  public MyAccountViewModel get() {
    return newInstance(configurationProvider.get(), dictionaryProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), deviceInfoProvider.get());
  }

  public static MyAccountViewModel_Factory create(Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new MyAccountViewModel_Factory(configurationProvider, dictionaryProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, deviceInfoProvider);
  }

  // Can be called with ready-made values, skipping the providers entirely. Its parameter order
  // must follow the MyAccountViewModel constructor.
  public static MyAccountViewModel newInstance(Configuration configuration,
      DictionaryRepo dictionary, AuthenticationUseCase authenticationUseCase,
      EntitlementUseCase entitlement, DeviceInfo deviceInfo) {
    return new MyAccountViewModel(configuration, dictionary, authenticationUseCase, entitlement, deviceInfo);
  }
}
