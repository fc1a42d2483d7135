/*
 * Fills an ErrorDialogFragment's analytics interactor and dictionary repository fields from two
 * Dagger providers; injectMembers pulls one value from each provider and hands it to the static
 * setters.
 */
package com.zalnono.f1.ui.error;

import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor;
import com.zalnono.f1.dictionary.CommonDictionaryRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorDialogFragment_MembersInjector implements MembersInjector<ErrorDialogFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks for a fresh get() from
   * each provider.
   */
  private final Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider;

  private final Provider<CommonDictionaryRepo> commonDictionaryRepoProvider;

  public ErrorDialogFragment_MembersInjector(
      Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider,
      Provider<CommonDictionaryRepo> commonDictionaryRepoProvider) {
    this.errorAnalyticsInteractorProvider = errorAnalyticsInteractorProvider;
    this.commonDictionaryRepoProvider = commonDictionaryRepoProvider;
  }

  public static MembersInjector<ErrorDialogFragment> create(
      Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider,
      Provider<CommonDictionaryRepo> commonDictionaryRepoProvider) {
    return new ErrorDialogFragment_MembersInjector(errorAnalyticsInteractorProvider, commonDictionaryRepoProvider);
  }

  @Override
  public void injectMembers(ErrorDialogFragment instance) {
    // Each provider is queried once per call, analytics first, then the dictionary repo.
    injectErrorAnalyticsInteractor(instance, errorAnalyticsInteractorProvider.get());
    injectCommonDictionaryRepo(instance, commonDictionaryRepoProvider.get());
  }

  /**
   * Writes the fragment's field directly, so that field must be visible from this package.
   */
  public static void injectErrorAnalyticsInteractor(ErrorDialogFragment instance,
      ErrorAnalyticsInteractor errorAnalyticsInteractor) {
    instance.errorAnalyticsInteractor = errorAnalyticsInteractor;
  }

  /**
   * Callable without an injector instance, for example to set the repo by hand.
   */
  public static void injectCommonDictionaryRepo(ErrorDialogFragment instance,
      CommonDictionaryRepo commonDictionaryRepo) {
    instance.commonDictionaryRepo = commonDictionaryRepo;
  }
}
