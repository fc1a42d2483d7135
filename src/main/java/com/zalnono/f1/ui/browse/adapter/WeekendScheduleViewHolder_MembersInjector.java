/*
 * Assigns a dictionary repository, device info and a navigation analytics interactor into an
 * existing WeekendScheduleViewHolder, using Dagger's MembersInjector contract. Providers are held
 * from construction onward and resolved one by one each time injectMembers runs. Static setters
 * then write the values straight into the holder's fields, which must therefore be reachable from
 * this package.
 */
package com.zalnono.f1.ui.browse.adapter;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekendScheduleViewHolder_MembersInjector implements MembersInjector<WeekendScheduleViewHolder> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  public WeekendScheduleViewHolder_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  public static MembersInjector<WeekendScheduleViewHolder> create(
      Provider<DictionaryRepo> dictionaryProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    return new WeekendScheduleViewHolder_MembersInjector(dictionaryProvider, deviceInfoProvider, navigationAnalyticsInteractorProvider);
  }

  /**
   * Asks each provider once per call, in this order. If one throws, fields assigned earlier stay
   * set and later ones are untouched. A second call on the same holder replaces all three values.
   */
  @Override
  public void injectMembers(WeekendScheduleViewHolder instance) {
    injectDictionary(instance, dictionaryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
  }

  /**
   * A plain field write with no null check. It can be used alone to set this one dependency on a
   * holder.
   */
  public static void injectDictionary(WeekendScheduleViewHolder instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectDeviceInfo(WeekendScheduleViewHolder instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectNavigationAnalyticsInteractor(WeekendScheduleViewHolder instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }
}
