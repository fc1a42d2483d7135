/*
 * Supplies ErrorCollectorImpl objects for Dagger. create stores three providers, and get resolves
 * them in the order application, dictionary, error analytics before passing the results to
 * newInstance, which calls the constructor.
 */
package com.zalnono.f1.interactors.error;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorCollectorImpl_Factory implements Factory<ErrorCollectorImpl> {
  /**
   * Typed as BaseApplication even though newInstance calls the parameter context; get forwards the
   * application object just as the provider returns it.
   */
  private final Provider<BaseApplication> contextProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider;

  private ErrorCollectorImpl_Factory(Provider<BaseApplication> contextProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider) {
    this.contextProvider = contextProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.errorAnalyticsInteractorProvider = errorAnalyticsInteractorProvider;
  }

  @Override
  public ErrorCollectorImpl get() {
    // Constructs a new ErrorCollectorImpl on every call, since the factory holds no cached
    // instance; providers are resolved left to right.
    return newInstance(contextProvider.get(), dictionaryProvider.get(), errorAnalyticsInteractorProvider.get());
  }

  public static ErrorCollectorImpl_Factory create(
      Provider<BaseApplication> contextProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider) {
    return new ErrorCollectorImpl_Factory(contextProvider, dictionaryProvider, errorAnalyticsInteractorProvider);
  }

  public static ErrorCollectorImpl newInstance(BaseApplication context, DictionaryRepo dictionary,
      ErrorAnalyticsInteractor errorAnalyticsInteractor) {
    return new ErrorCollectorImpl(context, dictionary, errorAnalyticsInteractor);
  }
}
