/*
 * Sets the imagesProvider field of an ActionButton from a single stored provider. injectMembers
 * calls get() at each injection and hands the value to the static setter, which can also be called
 * directly.
 */
package com.zalnono.f1.ui.composer.views;

import com.zalnono.f1.interactors.images.ImagesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionButton_MembersInjector implements MembersInjector<ActionButton> {
  private final Provider<ImagesProvider> imagesProvider;

  public ActionButton_MembersInjector(Provider<ImagesProvider> imagesProvider) {
    this.imagesProvider = imagesProvider;
  }

  public static MembersInjector<ActionButton> create(Provider<ImagesProvider> imagesProvider) {
    return new ActionButton_MembersInjector(imagesProvider);
  }

  @Override
  public void injectMembers(ActionButton instance) {
    injectImagesProvider(instance, imagesProvider.get());
  }

  /**
   * Assigns the field directly, so ActionButton.imagesProvider cannot be private.
   */
  public static void injectImagesProvider(ActionButton instance, ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }
}
