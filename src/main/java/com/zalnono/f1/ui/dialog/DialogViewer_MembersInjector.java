/*
 * Sets the two repository fields of a DialogViewer from providers, reaching them directly because
 * they are package-visible. injectMembers takes one value from each provider per call and writes
 * logoutRepo before commonDictionaryRepo. The static inject methods set a single field from a
 * value the caller passes in, without using any provider.
 */
package com.zalnono.f1.ui.dialog;

import com.zalnono.f1.dictionary.CommonDictionaryRepo;
import com.zalnono.f1.dictionary.LogoutRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogViewer_MembersInjector implements MembersInjector<DialogViewer> {
  private final Provider<LogoutRepo> logoutRepoProvider;

  private final Provider<CommonDictionaryRepo> commonDictionaryRepoProvider;

  public DialogViewer_MembersInjector(Provider<LogoutRepo> logoutRepoProvider,
      Provider<CommonDictionaryRepo> commonDictionaryRepoProvider) {
    this.logoutRepoProvider = logoutRepoProvider;
    this.commonDictionaryRepoProvider = commonDictionaryRepoProvider;
  }

  public static MembersInjector<DialogViewer> create(
      Provider<LogoutRepo> logoutRepoProvider,
      Provider<CommonDictionaryRepo> commonDictionaryRepoProvider) {
    return new DialogViewer_MembersInjector(logoutRepoProvider, commonDictionaryRepoProvider);
  }

  @Override
  public void injectMembers(DialogViewer instance) {
    // Each injection asks the provider at that moment, so what the fields receive depends on how
    // each provider supplies values.
    injectLogoutRepo(instance, logoutRepoProvider.get());
    injectCommonDictionaryRepo(instance, commonDictionaryRepoProvider.get());
  }

  public static void injectLogoutRepo(DialogViewer instance, LogoutRepo logoutRepo) {
    instance.logoutRepo = logoutRepo;
  }

  public static void injectCommonDictionaryRepo(DialogViewer instance,
      CommonDictionaryRepo commonDictionaryRepo) {
    instance.commonDictionaryRepo = commonDictionaryRepo;
  }
}
