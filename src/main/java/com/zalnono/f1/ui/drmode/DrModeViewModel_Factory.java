/*
 * Builds DrModeViewModel instances for Dagger. create stores the use case provider, and each get
 * reads it once and passes the value to newInstance, the one place that calls the view model
 * constructor. newInstance also serves callers that already hold a use case.
 */
package com.zalnono.f1.ui.drmode;

import com.zalnono.f1.interactors.drmode.DrModeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the DR mode view model from its use case.
 */
public final class DrModeViewModel_Factory implements Factory<DrModeViewModel> {
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private DrModeViewModel_Factory(Provider<DrModeUseCase> drModeUseCaseProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
  }

  @Override
  public DrModeViewModel get() {
    return newInstance(drModeUseCaseProvider.get());
  }

  public static DrModeViewModel_Factory create(Provider<DrModeUseCase> drModeUseCaseProvider) {
    return new DrModeViewModel_Factory(drModeUseCaseProvider);
  }

  public static DrModeViewModel newInstance(DrModeUseCase drModeUseCase) {
    return new DrModeViewModel(drModeUseCase);
  }
}
