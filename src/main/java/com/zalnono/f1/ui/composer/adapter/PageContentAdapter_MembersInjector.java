/*
 * Fills the imagesProvider and railsRepo fields of a PageContentAdapter from two javax.inject
 * Providers, setting the images provider first and then the repository. The static inject methods
 * assign the fields directly, so those fields must be visible from this package. Because the
 * methods take a PageContentAdapter, they also serve for subclasses.
 */
package com.zalnono.f1.ui.composer.adapter;

import com.zalnono.f1.dictionary.RailsRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageContentAdapter_MembersInjector implements MembersInjector<PageContentAdapter> {
  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<RailsRepo> railsRepoProvider;

  public PageContentAdapter_MembersInjector(Provider<ImagesProvider> imagesProvider,
      Provider<RailsRepo> railsRepoProvider) {
    this.imagesProvider = imagesProvider;
    this.railsRepoProvider = railsRepoProvider;
  }

  public static MembersInjector<PageContentAdapter> create(
      Provider<ImagesProvider> imagesProvider, Provider<RailsRepo> railsRepoProvider) {
    return new PageContentAdapter_MembersInjector(imagesProvider, railsRepoProvider);
  }

  @Override
  public void injectMembers(PageContentAdapter instance) {
    // Each call asks the Provider again, so whether the adapter gets a shared object or a new one
    // depends on how that Provider is bound.
    injectImagesProvider(instance, imagesProvider.get());
    injectRailsRepo(instance, railsRepoProvider.get());
  }

  public static void injectImagesProvider(PageContentAdapter instance,
      ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectRailsRepo(PageContentAdapter instance, RailsRepo railsRepo) {
    instance.railsRepo = railsRepo;
  }
}
