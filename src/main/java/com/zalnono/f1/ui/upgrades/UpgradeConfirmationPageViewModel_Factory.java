/*
 * Builds upgrade confirmation page view models for Dagger, giving each one the authentication use
 * case its provider returns.
 */
package com.zalnono.f1.ui.upgrades;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeConfirmationPageViewModel_Factory implements Factory<UpgradeConfirmationPageViewModel> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  public UpgradeConfirmationPageViewModel_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public UpgradeConfirmationPageViewModel get() {
    // Each get reads the provider again and constructs a new view model, so two calls return two
    // distinct objects.
    return newInstance(authenticationUseCaseProvider.get());
  }

  public static UpgradeConfirmationPageViewModel_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new UpgradeConfirmationPageViewModel_Factory(authenticationUseCaseProvider);
  }

  /**
   * Lets a caller that already holds an authentication use case build the view model without going
   * through a Provider.
   */
  public static UpgradeConfirmationPageViewModel newInstance(
      AuthenticationUseCase authenticationUseCase) {
    return new UpgradeConfirmationPageViewModel(authenticationUseCase);
  }
}
