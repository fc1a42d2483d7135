/*
 * Implements Dagger's MembersInjector for PlayerDialogsImpl. create stores a provider, and
 * injectMembers draws one DictionaryRepo from it per call and writes it into the instance's
 * dictionary field through injectDictionary. injectDictionary can also be called directly with a
 * ready value.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the dictionary of a PlayerDialogsImpl; an instance is built only through create.
 */
public final class PlayerDialogsImpl_MembersInjector implements MembersInjector<PlayerDialogsImpl> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private PlayerDialogsImpl_MembersInjector(Provider<DictionaryRepo> dictionaryProvider) {
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public void injectMembers(PlayerDialogsImpl instance) {
    // Asks the provider again on every injection; whether the same repo comes back depends on how
    // the provider is bound.
    injectDictionary(instance, dictionaryProvider.get());
  }

  public static MembersInjector<PlayerDialogsImpl> create(Provider<DictionaryRepo> dictionaryProvider) {
    return new PlayerDialogsImpl_MembersInjector(dictionaryProvider);
  }

  public static void injectDictionary(PlayerDialogsImpl instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }
}
