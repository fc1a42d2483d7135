/*
 * Builds a fully wired LoginPresenter for Dagger from thirteen providers held by one factory.
 * Seven of them feed the presenter's constructor through newInstance. The other six fill fields
 * afterwards through the static setters of LoginPresenter_MembersInjector. Each get call asks
 * every provider for a value once and returns a fresh presenter, so nothing built by one call is
 * shared with the next unless a provider itself hands back the same object. Factories are made
 * only through create, because the constructor is private.
 */
package com.zalnono.f1.ui.login;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.config.ConfigurationLoader;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase;
import com.zalnono.f1.interactors.verify_email.IsVerifyReminderExceededUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.repository.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * The first seven providers, down to networkInspectorProvider, supply the constructor arguments
   * of LoginPresenter, in the order newInstance expects them.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<PasswordResetUseCase> passwordResetUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  /**
   * The last six providers, from here to detailsDeepLinkUseCaseProvider, supply values that are
   * assigned to presenter fields after construction rather than passed to the constructor, so 13
   * providers split as 7 plus 6.
   */
  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ConfigurationLoader> configurationLoaderProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Supplies an IsVerifyReminderExceededUseCase that ends up in the presenter's
   * shouldShowEmailReminder field.
   */
  private final Provider<IsVerifyReminderExceededUseCase> shouldShowEmailReminderProvider;

  private final Provider<DeepLinkUseCase> detailsDeepLinkUseCaseProvider;

  private LoginPresenter_Factory(Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PasswordResetUseCase> passwordResetUseCaseProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<Configuration> configurationProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IsVerifyReminderExceededUseCase> shouldShowEmailReminderProvider,
      Provider<DeepLinkUseCase> detailsDeepLinkUseCaseProvider) {
    // Providers are stored without checks; a null provider is only noticed when get calls it, as a
    // NullPointerException.
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.passwordResetUseCaseProvider = passwordResetUseCaseProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.verifyTriggerUseCaseProvider = verifyTriggerUseCaseProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.configurationProvider = configurationProvider;
    this.configurationLoaderProvider = configurationLoaderProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.shouldShowEmailReminderProvider = shouldShowEmailReminderProvider;
    this.detailsDeepLinkUseCaseProvider = detailsDeepLinkUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // Constructor injection must come first, because the field setters below need an existing
    // instance to write into.
    LoginPresenter instance = newInstance(authenticationUseCaseProvider.get(), passwordResetUseCaseProvider.get(), analyticsSenderProvider.get(), navigationAnalyticsInteractorProvider.get(), entitlementUseCaseProvider.get(), verifyTriggerUseCaseProvider.get(), networkInspectorProvider.get());
    // Field values are written in a fixed order, one provider call each; they do not depend on one
    // another, so the order only decides which provider runs first.
    LoginPresenter_MembersInjector.injectPurchaseAnalyticsInteractor(instance, purchaseAnalyticsInteractorProvider.get());
    LoginPresenter_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    LoginPresenter_MembersInjector.injectConfigurationLoader(instance, configurationLoaderProvider.get());
    LoginPresenter_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    LoginPresenter_MembersInjector.injectShouldShowEmailReminder(instance, shouldShowEmailReminderProvider.get());
    LoginPresenter_MembersInjector.injectDetailsDeepLinkUseCase(instance, detailsDeepLinkUseCaseProvider.get());
    // At this point all thirteen dependencies are in place, seven through the constructor and six
    // through fields.
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PasswordResetUseCase> passwordResetUseCaseProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<Configuration> configurationProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IsVerifyReminderExceededUseCase> shouldShowEmailReminderProvider,
      Provider<DeepLinkUseCase> detailsDeepLinkUseCaseProvider) {
    // Arguments are passed positionally, so swapping two providers of the same type here would
    // silently wire the wrong values.
    return new LoginPresenter_Factory(authenticationUseCaseProvider, passwordResetUseCaseProvider, analyticsSenderProvider, navigationAnalyticsInteractorProvider, entitlementUseCaseProvider, verifyTriggerUseCaseProvider, networkInspectorProvider, purchaseAnalyticsInteractorProvider, configurationProvider, configurationLoaderProvider, preferencesManagerProvider, shouldShowEmailReminderProvider, detailsDeepLinkUseCaseProvider);
  }

  /**
   * Builds a presenter from ready-made values but sets none of the six injected fields; a caller
   * using it directly must run LoginPresenter_MembersInjector afterwards, as get does.
   */
  public static LoginPresenter newInstance(AuthenticationUseCase authenticationUseCase,
      PasswordResetUseCase passwordResetUseCase, AnalyticsSender analyticsSender,
      NavigationAnalyticsInteractor navigationAnalitsicsInteractor,
      EntitlementUseCase entitlementUseCase, VerifyTriggerUseCase verifyTriggerUseCase,
      NetworkInspector networkInspector) {
    return new LoginPresenter(authenticationUseCase, passwordResetUseCase, analyticsSender, navigationAnalitsicsInteractor, entitlementUseCase, verifyTriggerUseCase, networkInspector);
  }
}
