/*
 * Fills the dictionary field of an already built ContentTranslator, taking a DictionaryRepo from
 * the held Provider each time injectMembers runs.
 */
package com.zalnono.f1.utils;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentTranslator_MembersInjector implements MembersInjector<ContentTranslator> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  public ContentTranslator_MembersInjector(Provider<DictionaryRepo> dictionaryProvider) {
    this.dictionaryProvider = dictionaryProvider;
  }

  public static MembersInjector<ContentTranslator> create(Provider<DictionaryRepo> dictionary) {
    return new ContentTranslator_MembersInjector(dictionary);
  }

  @Override
  public void injectMembers(ContentTranslator instance) {
    // Calls get() again on each injection, so whether instances share one repo depends on how the
    // provider is scoped.
    injectDictionary(instance, dictionaryProvider.get());
  }

  public static void injectDictionary(ContentTranslator instance, DictionaryRepo dictionary) {
    // Assigns the field directly, so it must stay non-private and reachable from this package.
    instance.dictionary = dictionary;
  }
}
