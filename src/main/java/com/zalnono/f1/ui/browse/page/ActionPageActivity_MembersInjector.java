/*
 * Dagger members injector that fills ActionPageActivity's injected fields. It keeps one provider
 * per field, and injectMembers pulls a value from each provider and writes it into the given
 * instance: four fields declared in BaseActivity through BaseActivity_MembersInjector, then the
 * two fields declared on ActionPageActivity through its own static methods. Two providers share
 * the AuthenticationUseCase type because BaseActivity and ActionPageActivity each declare such a
 * field. The static inject methods assign fields directly, so those fields must stay non-private
 * and in this package.
 */
package com.zalnono.f1.ui.browse.page;

import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.contract.BrowsePageFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionPageActivity_MembersInjector implements MembersInjector<ActionPageActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call; whether the same object comes
   * back depends on how that provider is bound.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  /**
   * Feeds ActionPageActivity's own authenticationUseCase field, while
   * authenticationUseCaseProvider feeds the one in BaseActivity.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider2;

  private final Provider<BrowsePageFactory> browsePageFactoryProvider;

  public ActionPageActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider2,
      Provider<BrowsePageFactory> browsePageFactoryProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.authenticationUseCaseProvider2 = authenticationUseCaseProvider2;
    this.browsePageFactoryProvider = browsePageFactoryProvider;
  }

  /**
   * Argument order must match the constructor, since two parameters share the
   * AuthenticationUseCase type and a swap would still compile.
   */
  public static MembersInjector<ActionPageActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider2,
      Provider<BrowsePageFactory> browsePageFactoryProvider) {
    return new ActionPageActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, authenticationUseCaseProvider2, browsePageFactoryProvider);
  }

  @Override
  public void injectMembers(ActionPageActivity instance) {
    // Superclass fields are filled first, then the activity's own fields.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider2.get());
    injectBrowsePageFactory(instance, browsePageFactoryProvider.get());
  }

  /**
   * Writes the field directly, so renaming or privatising it in ActionPageActivity breaks this
   * method.
   */
  public static void injectAuthenticationUseCase(ActionPageActivity instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectBrowsePageFactory(ActionPageActivity instance,
      BrowsePageFactory browsePageFactory) {
    instance.browsePageFactory = browsePageFactory;
  }
}
