/*
 * Sets the images provider, rails repository and configuration fields on an existing
 * GrandPrixBannerViewHolder. The three providers are stored at construction and are read only when
 * injectMembers runs. That call pulls one value from each provider and hands it to the matching
 * static setter.
 */
package com.zalnono.f1.ui.presenter;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.RailsRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrandPrixBannerViewHolder_MembersInjector
    implements MembersInjector<GrandPrixBannerViewHolder> {
  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<RailsRepo> railsRepoProvider;

  private final Provider<Configuration> configurationProvider;

  public GrandPrixBannerViewHolder_MembersInjector(
      Provider<ImagesProvider> imagesProvider,
      Provider<RailsRepo> railsRepoProvider,
      Provider<Configuration> configurationProvider) {
    this.imagesProvider = imagesProvider;
    this.railsRepoProvider = railsRepoProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<GrandPrixBannerViewHolder> create(
      Provider<ImagesProvider> imagesProvider,
      Provider<RailsRepo> railsRepoProvider,
      Provider<Configuration> configurationProvider) {
    return new GrandPrixBannerViewHolder_MembersInjector(
        imagesProvider, railsRepoProvider, configurationProvider);
  }

  /**
   * The order is images, then rails repo, then configuration, and a throwing get() stops the
   * sequence with the earlier fields already assigned. Calling this again overwrites all three
   * fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(GrandPrixBannerViewHolder instance) {
    injectImagesProvider(instance, imagesProvider.get());
    injectRailsRepo(instance, railsRepoProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  /**
   * A direct field write that can be used alone to set a single dependency without going through
   * the providers.
   */
  public static void injectImagesProvider(
      GrandPrixBannerViewHolder instance, ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectRailsRepo(
      GrandPrixBannerViewHolder instance, RailsRepo railsRepo) {
    instance.railsRepo = railsRepo;
  }

  public static void injectConfiguration(
      GrandPrixBannerViewHolder instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
