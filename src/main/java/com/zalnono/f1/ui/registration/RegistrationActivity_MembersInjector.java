/*
 * Fills the injected fields of a RegistrationActivity from nine providers. injectMembers resolves
 * each provider once per call and first writes the four fields inherited from the base activity
 * through BaseActivity_MembersInjector. It then writes the five registration fields: presenter,
 * dictionary, billing provider, configuration and proposition page data provider. Each static
 * inject method assigns one field directly, so those fields must be reachable from this package,
 * and each can be called alone. create and the constructor only store providers, so nothing is
 * resolved until injectMembers runs.
 */
package com.zalnono.f1.ui.registration;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  /**
   * The presenter is bound by its RegistrationContract.Presenter interface, so the binding behind
   * this provider decides which implementation the activity receives.
   */
  private final Provider<RegistrationContract.Presenter> presenterProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Holds a Provider of BillingProvider; the field name matches the type it yields, not its own
   * type.
   */
  private final Provider<BillingProvider> billingProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PropositionPageDataProvider> propositionPageDataProvider;

  public RegistrationActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<RegistrationContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<BillingProvider> billingProvider,
      Provider<Configuration> configurationProvider,
      Provider<PropositionPageDataProvider> propositionPageDataProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.billingProvider = billingProvider;
    this.configurationProvider = configurationProvider;
    this.propositionPageDataProvider = propositionPageDataProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<RegistrationContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<BillingProvider> billingProvider,
      Provider<Configuration> configurationProvider,
      Provider<PropositionPageDataProvider> propositionPageDataProvider) {
    return new RegistrationActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, presenterProvider, dictionaryProvider, billingProvider, configurationProvider, propositionPageDataProvider);
  }

  /**
   * Must run before the activity reads any of these fields. Every call asks all nine providers
   * again and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Inherited fields are set first. If one provider throws, the steps after it don't run and the
    // remaining fields keep their earlier values.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // Only the field is assigned; no method on the presenter is called here.
    injectPresenter(instance, presenterProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectBillingProvider(instance, billingProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectPropositionPageDataProvider(instance, propositionPageDataProvider.get());
  }

  /**
   * Assigns without a null check, so a null from the binding reaches the activity as is. The same
   * holds for every static setter below.
   */
  public static void injectPresenter(RegistrationActivity instance,
      RegistrationContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDictionary(RegistrationActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectBillingProvider(RegistrationActivity instance,
      BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }

  public static void injectConfiguration(RegistrationActivity instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  /**
   * Shares its name with the provider field in this class, which holds a different type. This
   * method takes the resolved PropositionPageDataProvider.
   */
  public static void injectPropositionPageDataProvider(RegistrationActivity instance,
      PropositionPageDataProvider propositionPageDataProvider) {
    instance.propositionPageDataProvider = propositionPageDataProvider;
  }
}
