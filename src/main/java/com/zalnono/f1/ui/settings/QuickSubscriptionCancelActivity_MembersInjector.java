/*
 * Fills the injectable fields of a QuickSubscriptionCancelActivity from five Dagger providers. The
 * providers are kept from construction. injectMembers takes a value from each one and sets the
 * four base-activity members through BaseActivity_MembersInjector before assigning dictionary
 * through the static injectDictionary helper.
 */
package com.zalnono.f1.ui.settings;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSubscriptionCancelActivity_MembersInjector implements MembersInjector<QuickSubscriptionCancelActivity> {
  /**
   * The providers are kept rather than their values, so every injectMembers call on a new activity
   * asks each provider again.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  public QuickSubscriptionCancelActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  /**
   * Static factory that takes the providers in constructor order. It returns the injector typed
   * only as the MembersInjector interface.
   */
  public static MembersInjector<QuickSubscriptionCancelActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    return new QuickSubscriptionCancelActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, dictionaryProvider);
  }

  @Override
  public void injectMembers(QuickSubscriptionCancelActivity instance) {
    // The base-class members go first, in the same order used by the other activity injectors
    // built on BaseActivity_MembersInjector. dictionary is set last, so it is the one left unset
    // if an earlier provider throws.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
  }

  public static void injectDictionary(QuickSubscriptionCancelActivity instance,
      DictionaryRepo dictionary) {
    // Direct field write, so dictionary must stay visible to this package. A second injection
    // overwrites the earlier value.
    instance.dictionary = dictionary;
  }
}
