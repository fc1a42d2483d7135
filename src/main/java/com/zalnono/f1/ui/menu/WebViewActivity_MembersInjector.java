/*
 * Sets the injectable fields of an existing WebViewActivity from six Dagger providers, which this
 * injector holds for its whole life. create wraps the providers. Each injectMembers call then
 * pulls one value from every provider. It passes four of them to BaseActivity_MembersInjector for
 * the fields the activity inherits, and assigns the other two through this class's own static
 * setters. Nothing is cached here, so every injection asks the providers again.
 */
package com.zalnono.f1.ui.menu;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Keeps no state besides the providers, so one injector can fill any number of activities.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given, with no null
   * check.
   */
  private WebViewActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.consentRelatedFeatureToggleProvider = consentRelatedFeatureToggleProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Inherited fields are filled first, then the activity's own; if any get call throws, every
    // field after it stays unset because nothing is undone.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // Each value is read from its provider at this moment, so a provider without a scope hands
    // this activity a fresh object.
    injectConfiguration(instance, configurationProvider.get());
    injectConsentRelatedFeatureToggle(instance, consentRelatedFeatureToggleProvider.get());
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider) {
    return new WebViewActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, configurationProvider, consentRelatedFeatureToggleProvider);
  }

  /**
   * Assigns the field directly, so the field must be visible to this package, and a null argument
   * is stored as is.
   */
  public static void injectConfiguration(WebViewActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectConsentRelatedFeatureToggle(WebViewActivity instance,
      ConsentRelatedFeatureToggle consentRelatedFeatureToggle) {
    instance.consentRelatedFeatureToggle = consentRelatedFeatureToggle;
  }
}
