/*
 * Injects a TvDrModeActivity for Dagger with six provided values. Four of them go to
 * TvBaseActivity_MembersInjector's static inject methods: the DR-mode view model, the key mapper
 * provider, the keyboard accessibility dispatcher and the device-capabilities analytics. The
 * dictionary and fontProvider values are assigned by this class's own setters. create stores the
 * six providers, and injectMembers takes one value from each on every call.
 */
package com.zalnono.f1.ui.drmode;

import com.zalnono.f1.analytics.evnono.DeviceCapabilitiesAnalytics;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.TvBaseActivity_MembersInjector;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.input.KeyMapperProvider;
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvDrModeActivity_MembersInjector implements MembersInjector<TvDrModeActivity> {
  private final Provider<DrModeViewModel> drModeViewModelProvider;

  private final Provider<KeyMapperProvider> keyMapperProvider;

  private final Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider;

  private final Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private TvDrModeActivity_MembersInjector(Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    this.drModeViewModelProvider = drModeViewModelProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.accessibilityEventDispatcherProvider = accessibilityEventDispatcherProvider;
    this.deviceCapabilitiesAnalyticsProvider = deviceCapabilitiesAnalyticsProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public void injectMembers(TvDrModeActivity instance) {
    // The four values handled by TvBaseActivity_MembersInjector are set first and this class's own
    // two fields last. Each provider's get() runs just before its setter, so a failing provider
    // stops the sequence with the earlier fields already set.
    TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModelProvider.get());
    TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
    TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, accessibilityEventDispatcherProvider.get());
    TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFontProvider(instance, fontProvider.get());
  }

  /**
   * This is the only way to build this injector, because the constructor is private. The same six
   * providers are then reused for every activity it injects.
   */
  public static MembersInjector<TvDrModeActivity> create(
      Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider) {
    return new TvDrModeActivity_MembersInjector(drModeViewModelProvider, keyMapperProvider, accessibilityEventDispatcherProvider, deviceCapabilitiesAnalyticsProvider, dictionaryProvider, fontProvider);
  }

  public static void injectDictionary(TvDrModeActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * Like injectDictionary, this touches only the one field, so it can set the activity's
   * FontProvider without going through any provider.
   */
  public static void injectFontProvider(TvDrModeActivity instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }
}
