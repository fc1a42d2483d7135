/*
 * Fills a SearchPageContentAdapter with an images provider, a rails repository and a search
 * repository taken from three Providers. The first two go through the static methods of
 * PageContentAdapter_MembersInjector, which accept the instance as a PageContentAdapter, so those
 * inherited fields are set exactly as for the base adapter. Only searchRepo is assigned by this
 * class's own method.
 */
package com.zalnono.f1.ui.composer.adapter;

import com.zalnono.f1.dictionary.RailsRepo;
import com.zalnono.f1.dictionary.SearchRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchPageContentAdapter_MembersInjector implements MembersInjector<SearchPageContentAdapter> {
  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<RailsRepo> railsRepoProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  public SearchPageContentAdapter_MembersInjector(Provider<ImagesProvider> imagesProvider,
      Provider<RailsRepo> railsRepoProvider, Provider<SearchRepo> searchRepoProvider) {
    this.imagesProvider = imagesProvider;
    this.railsRepoProvider = railsRepoProvider;
    this.searchRepoProvider = searchRepoProvider;
  }

  public static MembersInjector<SearchPageContentAdapter> create(
      Provider<ImagesProvider> imagesProvider, Provider<RailsRepo> railsRepoProvider,
      Provider<SearchRepo> searchRepoProvider) {
    return new SearchPageContentAdapter_MembersInjector(imagesProvider, railsRepoProvider, searchRepoProvider);
  }

  @Override
  public void injectMembers(SearchPageContentAdapter instance) {
    // The order matches the base injector, with images before rails and the search repository set
    // last. No step reads a field set by another, so the order matters only if a Provider's get
    // has side effects.
    PageContentAdapter_MembersInjector.injectImagesProvider(instance, imagesProvider.get());
    PageContentAdapter_MembersInjector.injectRailsRepo(instance, railsRepoProvider.get());
    injectSearchRepo(instance, searchRepoProvider.get());
  }

  public static void injectSearchRepo(SearchPageContentAdapter instance, SearchRepo searchRepo) {
    instance.searchRepo = searchRepo;
  }
}
