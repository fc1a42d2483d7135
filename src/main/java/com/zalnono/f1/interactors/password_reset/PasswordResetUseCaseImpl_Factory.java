/*
 * Dagger-style factory for PasswordResetUseCaseImpl. create stores three providers. Each get call
 * asks every provider for a value and passes them to newInstance, which calls the non-public
 * constructor.
 */
package com.zalnono.f1.interactors.password_reset;

import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PasswordResetUseCaseImpl_Factory implements Factory<PasswordResetUseCaseImpl> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider;

  private PasswordResetUseCaseImpl_Factory(
      Provider<SessionService> sessionServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.maintenanceModeUseCaseProvider = maintenanceModeUseCaseProvider;
  }

  @Override
  public PasswordResetUseCaseImpl get() {
    // Each call builds a new PasswordResetUseCaseImpl with its own BehaviorProcessor. Code that
    // must share one state stream has to keep a single instance.
    return newInstance(
        sessionServiceProvider.get(),
        headersBuilderProvider.get(),
        maintenanceModeUseCaseProvider.get());
  }

  public static PasswordResetUseCaseImpl_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider) {
    return new PasswordResetUseCaseImpl_Factory(
        sessionServiceProvider, headersBuilderProvider, maintenanceModeUseCaseProvider);
  }

  /**
   * Lets other code in this package build the impl from ready values without providers, since the
   * constructor is package-private.
   */
  public static PasswordResetUseCaseImpl newInstance(
      SessionService sessionService,
      Headers.Builder headersBuilder,
      MaintenanceModeUseCase maintenanceModeUseCase) {
    return new PasswordResetUseCaseImpl(sessionService, headersBuilder, maintenanceModeUseCase);
  }
}
