/*
 * Fills the injectable fields of a SearchActivity from ten Dagger providers. injectMembers calls
 * get() on each provider and writes the result into the activity. The first four values go through
 * BaseActivity_MembersInjector's static helpers, because those fields belong to the base activity.
 * The other six go through this class's own static inject methods, which assign the activity's
 * fields directly. The providers are only stored when the injector is built, and each
 * injectMembers call asks them again, so whether two activities share an instance depends on how
 * each provider is scoped.
 */
package com.zalnono.f1.ui.browse.search;

import androidx.lifecycle.ViewModelProvider;

import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.browse.adapter.SearchPageContentAdapterFactory;
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory;
import com.zalnono.f1.utils.IdExtractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SearchAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<SearchPageContentAdapterFactory> contentAdapterFactoryProvider;

  private final Provider<IdExtractor> idExtractorProvider;

  private final Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs. The ten parameters are positional, and create passes them in this same
   * order.
   */
  public SearchActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SearchAnalyticsInteractor> analyticsInteractorProvider,
      Provider<SearchPageContentAdapterFactory> contentAdapterFactoryProvider,
      Provider<IdExtractor> idExtractorProvider,
      Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.contentAdapterFactoryProvider = contentAdapterFactoryProvider;
    this.idExtractorProvider = idExtractorProvider;
    this.watchLiveDialogFactoryProvider = watchLiveDialogFactoryProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list and order; it forwards the ten
   * providers unchanged and returns the injector as a plain MembersInjector.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SearchAnalyticsInteractor> analyticsInteractorProvider,
      Provider<SearchPageContentAdapterFactory> contentAdapterFactoryProvider,
      Provider<IdExtractor> idExtractorProvider,
      Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider) {
    return new SearchActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, dictionaryProvider, viewModelFactoryProvider, analyticsInteractorProvider, contentAdapterFactoryProvider, idExtractorProvider, watchLiveDialogFactoryProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // These four fields are declared on the base activity, so they are set through its injector's
    // static helpers instead of being assigned here.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // From here on, each value comes from its own provider and is passed to the matching static
    // helper below.
    injectDictionary(instance, dictionaryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    injectContentAdapterFactory(instance, contentAdapterFactoryProvider.get());
    injectIdExtractor(instance, idExtractorProvider.get());
    injectWatchLiveDialogFactory(instance, watchLiveDialogFactoryProvider.get());
  }

  /**
   * Each static helper sets exactly one field without needing a provider. A subclass's injector
   * can therefore reuse them, the same way this class reuses BaseActivity_MembersInjector's
   * helpers.
   */
  public static void injectDictionary(SearchActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectViewModelFactory(SearchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsInteractor(SearchActivity instance,
      SearchAnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }

  public static void injectContentAdapterFactory(SearchActivity instance,
      SearchPageContentAdapterFactory contentAdapterFactory) {
    instance.contentAdapterFactory = contentAdapterFactory;
  }

  public static void injectIdExtractor(SearchActivity instance, IdExtractor idExtractor) {
    instance.idExtractor = idExtractor;
  }

  public static void injectWatchLiveDialogFactory(SearchActivity instance,
      WatchLiveDialogFactory watchLiveDialogFactory) {
    instance.watchLiveDialogFactory = watchLiveDialogFactory;
  }
}
