/*
 * Fills the forgotten password screen's injected fields, both those inherited from BaseActivity
 * and its own. create keeps one provider per field, and injectMembers pulls a value from each when
 * it is called. The inherited fields are written through BaseActivity_MembersInjector. This class
 * writes only presenter and dictionary itself, which is why those two fields cannot be private.
 */
package com.zalnono.f1.ui.password_reset;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PasswordResetActivity_MembersInjector implements MembersInjector<PasswordResetActivity> {
  /**
   * One provider per injected field, held for the injector's whole life and asked again on every
   * injectMembers call.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  /**
   * Typed as the contract interface, so the component's binding decides which presenter class
   * arrives.
   */
  private final Provider<PasswordResetContract.Presenter> presenterProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Private, so instances come only from create.
   */
  private PasswordResetActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<PasswordResetContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public void injectMembers(PasswordResetActivity instance) {
    // The four inherited fields are set before the screen's own two. Every get() happens at
    // injection time, so each call can produce fresh instances unless a binding is scoped.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
  }

  public static MembersInjector<PasswordResetActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<PasswordResetContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    return new PasswordResetActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, presenterProvider, dictionaryProvider);
  }

  /**
   * Static, so a component can set this one field without building an injector. It writes straight
   * to the activity's field.
   */
  public static void injectPresenter(PasswordResetActivity instance,
      PasswordResetContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDictionary(PasswordResetActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }
}
