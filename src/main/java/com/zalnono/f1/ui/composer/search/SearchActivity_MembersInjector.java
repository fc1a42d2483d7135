/*
 * Fills the dependency fields of a SearchActivity from nine stored providers. injectMembers asks
 * each provider for one value and assigns it. The four fields that belong to the base activity go
 * through BaseActivity_MembersInjector, and the five search-screen fields go through the static
 * setters of this class. The providers are fixed once, by the constructor or by create. Nothing is
 * resolved until injectMembers runs, so whether the activity shares instances with other objects
 * depends only on the providers. The static setters can also be called alone to replace a single
 * field.
 */
package com.zalnono.f1.ui.composer.search;

import androidx.lifecycle.ViewModelProvider;

import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.composer.adapter.SearchPageContentAdapterFactory;
import com.zalnono.f1.utils.IdExtractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Each field holds a provider rather than a value; get() is called on these only inside
   * injectMembers.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SearchAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<SearchPageContentAdapterFactory> contentAdapterFactoryProvider;

  private final Provider<IdExtractor> idExtractorProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector resolves no
   * dependency.
   */
  public SearchActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SearchAnalyticsInteractor> analyticsInteractorProvider,
      Provider<SearchPageContentAdapterFactory> contentAdapterFactoryProvider,
      Provider<IdExtractor> idExtractorProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.contentAdapterFactoryProvider = contentAdapterFactoryProvider;
    this.idExtractorProvider = idExtractorProvider;
  }

  /**
   * Static equivalent of the constructor; it returns the MembersInjector interface type, so
   * callers need not name this class.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SearchAnalyticsInteractor> analyticsInteractorProvider,
      Provider<SearchPageContentAdapterFactory> contentAdapterFactoryProvider,
      Provider<IdExtractor> idExtractorProvider) {
    return new SearchActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, dictionaryProvider, viewModelFactoryProvider, analyticsInteractorProvider, contentAdapterFactoryProvider, idExtractorProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Base-activity fields are filled first, then the search fields. Each provider is asked once
    // per call, so injecting the same activity twice may hand it new instances, depending on the
    // provider.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    injectContentAdapterFactory(instance, contentAdapterFactoryProvider.get());
    injectIdExtractor(instance, idExtractorProvider.get());
  }

  /**
   * Writes the field directly, so SearchActivity.dictionary must be visible from this package and
   * cannot be private; the same holds for the fields set by the four setters below.
   */
  public static void injectDictionary(SearchActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectViewModelFactory(SearchActivity instance, ViewModelProvider.Factory viewModelFactory) {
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
}
