/*
 * Fills the injected fields of NotificationsOnboardActivity from six providers. injectMembers
 * first hands four values to the BaseActivity_MembersInjector helpers, which set the fields the
 * activity inherits. It then assigns the view model factory and the device info through this
 * class's own static helpers. The injector keeps no state besides its providers, so one instance
 * can inject any number of activities and asks the providers again on every call.
 */
package com.zalnono.f1.ui.settings.notifications;

import androidx.lifecycle.ViewModelProvider;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsOnboardActivity_MembersInjector implements MembersInjector<NotificationsOnboardActivity> {
  /**
   * The first four providers feed fields declared in the base activity; only the view model
   * factory and device info belong to NotificationsOnboardActivity itself.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public NotificationsOnboardActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<NotificationsOnboardActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new NotificationsOnboardActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, viewModelFactoryProvider, deviceInfoProvider);
  }

  @Override
  public void injectMembers(NotificationsOnboardActivity instance) {
    // Inherited fields are written before the subclass fields, so every base dependency is already
    // in place when viewModelFactory and deviceInfo are set. Each provider is asked just before
    // its own assignment.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; the helper also
   * lets a caller set this one dependency alone.
   */
  public static void injectViewModelFactory(NotificationsOnboardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeviceInfo(NotificationsOnboardActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
