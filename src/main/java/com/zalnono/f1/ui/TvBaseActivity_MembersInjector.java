/*
 * Supplies a TvBaseActivity with its DrModeViewModel, KeyMapperProvider,
 * KeyboardAccessibilityEventDispatcher and DeviceCapabilitiesAnalytics through Dagger's
 * MembersInjector contract. Providers are stored at creation and resolved only inside
 * injectMembers, with one get per field per call. Each value goes to a public static setter that
 * writes the activity field. create is the only entry point because the constructor is private.
 */
package com.zalnono.f1.ui;

import com.zalnono.f1.analytics.evnono.DeviceCapabilitiesAnalytics;
import com.zalnono.f1.ui.drmode.DrModeViewModel;
import com.zalnono.f1.ui.input.KeyMapperProvider;
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvBaseActivity_MembersInjector implements MembersInjector<TvBaseActivity> {
  private final Provider<DrModeViewModel> drModeViewModelProvider;

  /**
   * The injected type is itself KeyMapperProvider, so keyMapperProvider.get() returns that object
   * rather than a key mapper.
   */
  private final Provider<KeyMapperProvider> keyMapperProvider;

  private final Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider;

  private final Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider;

  private TvBaseActivity_MembersInjector(
      Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider) {
    this.drModeViewModelProvider = drModeViewModelProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.accessibilityEventDispatcherProvider = accessibilityEventDispatcherProvider;
    this.deviceCapabilitiesAnalyticsProvider = deviceCapabilitiesAnalyticsProvider;
  }

  /**
   * Calling this twice on one activity fetches new values from every provider and overwrites the
   * earlier fields. A get that throws leaves the fields before it already set.
   */
  @Override
  public void injectMembers(TvBaseActivity instance) {
    injectDrModeViewModel(instance, drModeViewModelProvider.get());
    injectKeyMapperProvider(instance, keyMapperProvider.get());
    injectAccessibilityEventDispatcher(instance, accessibilityEventDispatcherProvider.get());
    injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
  }

  public static MembersInjector<TvBaseActivity> create(
      Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider) {
    return new TvBaseActivity_MembersInjector(drModeViewModelProvider, keyMapperProvider, accessibilityEventDispatcherProvider, deviceCapabilitiesAnalyticsProvider);
  }

  /**
   * Writes the field directly, so TvBaseActivity's field must stay visible within this package.
   * The value is stored without checks, null included.
   */
  public static void injectDrModeViewModel(TvBaseActivity instance,
      DrModeViewModel drModeViewModel) {
    instance.drModeViewModel = drModeViewModel;
  }

  public static void injectKeyMapperProvider(TvBaseActivity instance,
      KeyMapperProvider keyMapperProvider) {
    instance.keyMapperProvider = keyMapperProvider;
  }

  public static void injectAccessibilityEventDispatcher(TvBaseActivity instance,
      KeyboardAccessibilityEventDispatcher accessibilityEventDispatcher) {
    instance.accessibilityEventDispatcher = accessibilityEventDispatcher;
  }

  public static void injectDeviceCapabilitiesAnalytics(TvBaseActivity instance,
      DeviceCapabilitiesAnalytics deviceCapabilitiesAnalytics) {
    instance.deviceCapabilitiesAnalytics = deviceCapabilitiesAnalytics;
  }
}
