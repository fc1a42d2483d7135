/*
 * Fills the dependency fields of a NotificationsOnboardActivity from six providers. injectMembers
 * first sets the four values inherited from the base activity through
 * BaseActivity_MembersInjector's static setters. It then sets the view model factory and device
 * info declared on the activity itself, through this class's own setters. Each injectMembers call
 * reads every provider again, so injecting twice replaces all six fields.
 */
package com.zalnono.f1.ui.notifications;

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
   * The first four providers feed fields of the base activity and the last two feed fields of this
   * activity; the constructor and create keep that order.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public NotificationsOnboardActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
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
    // Base-class fields are assigned before the activity's own. Each provider is read only at this
    // moment, not when the injector is created.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // The two setters below are static and can be called on their own to set a single field
    // without a full injection pass.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * A direct field write requires viewModelFactory on the activity to be non-private and reachable
   * from this package. No null check is made, and any earlier value is overwritten.
   */
  public static void injectViewModelFactory(NotificationsOnboardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeviceInfo(NotificationsOnboardActivity instance,
      DeviceInfo deviceInfo) {
    // Same rule as the other setter: deviceInfo must be accessible from this package, and the
    // value is stored as given, null included.
    instance.deviceInfo = deviceInfo;
  }
}
