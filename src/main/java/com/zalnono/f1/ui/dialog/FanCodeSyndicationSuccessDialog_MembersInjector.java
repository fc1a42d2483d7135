/*
 * Sets the dictionary, deviceInfo and config fields of a FanCodeSyndicationSuccessDialog for
 * Dagger. create captures three providers. On every call, injectMembers asks each provider for a
 * value in dictionary, deviceInfo, config order and passes it to the static setter of the same
 * field. The setters assign the dialog's fields directly, so those fields must be visible within
 * this package.
 */
package com.zalnono.f1.ui.dialog;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FanCodeSyndicationSuccessDialog_MembersInjector implements MembersInjector<FanCodeSyndicationSuccessDialog> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Configuration> configProvider;

  private FanCodeSyndicationSuccessDialog_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Configuration> configProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(FanCodeSyndicationSuccessDialog instance) {
    // Each get() is evaluated before its setter runs. With a null instance, the dictionary
    // provider is therefore still called once before the first assignment throws a
    // NullPointerException.
    injectDictionary(instance, dictionaryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static MembersInjector<FanCodeSyndicationSuccessDialog> create(
      Provider<DictionaryRepo> dictionaryProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Configuration> configProvider) {
    return new FanCodeSyndicationSuccessDialog_MembersInjector(dictionaryProvider, deviceInfoProvider, configProvider);
  }

  public static void injectDictionary(FanCodeSyndicationSuccessDialog instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectDeviceInfo(FanCodeSyndicationSuccessDialog instance,
      DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectConfig(FanCodeSyndicationSuccessDialog instance, Configuration config) {
    instance.config = config;
  }
}
