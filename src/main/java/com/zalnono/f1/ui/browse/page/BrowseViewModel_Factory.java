/*
 * Dagger factory that builds BrowseViewModel instances. The constructor stores nine providers, one
 * per constructor dependency of the view model. Each get call pulls a value from every provider
 * and passes them in a fixed order to newInstance, which calls the BrowseViewModel constructor, so
 * every call yields a new view model. create and newInstance are static entry points used when a
 * provider object or a direct construction is wanted.
 */
package com.zalnono.f1.ui.browse.page;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.utils.IdExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseViewModel_Factory implements Factory<BrowseViewModel> {
  /**
   * Providers are resolved only inside get, so dependencies are looked up again for each new view
   * model.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<MyListUseCase> myListUseCaseProvider;

  private final Provider<IdExtractor> idExtractorProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsProvider;

  /**
   * The constructor only stores providers; no dependency is created here.
   */
  public BrowseViewModel_Factory(Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<MyListUseCase> myListUseCaseProvider, Provider<IdExtractor> idExtractorProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.myListUseCaseProvider = myListUseCaseProvider;
    this.idExtractorProvider = idExtractorProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.playerAnalyticsProvider = playerAnalyticsProvider;
  }

  /**
   * Builds a new BrowseViewModel on every call, resolving all nine providers first.
   */
  @Override
  public BrowseViewModel get() {
    return newInstance(authenticationUseCaseProvider.get(), composerUseCaseProvider.get(), navigationAnalyticsInteractorProvider.get(), networkInspectorProvider.get(), myListUseCaseProvider.get(), idExtractorProvider.get(), entitlementUseCaseProvider.get(), locationUseCaseProvider.get(), playerAnalyticsProvider.get());
  }

  /**
   * Parameters follow the constructor's order; each has a distinct type, so a mismatched order
   * fails to compile.
   */
  public static BrowseViewModel_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<MyListUseCase> myListUseCaseProvider, Provider<IdExtractor> idExtractorProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsProvider) {
    return new BrowseViewModel_Factory(authenticationUseCaseProvider, composerUseCaseProvider, navigationAnalyticsInteractorProvider, networkInspectorProvider, myListUseCaseProvider, idExtractorProvider, entitlementUseCaseProvider, locationUseCaseProvider, playerAnalyticsProvider);
  }

  /**
   * Argument order matches the BrowseViewModel constructor; changing that constructor's parameters
   * requires this method and get to change with it.
   */
  public static BrowseViewModel newInstance(AuthenticationUseCase auc, ComposerUseCase cuc,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor, NetworkInspector inspector,
      MyListUseCase mluc, IdExtractor extractor, EntitlementUseCase euc, LocationUseCase luc,
      VideoPlayerAnalyticsInteractor videoPlayerAnalyticsInteractor) {
    // Plain constructor call with no caching, so callers that need a single view model must keep
    // the returned instance.
    return new BrowseViewModel(auc, cuc, navigationAnalyticsInteractor, inspector, mluc, extractor, euc, luc, videoPlayerAnalyticsInteractor);
  }
}
