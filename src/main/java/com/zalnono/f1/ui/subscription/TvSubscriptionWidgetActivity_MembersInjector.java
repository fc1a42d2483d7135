/*
 * Sets the eight injected members of an existing TvSubscriptionWidgetActivity from Providers
 * captured by create. injectMembers first writes four members through the static setters of
 * TvBaseActivity_MembersInjector: DrModeViewModel, key mapper, accessibility dispatcher and
 * device-capabilities analytics. It then writes the four handled here: widget view model,
 * dictionary, maintenance mode use case and presenter. Each Provider is asked once per call, in
 * that order, and a Provider that throws leaves the later members unassigned by that call. The
 * static setters in this class cover only the last four members.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.analytics.evnono.DeviceCapabilitiesAnalytics;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.ui.TvBaseActivity_MembersInjector;
import com.zalnono.f1.ui.drmode.DrModeViewModel;
import com.zalnono.f1.ui.input.KeyMapperProvider;
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher;
import com.zalnono.f1.ui.subscription.presenter.TvSubscriptionActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TvSubscriptionWidgetActivity_MembersInjector implements MembersInjector<TvSubscriptionWidgetActivity> {
  /**
   * This and the next three Providers feed members set through TvBaseActivity_MembersInjector, not
   * through setters in this class.
   */
  private final Provider<DrModeViewModel> drModeViewModelProvider;

  private final Provider<KeyMapperProvider> keyMapperProvider;

  private final Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider;

  private final Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider;

  /**
   * From here on, the Providers feed fields written by this class's own static setters.
   */
  private final Provider<SubscriptionWidgetViewModel> subscriptionWidgetViewModelProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider;

  private final Provider<TvSubscriptionActivityPresenter> presenterProvider;

  /**
   * Private, so create is the only entry point. Providers are stored rather than values, so each
   * injection calls get() on them again.
   */
  private TvSubscriptionWidgetActivity_MembersInjector(
      Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider,
      Provider<SubscriptionWidgetViewModel> subscriptionWidgetViewModelProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider,
      Provider<TvSubscriptionActivityPresenter> presenterProvider) {
    this.drModeViewModelProvider = drModeViewModelProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.accessibilityEventDispatcherProvider = accessibilityEventDispatcherProvider;
    this.deviceCapabilitiesAnalyticsProvider = deviceCapabilitiesAnalyticsProvider;
    this.subscriptionWidgetViewModelProvider = subscriptionWidgetViewModelProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.maintenanceModeUseCaseProvider = maintenanceModeUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TvSubscriptionWidgetActivity instance) {
    // The four shared members are written before the ones specific to this activity. Changing this
    // order changes which fields are already set if a later Provider throws.
    TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModelProvider.get());
    TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
    TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, accessibilityEventDispatcherProvider.get());
    TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
    // Values are assigned exactly as returned, with no null check.
    injectSubscriptionWidgetViewModel(instance, subscriptionWidgetViewModelProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectMaintenanceModeUseCase(instance, maintenanceModeUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Parameters follow the constructor's order, with the four shared-member Providers first; all
   * lists here are positional, so adding a dependency means updating each one.
   */
  public static MembersInjector<TvSubscriptionWidgetActivity> create(
      Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider,
      Provider<SubscriptionWidgetViewModel> subscriptionWidgetViewModelProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider,
      Provider<TvSubscriptionActivityPresenter> presenterProvider) {
    return new TvSubscriptionWidgetActivity_MembersInjector(drModeViewModelProvider, keyMapperProvider, accessibilityEventDispatcherProvider, deviceCapabilitiesAnalyticsProvider, subscriptionWidgetViewModelProvider, dictionaryProvider, maintenanceModeUseCaseProvider, presenterProvider);
  }

  /**
   * A direct field write; the field must remain accessible from this package for this to compile.
   */
  public static void injectSubscriptionWidgetViewModel(
      TvSubscriptionWidgetActivity instance,
      SubscriptionWidgetViewModel subscriptionWidgetViewModel) {
    instance.subscriptionWidgetViewModel = subscriptionWidgetViewModel;
  }

  public static void injectDictionary(TvSubscriptionWidgetActivity instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectMaintenanceModeUseCase(TvSubscriptionWidgetActivity instance,
      MaintenanceModeUseCase maintenanceModeUseCase) {
    instance.maintenanceModeUseCase = maintenanceModeUseCase;
  }

  /**
   * The presenter is the last value fetched, so it is assigned only after the other seven
   * Providers have returned without error.
   */
  public static void injectPresenter(TvSubscriptionWidgetActivity instance,
      TvSubscriptionActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
