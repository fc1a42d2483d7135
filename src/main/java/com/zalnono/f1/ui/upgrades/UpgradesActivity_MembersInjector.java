/*
 * Injects an upgrades activity's dependencies: four declared on its base activity and one view
 * model factory of its own. injectMembers fetches each value from its provider. It passes the four
 * base values to BaseActivity_MembersInjector's static setters, so the base fields are filled by
 * the base activity's own injector code. It then sets the view model factory here.
 */
package com.zalnono.f1.ui.upgrades;

import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradesActivity_MembersInjector implements MembersInjector<UpgradesActivity> {
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<MobileViewModelFactory> viewModelFactoryProvider;

  public UpgradesActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpgradesActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider) {
    return new UpgradesActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpgradesActivity instance) {
    // Base class fields are set first and the subclass field last. The order matters only when a
    // provider's get has side effects or throws; in that case, the fields after it stay null.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // The view model factory is the only member declared by the activity itself, so it is the only
    // setter this class defines.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UpgradesActivity instance,
      MobileViewModelFactory viewModelFactory) {
    // This is a plain field write, so the activity's field must not be private. A test can call it
    // directly to put in a different factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
