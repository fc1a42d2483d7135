/*
 * Sets the two injected fields of a PropositionBillingCycleView, its dictionary repository and its
 * image URL builder, by direct field assignment. create wraps two providers in an injector.
 * injectMembers then takes one value from each provider, dictionary first, and hands it to the
 * matching static setter. The static setters can also be called on their own to set one field
 * without any provider.
 */
package com.zalnono.f1.ui.subscription.widget.proposition;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PropositionBillingCycleView_MembersInjector implements MembersInjector<PropositionBillingCycleView> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider;

  /**
   * Private, so instances come only from create. Both providers are kept and are read only later,
   * in injectMembers.
   */
  private PropositionBillingCycleView_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  @Override
  public void injectMembers(PropositionBillingCycleView instance) {
    // Values are fetched from the providers at injection time, not when the injector is built.
    injectDictionary(instance, dictionaryProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  public static MembersInjector<PropositionBillingCycleView> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider) {
    return new PropositionBillingCycleView_MembersInjector(dictionaryProvider, imageUrlBuilderProvider);
  }

  /**
   * Assigns the argument with no null check, so passing null leaves the field null. The field must
   * be reachable from this package.
   */
  public static void injectDictionary(PropositionBillingCycleView instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectImageUrlBuilder(PropositionBillingCycleView instance,
      CloudinaryImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
