/*
 * Fills ten dependency fields of an existing AboutActivity through Dagger's MembersInjector
 * contract. Providers are stored at construction and resolved only when injectMembers runs. The
 * first four values go to BaseActivity_MembersInjector's static setters, so those fields depend on
 * that class. This class's own static setters write the remaining six directly into the activity's
 * fields, which therefore cannot be private. Android creates an activity itself, so dependencies
 * arrive through field writes after construction rather than through a constructor.
 */
package com.zalnono.f1.ui.settings;

import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  /**
   * Holds providers only. Every injectMembers call resolves them afresh, and whether a call yields
   * a new or a shared object is decided by the provider.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider;

  private final Provider<MobileViewModelFactory> viewModelFactoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  /**
   * create forwards its arguments here in the same order. Each type argument is distinct, so a
   * swap between two positions is a compile error rather than a misplaced dependency.
   */
  public AboutActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.consentRelatedFeatureToggleProvider = consentRelatedFeatureToggleProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
  }

  /**
   * Returns the MembersInjector interface, which keeps callers from depending on this concrete
   * class.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider,
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider) {
    return new AboutActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, configurationProvider, consentRelatedFeatureToggleProvider, viewModelFactoryProvider, deviceInfoProvider, buildInfoProvider, navigationAnalyticsInteractorProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The four BaseActivity_MembersInjector calls run first, so the fields they set are in place
    // before any activity-specific field. If one of their providers throws, none of the six later
    // fields is assigned.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // From here on, each value goes through a setter of this class. Each get happens at the moment
    // of its own assignment, not all up front, so a failure part-way leaves a partially injected
    // activity.
    injectConfiguration(instance, configurationProvider.get());
    injectConsentRelatedFeatureToggle(instance, consentRelatedFeatureToggleProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
  }

  /**
   * The static setters each perform one field write with no checks, and a null argument is stored
   * as null. They need only an AboutActivity and a value, not an injector instance.
   */
  public static void injectConfiguration(AboutActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectConsentRelatedFeatureToggle(AboutActivity instance,
      ConsentRelatedFeatureToggle consentRelatedFeatureToggle) {
    instance.consentRelatedFeatureToggle = consentRelatedFeatureToggle;
  }

  /**
   * The field keeps the MobileViewModelFactory type, so the activity receives that concrete
   * factory rather than a general interface.
   */
  public static void injectViewModelFactory(AboutActivity instance,
      MobileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeviceInfo(AboutActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectBuildInfo(AboutActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  /**
   * Last assignment in injectMembers. If any earlier provider throws, this field stays as it was
   * before injection.
   */
  public static void injectNavigationAnalyticsInteractor(AboutActivity instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }
}
