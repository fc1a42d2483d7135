/*
 * Sets the errorAnalyticsInteractor field of an ErrorDialogAnalytics from a provider; create is
 * the only way to build one, because the constructor is private.
 */
package com.zalnono.f1.ui.dialog;

import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ErrorDialogAnalytics_MembersInjector implements MembersInjector<ErrorDialogAnalytics> {
  private final Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider;

  private ErrorDialogAnalytics_MembersInjector(Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider) {
    this.errorAnalyticsInteractorProvider = errorAnalyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ErrorDialogAnalytics instance) {
    // The provider is read on every call, so each injected instance gets whatever the provider
    // yields at that moment.
    injectErrorAnalyticsInteractor(instance, errorAnalyticsInteractorProvider.get());
  }

  public static MembersInjector<ErrorDialogAnalytics> create(Provider<ErrorAnalyticsInteractor> errorAnalyticsInteractorProvider) {
    return new ErrorDialogAnalytics_MembersInjector(errorAnalyticsInteractorProvider);
  }

  /**
   * Static so that the field can be set directly from a ready interactor, without a provider.
   */
  public static void injectErrorAnalyticsInteractor(ErrorDialogAnalytics instance, ErrorAnalyticsInteractor errorAnalyticsInteractor) {
    instance.errorAnalyticsInteractor = errorAnalyticsInteractor;
  }
}
