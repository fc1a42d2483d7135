/*
 * Builds NavigationPresenter instances from seventeen providers of its dependencies. create wraps
 * the providers through a private constructor. get() resolves each provider in parameter order and
 * passes the values to newInstance, which calls the presenter's constructor in that same order.
 * Every get() call constructs a new presenter and asks every provider again, so any sharing of the
 * presenter or its dependencies comes from the provider bindings rather than from this class.
 * newInstance is public and static, so a presenter can also be built from ready objects without
 * any providers.
 */
package com.zalnono.f1.ui.menu;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.billing.RestorePurchaseUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCaseFactory;
import com.zalnono.f1.repository.NotificationPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * All fields are final and assigned once, so repeated get() calls from several places never change
 * the factory's own state.
 */
public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider;

  private final Provider<ErrorCollector> errorCollectorProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Holds a Provider whose get() yields the BillingProvider value passed as the seventh presenter
   * argument.
   */
  private final Provider<BillingProvider> billingProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  /**
   * Two related dependencies travel separately: this provider yields a ready VerifyTriggerUseCase,
   * while verifyTriggerFactoryProvider yields a VerifyTriggerUseCaseFactory, and both reach the
   * presenter's constructor.
   */
  private final Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider;

  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  private final Provider<VerifyTriggerUseCaseFactory> verifyTriggerFactoryProvider;

  private final Provider<NotificationPreferencesManager> notificationPrefsProvider;

  private final Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider;

  private final Provider<NextBestActionUseCase> nextBestActionUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<SyndicationDetectionUseCase> syndicationDetectionUseCaseProvider;

  /**
   * Assigns each provider to its field by position; create passes them in this same order, and all
   * seventeen declared types differ, which makes a misplaced argument easy to spot.
   */
  private NavigationPresenter_Factory(Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<EntitlementUseCase> entitlementUseCaseProvider, Provider<ComposerUseCase> composerUseCaseProvider, Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider, Provider<ErrorCollector> errorCollectorProvider, Provider<Configuration> configurationProvider, Provider<BillingProvider> billingProvider, Provider<NetworkInspector> networkInspectorProvider, Provider<LocationUseCase> locationUseCaseProvider, Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider, Provider<DeepLinkUseCase> deepLinkUseCaseProvider, Provider<VerifyTriggerUseCaseFactory> verifyTriggerFactoryProvider, Provider<NotificationPreferencesManager> notificationPrefsProvider, Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider, Provider<NextBestActionUseCase> nextBestActionUseCaseProvider, Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider, Provider<SyndicationDetectionUseCase> syndicationDetectionUseCaseProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.subscriptionWidgetUseCaseProvider = subscriptionWidgetUseCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.configurationProvider = configurationProvider;
    this.billingProvider = billingProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.verifyEmailTriggerUseCaseProvider = verifyEmailTriggerUseCaseProvider;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
    this.verifyTriggerFactoryProvider = verifyTriggerFactoryProvider;
    this.notificationPrefsProvider = notificationPrefsProvider;
    this.restorePurchaseUseCaseProvider = restorePurchaseUseCaseProvider;
    this.nextBestActionUseCaseProvider = nextBestActionUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.syndicationDetectionUseCaseProvider = syndicationDetectionUseCaseProvider;
  }

  @Override
  public NavigationPresenter get() {
    return newInstance(authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), composerUseCaseProvider.get(), subscriptionWidgetUseCaseProvider.get(), errorCollectorProvider.get(), configurationProvider.get(), billingProvider.get(), networkInspectorProvider.get(), locationUseCaseProvider.get(), verifyEmailTriggerUseCaseProvider.get(), deepLinkUseCaseProvider.get(), verifyTriggerFactoryProvider.get(), notificationPrefsProvider.get(), restorePurchaseUseCaseProvider.get(), nextBestActionUseCaseProvider.get(), upgradeStatusUseCaseProvider.get(), syndicationDetectionUseCaseProvider.get());
  }

  /**
   * The constructor is private, so this is the only way shown to build the factory; each call
   * returns a new factory and keeps no registry of earlier ones.
   */
  public static NavigationPresenter_Factory create(Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<EntitlementUseCase> entitlementUseCaseProvider, Provider<ComposerUseCase> composerUseCaseProvider, Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider, Provider<ErrorCollector> errorCollectorProvider, Provider<Configuration> configurationProvider, Provider<BillingProvider> billingProvider, Provider<NetworkInspector> networkInspectorProvider, Provider<LocationUseCase> locationUseCaseProvider, Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider, Provider<DeepLinkUseCase> deepLinkUseCaseProvider, Provider<VerifyTriggerUseCaseFactory> verifyTriggerFactoryProvider, Provider<NotificationPreferencesManager> notificationPrefsProvider, Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider, Provider<NextBestActionUseCase> nextBestActionUseCaseProvider, Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider, Provider<SyndicationDetectionUseCase> syndicationDetectionUseCaseProvider) {
    return new NavigationPresenter_Factory(authenticationUseCaseProvider, entitlementUseCaseProvider, composerUseCaseProvider, subscriptionWidgetUseCaseProvider, errorCollectorProvider, configurationProvider, billingProvider, networkInspectorProvider, locationUseCaseProvider, verifyEmailTriggerUseCaseProvider, deepLinkUseCaseProvider, verifyTriggerFactoryProvider, notificationPrefsProvider, restorePurchaseUseCaseProvider, nextBestActionUseCaseProvider, upgradeStatusUseCaseProvider, syndicationDetectionUseCaseProvider);
  }

  /**
   * Constructs the presenter directly from already resolved objects and adds no checks, so null
   * arguments reach the NavigationPresenter constructor unchanged.
   */
  public static NavigationPresenter newInstance(AuthenticationUseCase authenticationUseCase,
      EntitlementUseCase entitlementUseCase, ComposerUseCase composerUseCase,
      SubscriptionWidgetUseCase subscriptionWidgetUseCase, ErrorCollector errorCollector,
      Configuration configuration, BillingProvider billingProvider,
      NetworkInspector networkInspector, LocationUseCase locationUseCase,
      VerifyTriggerUseCase verifyEmailTriggerUseCase, DeepLinkUseCase deepLinkUseCase,
      VerifyTriggerUseCaseFactory verifyTriggerFactory,
      NotificationPreferencesManager notificationPrefs,
      RestorePurchaseUseCase restorePurchaseUseCase, NextBestActionUseCase nextBestActionUseCase,
      UpgradeStatusUseCase upgradeStatusUseCase,
      SyndicationDetectionUseCase syndicationDetectionUseCase) {
    // This is the single place where the constructor's argument order is written out, and it is
    // reached both from get() and from direct calls to newInstance.
    return new NavigationPresenter(authenticationUseCase, entitlementUseCase, composerUseCase, subscriptionWidgetUseCase, errorCollector, configuration, billingProvider, networkInspector, locationUseCase, verifyEmailTriggerUseCase, deepLinkUseCase, verifyTriggerFactory, notificationPrefs, restorePurchaseUseCase, nextBestActionUseCase, upgradeStatusUseCase, syndicationDetectionUseCase);
  }
}
