/*
 * Builds PasswordResetPresenter for the dependency graph. create wraps the four providers. Each
 * get() asks every provider for a value and calls the constructor, so every call returns a new
 * presenter unless the graph caches the result. newInstance performs the same construction with
 * values the caller already holds.
 */
package com.zalnono.f1.ui.password_reset;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PasswordResetPresenter_Factory implements Factory<PasswordResetPresenter> {
  private final Provider<PasswordResetUseCase> passwordResetUseCaseProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Private, so instances come only from create. The providers are kept and read again on every
   * get().
   */
  private PasswordResetPresenter_Factory(Provider<PasswordResetUseCase> passwordResetUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<Configuration> configurationProvider) {
    this.passwordResetUseCaseProvider = passwordResetUseCaseProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PasswordResetPresenter get() {
    // All four values are taken from their providers at this moment, not when the factory was
    // created, and are passed in the constructor's parameter order.
    return newInstance(passwordResetUseCaseProvider.get(), navigationAnalyticsInteractorProvider.get(), analyticsSenderProvider.get(), configurationProvider.get());
  }

  public static PasswordResetPresenter_Factory create(
      Provider<PasswordResetUseCase> passwordResetUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<Configuration> configurationProvider) {
    return new PasswordResetPresenter_Factory(passwordResetUseCaseProvider, navigationAnalyticsInteractorProvider, analyticsSenderProvider, configurationProvider);
  }

  public static PasswordResetPresenter newInstance(PasswordResetUseCase passwordResetUseCase,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor, AnalyticsSender analyticsSender,
      Configuration configuration) {
    return new PasswordResetPresenter(passwordResetUseCase, navigationAnalyticsInteractor, analyticsSender, configuration);
  }
}
