/*
 * Fills the dependency fields of an already created WelcomeActivity, following Dagger's
 * MembersInjector contract. The constructor or create captures seven providers. Each injectMembers
 * call resolves all of them: the first four values go through BaseActivity_MembersInjector, and
 * the presenter, dictionary and verify-dialog holder are assigned by this class's static setters.
 * The setters write the fields directly, so those fields must be visible from this package. Apart
 * from the provider references, no state is kept between calls.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  /**
   * Typed to the WelcomeContract.Presenter interface, so the activity receives whatever
   * implementation the component binds; this injector never names a concrete presenter class.
   */
  private final Provider<WelcomeContract.Presenter> presenterProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyDialogHolder> verifyDialogHolderProvider;

  public WelcomeActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<WelcomeContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyDialogHolder> verifyDialogHolderProvider) {
    // Plain assignments with no validation; a null provider is only noticed when injectMembers
    // calls get on it.
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.verifyDialogHolderProvider = verifyDialogHolderProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<WelcomeContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyDialogHolder> verifyDialogHolderProvider) {
    return new WelcomeActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, presenterProvider, dictionaryProvider, verifyDialogHolderProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Base-class values are injected before the three WelcomeActivity fields, and each get() runs
    // right before its own write. If verifyDialogHolderProvider throws, the six earlier fields are
    // already set and only verifyDialogHolder keeps its previous value.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectVerifyDialogHolder(instance, verifyDialogHolderProvider.get());
  }

  public static void injectPresenter(WelcomeActivity instance, WelcomeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDictionary(WelcomeActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * Static so this one field can be set without building an injector. A null instance throws
   * NullPointerException, while a null holder is stored as it is.
   */
  public static void injectVerifyDialogHolder(WelcomeActivity instance,
      VerifyDialogHolder verifyDialogHolder) {
    instance.verifyDialogHolder = verifyDialogHolder;
  }
}
