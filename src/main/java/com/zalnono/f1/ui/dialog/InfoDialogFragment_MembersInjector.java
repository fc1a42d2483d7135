/*
 * On each injectMembers call, the injector reads each of its two providers once. It writes the
 * values into the matching InfoDialogFragment fields, errorAnalyticsInteractor first and
 * dictionary second.
 */
package com.zalnono.f1.ui.dialog;

import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the error analytics and dictionary fields of an InfoDialogFragment; an instance is built only through create.
 */
public final class InfoDialogFragment_MembersInjector implements MembersInjector<InfoDialogFragment> {
  private final Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private InfoDialogFragment_MembersInjector(Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider, Provider<DictionaryRepo> dictionaryProvider) {
    this.errorAnalyticsInteractorProvider = errorAnalyticsInteractorProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public void injectMembers(InfoDialogFragment instance) {
    // The fields are set in this fixed order, so if the first provider throws, dictionary stays
    // unset.
    injectErrorAnalyticsInteractor(instance, errorAnalyticsInteractorProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
  }

  public static MembersInjector<InfoDialogFragment> create(Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider, Provider<DictionaryRepo> dictionaryProvider) {
    return new InfoDialogFragment_MembersInjector(errorAnalyticsInteractorProvider, dictionaryProvider);
  }

  /**
   * Each static setter assigns one field, so a caller can set a single field from an object it
   * already has.
   */
  public static void injectErrorAnalyticsInteractor(InfoDialogFragment instance, ErrorAnalyticsInteractor errorAnalyticsInteractor) {
    instance.errorAnalyticsInteractor = errorAnalyticsInteractor;
  }

  /**
   * Assigns the dictionary reference without reading any provider.
   */
  public static void injectDictionary(InfoDialogFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }
}
