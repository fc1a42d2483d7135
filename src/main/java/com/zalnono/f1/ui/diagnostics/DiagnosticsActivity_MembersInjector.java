/*
 * Fills a DiagnosticsActivity's dependencies from thirteen providers. create stores the providers,
 * and injectMembers then pulls one value from each. It hands the first four to
 * BaseActivity_MembersInjector and writes the other nine straight into the activity's fields
 * through this class's static inject methods. Those static methods can also be called alone to set
 * a single field, and they assign without any check, so a null from a provider becomes a null
 * field.
 */
package com.zalnono.f1.ui.diagnostics;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.di.ForAvsService;
import com.zalnono.f1.di.ForSessionService;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.network.HeadersStore;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DiagnosticsActivity_MembersInjector implements MembersInjector<DiagnosticsActivity> {
  /**
   * The first four providers feed BaseActivity_MembersInjector rather than this class's own inject
   * methods.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<HeadersStore> sessionHeadersStoreProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<HeadersStore> avsHeadersStoreProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Private so instances come only through create; the parameter order is the order create passes,
   * and because two parameters are both Provider<HeadersStore>, a reorder would still compile
   * while mixing the session and AVS stores.
   */
  private DiagnosticsActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<HeadersStore> sessionHeadersStoreProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<HeadersStore> avsHeadersStoreProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.sessionHeadersStoreProvider = sessionHeadersStoreProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.avsHeadersStoreProvider = avsHeadersStoreProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Each call runs get() on every provider, so whether the activity receives a shared or a new
   * object depends on each provider's own binding; the four BaseActivity_MembersInjector values
   * are set before the activity's own fields.
   */
  @Override
  public void injectMembers(DiagnosticsActivity instance) {
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // From here on this class's static methods write the activity's own fields; calling
    // injectMembers again replaces all nine of them along with the four base values.
    injectConfiguration(instance, configurationProvider.get());
    injectSessionHeadersStore(instance, sessionHeadersStoreProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
    injectLocationUseCase(instance, locationUseCaseProvider.get());
    injectAvsHeadersStore(instance, avsHeadersStoreProvider.get());
    injectComposerUseCase(instance, composerUseCaseProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectDiagnosticsPrefs(instance, diagnosticsPrefsProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Static factory that wraps the thirteen providers unchanged; nothing is fetched from them until
   * injectMembers runs.
   */
  public static MembersInjector<DiagnosticsActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<HeadersStore> sessionHeadersStoreProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<HeadersStore> avsHeadersStoreProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new DiagnosticsActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, configurationProvider, sessionHeadersStoreProvider, entitlementUseCaseProvider, locationUseCaseProvider, avsHeadersStoreProvider, composerUseCaseProvider, requestFactoryProvider, diagnosticsPrefsProvider, deviceInfoProvider);
  }

  /**
   * Writes straight to the field, which must therefore be visible to this class in the same
   * package, not private; the same holds for every inject method below.
   */
  public static void injectConfiguration(DiagnosticsActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  @ForSessionService
  public static void injectSessionHeadersStore(DiagnosticsActivity instance,
      HeadersStore sessionHeadersStore) {
    instance.sessionHeadersStore = sessionHeadersStore;
  }

  public static void injectEntitlementUseCase(DiagnosticsActivity instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }

  public static void injectLocationUseCase(DiagnosticsActivity instance,
      LocationUseCase locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }

  @ForAvsService
  public static void injectAvsHeadersStore(DiagnosticsActivity instance,
      HeadersStore avsHeadersStore) {
    instance.avsHeadersStore = avsHeadersStore;
  }

  public static void injectComposerUseCase(DiagnosticsActivity instance,
      ComposerUseCase composerUseCase) {
    instance.composerUseCase = composerUseCase;
  }

  public static void injectRequestFactory(DiagnosticsActivity instance,
      RequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectDiagnosticsPrefs(DiagnosticsActivity instance,
      DiagnosticsPreferencesManager diagnosticsPrefs) {
    instance.diagnosticsPrefs = diagnosticsPrefs;
  }

  /**
   * Last of the activity's own fields to be set, after diagnosticsPrefs, matching its place at the
   * end of the create argument list.
   */
  public static void injectDeviceInfo(DiagnosticsActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
