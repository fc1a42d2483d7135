/*
 * Builds SettingsViewModel instances from six stored providers: Configuration, DictionaryRepo,
 * AuthenticationUseCase, FooterUseCase, NavigationAnalyticsInteractor and DeviceInfo. Each get()
 * call fetches one value from every provider and passes them through newInstance to the view model
 * constructor, so every call returns a new view model. The static create is the factory's own
 * constructor in another form. newInstance lets callers build the view model from values they
 * already hold.
 */
package com.zalnono.f1.ui.settings;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.footer.FooterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<FooterUseCase> footerUseCaseProvider;

  // The field name drops the word Interactor. The newInstance parameter is called
  // navigationAnalytics, and it is the fifth constructor argument.
  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  // The constructor only stores references and calls no provider. Dependencies are created or
  // looked up later, when get() runs.
  public SettingsViewModel_Factory(Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<FooterUseCase> footerUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.configurationProvider = configurationProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.footerUseCaseProvider = footerUseCaseProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  // The six values are fetched in the same order as the SettingsViewModel constructor parameters.
  // The first value is the Configuration and the last is the DeviceInfo, and each is passed
  // straight through without change.
  @Override
  public SettingsViewModel get() {
    return newInstance(configurationProvider.get(), dictionaryProvider.get(), authenticationUseCaseProvider.get(), footerUseCaseProvider.get(), navigationAnalyticsProvider.get(), deviceInfoProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<FooterUseCase> footerUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new SettingsViewModel_Factory(configurationProvider, dictionaryProvider, authenticationUseCaseProvider, footerUseCaseProvider, navigationAnalyticsProvider, deviceInfoProvider);
  }

  // This is the single place where the factory calls the SettingsViewModel constructor. If the
  // constructor changes, this signature, get() and the fields must all change with it.
  public static SettingsViewModel newInstance(Configuration configuration,
      DictionaryRepo dictionary, AuthenticationUseCase authenticationUseCase,
      FooterUseCase footerUseCase, NavigationAnalyticsInteractor navigationAnalytics,
      DeviceInfo deviceInfo) {
    return new SettingsViewModel(configuration, dictionary, authenticationUseCase, footerUseCase, navigationAnalytics, deviceInfo);
  }
}
