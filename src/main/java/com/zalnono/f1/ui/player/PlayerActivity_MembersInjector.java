/*
 * Injects the dependencies of a PlayerActivity from ten providers. The first four go through the
 * base-activity injector's static setters, and the other six are written straight into the
 * activity's own fields. The providers are captured once, at construction. Each call to
 * injectMembers calls every provider's get() once, so whether the activity receives a shared or a
 * fresh object depends on how each provider is bound. Each static inject method can also be called
 * alone to set just one field.
 */
package com.zalnono.f1.ui.player;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.CommonDictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.playback.PlayerSwitcher;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for PlayerActivity; it holds only final provider
 * references, so one injector can serve many activity instances.
 */
public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  /**
   * The first four providers feed fields declared on the base activity; the remaining six feed
   * fields on PlayerActivity itself.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<PlayerContract.Presenter> presenterProvider;

  private final Provider<ErrorCollector> errorCollectorProvider;

  private final Provider<PlayerSwitcher> playerSwitcherProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<CommonDictionaryRepo> commonDictionaryRepoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public PlayerActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<PlayerContract.Presenter> presenterProvider,
      Provider<ErrorCollector> errorCollectorProvider,
      Provider<PlayerSwitcher> playerSwitcherProvider,
      Provider<Configuration> configurationProvider,
      Provider<CommonDictionaryRepo> commonDictionaryRepoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.playerSwitcherProvider = playerSwitcherProvider;
    this.configurationProvider = configurationProvider;
    this.commonDictionaryRepoProvider = commonDictionaryRepoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Static entry point taking the same arguments, in the same order, as the constructor, and
   * returning the injector behind the MembersInjector interface.
   */
  public static MembersInjector<PlayerActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<PlayerContract.Presenter> presenterProvider,
      Provider<ErrorCollector> errorCollectorProvider,
      Provider<PlayerSwitcher> playerSwitcherProvider,
      Provider<Configuration> configurationProvider,
      Provider<CommonDictionaryRepo> commonDictionaryRepoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new PlayerActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, presenterProvider, errorCollectorProvider, playerSwitcherProvider, configurationProvider, commonDictionaryRepoProvider, deviceInfoProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // Base-class fields are set before the subclass fields, so providers are resolved in this
    // order; a failing get() here leaves every later field unset.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // The presenter is injected but not bound here; binding it to the view is left to the
    // activity.
    injectPresenter(instance, presenterProvider.get());
    injectErrorCollector(instance, errorCollectorProvider.get());
    injectPlayerSwitcher(instance, playerSwitcherProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectCommonDictionaryRepo(instance, commonDictionaryRepoProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Plain assignment with no null check: passing null leaves the field null, and calling it again
   * overwrites the earlier value.
   */
  public static void injectPresenter(PlayerActivity instance, PlayerContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorCollector(PlayerActivity instance, ErrorCollector errorCollector) {
    instance.errorCollector = errorCollector;
  }

  public static void injectPlayerSwitcher(PlayerActivity instance, PlayerSwitcher playerSwitcher) {
    instance.playerSwitcher = playerSwitcher;
  }

  public static void injectConfiguration(PlayerActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  /**
   * Like the other setters, this writes the activity field directly, so the field must stay
   * visible to this package.
   */
  public static void injectCommonDictionaryRepo(PlayerActivity instance,
      CommonDictionaryRepo commonDictionaryRepo) {
    instance.commonDictionaryRepo = commonDictionaryRepo;
  }

  public static void injectDeviceInfo(PlayerActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
