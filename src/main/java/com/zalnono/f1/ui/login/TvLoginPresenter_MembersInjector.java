/*
 * Fills eight dependency fields of a TvLoginPresenter from Dagger providers. injectMembers asks
 * each provider once per call, in a fixed order, and passes each result to a static method that
 * assigns one field directly, so those presenter fields must be reachable from this package. The
 * injector holds only providers and keeps no presenter state, so one instance can inject any
 * number of presenters. Each static method can also be called alone to set a single field, for
 * example with a test double.
 */
package com.zalnono.f1.ui.login;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.config.ConfigurationLoader;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvLoginPresenter_MembersInjector implements MembersInjector<TvLoginPresenter> {
  /**
   * The provider fields are read only in injectMembers. Whether get hands back a shared or a fresh
   * object depends on the provider supplied, not on this class.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<ConfigurationLoader> configurationLoaderProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<PasswordResetUseCase> passwordResetUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  /**
   * The provider for VerifyTriggerUseCase is kept under the verifyEmailTrigger name to match the
   * presenter field it fills.
   */
  private final Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider;

  public TvLoginPresenter_MembersInjector(
      Provider<Configuration> configurationProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PasswordResetUseCase> passwordResetUseCaseProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider) {
    this.configurationProvider = configurationProvider;
    this.configurationLoaderProvider = configurationLoaderProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.passwordResetUseCaseProvider = passwordResetUseCaseProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.verifyEmailTriggerUseCaseProvider = verifyEmailTriggerUseCaseProvider;
  }

  /**
   * create just forwards its providers to the constructor. Every parameter has a different
   * Provider type, so passing them in the wrong order fails to compile instead of mixing up
   * dependencies.
   */
  public static MembersInjector<TvLoginPresenter> create(
      Provider<Configuration> configurationProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PasswordResetUseCase> passwordResetUseCaseProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider) {
    return new TvLoginPresenter_MembersInjector(configurationProvider, configurationLoaderProvider, entitlementUseCaseProvider, authenticationUseCaseProvider, passwordResetUseCaseProvider, analyticsSenderProvider, navigationAnalyticsInteractorProvider, verifyEmailTriggerUseCaseProvider);
  }

  @Override
  public void injectMembers(TvLoginPresenter instance) {
    // Fields are filled in declaration order. If a provider throws, injection stops at that point.
    // For example, a failure in the entitlement provider leaves the five fields after it, from
    // authenticationUseCase through verifyEmailTriggerUseCase, unassigned, while the two
    // configuration fields are already set.
    injectConfiguration(instance, configurationProvider.get());
    injectConfigurationLoader(instance, configurationLoaderProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    injectPasswordResetUseCase(instance, passwordResetUseCaseProvider.get());
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
    injectVerifyEmailTriggerUseCase(instance, verifyEmailTriggerUseCaseProvider.get());
  }

  /**
   * Each setter writes its field with no null check, so a null argument leaves the presenter
   * holding null for that dependency. Calling a setter again overwrites the earlier value.
   */
  public static void injectConfiguration(TvLoginPresenter instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectConfigurationLoader(TvLoginPresenter instance,
      ConfigurationLoader configurationLoader) {
    instance.configurationLoader = configurationLoader;
  }

  public static void injectEntitlementUseCase(TvLoginPresenter instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }

  public static void injectAuthenticationUseCase(TvLoginPresenter instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectPasswordResetUseCase(TvLoginPresenter instance,
      PasswordResetUseCase passwordResetUseCase) {
    instance.passwordResetUseCase = passwordResetUseCase;
  }

  public static void injectAnalyticsSender(TvLoginPresenter instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectNavigationAnalyticsInteractor(TvLoginPresenter instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }

  public static void injectVerifyEmailTriggerUseCase(TvLoginPresenter instance,
      VerifyTriggerUseCase verifyEmailTriggerUseCase) {
    instance.verifyEmailTriggerUseCase = verifyEmailTriggerUseCase;
  }
}
