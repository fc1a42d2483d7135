/*
 * Fills the injectable fields of an already constructed MyAccountActivity from seven providers
 * that the injector keeps. In injectMembers, four of the values go to the static setters of
 * BaseActivity_MembersInjector, which handle fields that the base activity declares. The other
 * three values go to this class's own static setters for viewModelFactory, deviceInfo and
 * verifyDialogHolder. Each provider is asked for one value per injectMembers call, so one injector
 * can fill any number of activity instances.
 */
package com.zalnono.f1.ui.settings;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  // The first four providers feed fields that are set through BaseActivity_MembersInjector. Only
  // the last three feed fields that this class writes directly.
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<MobileViewModelFactory> viewModelFactoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<VerifyDialogHolder> verifyDialogHolderProvider;

  // The constructor only stores the providers. No provider's get() runs until injectMembers is
  // called, so building the injector creates none of the dependencies.
  public MyAccountActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<VerifyDialogHolder> verifyDialogHolderProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.verifyDialogHolderProvider = verifyDialogHolderProvider;
  }

  // Forwards to the constructor with its arguments in the same order. This gives callers a factory
  // method typed as MembersInjector instead of the concrete class.
  public static MembersInjector<MyAccountActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<VerifyDialogHolder> verifyDialogHolderProvider) {
    return new MyAccountActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, viewModelFactoryProvider, deviceInfoProvider, verifyDialogHolderProvider);
  }

  // The base-activity fields are filled first and the activity's own fields after them. Each
  // setter only assigns a field and reads no other field, so this order matters only if some
  // provider's get() has side effects of its own.
  @Override
  public void injectMembers(MyAccountActivity instance) {
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectVerifyDialogHolder(instance, verifyDialogHolderProvider.get());
  }

  // Kept static and public so that one field can be set without building a whole injector. The
  // direct write compiles only because the target field is visible from this package.
  public static void injectViewModelFactory(MyAccountActivity instance,
      MobileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeviceInfo(MyAccountActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectVerifyDialogHolder(MyAccountActivity instance,
      VerifyDialogHolder verifyDialogHolder) {
    instance.verifyDialogHolder = verifyDialogHolder;
  }
}
