package com.zalnono.f1.ui.widgets;

import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the action button's images provider, used for its icons.
 */
public final class ActionButtonTv_MembersInjector implements MembersInjector<ActionButtonTv> {
  private final Provider<ImagesProvider> imagesProvider;

  private ActionButtonTv_MembersInjector(Provider<ImagesProvider> imagesProvider) {
    this.imagesProvider = imagesProvider;
  }

  @Override
  public void injectMembers(ActionButtonTv instance) {
    injectImagesProvider(instance, imagesProvider.get());
  }

  public static MembersInjector<ActionButtonTv> create(Provider<ImagesProvider> imagesProvider) {
    return new ActionButtonTv_MembersInjector(imagesProvider);
  }

  public static void injectImagesProvider(ActionButtonTv instance, ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }
}
