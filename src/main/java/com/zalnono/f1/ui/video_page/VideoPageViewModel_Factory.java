/*
 * Builds VideoPageViewModel objects for Dagger from seven dependencies: playback, side menu view
 * model, composer, dictionary, configuration, my-list use case and my-list analytics. create wraps
 * the seven providers. get resolves each once per call in that order and forwards them to
 * newInstance, which calls the view model constructor with the same argument order.
 */
package com.zalnono.f1.ui.video_page;

import com.zalnono.f1.analytics.interactors.MyListAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.ui.side_menu.SideMenuViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoPageViewModel_Factory implements Factory<VideoPageViewModel> {
  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<SideMenuViewModel> sideMenuViewModelProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<MyListUseCase> myListUseCaseProvider;

  private final Provider<MyListAnalyticsInteractor> myListAnalyticsProvider;

  /**
   * Private, so the factory is obtained only through create. The providers are held unresolved, so
   * building the factory triggers no dependency lookups.
   */
  private VideoPageViewModel_Factory(Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<Configuration> configurationProvider,
      Provider<MyListUseCase> myListUseCaseProvider,
      Provider<MyListAnalyticsInteractor> myListAnalyticsProvider) {
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.sideMenuViewModelProvider = sideMenuViewModelProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.configurationProvider = configurationProvider;
    this.myListUseCaseProvider = myListUseCaseProvider;
    this.myListAnalyticsProvider = myListAnalyticsProvider;
  }

  @Override
  public VideoPageViewModel get() {
    // Arguments are evaluated left to right, playback first and my-list analytics last. If one
    // provider throws, the later ones are never asked and no view model is built.
    return newInstance(playbackUseCaseProvider.get(), sideMenuViewModelProvider.get(), composerUseCaseProvider.get(), dictionaryProvider.get(), configurationProvider.get(), myListUseCaseProvider.get(), myListAnalyticsProvider.get());
  }

  /**
   * Each parameter type is distinct, so misordered providers fail to compile instead of wiring the
   * wrong dependency.
   */
  public static VideoPageViewModel_Factory create(
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<SideMenuViewModel> sideMenuViewModelProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<Configuration> configurationProvider,
      Provider<MyListUseCase> myListUseCaseProvider,
      Provider<MyListAnalyticsInteractor> myListAnalyticsProvider) {
    return new VideoPageViewModel_Factory(playbackUseCaseProvider, sideMenuViewModelProvider, composerUseCaseProvider, dictionaryProvider, configurationProvider, myListUseCaseProvider, myListAnalyticsProvider);
  }

  /**
   * Direct construction path used by get, and usable by callers that already hold all seven
   * dependencies. It adds no checks, so nulls reach the constructor unchanged.
   */
  public static VideoPageViewModel newInstance(PlaybackUseCase playbackUseCase,
      SideMenuViewModel sideMenuViewModel, ComposerUseCase composerUseCase,
      DictionaryRepo dictionary, Configuration configuration, MyListUseCase myListUseCase,
      MyListAnalyticsInteractor myListAnalytics) {
    return new VideoPageViewModel(playbackUseCase, sideMenuViewModel, composerUseCase, dictionary, configuration, myListUseCase, myListAnalytics);
  }
}
