/*
 * Fills the injectable fields of a constructed NotificationSettingsActivity from eight stored
 * providers. In injectMembers, four values are handed to BaseActivity_MembersInjector for the
 * fields that the base activity declares. The remaining four are assigned through this class's
 * static setters: the view model factory, the device info, the dictionary and the push
 * notification analytics interactor. Every provider is asked for one value on each injectMembers
 * call, so the same injector can fill many activity instances.
 */
package com.zalnono.f1.ui.settings.notifications;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractor;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  // The first four providers match those used for other activities built on the same base. Only
  // the dictionary and push analytics providers are extra for this screen.
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<MobileViewModelFactory> viewModelFactoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  // Supplies the PushNotificationAnalyticsInteractor, which is written to the activity's
  // pushNotificationAnalyticsInteractor field.
  private final Provider<PushNotificationAnalyticsInteractor> pushNotificationAnalyticsInteractorProvider;

  // Stores the eight providers without calling any of them. The order of parameters and fields
  // must match what injectMembers and create expect.
  public NotificationSettingsActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<PushNotificationAnalyticsInteractor> pushNotificationAnalyticsInteractorProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.pushNotificationAnalyticsInteractorProvider = pushNotificationAnalyticsInteractorProvider;
  }

  // Forwards its eight providers unchanged to the constructor. The return type is the
  // MembersInjector interface, so callers do not depend on this concrete class.
  public static MembersInjector<NotificationSettingsActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<PushNotificationAnalyticsInteractor> pushNotificationAnalyticsInteractorProvider) {
    return new NotificationSettingsActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, viewModelFactoryProvider, deviceInfoProvider, dictionaryProvider, pushNotificationAnalyticsInteractorProvider);
  }

  // The base-class fields are filled before the activity's own fields, and each setter is a single
  // field assignment. Calling injectMembers twice on one instance simply overwrites every field
  // with freshly fetched values.
  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectPushNotificationAnalyticsInteractor(instance, pushNotificationAnalyticsInteractorProvider.get());
  }

  // Kept public and static so that one field can be filled on its own. The direct write requires
  // the field to be visible from this package.
  public static void injectViewModelFactory(NotificationSettingsActivity instance,
      MobileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeviceInfo(NotificationSettingsActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  // Assigns the DictionaryRepo as given, with no null check. Whatever the provider returned,
  // including null, is stored.
  public static void injectDictionary(NotificationSettingsActivity instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  // This is the last setter that injectMembers runs, so it fires only after every other field has
  // been written.
  public static void injectPushNotificationAnalyticsInteractor(
      NotificationSettingsActivity instance,
      PushNotificationAnalyticsInteractor pushNotificationAnalyticsInteractor) {
    instance.pushNotificationAnalyticsInteractor = pushNotificationAnalyticsInteractor;
  }
}
