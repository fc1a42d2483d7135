/*
 * Injects an AccountSettingsFragment with a TvViewModelFactory, a dictionary, a font provider and
 * device info. Providers are stored when create builds the injector and are resolved only when
 * injectMembers runs. Each result goes to a static setter that assigns the matching fragment
 * field. Unlike AccountFragment's injector, this one injects no presenter or configuration.
 */
package com.zalnono.f1.ui.account;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountSettingsFragment_MembersInjector implements MembersInjector<AccountSettingsFragment> {
  /**
   * Supplies a TvViewModelFactory, not a view model, so the fragment receives the factory object
   * itself.
   */
  private final Provider<TvViewModelFactory> viewModelFactoryProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private AccountSettingsFragment_MembersInjector(
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Four gets run in field order on each call. Repeating the call replaces all four fields with
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(AccountSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static MembersInjector<AccountSettingsFragment> create(
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new AccountSettingsFragment_MembersInjector(viewModelFactoryProvider, dictionaryProvider, fontProvider, deviceInfoProvider);
  }

  /**
   * Assigns the package-visible field directly, and a null factory is stored as given.
   */
  public static void injectViewModelFactory(AccountSettingsFragment instance,
      TvViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDictionary(AccountSettingsFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFont(AccountSettingsFragment instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectDeviceInfo(AccountSettingsFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
