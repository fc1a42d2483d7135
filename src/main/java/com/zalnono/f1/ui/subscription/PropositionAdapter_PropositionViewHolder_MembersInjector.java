/*
 * Supplies a PropositionAdapter.PropositionViewHolder with a DictionaryRepo and a
 * CloudinaryImageUrlBuilder. injectMembers pulls one value from each provider and assigns it
 * through the static setters, which write the holder's fields directly. These fields are null
 * until injection runs, so the holder should be injected before it uses them.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropositionAdapter_PropositionViewHolder_MembersInjector
    implements
        MembersInjector<PropositionAdapter.PropositionViewHolder> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<CloudinaryImageUrlBuilder> urlBuilderProvider;

  public PropositionAdapter_PropositionViewHolder_MembersInjector(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<CloudinaryImageUrlBuilder> urlBuilderProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  public static MembersInjector<PropositionAdapter.PropositionViewHolder> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<CloudinaryImageUrlBuilder> urlBuilderProvider) {
    return new PropositionAdapter_PropositionViewHolder_MembersInjector(dictionaryProvider, urlBuilderProvider);
  }

  @Override
  public void injectMembers(PropositionAdapter.PropositionViewHolder instance) {
    // The dictionary is fetched and set before the URL builder; if the first provider throws,
    // urlBuilder stays unset.
    injectDictionary(instance, dictionaryProvider.get());
    injectUrlBuilder(instance, urlBuilderProvider.get());
  }

  public static void injectDictionary(PropositionAdapter.PropositionViewHolder instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * The setter assigns the field as given, null included, and can be used without the injector.
   */
  public static void injectUrlBuilder(PropositionAdapter.PropositionViewHolder instance,
      CloudinaryImageUrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }
}
