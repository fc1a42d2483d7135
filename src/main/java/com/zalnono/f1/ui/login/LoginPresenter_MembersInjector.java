/*
 * Writes six dependencies straight into fields of an existing LoginPresenter. The fields are
 * assigned directly, which works because the injector shares the presenter's package.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * setter. The setters are public and static, so other code can set a single field without holding
 * an injector; the presenter factory calls them this way.
 */
package com.zalnono.f1.ui.login;

import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.config.ConfigurationLoader;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase;
import com.zalnono.f1.interactors.verify_email.IsVerifyReminderExceededUseCase;
import com.zalnono.f1.repository.PreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Instances come only from create, since the constructor is private.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ConfigurationLoader> configurationLoaderProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IsVerifyReminderExceededUseCase> shouldShowEmailReminderProvider;

  private final Provider<DeepLinkUseCase> detailsDeepLinkUseCaseProvider;

  private LoginPresenter_MembersInjector(
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<Configuration> configurationProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IsVerifyReminderExceededUseCase> shouldShowEmailReminderProvider,
      Provider<DeepLinkUseCase> detailsDeepLinkUseCaseProvider) {
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.configurationProvider = configurationProvider;
    this.configurationLoaderProvider = configurationLoaderProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.shouldShowEmailReminderProvider = shouldShowEmailReminderProvider;
    this.detailsDeepLinkUseCaseProvider = detailsDeepLinkUseCaseProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<Configuration> configurationProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IsVerifyReminderExceededUseCase> shouldShowEmailReminderProvider,
      Provider<DeepLinkUseCase> detailsDeepLinkUseCaseProvider) {
    return new LoginPresenter_MembersInjector(purchaseAnalyticsInteractorProvider, configurationProvider, configurationLoaderProvider, preferencesManagerProvider, shouldShowEmailReminderProvider, detailsDeepLinkUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each call asks every provider again and overwrites the fields. Running it twice on the same
    // presenter therefore replaces all six values with whatever the providers return the second
    // time.
    injectPurchaseAnalyticsInteractor(instance, purchaseAnalyticsInteractorProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectConfigurationLoader(instance, configurationLoaderProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectShouldShowEmailReminder(instance, shouldShowEmailReminderProvider.get());
    // The assignments are independent, so a provider that throws part-way leaves the fields set
    // before it already changed and the rest untouched.
    injectDetailsDeepLinkUseCase(instance, detailsDeepLinkUseCaseProvider.get());
  }

  public static void injectPurchaseAnalyticsInteractor(LoginPresenter instance,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    // Plain assignment with no null check: passing null clears the field.
    instance.purchaseAnalyticsInteractor = purchaseAnalyticsInteractor;
  }

  public static void injectConfiguration(LoginPresenter instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectConfigurationLoader(LoginPresenter instance,
      ConfigurationLoader configurationLoader) {
    instance.configurationLoader = configurationLoader;
  }

  public static void injectPreferencesManager(LoginPresenter instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectShouldShowEmailReminder(LoginPresenter instance,
      IsVerifyReminderExceededUseCase shouldShowEmailReminder) {
    // The setter name follows the field shouldShowEmailReminder, while the value it stores is an
    // IsVerifyReminderExceededUseCase.
    instance.shouldShowEmailReminder = shouldShowEmailReminder;
  }

  public static void injectDetailsDeepLinkUseCase(LoginPresenter instance,
      DeepLinkUseCase detailsDeepLinkUseCase) {
    // Like the other setters, it can be called on its own at any time after construction and
    // overwrites any earlier value.
    instance.detailsDeepLinkUseCase = detailsDeepLinkUseCase;
  }
}
