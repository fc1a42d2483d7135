/*
 * Fills the injected fields of a TiledPlayerActivityTv that already exists, using Dagger. The ten
 * providers are stored by create. Each injectMembers call asks every provider for a value and
 * assigns it, first the four fields declared on the base activity through
 * BaseActivity_MembersInjector, then the six declared on the tiled player activity through this
 * class's static methods. Whether a call yields a new object or a shared one is decided by each
 * provider's binding, not by this class.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import androidx.lifecycle.ViewModelProvider;

import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.SubtitleSourceIndicatorHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger's MembersInjector is for objects that Dagger does not construct itself, and Android
 * builds activities that way.
 */
public final class TiledPlayerActivityTv_MembersInjector implements MembersInjector<TiledPlayerActivityTv> {
  /**
   * Each dependency is held as a provider, so nothing is resolved until injectMembers runs.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<TiledPlayerFactoryTv> playerFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TiledPlayerViewHolderFactoryTv> viewHolderFactoryProvider;

  private final Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<SubtitleSourceIndicatorHelper> subtitleSourceIndicatorHelperProvider;

  /**
   * Private, so instances come only from create, which takes the providers in the same order.
   */
  private TiledPlayerActivityTv_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<TiledPlayerFactoryTv> playerFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TiledPlayerViewHolderFactoryTv> viewHolderFactoryProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<SubtitleSourceIndicatorHelper> subtitleSourceIndicatorHelperProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.playerFactoryProvider = playerFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
    this.crashlyticsLogsInteractorProvider = crashlyticsLogsInteractorProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.subtitleSourceIndicatorHelperProvider = subtitleSourceIndicatorHelperProvider;
  }

  @Override
  public void injectMembers(TiledPlayerActivityTv instance) {
    // Supertype fields go first, following the class hierarchy, so base class members are set
    // before those of the subclass.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // These are the six subclass fields, each set by a static method below. They are plain
    // assignments, so none of them depends on another here.
    injectPlayerFactory(instance, playerFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewHolderFactory(instance, viewHolderFactoryProvider.get());
    injectCrashlyticsLogsInteractor(instance, crashlyticsLogsInteractorProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    // This is the last write. Once injectMembers returns, all ten fields hold values fetched from
    // their providers during this call.
    injectSubtitleSourceIndicatorHelper(instance, subtitleSourceIndicatorHelperProvider.get());
  }

  /**
   * Builds the injector without calling any provider; providers are called only in injectMembers.
   */
  public static MembersInjector<TiledPlayerActivityTv> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<TiledPlayerFactoryTv> playerFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TiledPlayerViewHolderFactoryTv> viewHolderFactoryProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<SubtitleSourceIndicatorHelper> subtitleSourceIndicatorHelperProvider) {
    return new TiledPlayerActivityTv_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, playerFactoryProvider, viewModelFactoryProvider, viewHolderFactoryProvider, crashlyticsLogsInteractorProvider, dictionaryProvider, subtitleSourceIndicatorHelperProvider);
  }

  /**
   * Each static inject method is a single field write with no other checks, so the activity field
   * it targets must be visible from this package rather than private.
   */
  public static void injectPlayerFactory(TiledPlayerActivityTv instance,
      TiledPlayerFactoryTv playerFactory) {
    // Overwrites any earlier value, so injecting a second time replaces the factory.
    instance.playerFactory = playerFactory;
  }

  public static void injectViewModelFactory(TiledPlayerActivityTv instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewHolderFactory(TiledPlayerActivityTv instance,
      TiledPlayerViewHolderFactoryTv viewHolderFactory) {
    instance.viewHolderFactory = viewHolderFactory;
  }

  public static void injectCrashlyticsLogsInteractor(TiledPlayerActivityTv instance,
      CrashlyticsLogsInteractor crashlyticsLogsInteractor) {
    instance.crashlyticsLogsInteractor = crashlyticsLogsInteractor;
  }

  /**
   * Calling one of these methods on its own sets only that field and leaves the others as they
   * were.
   */
  public static void injectDictionary(TiledPlayerActivityTv instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectSubtitleSourceIndicatorHelper(TiledPlayerActivityTv instance,
      SubtitleSourceIndicatorHelper subtitleSourceIndicatorHelper) {
    instance.subtitleSourceIndicatorHelper = subtitleSourceIndicatorHelper;
  }
}
