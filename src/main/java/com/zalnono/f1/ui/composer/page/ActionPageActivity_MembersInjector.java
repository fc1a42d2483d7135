/*
 * Fills the injectable fields of ActionPageActivity from Dagger providers. The constructor or
 * create stores five providers, and each injectMembers call takes a fresh value from every
 * provider. Four values go into fields inherited from BaseActivity through
 * BaseActivity_MembersInjector's static setters. The last value goes into the activity's own
 * authenticationUseCase field. Base-class fields are always set before the subclass field.
 */
package com.zalnono.f1.ui.composer.page;

import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionPageActivity_MembersInjector implements MembersInjector<ActionPageActivity> {
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  /**
   * A second AuthenticationUseCase provider exists because the activity declares its own injected
   * field with the same type and name as the one its base class already injects.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider2;

  public ActionPageActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider2) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.authenticationUseCaseProvider2 = authenticationUseCaseProvider2;
  }

  public static MembersInjector<ActionPageActivity> create(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider2) {
    return new ActionPageActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, authenticationUseCaseProvider2);
  }

  @Override
  public void injectMembers(ActionPageActivity instance) {
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // The subclass field is written last, through this class's own setter rather than the
    // base-class one, so both fields are filled.
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider2.get());
  }

  /**
   * The setter is static and public so the activity's field can also be set from outside this
   * injector; the direct assignment relies on the package-private field sharing this package.
   */
  public static void injectAuthenticationUseCase(ActionPageActivity instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }
}
