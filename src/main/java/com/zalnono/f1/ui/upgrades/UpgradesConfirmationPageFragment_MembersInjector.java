/*
 * Sets the three injected fields of the upgrades confirmation page fragment: a view model factory,
 * an image URL builder and a dictionary. One injector instance, built through create, holds the
 * providers and can be reused for many fragments. On each call, injectMembers reads each provider
 * once and writes the result through its static setter.
 */
package com.zalnono.f1.ui.upgrades;

import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradesConfirmationPageFragment_MembersInjector implements MembersInjector<UpgradesConfirmationPageFragment> {
  private final Provider<MobileViewModelFactory> viewModelFactoryProvider;

  private final Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  public UpgradesConfirmationPageFragment_MembersInjector(
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  public static MembersInjector<UpgradesConfirmationPageFragment> create(
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<CloudinaryImageUrlBuilder> imageUrlBuilderProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    return new UpgradesConfirmationPageFragment_MembersInjector(viewModelFactoryProvider, imageUrlBuilderProvider, dictionaryProvider);
  }

  @Override
  public void injectMembers(UpgradesConfirmationPageFragment instance) {
    // The three setters run in a fixed order, and each one reads its provider again on every
    // injectMembers call. Injecting the same fragment twice therefore overwrites all three fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
  }

  public static void injectViewModelFactory(UpgradesConfirmationPageFragment instance,
      MobileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageUrlBuilder(UpgradesConfirmationPageFragment instance,
      CloudinaryImageUrlBuilder imageUrlBuilder) {
    // This assigns straight into the fragment's field, so that field has to be reachable from this
    // package.
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  public static void injectDictionary(UpgradesConfirmationPageFragment instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }
}
