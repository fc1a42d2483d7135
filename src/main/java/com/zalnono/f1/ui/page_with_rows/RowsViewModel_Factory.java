/*
 * Builds RowsViewModel objects for Dagger from thirteen providers. create stores the providers.
 * Every get call reads one value from each provider and hands all thirteen to newInstance, which
 * calls the RowsViewModel constructor directly. Because get builds a new view model on each call,
 * this factory adds no sharing of its own. Whether collaborators such as SideMenuViewModel are
 * shared across view models depends only on what their providers return. newInstance needs no
 * providers, so it can build a view model from plain values.
 */
package com.zalnono.f1.ui.page_with_rows;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.ui.side_menu.SideMenuViewModel;
import com.zalnono.f1.utils.IdExtractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * As a Dagger Factory, its get method is how it yields a RowsViewModel, and it yields a new one
 * each time.
 */
public final class RowsViewModel_Factory implements Factory<RowsViewModel> {
  /**
   * The thirteen provider fields are final and set once, so the factory cannot change after create
   * returns it.
   */
  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  /**
   * SideMenuViewModel comes in as an ordinary dependency, so the rows view model receives whatever
   * instance this provider yields, scoped or not.
   */
  private final Provider<SideMenuViewModel> sideMenuViewModelProvider;

  private final Provider<IdExtractor> idExtractorProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  /**
   * This name differs from the matching constructor parameter, videoPlayerAnalyticsInteractor;
   * only its position in the argument lists ties the two together.
   */
  private final Provider<VideoPlayerAnalyticsInteractor> videoAnalyticsProvider;

  private final Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<MyListUseCase> myListUseCaseProvider;

  /**
   * Private, so callers go through create; the thirteen parameters all have distinct types, so a
   * reordered call site fails to compile rather than mixing up collaborators.
   */
  private RowsViewModel_Factory(Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<IdExtractor> idExtractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoAnalyticsProvider,
      Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider,
      Provider<Configuration> configurationProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<MyListUseCase> myListUseCaseProvider) {
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.sideMenuViewModelProvider = sideMenuViewModelProvider;
    this.idExtractorProvider = idExtractorProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.videoAnalyticsProvider = videoAnalyticsProvider;
    this.searchAnalyticsInteractorProvider = searchAnalyticsInteractorProvider;
    this.configurationProvider = configurationProvider;
    this.subscriptionWidgetUseCaseProvider = subscriptionWidgetUseCaseProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.myListUseCaseProvider = myListUseCaseProvider;
  }

  @Override
  public RowsViewModel get() {
    // All thirteen providers are queried in constructor order on every call; if one throws, no
    // view model is built and the values already taken from earlier providers are dropped.
    return newInstance(composerUseCaseProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), sideMenuViewModelProvider.get(), idExtractorProvider.get(), navigationAnalyticsInteractorProvider.get(), videoAnalyticsProvider.get(), searchAnalyticsInteractorProvider.get(), configurationProvider.get(), subscriptionWidgetUseCaseProvider.get(), dictionaryProvider.get(), playbackUseCaseProvider.get(), myListUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call, so two create calls with the same providers give two
   * independent factories that both build fresh view models.
   */
  public static RowsViewModel_Factory create(Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<IdExtractor> idExtractorProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VideoPlayerAnalyticsInteractor> videoAnalyticsProvider,
      Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider,
      Provider<Configuration> configurationProvider,
      Provider<SubscriptionWidgetUseCase> subscriptionWidgetUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<MyListUseCase> myListUseCaseProvider) {
    return new RowsViewModel_Factory(composerUseCaseProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, sideMenuViewModelProvider, idExtractorProvider, navigationAnalyticsInteractorProvider, videoAnalyticsProvider, searchAnalyticsInteractorProvider, configurationProvider, subscriptionWidgetUseCaseProvider, dictionaryProvider, playbackUseCaseProvider, myListUseCaseProvider);
  }

  /**
   * Builds the view model from values already in hand, bypassing the providers; no argument is
   * checked here, so a null reaches the RowsViewModel constructor unchanged.
   */
  public static RowsViewModel newInstance(ComposerUseCase composerUseCase,
      AuthenticationUseCase authenticationUseCase, EntitlementUseCase entitlementUseCase,
      SideMenuViewModel sideMenuViewModel, IdExtractor idExtractor,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor,
      VideoPlayerAnalyticsInteractor videoPlayerAnalyticsInteractor,
      SearchAnalyticsInteractor searchAnalyticsInteractor, Configuration configuration,
      SubscriptionWidgetUseCase subscriptionWidgetUseCase, DictionaryRepo dictionaryRepo,
      PlaybackUseCase playbackUseCase, MyListUseCase myListUseCase) {
    // The argument order must match the RowsViewModel constructor, which takes the same thirteen
    // types in this sequence.
    return new RowsViewModel(composerUseCase, authenticationUseCase, entitlementUseCase, sideMenuViewModel, idExtractor, navigationAnalyticsInteractor, videoPlayerAnalyticsInteractor, searchAnalyticsInteractor, configuration, subscriptionWidgetUseCase, dictionaryRepo, playbackUseCase, myListUseCase);
  }
}
