/*
 * Dagger factory for TvLoginPresenter. create keeps eight providers, one per constructor
 * dependency, and get resolves all eight on each call and passes them to newInstance, which calls
 * the presenter's constructor. Nothing is cached, so every get builds a new presenter; whether the
 * dependencies inside are shared depends only on the providers given to create.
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

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the TV login presenter from its config, account, analytics and verify trigger dependencies.
 */
public final class TvLoginPresenter_Factory implements Factory<TvLoginPresenter> {
  /**
   * Providers are stored rather than instances, so nothing is resolved until get runs; each field
   * feeds the constructor argument of the same type.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<ConfigurationLoader> configurationLoaderProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<PasswordResetUseCase> passwordResetUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  /**
   * Holds the VerifyTriggerUseCase provider under the name verifyEmailTriggerUseCaseProvider; it
   * is the last argument everywhere.
   */
  private final Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider;

  /**
   * Private: instances come only from create, which passes the eight providers straight through in
   * the same order.
   */
  private TvLoginPresenter_Factory(Provider<Configuration> configurationProvider,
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

  @Override
  public TvLoginPresenter get() {
    // Resolves the providers in constructor order on every call; an exception from any of them
    // propagates out of get before the presenter is built.
    return newInstance(configurationProvider.get(), configurationLoaderProvider.get(), entitlementUseCaseProvider.get(), authenticationUseCaseProvider.get(), passwordResetUseCaseProvider.get(), analyticsSenderProvider.get(), navigationAnalyticsInteractorProvider.get(), verifyEmailTriggerUseCaseProvider.get());
  }

  public static TvLoginPresenter_Factory create(Provider<Configuration> configurationProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PasswordResetUseCase> passwordResetUseCaseProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider) {
    return new TvLoginPresenter_Factory(configurationProvider, configurationLoaderProvider, entitlementUseCaseProvider, authenticationUseCaseProvider, passwordResetUseCaseProvider, analyticsSenderProvider, navigationAnalyticsInteractorProvider, verifyEmailTriggerUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the eight dependencies build the presenter without providers.
   * The argument order mirrors the TvLoginPresenter constructor; since no two parameters share a
   * type, a reordering there fails to compile instead of silently swapping values.
   */
  public static TvLoginPresenter newInstance(Configuration configuration,
      ConfigurationLoader configurationLoader,
      EntitlementUseCase entitlementUseCase,
      AuthenticationUseCase authenticationUseCase,
      PasswordResetUseCase passwordResetUseCase,
      AnalyticsSender analyticsSender,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor,
      VerifyTriggerUseCase verifyEmailTriggerUseCase) {
    return new TvLoginPresenter(configuration, configurationLoader, entitlementUseCase, authenticationUseCase, passwordResetUseCase, analyticsSender, navigationAnalyticsInteractor, verifyEmailTriggerUseCase);
  }
}
