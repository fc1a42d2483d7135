/*
 * Holds one Dagger Provider for each of the fourteen dependencies a BrowseActivity needs, and when
 * injectMembers runs it asks each provider for a value and writes that value into the activity.
 * The first four values are handed to TvBaseActivity_MembersInjector's static setters, and the
 * other ten go through the static setters declared here, which assign the activity's fields
 * directly. The constructor is private, so instances come only from create. The providers are only
 * stored there and are reused for every activity passed to injectMembers, so no dependency is
 * resolved until injection actually happens.
 */
package com.zalnono.f1.ui.main_browse;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.evnono.DeviceCapabilitiesAnalytics;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.ui.TvBaseActivity_MembersInjector;
import com.zalnono.f1.ui.drmode.DrModeViewModel;
import com.zalnono.f1.ui.input.KeyMapperProvider;
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher;
import com.zalnono.f1.ui.side_menu.SideMenuViewModel;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Implements Dagger's MembersInjector, so the activity receives its dependencies after it has been
 * constructed rather than through constructor arguments.
 */
public final class BrowseActivity_MembersInjector implements MembersInjector<BrowseActivity> {
  /**
   * Each field is kept untouched for the life of the injector; nothing here calls get until
   * injectMembers runs.
   */
  private final Provider<DrModeViewModel> drModeViewModelProvider;

  private final Provider<KeyMapperProvider> keyMapperProvider;

  private final Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider;

  private final Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider;

  private final Provider<SideMenuViewModel> sideMenuViewModelProvider;

  private final Provider<SubscriptionWidgetViewModel> subscriptionWidgetViewModelProvider;

  private final Provider<BrowseViewModel> browseViewModelProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  /**
   * Only stores the providers without calling them, so building the injector never triggers
   * creation of any view model or use case.
   */
  private BrowseActivity_MembersInjector(Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<SubscriptionWidgetViewModel> subscriptionWidgetViewModelProvider,
      Provider<BrowseViewModel> browseViewModelProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    // Parameters are assigned one-to-one by name; since every Provider has a different type
    // argument, passing two of them in swapped order fails to compile rather than injecting the
    // wrong object.
    this.drModeViewModelProvider = drModeViewModelProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.accessibilityEventDispatcherProvider = accessibilityEventDispatcherProvider;
    this.deviceCapabilitiesAnalyticsProvider = deviceCapabilitiesAnalyticsProvider;
    this.sideMenuViewModelProvider = sideMenuViewModelProvider;
    this.subscriptionWidgetViewModelProvider = subscriptionWidgetViewModelProvider;
    this.browseViewModelProvider = browseViewModelProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.maintenanceModeUseCaseProvider = maintenanceModeUseCaseProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.verifyTriggerUseCaseProvider = verifyTriggerUseCaseProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  /**
   * Static entry point used to build the injector; the parameter order here must match the private
   * constructor's order exactly.
   */
  public static MembersInjector<BrowseActivity> create(
      Provider<DrModeViewModel> drModeViewModelProvider,
      Provider<KeyMapperProvider> keyMapperProvider,
      Provider<KeyboardAccessibilityEventDispatcher> accessibilityEventDispatcherProvider,
      Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<SubscriptionWidgetViewModel> subscriptionWidgetViewModelProvider,
      Provider<BrowseViewModel> browseViewModelProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider) {
    return new BrowseActivity_MembersInjector(drModeViewModelProvider, keyMapperProvider, accessibilityEventDispatcherProvider, deviceCapabilitiesAnalyticsProvider, sideMenuViewModelProvider, subscriptionWidgetViewModelProvider, browseViewModelProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, locationUseCaseProvider, maintenanceModeUseCaseProvider, dictionaryProvider, verifyTriggerUseCaseProvider, navigationAnalyticsProvider);
  }

  /**
   * May be called once per activity instance; each call asks every provider again, so the values
   * are whatever the providers hand out at that moment.
   */
  @Override
  public void injectMembers(BrowseActivity instance) {
    // Base-type members are filled first, then BrowseActivity's own; if any provider's get throws,
    // the fields after it in this sequence are left unset.
    TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModelProvider.get());
    // Same pattern for the key mapper: the value comes from the stored provider and is written by
    // the base injector's setter.
    TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
    TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, accessibilityEventDispatcherProvider.get());
    TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
    // From here on each value goes through this class's own static setter rather than
    // TvBaseActivity_MembersInjector.
    injectSideMenuViewModel(instance, sideMenuViewModelProvider.get());
    injectSubscriptionWidgetViewModel(instance, subscriptionWidgetViewModelProvider.get());
    injectBrowseViewModel(instance, browseViewModelProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
    injectLocationUseCase(instance, locationUseCaseProvider.get());
    injectMaintenanceModeUseCase(instance, maintenanceModeUseCaseProvider.get());
    // The DictionaryRepo comes from dictionaryProvider and ends up in the activity field named
    // dictionary.
    injectDictionary(instance, dictionaryProvider.get());
    injectVerifyTriggerUseCase(instance, verifyTriggerUseCaseProvider.get());
    // Navigation analytics is the last dependency written, so it is set only after every other
    // provider has returned successfully.
    injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
  }

  /**
   * Each static setter writes one field with no checks, so a null argument is stored as-is; they
   * also let a caller that already holds a value set a single field without building an injector.
   */
  public static void injectSideMenuViewModel(BrowseActivity instance,
      SideMenuViewModel sideMenuViewModel) {
    instance.sideMenuViewModel = sideMenuViewModel;
  }

  public static void injectSubscriptionWidgetViewModel(BrowseActivity instance,
      SubscriptionWidgetViewModel subscriptionWidgetViewModel) {
    instance.subscriptionWidgetViewModel = subscriptionWidgetViewModel;
  }

  /**
   * The activity's browseViewModel field receives whatever instance the BrowseViewModel provider
   * returned, for example one built by BrowseViewModel_Factory.
   */
  public static void injectBrowseViewModel(BrowseActivity instance,
      BrowseViewModel browseViewModel) {
    instance.browseViewModel = browseViewModel;
  }

  public static void injectAuthenticationUseCase(BrowseActivity instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectEntitlementUseCase(BrowseActivity instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }

  public static void injectLocationUseCase(BrowseActivity instance,
      LocationUseCase locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }

  public static void injectMaintenanceModeUseCase(BrowseActivity instance,
      MaintenanceModeUseCase maintenanceModeUseCase) {
    instance.maintenanceModeUseCase = maintenanceModeUseCase;
  }

  /**
   * Unlike its siblings, the parameter name matches the activity field dictionary rather than the
   * DictionaryRepo type name.
   */
  public static void injectDictionary(BrowseActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectVerifyTriggerUseCase(BrowseActivity instance,
      VerifyTriggerUseCase verifyTriggerUseCase) {
    instance.verifyTriggerUseCase = verifyTriggerUseCase;
  }

  /**
   * Writes the navigation analytics interactor the activity uses; it is the same field name used
   * by the call in injectMembers above.
   */
  public static void injectNavigationAnalytics(BrowseActivity instance,
      NavigationAnalyticsInteractor navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }
}
