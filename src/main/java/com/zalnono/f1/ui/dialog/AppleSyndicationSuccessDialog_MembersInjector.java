/*
 * Fills the dictionary, deviceInfo and config fields of an AppleSyndicationSuccessDialog for
 * Dagger. create stores three providers, and each injectMembers call takes one value from each
 * provider and hands it to the static setter for that field. The setters write straight to the
 * dialog's fields, so those fields cannot be private. A setter can also be called on its own to
 * set a single field without any provider.
 */
package com.zalnono.f1.ui.dialog;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AppleSyndicationSuccessDialog_MembersInjector implements MembersInjector<AppleSyndicationSuccessDialog> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Configuration> configProvider;

  /**
   * Private, so instances come only from create. The providers sit in final fields, so one
   * injector can fill any number of dialogs and asks the providers again for each one.
   */
  private AppleSyndicationSuccessDialog_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Configuration> configProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(AppleSyndicationSuccessDialog instance) {
    injectDictionary(instance, dictionaryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static MembersInjector<AppleSyndicationSuccessDialog> create(
      Provider<DictionaryRepo> dictionaryProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Configuration> configProvider) {
    return new AppleSyndicationSuccessDialog_MembersInjector(dictionaryProvider, deviceInfoProvider, configProvider);
  }

  public static void injectDictionary(AppleSyndicationSuccessDialog instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectDeviceInfo(AppleSyndicationSuccessDialog instance,
      DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectConfig(AppleSyndicationSuccessDialog instance, Configuration config) {
    instance.config = config;
  }
}
