/*
 * Lets Dagger build WallPageViewModel from nine dependencies. create wraps the nine providers in a
 * factory, which is the only way to get one because the constructor is private. get() then asks
 * each provider for a value and hands the values to newInstance, which calls the view model's
 * constructor in the same order. Whether two view models share a dependency depends on each
 * provider, since get() asks all of them afresh on every call.
 */
package com.zalnono.f1.ui.wallpage;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.ui.side_menu.SideMenuViewModel;
import com.zalnono.f1.utils.IdExtractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the wall page view model from the composer, account, side menu, entitlement, widget, id, analytics, config and dictionary dependencies.
 */
public final class WallPageViewModel_Factory implements Factory<WallPageViewModel> {
  /**
   * The nine providers are kept unread until get(), so no dependency is made when the factory is
   * built.
   */
  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<SideMenuViewModel> sideMenuViewModelProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider;

  private final Provider<IdExtractor> idExtractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Stores the providers only; nothing checks them for null, so a null one fails at the next
   * get().
   */
  private WallPageViewModel_Factory(Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<IdExtractor> idExtractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.sideMenuViewModelProvider = sideMenuViewModelProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.subscriptionWidgetUseCaseProvider = subscriptionWidgetUseCaseProvider;
    this.idExtractorProvider = idExtractorProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.configurationProvider = configurationProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public WallPageViewModel get() {
    // Each call builds a new WallPageViewModel and asks every provider once, in field order; a
    // provider that throws stops the build, and no view model is returned.
    return newInstance(composerUseCaseProvider.get(), authenticationUseCaseProvider.get(), sideMenuViewModelProvider.get(), entitlementUseCaseProvider.get(), subscriptionWidgetUseCaseProvider.get(), idExtractorProvider.get(), navigationAnalyticsInteractorProvider.get(), configurationProvider.get(), dictionaryProvider.get());
  }

  /**
   * Arguments go through to the private constructor in the same order.
   */
  public static WallPageViewModel_Factory create(Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<IdExtractor> idExtractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    return new WallPageViewModel_Factory(composerUseCaseProvider, authenticationUseCaseProvider, sideMenuViewModelProvider, entitlementUseCaseProvider, subscriptionWidgetUseCaseProvider, idExtractorProvider, navigationAnalyticsInteractorProvider, configurationProvider, dictionaryProvider);
  }

  /**
   * Builds the view model straight from values, without providers; get() relies on it after
   * unwrapping each provider.
   */
  public static WallPageViewModel newInstance(ComposerUseCase composerUseCase,
      AuthenticationUseCase authenticationUseCase,
      SideMenuViewModel sideMenuViewModel,
      EntitlementUseCase entitlementUseCase,
      SubscriptionWidgetUseCase subscriptionWidgetUseCase,
      IdExtractor idExtractor,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor,
      Configuration configuration,
      DictionaryRepo dictionary) {
    // The dependencies are handed over as given; this factory keeps none of them.
    return new WallPageViewModel(composerUseCase, authenticationUseCase, sideMenuViewModel, entitlementUseCase, subscriptionWidgetUseCase, idExtractor, navigationAnalyticsInteractor, configuration, dictionary);
  }
}
