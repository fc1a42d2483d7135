package com.zalnono.f1.ui.widgets;

import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the video page buttons' images provider, used for their icons.
 */
public final class VideoDetailsButtons_MembersInjector implements MembersInjector<VideoDetailsButtons> {
  private final Provider<ImagesProvider> imagesProvider;

  private VideoDetailsButtons_MembersInjector(Provider<ImagesProvider> imagesProvider) {
    this.imagesProvider = imagesProvider;
  }

  @Override
  public void injectMembers(VideoDetailsButtons instance) {
    injectImagesProvider(instance, imagesProvider.get());
  }

  public static MembersInjector<VideoDetailsButtons> create(Provider<ImagesProvider> imagesProvider) {
    return new VideoDetailsButtons_MembersInjector(imagesProvider);
  }

  public static void injectImagesProvider(VideoDetailsButtons instance, ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }
}
