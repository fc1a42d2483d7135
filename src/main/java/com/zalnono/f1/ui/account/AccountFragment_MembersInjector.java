/*
 * Injects the five collaborators an AccountFragment uses: its AccountPresenter, dictionary, font
 * provider, configuration and device info. The injector keeps the providers, and on each
 * injectMembers call it pulls one value from each in the listed order. Each value is written
 * straight into the fragment's field through a static setter. The private constructor leaves
 * create as the only way to build the injector.
 */
package com.zalnono.f1.ui.account;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  /**
   * How often a new AccountPresenter is built depends on this provider's binding. If it is backed
   * by AccountPresenter_Factory, each injection gets a new presenter.
   */
  private final Provider<AccountPresenter> presenterProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private AccountFragment_MembersInjector(Provider<AccountPresenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<Configuration> configurationProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.presenterProvider = presenterProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
    this.configurationProvider = configurationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * The presenter is assigned first and device info last. An exception from any get stops the
   * sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(AccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static MembersInjector<AccountFragment> create(Provider<AccountPresenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<Configuration> configurationProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new AccountFragment_MembersInjector(presenterProvider, dictionaryProvider, fontProvider, configurationProvider, deviceInfoProvider);
  }

  /**
   * Each static setter touches only one field, so a single dependency can be set without the other
   * four providers.
   */
  public static void injectPresenter(AccountFragment instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDictionary(AccountFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFont(AccountFragment instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectConfiguration(AccountFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectDeviceInfo(AccountFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
