/*
 * Supplies a TvLoginActivity with its eight dependencies in two stages. The first four providers'
 * values go to fields declared for the base TV activity, written through
 * TvBaseActivity_MembersInjector's static setters. The next four go to the login activity's own
 * fields through the static setters defined here. Base fields are always written before the
 * activity's own ones within one injectMembers call.
 */
package com.zalnono.f1.ui.login;

import com.zalnono.f1.analytics.evnono.DeviceCapabilitiesAnalytics;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.ui.TvBaseActivity_MembersInjector;
import com.zalnono.f1.ui.drmode.DrModeViewModel;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.input.KeyMapperProvider;
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Instances come only from create, since the constructor is private.
 */
public final class TvLoginActivity_MembersInjector implements MembersInjector<TvLoginActivity> {
  /**
   * The first four providers, through deviceCapabilitiesAnalyticsProvider, serve fields of the
   * base activity, not of TvLoginActivity.
   */
  private final Provider<DrModeViewModel> drModeViewModelProvider;

  private final Provider<KeyMapperProvider> keyMapperProvider;

  private final Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider;

  private final Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider;

  /**
   * The activity receives its presenter through the TvLoginContract.Presenter type, so it depends
   * only on that contract type, whatever binding supplies the object.
   */
  private final Provider<TvLoginContract.Presenter> presenterProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<Configuration> configurationProvider;

  private TvLoginActivity_MembersInjector(Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider,
      Provider<TvLoginContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<Configuration> configurationProvider) {
    this.drModeViewModelProvider = drModeViewModelProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.accessibilityEventDispatcherProvider = accessibilityEventDispatcherProvider;
    this.deviceCapabilitiesAnalyticsProvider = deviceCapabilitiesAnalyticsProvider;
    this.presenterProvider = presenterProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<TvLoginActivity> create(
      Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider,
      Provider<TvLoginContract.Presenter> presenterProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<Configuration> configurationProvider) {
    return new TvLoginActivity_MembersInjector(drModeViewModelProvider, keyMapperProvider, accessibilityEventDispatcherProvider, deviceCapabilitiesAnalyticsProvider, presenterProvider, dictionaryProvider, fontProvider, configurationProvider);
  }

  @Override
  public void injectMembers(TvLoginActivity instance) {
    // Base-activity fields are filled first through their own injector's setters; this keeps the
    // base wiring in one place for every activity that extends it.
    TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModelProvider.get());
    TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
    TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, accessibilityEventDispatcherProvider.get());
    TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
    // From here on, the fields belong to TvLoginActivity itself; each provider is asked once per
    // call.
    injectPresenter(instance, presenterProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFont(instance, fontProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectPresenter(TvLoginActivity instance,
      TvLoginContract.Presenter presenter) {
    // Plain assignment with no null check; calling it again replaces the presenter the activity
    // holds.
    instance.presenter = presenter;
  }

  public static void injectDictionary(TvLoginActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFont(TvLoginActivity instance, FontProvider font) {
    instance.font = font;
  }

  public static void injectConfiguration(TvLoginActivity instance, Configuration configuration) {
    // Writes the activity's own configuration field; any Configuration the base activity may hold
    // is not set by this injector.
    instance.configuration = configuration;
  }
}
