/*
 * Creates NotificationSettingsViewModel objects from six providers, one per constructor argument.
 * Construction and create only keep the providers. get resolves all six at call time and routes
 * them through newInstance to the view model constructor, producing a new view model on every
 * call.
 */
package com.zalnono.f1.ui.notifications;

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
   * Provider fields are read only in get. Which dependency instances a view model receives
   * therefore depends on how each provider is bound, not on when this factory was made.
   */
  private final Provider<DictionaryRepo> dictProvider;

  private final Provider<NotificationSettingsRepo> settingsProvider;

  private final Provider<SfmcAppService> sfmcAppServiceProvider;

  private final Provider<AppPermissionService> appPermissionServiceProvider;

  private final Provider<PushNotificationAnalyticsInteractor> pushNotificationAnalyticsInteractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  /**
   * All six provider types differ, so passing them in the wrong order fails to compile instead of
   * wiring the wrong dependency.
   */
  public NotificationSettingsViewModel_Factory(Provider<DictionaryRepo> dictProvider,
      Provider<NotificationSettingsRepo> settingsProvider,
      Provider<SfmcAppService> sfmcAppServiceProvider,
      Provider<AppPermissionService> appPermissionServiceProvider,
      Provider<PushNotificationAnalyticsInteractor> pushNotificationAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.dictProvider = dictProvider;
    this.settingsProvider = settingsProvider;
    this.sfmcAppServiceProvider = sfmcAppServiceProvider;
    this.appPermissionServiceProvider = appPermissionServiceProvider;
    this.pushNotificationAnalyticsInteractorProvider = pushNotificationAnalyticsInteractorProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Providers are asked in declaration order before the view model exists. An exception from any
    // of them propagates, and no view model is returned.
    return newInstance(dictProvider.get(), settingsProvider.get(), sfmcAppServiceProvider.get(), appPermissionServiceProvider.get(), pushNotificationAnalyticsInteractorProvider.get(), navigationAnalyticsInteractorProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(Provider<DictionaryRepo> dictProvider,
      Provider<NotificationSettingsRepo> settingsProvider,
      Provider<SfmcAppService> sfmcAppServiceProvider,
      Provider<AppPermissionService> appPermissionServiceProvider,
      Provider<PushNotificationAnalyticsInteractor> pushNotificationAnalyticsInteractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    // Same as calling the constructor with the same six providers in the same order.
    return new NotificationSettingsViewModel_Factory(dictProvider, settingsProvider, sfmcAppServiceProvider, appPermissionServiceProvider, pushNotificationAnalyticsInteractorProvider, navigationAnalyticsInteractorProvider);
  }

  public static NotificationSettingsViewModel newInstance(DictionaryRepo dict,
      NotificationSettingsRepo settings, SfmcAppService sfmcAppService,
      AppPermissionService appPermissionService,
      PushNotificationAnalyticsInteractor pushNotificationAnalyticsInteractor,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    // Arguments are passed through unchanged and in order, with no null checks of their own.
    return new NotificationSettingsViewModel(dict, settings, sfmcAppService, appPermissionService, pushNotificationAnalyticsInteractor, navigationAnalyticsInteractor);
  }
}
