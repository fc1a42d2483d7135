/*
 * Fills the six dependency fields of a TvReviewOrderFragment that already exists. create stores
 * one Provider per dependency, and each injectMembers call asks every Provider once and hands the
 * value to a matching static setter. The static setters can also be called on their own, for
 * example to set a single field by hand. Fields are written in a fixed order: presenter, purchase
 * analytics, dictionary, font, device info, then image URL builder. If one Provider throws, the
 * fields before it stay set and the ones after it keep whatever they held before.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.subscription.contract.TvReviewOrderContract;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvReviewOrderFragment_MembersInjector implements MembersInjector<TvReviewOrderFragment> {
  private final Provider<TvReviewOrderContract.Presenter> presenterProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider;

  /**
   * Private, so instances come only from create. The Providers are kept rather than their values,
   * so get() runs again on every injectMembers call, and whether that gives a fresh object is up
   * to each Provider.
   */
  private TvReviewOrderFragment_MembersInjector(
      Provider<TvReviewOrderContract.Presenter> presenterProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider) {
    this.presenterProvider = presenterProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  @Override
  public void injectMembers(TvReviewOrderFragment instance) {
    // There is no null check here: whatever a Provider returns, null included, is written straight
    // into the field.
    injectPresenter(instance, presenterProvider.get());
    injectPurchaseAnalyticsInteractor(instance, purchaseAnalyticsInteractorProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  /**
   * The only way to build this injector from outside, since the constructor is private. Parameters
   * follow the constructor's order.
   */
  public static MembersInjector<TvReviewOrderFragment> create(
      Provider<TvReviewOrderContract.Presenter> presenterProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider) {
    return new TvReviewOrderFragment_MembersInjector(presenterProvider, purchaseAnalyticsInteractorProvider, dictionaryProvider, fontProvider, deviceInfoProvider, imageUrlBuilderProvider);
  }

  /**
   * Each setter writes a fragment field directly, so those fields must stay visible to this
   * package; making one private breaks compilation here.
   */
  public static void injectPresenter(TvReviewOrderFragment instance,
      TvReviewOrderContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPurchaseAnalyticsInteractor(TvReviewOrderFragment instance,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    instance.purchaseAnalyticsInteractor = purchaseAnalyticsInteractor;
  }

  public static void injectDictionary(TvReviewOrderFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFont(TvReviewOrderFragment instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectDeviceInfo(TvReviewOrderFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectImageUrlBuilder(TvReviewOrderFragment instance,
      CloudinaryImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
