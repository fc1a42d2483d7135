/*
 * Injects a TvEmailVerificationActivity in two layers. injectMembers first passes the DR-mode view
 * model, key mapper provider, accessibility event dispatcher and device-capabilities analytics to
 * the static setters of TvBaseActivity_MembersInjector, the base activity's injector. It then sets
 * the activity's own sessionRepo field. create takes the five providers in that same order.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.analytics.evnono.DeviceCapabilitiesAnalytics;
import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.ui.TvBaseActivity_MembersInjector;
import com.zalnono.f1.ui.drmode.DrModeViewModel;
import com.zalnono.f1.ui.input.KeyMapperProvider;
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvEmailVerificationActivity_MembersInjector implements MembersInjector<TvEmailVerificationActivity> {
  private final Provider<DrModeViewModel> drModeViewModelProvider;

  /**
   * Named keyMapperProvider, and it wraps a type that is itself called KeyMapperProvider; get()
   * returns that object, which then goes to injectKeyMapperProvider.
   */
  private final Provider<KeyMapperProvider> keyMapperProvider;

  private final Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider;

  private final Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider;

  private final Provider<SessionRepository> sessionRepoProvider;

  private TvEmailVerificationActivity_MembersInjector(
      Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider,
      Provider<SessionRepository> sessionRepoProvider) {
    this.drModeViewModelProvider = drModeViewModelProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.accessibilityEventDispatcherProvider = accessibilityEventDispatcherProvider;
    this.deviceCapabilitiesAnalyticsProvider = deviceCapabilitiesAnalyticsProvider;
    this.sessionRepoProvider = sessionRepoProvider;
  }

  @Override
  public void injectMembers(TvEmailVerificationActivity instance) {
    // Base-class values go in before the activity's own field, so sessionRepo is the last field
    // set. Reusing the base injector's static methods keeps the knowledge of those four fields in
    // one place.
    TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModelProvider.get());
    TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
    TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, accessibilityEventDispatcherProvider.get());
    TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
    // This is the only setter defined in this class. If the base activity's injected fields
    // change, the four calls above and create's parameters must change to match.
    injectSessionRepo(instance, sessionRepoProvider.get());
  }

  public static MembersInjector<TvEmailVerificationActivity> create(
      Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider,
      Provider<SessionRepository> sessionRepoProvider) {
    return new TvEmailVerificationActivity_MembersInjector(drModeViewModelProvider, keyMapperProvider, accessibilityEventDispatcherProvider, deviceCapabilitiesAnalyticsProvider, sessionRepoProvider);
  }

  /**
   * Direct assignment with no null check. It can also be called outside injectMembers to set only
   * this field.
   */
  public static void injectSessionRepo(TvEmailVerificationActivity instance,
      SessionRepository sessionRepo) {
    instance.sessionRepo = sessionRepo;
  }
}
