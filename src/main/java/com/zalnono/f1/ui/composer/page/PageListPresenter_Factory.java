/*
 * Builds PageListPresenter for Dagger. get() takes one value from each of nine providers, passes
 * seven of them to the constructor, then sets idExtractor and locationUseCase through the members
 * injector before returning. Because field injection happens inside get(), a caller never receives
 * a presenter whose loadPage would read an unset locationUseCase. create() is the static way to
 * obtain the factory, and newInstance() only runs the constructor, leaving the two injected fields
 * unset.
 */
package com.zalnono.f1.ui.composer.page;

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

public final class PageListPresenter_Factory implements Factory<PageListPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<MyListUseCase> myListUseCaseProvider;

  private final Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsProvider;

  private final Provider<IdExtractor> idExtractorProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  /**
   * Stores the providers without calling them; no dependency is fetched until get().
   */
  public PageListPresenter_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<MyListUseCase> myListUseCaseProvider,
      Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsProvider,
      Provider<IdExtractor> idExtractorProvider, Provider<LocationUseCase> locationUseCaseProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.myListUseCaseProvider = myListUseCaseProvider;
    this.playerAnalyticsProvider = playerAnalyticsProvider;
    this.idExtractorProvider = idExtractorProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public PageListPresenter get() {
    // A new presenter is constructed on every get() call; nothing here caches an instance.
    PageListPresenter instance =
        newInstance(
            authenticationUseCaseProvider.get(),
            entitlementUseCaseProvider.get(),
            composerUseCaseProvider.get(),
            navigationAnalyticsInteractorProvider.get(),
            networkInspectorProvider.get(),
            myListUseCaseProvider.get(),
            playerAnalyticsProvider.get());
    // Fills the two fields the constructor does not take, before the presenter is handed out.
    PageListPresenter_MembersInjector.injectIdExtractor(instance, idExtractorProvider.get());
    PageListPresenter_MembersInjector.injectLocationUseCase(instance, locationUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that simply wraps the nine providers in a new factory.
   */
  public static PageListPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<MyListUseCase> myListUseCaseProvider,
      Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsProvider,
      Provider<IdExtractor> idExtractorProvider, Provider<LocationUseCase> locationUseCaseProvider) {
    return new PageListPresenter_Factory(
        authenticationUseCaseProvider,
        entitlementUseCaseProvider,
        composerUseCaseProvider,
        navigationAnalyticsInteractorProvider,
        networkInspectorProvider,
        myListUseCaseProvider,
        playerAnalyticsProvider,
        idExtractorProvider,
        locationUseCaseProvider);
  }

  /**
   * Takes only the seven constructor dependencies; callers must set idExtractor and
   * locationUseCase themselves before calling loadPage.
   */
  public static PageListPresenter newInstance(AuthenticationUseCase authenticationUseCase,
      EntitlementUseCase entitlementUseCase, ComposerUseCase composerUseCase,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor,
      NetworkInspector networkInspector, MyListUseCase myListUseCase,
      VideoPlayerAnalyticsInteractor playerAnalytics) {
    return new PageListPresenter(
        authenticationUseCase,
        entitlementUseCase,
        composerUseCase,
        navigationAnalyticsInteractor,
        networkInspector,
        myListUseCase,
        playerAnalytics);
  }
}
