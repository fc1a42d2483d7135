/*
 * Fills the three injected fields of a carousel promotion view holder from Dagger providers. A
 * component builds one injector through create and then calls injectMembers on each holder. That
 * method asks each provider for a value and passes it to the matching static setter, which writes
 * the holder's field directly. The static setters can also be called on their own to set a single
 * field, for example from a test.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarouselPromotionItemViewHolder_MembersInjector implements MembersInjector<CarouselPromotionItemViewHolder> {
  private final Provider<NextBestActionUseCase> nextBestActionProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public CarouselPromotionItemViewHolder_MembersInjector(Provider<NextBestActionUseCase> nextBestActionProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.nextBestActionProvider = nextBestActionProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<CarouselPromotionItemViewHolder> create(
      Provider<NextBestActionUseCase> nextBestActionProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new CarouselPromotionItemViewHolder_MembersInjector(nextBestActionProvider, dictionaryProvider, deviceInfoProvider);
  }

  @Override
  public void injectMembers(CarouselPromotionItemViewHolder instance) {
    // Fields are set in a fixed order: nextBestAction, then dictionary, then deviceInfo. Each
    // provider's get runs once per injectMembers call, so if one throws, the fields after it stay
    // unset.
    injectNextBestAction(instance, nextBestActionProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static void injectNextBestAction(CarouselPromotionItemViewHolder instance,
      NextBestActionUseCase nextBestAction) {
    // This is a direct field write, so the holder's field must not be private, because this class
    // assigns it from the same package.
    instance.nextBestAction = nextBestAction;
  }

  public static void injectDictionary(CarouselPromotionItemViewHolder instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectDeviceInfo(CarouselPromotionItemViewHolder instance,
      DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
