/*
 * Injects a TvSubscriptionOfferFragment with its presenter, dictionary repository and font
 * provider. injectMembers calls get on each of the three providers once per call and hands the
 * results to static setters that assign the fragment's fields directly. The fields stay unset
 * until this runs, so injection must come before the fragment first reads them.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.subscription.presenter.TvSubscriptionOfferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvSubscriptionOfferFragment_MembersInjector implements MembersInjector<TvSubscriptionOfferFragment> {
  private final Provider<TvSubscriptionOfferPresenter> presenterProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  public TvSubscriptionOfferFragment_MembersInjector(
      Provider<TvSubscriptionOfferPresenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    this.presenterProvider = presenterProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
  }

  public static MembersInjector<TvSubscriptionOfferFragment> create(
      Provider<TvSubscriptionOfferPresenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    return new TvSubscriptionOfferFragment_MembersInjector(presenterProvider, dictionaryProvider, fontProvider);
  }

  @Override
  public void injectMembers(TvSubscriptionOfferFragment instance) {
    // The presenter is injected first. If its provider throws, dictionary and font are left unset
    // on the fragment.
    injectPresenter(instance, presenterProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
  }

  public static void injectPresenter(TvSubscriptionOfferFragment instance,
      TvSubscriptionOfferPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDictionary(TvSubscriptionOfferFragment instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * The setter accepts null and overwrites any font set before.
   */
  public static void injectFont(TvSubscriptionOfferFragment instance, FontProvider font) {
    instance.font = font;
  }
}
