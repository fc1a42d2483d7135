/*
 * Assigns four dependencies into an existing TvWelcomeFragment. create captures one Provider per
 * dependency, and injectMembers fetches each value once and passes it to a static setter that
 * writes the field directly. The setters can also be used on their own to set a single field.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.subscription.contract.TvWelcomeContract;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvWelcomeFragment_MembersInjector implements MembersInjector<TvWelcomeFragment> {
  private final Provider<TvWelcomeContract.Presenter> presenterProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider;

  /**
   * Private, so create is the way in. The Providers themselves are stored, so each injection asks
   * them again.
   */
  private TvWelcomeFragment_MembersInjector(
      Provider<TvWelcomeContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider) {
    this.presenterProvider = presenterProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  @Override
  public void injectMembers(TvWelcomeFragment instance) {
    // The order is presenter, dictionary, font, then image URL builder. A Provider that throws
    // stops the sequence and leaves the later fields as they were. Returned values, null included,
    // are assigned unchecked.
    injectPresenter(instance, presenterProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  public static MembersInjector<TvWelcomeFragment> create(
      Provider<TvWelcomeContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider) {
    return new TvWelcomeFragment_MembersInjector(presenterProvider, dictionaryProvider, fontProvider, imageUrlBuilderProvider);
  }

  /**
   * Each setter writes a field straight onto the fragment, so those fields need package
   * visibility.
   */
  public static void injectPresenter(TvWelcomeFragment instance,
      TvWelcomeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDictionary(TvWelcomeFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFont(TvWelcomeFragment instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectImageUrlBuilder(TvWelcomeFragment instance,
      CloudinaryImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
