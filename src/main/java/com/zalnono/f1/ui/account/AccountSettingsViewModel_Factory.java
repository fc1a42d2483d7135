/*
 * Creates AccountSettingsViewModel instances for Dagger from eleven providers, one for each
 * constructor argument. create only stores the providers. Each get call resolves every provider in
 * parameter order and passes the results to newInstance, which calls the constructor directly.
 * Whether repeated get calls share dependency instances depends on how each provider is scoped,
 * not on this class.
 */
package com.zalnono.f1.ui.account;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SettingsAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.SettingsFooterLinkUseCaseTv;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCase;
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCase;
import com.zalnono.f1.interactors.subscription.SubscriptionSourceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the TV account settings view model from the language, account, entitlement, config, analytics, subscription source, multiview, audio and footer link dependencies.
 */
public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  /**
   * Each field holds a provider, not a value, so a dependency is looked up only when get runs.
   */
  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider;

  private final Provider<SettingsAnalyticsInteractor> settingsAnalyticsProvider;

  private final Provider<SubscriptionSourceUseCase> subscriptionSourceUseCaseProvider;

  private final Provider<MultiViewToggleUseCase> multiViewToggleUseCaseProvider;

  private final Provider<EnhancedAudioUseCase> enhancedAudioUseCaseProvider;

  private final Provider<SettingsFooterLinkUseCaseTv> footerLinksUseCaseProvider;

  /**
   * The application is supplied like any other dependency, through its own provider.
   */
  private final Provider<BaseApplication> applicationProvider;

  /**
   * Private, so instances come only from create; the parameter order mirrors the view model's
   * constructor and must stay in step with it.
   */
  private AccountSettingsViewModel_Factory(Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<SettingsAnalyticsInteractor> settingsAnalyticsProvider,
      Provider<SubscriptionSourceUseCase> subscriptionSourceUseCaseProvider,
      Provider<MultiViewToggleUseCase> multiViewToggleUseCaseProvider,
      Provider<EnhancedAudioUseCase> enhancedAudioUseCaseProvider,
      Provider<SettingsFooterLinkUseCaseTv> footerLinksUseCaseProvider,
      Provider<BaseApplication> applicationProvider) {
    // The constructor only stores the providers and resolves nothing.
    this.languageInfoProvider = languageInfoProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
    this.subscriptionSourceUseCaseProvider = subscriptionSourceUseCaseProvider;
    this.multiViewToggleUseCaseProvider = multiViewToggleUseCaseProvider;
    this.enhancedAudioUseCaseProvider = enhancedAudioUseCaseProvider;
    this.footerLinksUseCaseProvider = footerLinksUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call builds a new view model from freshly resolved providers; nothing is cached here.
   */
  @Override
  public AccountSettingsViewModel get() {
    // Providers are resolved left to right; if one throws, construction stops before the
    // constructor runs.
    return newInstance(languageInfoProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), configurationProvider.get(), navigationAnalyticsProvider.get(), settingsAnalyticsProvider.get(), subscriptionSourceUseCaseProvider.get(), multiViewToggleUseCaseProvider.get(), enhancedAudioUseCaseProvider.get(), footerLinksUseCaseProvider.get(), applicationProvider.get());
  }

  /**
   * Only wraps the providers, so no dependency is created until get is called.
   */
  public static AccountSettingsViewModel_Factory create(Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsProvider,
      Provider<SettingsAnalyticsInteractor> settingsAnalyticsProvider,
      Provider<SubscriptionSourceUseCase> subscriptionSourceUseCaseProvider,
      Provider<MultiViewToggleUseCase> multiViewToggleUseCaseProvider,
      Provider<EnhancedAudioUseCase> enhancedAudioUseCaseProvider,
      Provider<SettingsFooterLinkUseCaseTv> footerLinksUseCaseProvider,
      Provider<BaseApplication> applicationProvider) {
    return new AccountSettingsViewModel_Factory(languageInfoProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, configurationProvider, navigationAnalyticsProvider, settingsAnalyticsProvider, subscriptionSourceUseCaseProvider, multiViewToggleUseCaseProvider, enhancedAudioUseCaseProvider, footerLinksUseCaseProvider, applicationProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers; get
   * delegates here.
   */
  public static AccountSettingsViewModel newInstance(LanguageInfoProvider languageInfoProvider,
      AuthenticationUseCase authenticationUseCase,
      EntitlementUseCase entitlementUseCase,
      Configuration configuration,
      NavigationAnalyticsInteractor navigationAnalytics,
      SettingsAnalyticsInteractor settingsAnalytics,
      SubscriptionSourceUseCase subscriptionSourceUseCase,
      MultiViewToggleUseCase multiViewToggleUseCase,
      EnhancedAudioUseCase enhancedAudioUseCase,
      SettingsFooterLinkUseCaseTv footerLinksUseCase,
      BaseApplication application) {
    // A positional call: each argument maps to a constructor parameter by its order.
    return new AccountSettingsViewModel(languageInfoProvider, authenticationUseCase, entitlementUseCase, configuration, navigationAnalytics, settingsAnalytics, subscriptionSourceUseCase, multiViewToggleUseCase, enhancedAudioUseCase, footerLinksUseCase, application);
  }
}
