/*
 * Fills the four use-case fields of a BaseActivity from Dagger providers. The injector holds only
 * the providers, and each injectMembers call asks every provider for a value at that moment, then
 * hands it to the matching static setter. Whether a value is fresh or shared therefore depends on
 * how each provider is bound. The constructor is private, so instances come only from create, and
 * the static setters can also be called on their own to set a single field.
 */
package com.zalnono.f1.ui;

import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each provider stays unresolved until injectMembers runs, so building the injector never
   * creates a use case.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private BaseActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
  }

  /**
   * Assigns the fields in the order shown. If a provider's get throws, fields set earlier keep
   * their new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider) {
    return new BaseActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider);
  }

  /**
   * Writes the field directly, so BaseActivity must keep it non-private and in this package. A
   * null argument is stored unchanged.
   */
  public static void injectDrModeUseCase(BaseActivity instance, DrModeUseCase drModeUseCase) {
    instance.drModeUseCase = drModeUseCase;
  }

  public static void injectAscendonRefreshErrorUseCase(BaseActivity instance,
      AscendonRefreshErrorUseCase ascendonRefreshErrorUseCase) {
    instance.ascendonRefreshErrorUseCase = ascendonRefreshErrorUseCase;
  }

  public static void injectAuthenticationUseCase(BaseActivity instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectUpgradeStatusUseCase(BaseActivity instance,
      UpgradeStatusUseCase upgradeStatusUseCase) {
    instance.upgradeStatusUseCase = upgradeStatusUseCase;
  }
}
