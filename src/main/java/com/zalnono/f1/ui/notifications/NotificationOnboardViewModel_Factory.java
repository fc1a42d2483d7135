/*
 * Builds NotificationOnboardViewModel objects for the dependency graph from twelve providers, one
 * per constructor argument. The constructor and the static create only store the providers, and no
 * dependency is resolved until get runs. Each get call asks every provider for a value and passes
 * the twelve values to newInstance, which calls the view model constructor. Each call therefore
 * yields a new view model object. newInstance also accepts ready objects directly, skipping the
 * providers.
 */
package com.zalnono.f1.ui.notifications;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.cmp.ConsentRelatedFeatureToggle;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo;
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractor;
import com.zalnono.f1.interactors.service.AppPermissionService;
import com.zalnono.f1.interactors.service.SfmcAppService;
import com.zalnono.f1.repository.NotificationPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationOnboardViewModel_Factory implements Factory<NotificationOnboardViewModel> {
  /**
   * Providers are held rather than resolved values, and each field is read only inside get. A
   * provider that hands out fresh objects gives each view model its own, while one that reuses an
   * object shares it across view models.
   */
  private final Provider<Configuration> configProvider;

  private final Provider<DictionaryRepo> dictProvider;

  private final Provider<NotificationSettingsRepo> settingsProvider;

  private final Provider<NotificationPreferencesManager> notificationPrefsProvider;

  private final Provider<SfmcAppService> sfmcAppServiceProvider;

  private final Provider<AppPermissionService> appPermissionServiceProvider;

  private final Provider<PushNotificationAnalyticsInteractor> notificationAnalyticsProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<ConsentRelatedFeatureToggle> cmpProvider;

  private final Provider<LocationUseCase> locationProvider;

  private final Provider<LanguageInfoProvider> languageProvider;

  /**
   * All twelve provider types differ, and generic Provider types are not interchangeable. A
   * misplaced argument here or in create therefore fails to compile instead of silently swapping
   * dependencies.
   */
  public NotificationOnboardViewModel_Factory(Provider<Configuration> configProvider,
      Provider<DictionaryRepo> dictProvider, Provider<NotificationSettingsRepo> settingsProvider,
      Provider<NotificationPreferencesManager> notificationPrefsProvider,
      Provider<SfmcAppService> sfmcAppServiceProvider,
      Provider<AppPermissionService> appPermissionServiceProvider,
      Provider<PushNotificationAnalyticsInteractor> notificationAnalyticsProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider, Provider<LocationUseCase> locationProvider,
      Provider<LanguageInfoProvider> languageProvider) {
    this.configProvider = configProvider;
    this.dictProvider = dictProvider;
    this.settingsProvider = settingsProvider;
    this.notificationPrefsProvider = notificationPrefsProvider;
    this.sfmcAppServiceProvider = sfmcAppServiceProvider;
    this.appPermissionServiceProvider = appPermissionServiceProvider;
    this.notificationAnalyticsProvider = notificationAnalyticsProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.cmpProvider = cmpProvider;
    this.locationProvider = locationProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public NotificationOnboardViewModel get() {
    // Providers are queried left to right in constructor-parameter order before the view model
    // exists. If any get throws, no view model is built and the exception reaches the caller.
    return newInstance(configProvider.get(), dictProvider.get(), settingsProvider.get(), notificationPrefsProvider.get(), sfmcAppServiceProvider.get(), appPermissionServiceProvider.get(), notificationAnalyticsProvider.get(), navigationAnalyticsProvider.get(), authenticationUseCaseProvider.get(), cmpProvider.get(), locationProvider.get(), languageProvider.get());
  }

  public static NotificationOnboardViewModel_Factory create(Provider<Configuration> configProvider,
      Provider<DictionaryRepo> dictProvider, Provider<NotificationSettingsRepo> settingsProvider,
      Provider<NotificationPreferencesManager> notificationPrefsProvider,
      Provider<SfmcAppService> sfmcAppServiceProvider,
      Provider<AppPermissionService> appPermissionServiceProvider,
      Provider<PushNotificationAnalyticsInteractor> notificationAnalyticsProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider, Provider<LocationUseCase> locationProvider,
      Provider<LanguageInfoProvider> languageProvider) {
    // Static twin of the constructor: it takes the same twelve providers in the same order and
    // does no extra work.
    return new NotificationOnboardViewModel_Factory(configProvider, dictProvider, settingsProvider, notificationPrefsProvider, sfmcAppServiceProvider, appPermissionServiceProvider, notificationAnalyticsProvider, navigationAnalyticsProvider, authenticationUseCaseProvider, cmpProvider, locationProvider, languageProvider);
  }

  public static NotificationOnboardViewModel newInstance(Configuration config,
      DictionaryRepo dict, NotificationSettingsRepo settings,
      NotificationPreferencesManager notificationPrefs, SfmcAppService sfmcAppService,
      AppPermissionService appPermissionService,
      PushNotificationAnalyticsInteractor notificationAnalytics,
      NavigationAnalyticsInteractor navigationAnalytics,
      AuthenticationUseCase authenticationUseCase, ConsentRelatedFeatureToggle cmp,
      LocationUseCase location, LanguageInfoProvider languageInfoProvider) {
    // No null checks happen here; each argument goes to the view model constructor unchanged and
    // in the same order.
    return new NotificationOnboardViewModel(config, dict, settings, notificationPrefs, sfmcAppService, appPermissionService, notificationAnalytics, navigationAnalytics, authenticationUseCase, cmp, location, languageInfoProvider);
  }
}
