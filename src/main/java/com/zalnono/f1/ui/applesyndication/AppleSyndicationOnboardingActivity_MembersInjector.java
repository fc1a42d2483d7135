/*
 * Fills the injectable fields of an AppleSyndicationOnboardingActivity from six Dagger providers.
 * The constructor only stores the providers. Each injectMembers call takes one value from every
 * provider and writes it into the activity. The four members declared on the base activity go
 * first, through BaseActivity_MembersInjector, and then viewModelFactory and dictionary are set
 * through this class's own static helpers. Those helpers can also be called on their own to set a
 * single field.
 */
package com.zalnono.f1.ui.applesyndication;

import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppleSyndicationOnboardingActivity_MembersInjector implements MembersInjector<AppleSyndicationOnboardingActivity> {
  /**
   * The providers are stored rather than their values, so each injection calls get() again.
   * Whether that returns a shared or a new object depends on how the binding is scoped in the
   * component.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<MobileViewModelFactory> viewModelFactoryProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  public AppleSyndicationOnboardingActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor. Each call builds a
   * separate injector that holds the given providers.
   */
  public static MembersInjector<AppleSyndicationOnboardingActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    return new AppleSyndicationOnboardingActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, viewModelFactoryProvider, dictionaryProvider);
  }

  @Override
  public void injectMembers(AppleSyndicationOnboardingActivity instance) {
    // Base-class members are injected before this activity's own fields, so both groups are set
    // when injectMembers returns. The get() calls run in the order written, so a provider that
    // throws leaves the later fields unset.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
  }

  public static void injectViewModelFactory(AppleSyndicationOnboardingActivity instance,
      MobileViewModelFactory viewModelFactory) {
    // Writes the field directly, so viewModelFactory on the activity must stay non-private and in
    // this package. The value is stored as given and replaces any earlier one.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDictionary(AppleSyndicationOnboardingActivity instance,
      DictionaryRepo dictionary) {
    // Same direct assignment as above. A repeated injection overwrites the earlier dictionary.
    instance.dictionary = dictionary;
  }
}
