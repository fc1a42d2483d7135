/*
 * Builds NotificationSettingsViewModel objects for Dagger by holding one Provider per view model
 * constructor argument. Each get() call pulls a value from every provider and passes them to
 * newInstance, which always calls the view model constructor, so every call yields a new view
 * model object. The providers decide whether the dependencies themselves are shared. The static
 * create method wraps a set of providers in a factory. newInstance builds the view model from
 * values the caller already holds.
 */
package com.zalnono.f1.ui.settings.notifications;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo;
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractor;
import com.zalnono.f1.interactors.service.AppPermissionService;
import com.zalnono.f1.interactors.service.SfmcAppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  /**
   * Nothing is fetched at construction; the six providers stay unresolved until get() runs, and
   * each one matches one view model constructor parameter.
   */
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<NotificationSettingsRepo> settingsProvider;

  private final Provider<SfmcAppService> sfmcAppServiceProvider;

  private final Provider<AppPermissionService> appPermissionServiceProvider;

  private final Provider<PushNotificationAnalyticsInteractor> pushNotificationAnalyticsInteractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  public NotificationSettingsViewModel_Factory(Provider<DictionaryRepo> dictionaryProvider,
      Provider<NotificationSettingsRepo> settingsProvider,
      Provider<SfmcAppService> sfmcAppServiceProvider,
      Provider<AppPermissionService> appPermissionServiceProvider,
      Provider<PushNotificationAnalyticsInteractor> pushNotificationAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.settingsProvider = settingsProvider;
    this.sfmcAppServiceProvider = sfmcAppServiceProvider;
    this.appPermissionServiceProvider = appPermissionServiceProvider;
    this.pushNotificationAnalyticsInteractorProvider = pushNotificationAnalyticsInteractorProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Providers are queried left to right in the constructor's parameter order. If one throws, the
    // later ones are never asked and no view model is built. A second get() repeats every lookup.
    return newInstance(dictionaryProvider.get(), settingsProvider.get(), sfmcAppServiceProvider.get(), appPermissionServiceProvider.get(), pushNotificationAnalyticsInteractorProvider.get(), navigationAnalyticsInteractorProvider.get());
  }

  /**
   * Does the same as the constructor and checks nothing, so a null provider only fails later, when
   * get() dereferences it.
   */
  public static NotificationSettingsViewModel_Factory create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<NotificationSettingsRepo> settingsProvider,
      Provider<SfmcAppService> sfmcAppServiceProvider,
      Provider<AppPermissionService> appPermissionServiceProvider,
      Provider<PushNotificationAnalyticsInteractor> pushNotificationAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    return new NotificationSettingsViewModel_Factory(dictionaryProvider, settingsProvider, sfmcAppServiceProvider, appPermissionServiceProvider, pushNotificationAnalyticsInteractorProvider, navigationAnalyticsInteractorProvider);
  }

  /**
   * Passes the resolved dependencies through unchanged, so code that already has them can build
   * the view model without wrapping each value in a provider.
   */
  public static NotificationSettingsViewModel newInstance(DictionaryRepo dictionaryRepo,
      NotificationSettingsRepo settingsRepo, SfmcAppService sfmcAppService,
      AppPermissionService appPermissionService,
      PushNotificationAnalyticsInteractor pushNotificationAnalyticsInteractor,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    return new NotificationSettingsViewModel(dictionaryRepo, settingsRepo, sfmcAppService, appPermissionService, pushNotificationAnalyticsInteractor, navigationAnalyticsInteractor);
  }
}
