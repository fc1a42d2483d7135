/*
 * Sets the three dependency fields of an already-built WeekendScheduleViewHolder under Dagger's
 * MembersInjector contract. The providers are fixed at construction; injectMembers resolves each
 * one and passes the value to a static setter that assigns the field directly. Each static setter
 * can also be called on its own when only one field needs replacing.
 */
package com.zalnono.f1.ui.composer.adapter;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekendScheduleViewHolder_MembersInjector implements MembersInjector<WeekendScheduleViewHolder> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  /**
   * Stores the providers without resolving them, so dependencies are looked up at injection time,
   * not when the injector is made.
   */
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

  @Override
  public void injectMembers(WeekendScheduleViewHolder instance) {
    // Assignment runs dictionary, device info, then analytics; a get() that throws leaves the
    // fields after it untouched.
    injectDictionary(instance, dictionaryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
  }

  public static void injectDictionary(WeekendScheduleViewHolder instance,
      DictionaryRepo dictionary) {
    // Plain field write with no null check, so a null dictionary is stored unchanged.
    instance.dictionary = dictionary;
  }

  public static void injectDeviceInfo(WeekendScheduleViewHolder instance,
      DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectNavigationAnalyticsInteractor(WeekendScheduleViewHolder instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }
}
