/*
 * Dagger members injector that sets fourteen dependencies on an existing NavigationPresenter. They
 * cover authentication, entitlement, composer, subscription widget and subscriptions, static text,
 * request building, error collection, configuration, billing, network inspection, location,
 * preferences and email-verify triggering. The constructor, or the static create wrapper, stores
 * one Provider per dependency. injectMembers asks each provider for a value once and passes it to
 * a matching public static inject method, which assigns one presenter field. Because those methods
 * are public, a single field can also be set without going through the providers.
 */
package com.zalnono.f1.ui.menu;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the final provider fields, so one injector can serve many presenters; each
 * injection calls every provider again.
 */
public final class NavigationPresenter_MembersInjector implements MembersInjector<NavigationPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  /**
   * The widget use case and the subscriptions use case of the same package are kept in separate
   * providers and fill distinct presenter fields.
   */
  private final Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider;

  private final Provider<StaticTextService> staticTextServiceProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ErrorCollector> errorCollectorProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Holds a Provider of BillingProvider; the field shares its name with the presenter field it
   * fills.
   */
  private final Provider<BillingProvider> billingProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Fills the presenter field verifyEmailTriggerUseCase, whose type is VerifyTriggerUseCase.
   */
  private final Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider;

  /**
   * Takes its arguments in the order of the fields and of injectMembers. Each is stored as given
   * with no null check, so a null provider only fails later, when injectMembers calls get on it.
   */
  public NavigationPresenter_MembersInjector(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ErrorCollector> errorCollectorProvider,
      Provider<Configuration> configurationProvider, Provider<BillingProvider> billingProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.subscriptionWidgetUseCaseProvider = subscriptionWidgetUseCaseProvider;
    this.staticTextServiceProvider = staticTextServiceProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.configurationProvider = configurationProvider;
    this.billingProvider = billingProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.verifyEmailTriggerUseCaseProvider = verifyEmailTriggerUseCaseProvider;
  }

  /**
   * Only forwards to the constructor, and returns the MembersInjector interface type rather than
   * this class.
   */
  public static MembersInjector<NavigationPresenter> create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ErrorCollector> errorCollectorProvider,
      Provider<Configuration> configurationProvider, Provider<BillingProvider> billingProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider) {
    return new NavigationPresenter_MembersInjector(authenticationUseCaseProvider, entitlementUseCaseProvider, composerUseCaseProvider, subscriptionWidgetUseCaseProvider, staticTextServiceProvider, requestFactoryProvider, errorCollectorProvider, configurationProvider, billingProvider, subscriptionsUseCaseProvider, networkInspectorProvider, locationUseCaseProvider, preferencesManagerProvider, verifyEmailTriggerUseCaseProvider);
  }

  @Override
  public void injectMembers(NavigationPresenter instance) {
    // Each provider's get runs exactly once per call, in field declaration order. If one throws,
    // the fields set before it keep their new values and those after it keep whatever they held.
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
    injectComposerUseCase(instance, composerUseCaseProvider.get());
    injectSubscriptionWidgetUseCase(instance, subscriptionWidgetUseCaseProvider.get());
    injectStaticTextService(instance, staticTextServiceProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectErrorCollector(instance, errorCollectorProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectBillingProvider(instance, billingProvider.get());
    injectSubscriptionsUseCase(instance, subscriptionsUseCaseProvider.get());
    injectNetworkInspector(instance, networkInspectorProvider.get());
    injectLocationUseCase(instance, locationUseCaseProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectVerifyEmailTriggerUseCase(instance, verifyEmailTriggerUseCaseProvider.get());
  }

  /**
   * Each static inject method assigns the value straight into the presenter field, so that field
   * must be visible in this package. A null argument sets the field to null.
   */
  public static void injectAuthenticationUseCase(NavigationPresenter instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectEntitlementUseCase(NavigationPresenter instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }

  public static void injectComposerUseCase(NavigationPresenter instance,
      ComposerUseCase composerUseCase) {
    instance.composerUseCase = composerUseCase;
  }

  public static void injectSubscriptionWidgetUseCase(NavigationPresenter instance,
      SubscriptionWidgetUseCase subscriptionWidgetUseCase) {
    instance.subscriptionWidgetUseCase = subscriptionWidgetUseCase;
  }

  public static void injectStaticTextService(NavigationPresenter instance,
      StaticTextService staticTextService) {
    instance.staticTextService = staticTextService;
  }

  public static void injectRequestFactory(NavigationPresenter instance,
      RequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectErrorCollector(NavigationPresenter instance,
      ErrorCollector errorCollector) {
    instance.errorCollector = errorCollector;
  }

  public static void injectConfiguration(NavigationPresenter instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  /**
   * Takes the BillingProvider value itself, not the Provider held in the field of the same name.
   */
  public static void injectBillingProvider(NavigationPresenter instance,
      BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }

  public static void injectSubscriptionsUseCase(NavigationPresenter instance,
      SubscriptionsUseCase subscriptionsUseCase) {
    instance.subscriptionsUseCase = subscriptionsUseCase;
  }

  public static void injectNetworkInspector(NavigationPresenter instance,
      NetworkInspector networkInspector) {
    instance.networkInspector = networkInspector;
  }

  public static void injectLocationUseCase(NavigationPresenter instance,
      LocationUseCase locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }

  public static void injectPreferencesManager(NavigationPresenter instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectVerifyEmailTriggerUseCase(NavigationPresenter instance,
      VerifyTriggerUseCase verifyEmailTriggerUseCase) {
    instance.verifyEmailTriggerUseCase = verifyEmailTriggerUseCase;
  }
}
