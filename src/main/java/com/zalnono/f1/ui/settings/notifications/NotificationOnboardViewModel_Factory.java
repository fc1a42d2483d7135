/*
 * Builds NotificationOnboardViewModel instances from twelve stored providers. These cover
 * configuration, dictionary, notification settings and preferences, the Sfmc app service, app
 * permissions, push and navigation analytics, authentication, a consent feature toggle, location
 * and language. On each get() call, every provider is asked for one value, and the twelve values
 * go through newInstance to the view model constructor. As a result, each call yields a new view
 * model. The static create mirrors the constructor, and newInstance accepts ready values instead
 * of providers.
 */
package com.zalnono.f1.ui.settings.notifications;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo;
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractor;
import com.zalnono.f1.interactors.service.AppPermissionService;
import com.zalnono.f1.interactors.service.SfmcAppService;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.repository.NotificationPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationOnboardViewModel_Factory implements Factory<NotificationOnboardViewModel> {
  private final Provider<Configuration> configProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  // Despite its short name, this field supplies a NotificationSettingsRepo. It is the third
  // argument, placed between the dictionary and the notification preferences.
  private final Provider<NotificationSettingsRepo> settingsProvider;

  private final Provider<NotificationPreferencesManager> notificationPrefsProvider;

  private final Provider<SfmcAppService> sfmcAppServiceProvider;

  private final Provider<AppPermissionService> appPermissionServiceProvider;

  private final Provider<PushNotificationAnalyticsInteractor> notificationAnalyticsProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  // Supplies the ConsentRelatedFeatureToggle, which newInstance receives under the parameter name
  // cmp.
  private final Provider<ConsentRelatedFeatureToggle> cmpProvider;

  // Supplies a LocationUseCase. newInstance calls that parameter locationUseCase, not location.
  private final Provider<LocationUseCase> locationProvider;

  // Holds a Provider of the type LanguageInfoProvider, so get() returns a LanguageInfoProvider,
  // not a language value itself.
  private final Provider<LanguageInfoProvider> languageProvider;

  // Only stores the twelve references, and no provider is called here. Each parameter has its own
  // generic type, so passing two arguments in the wrong order fails to compile.
  public NotificationOnboardViewModel_Factory(Provider<Configuration> configProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<NotificationSettingsRepo> settingsProvider,
      Provider<NotificationPreferencesManager> notificationPrefsProvider,
      Provider<SfmcAppService> sfmcAppServiceProvider,
      Provider<AppPermissionService> appPermissionServiceProvider,
      Provider<PushNotificationAnalyticsInteractor> notificationAnalyticsProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider, Provider<LocationUseCase> locationProvider,
      Provider<LanguageInfoProvider> languageProvider) {
    this.configProvider = configProvider;
    this.dictionaryProvider = dictionaryProvider;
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

  // Fetches all twelve values on every call, in the constructor's parameter order from config to
  // the language info provider. If one provider's get() throws, no view model is built, and the
  // values already fetched in that call are not used.
  @Override
  public NotificationOnboardViewModel get() {
    return newInstance(configProvider.get(), dictionaryProvider.get(), settingsProvider.get(), notificationPrefsProvider.get(), sfmcAppServiceProvider.get(), appPermissionServiceProvider.get(), notificationAnalyticsProvider.get(), navigationAnalyticsProvider.get(), authenticationUseCaseProvider.get(), cmpProvider.get(), locationProvider.get(), languageProvider.get());
  }

  // Takes the same twelve providers in the same order as the constructor and only forwards them.
  // It gives callers a static way to build the factory.
  public static NotificationOnboardViewModel_Factory create(Provider<Configuration> configProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<NotificationSettingsRepo> settingsProvider,
      Provider<NotificationPreferencesManager> notificationPrefsProvider,
      Provider<SfmcAppService> sfmcAppServiceProvider,
      Provider<AppPermissionService> appPermissionServiceProvider,
      Provider<PushNotificationAnalyticsInteractor> notificationAnalyticsProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider, Provider<LocationUseCase> locationProvider,
      Provider<LanguageInfoProvider> languageProvider) {
    return new NotificationOnboardViewModel_Factory(configProvider, dictionaryProvider, settingsProvider, notificationPrefsProvider, sfmcAppServiceProvider, appPermissionServiceProvider, notificationAnalyticsProvider, navigationAnalyticsProvider, authenticationUseCaseProvider, cmpProvider, locationProvider, languageProvider);
  }

  // Builds the view model directly from values, with no providers involved. The parameter order is
  // the one the NotificationOnboardViewModel constructor expects, and get() must pass its values
  // in that same order.
  public static NotificationOnboardViewModel newInstance(Configuration config,
      DictionaryRepo dictionary, NotificationSettingsRepo settings,
      NotificationPreferencesManager notificationPrefs, SfmcAppService sfmcAppService,
      AppPermissionService appPermissionService,
      PushNotificationAnalyticsInteractor notificationAnalytics,
      NavigationAnalyticsInteractor navigationAnalytics, AuthenticationUseCase authenticationUseCase,
      ConsentRelatedFeatureToggle cmp, LocationUseCase locationUseCase,
      LanguageInfoProvider languageInfoProvider) {
    return new NotificationOnboardViewModel(config, dictionary, settings, notificationPrefs, sfmcAppService, appPermissionService, notificationAnalytics, navigationAnalytics, authenticationUseCase, cmp, locationUseCase, languageInfoProvider);
  }
}
