/*
 * Fills ten dependency fields of an existing LanguageSettingsActivity through Dagger's
 * MembersInjector contract. The constructor and create only keep the providers, and injectMembers
 * resolves each one at the moment its field is written. The first four values are handed to
 * BaseActivity_MembersInjector's static setters. The other six go through this class's own
 * setters, which assign the activity's fields directly, so those fields must be reachable from
 * this package.
 */
package com.zalnono.f1.ui.settings;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SettingsAnalyticsInteractor;
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSettingsActivity_MembersInjector implements MembersInjector<LanguageSettingsActivity> {
  /**
   * Every injectMembers call asks these providers again; reuse of objects between calls depends
   * only on the providers.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<MobileViewModelFactory> viewModelFactoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Despite its name, this field is a Provider whose get returns a LanguageInfoProvider. That
   * returned object is what ends up in the activity's languageInfoProvider field.
   */
  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Named navigationAnalyticsProvider without the Interactor part. The setter and the target field
   * follow the shorter name navigationAnalytics, and settingsAnalyticsProvider below follows the
   * same pattern.
   */
  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  private final Provider<SettingsAnalyticsInteractor> settingsAnalyticsProvider;

  /**
   * Parameter order is positional and repeated by create. Because each type argument is distinct,
   * swapping two arguments fails to compile.
   */
  public LanguageSettingsActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<SettingsAnalyticsInteractor> settingsAnalyticsProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.languageInfoProvider = languageInfoProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
  }

  /**
   * Returns the MembersInjector interface and does nothing beyond calling the constructor.
   */
  public static MembersInjector<LanguageSettingsActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<SettingsAnalyticsInteractor> settingsAnalyticsProvider) {
    return new LanguageSettingsActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, viewModelFactoryProvider, deviceInfoProvider, languageInfoProvider, dictionaryProvider, navigationAnalyticsProvider, settingsAnalyticsProvider);
  }

  @Override
  public void injectMembers(LanguageSettingsActivity instance) {
    // The four BaseActivity_MembersInjector setters run before any field of this class. A provider
    // that throws here leaves all six later fields unassigned.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // Each get is made right before its own field write. Injecting the same activity twice
    // replaces every field with the providers' newer results.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectLanguageInfoProvider(instance, languageInfoProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
    injectSettingsAnalytics(instance, settingsAnalyticsProvider.get());
  }

  /**
   * Each static setter is a single unchecked field write, so a null value is stored as null. A
   * setter can fill one field without a full injector.
   */
  public static void injectViewModelFactory(LanguageSettingsActivity instance,
      MobileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeviceInfo(LanguageSettingsActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectLanguageInfoProvider(LanguageSettingsActivity instance,
      LanguageInfoProvider languageInfoProvider) {
    instance.languageInfoProvider = languageInfoProvider;
  }

  /**
   * The DictionaryRepo stored here comes from dictionaryProvider, one call per injectMembers.
   */
  public static void injectDictionary(LanguageSettingsActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectNavigationAnalytics(LanguageSettingsActivity instance,
      NavigationAnalyticsInteractor navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }

  /**
   * Final assignment. It is skipped if any earlier provider in injectMembers throws.
   */
  public static void injectSettingsAnalytics(LanguageSettingsActivity instance,
      SettingsAnalyticsInteractor settingsAnalytics) {
    instance.settingsAnalytics = settingsAnalytics;
  }
}
