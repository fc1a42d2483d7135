/*
 * injectMembers takes a fresh value from the provider on each call and passes it to
 * injectImagesProvider, which writes the field directly. Calling it again overwrites the earlier
 * value.
 */
package com.zalnono.f1.ui.widget;

import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the images provider of an ActionButton; an instance is built only through create.
 */
public final class ActionButton_MembersInjector implements MembersInjector<ActionButton> {
  private final Provider<ImagesProvider> imagesProviderProvider;

  private ActionButton_MembersInjector(Provider<ImagesProvider> imagesProviderProvider) {
    this.imagesProviderProvider = imagesProviderProvider;
  }

  @Override
  public void injectMembers(ActionButton instance) {
    injectImagesProvider(instance, imagesProviderProvider.get());
  }

  public static MembersInjector<ActionButton> create(Provider<ImagesProvider> imagesProviderProvider) {
    return new ActionButton_MembersInjector(imagesProviderProvider);
  }

  public static void injectImagesProvider(ActionButton instance, ImagesProvider imagesProvider) {
    // Writes the field directly, so ActionButton.imagesProvider must be visible to this package
    // and not private.
    instance.imagesProvider = imagesProvider;
  }
}
