/*
 * Sets TileSubMenu's dictionary field from a provider. create stores the provider, and each
 * injectMembers call fetches a value and assigns the field directly. This works because a Kotlin
 * lateinit property exposes its backing field with the setter's visibility, which is public here.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.submenu;

import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TileSubMenu_MembersInjector implements MembersInjector<TileSubMenu> {
  private final Provider<DictionaryRepo> dictionaryProvider;

  private TileSubMenu_MembersInjector(Provider<DictionaryRepo> dictionaryProvider) {
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public void injectMembers(TileSubMenu instance) {
    injectDictionary(instance, dictionaryProvider.get());
  }

  public static MembersInjector<TileSubMenu> create(Provider<DictionaryRepo> dictionaryProvider) {
    return new TileSubMenu_MembersInjector(dictionaryProvider);
  }

  public static void injectDictionary(TileSubMenu instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }
}
