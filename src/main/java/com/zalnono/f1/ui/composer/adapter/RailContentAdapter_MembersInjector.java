/*
 * Fills the dependency fields of an already-built RailContentAdapter under Dagger's
 * MembersInjector contract, so values go into fields instead of through a constructor. The seven
 * providers are captured when the injector is made. Each injectMembers call pulls one value from
 * every provider and writes it into the matching field of the given adapter. The static inject
 * methods each write a single field by plain assignment, so they can also be called one at a time
 * to set one dependency without the rest.
 */
package com.zalnono.f1.ui.composer.adapter;

import android.content.res.Resources;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider;
import com.zalnono.f1.interactors.valueProviders.SimpleVerticalGridItemSpanSize;
import com.zalnono.f1.utils.ContentTranslator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RailContentAdapter_MembersInjector implements MembersInjector<RailContentAdapter> {
  /**
   * Providers are held instead of values, so every injectMembers call asks them again; whether
   * that yields a new or a shared object depends on how each provider is bound.
   */
  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ColumnCountProvider> columnCountProvider;

  private final Provider<SimpleVerticalGridItemSpanSize> simpleGridSpanSizeProvider;

  private final Provider<ContentTranslator> contentTranslatorProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs, so building the injector
   * resolves no dependencies.
   */
  public RailContentAdapter_MembersInjector(
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<ImagesProvider> imagesProvider,
      Provider<Resources> resourcesProvider, Provider<ColumnCountProvider> columnCountProvider,
      Provider<SimpleVerticalGridItemSpanSize> simpleGridSpanSizeProvider,
      Provider<ContentTranslator> contentTranslatorProvider) {
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.imagesProvider = imagesProvider;
    this.resourcesProvider = resourcesProvider;
    this.columnCountProvider = columnCountProvider;
    this.simpleGridSpanSizeProvider = simpleGridSpanSizeProvider;
    this.contentTranslatorProvider = contentTranslatorProvider;
  }

  /**
   * Argument order matches the constructor, and every parameter has a distinct type, so a
   * misordered call fails to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<RailContentAdapter> create(
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<ImagesProvider> imagesProvider,
      Provider<Resources> resourcesProvider, Provider<ColumnCountProvider> columnCountProvider,
      Provider<SimpleVerticalGridItemSpanSize> simpleGridSpanSizeProvider,
      Provider<ContentTranslator> contentTranslatorProvider) {
    return new RailContentAdapter_MembersInjector(navigationAnalyticsInteractorProvider, dictionaryProvider, imagesProvider, resourcesProvider, columnCountProvider, simpleGridSpanSizeProvider, contentTranslatorProvider);
  }

  @Override
  public void injectMembers(RailContentAdapter instance) {
    // Fields are written in declaration order, with one get() per provider; if a get() throws, the
    // fields already written stay set and the later ones keep their previous values.
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectImagesProvider(instance, imagesProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectColumnCountProvider(instance, columnCountProvider.get());
    injectSimpleGridSpanSize(instance, simpleGridSpanSizeProvider.get());
    injectContentTranslator(instance, contentTranslatorProvider.get());
  }

  public static void injectNavigationAnalyticsInteractor(RailContentAdapter instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    // No null check is made, so a null argument is stored as it is.
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }

  public static void injectDictionary(RailContentAdapter instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectImagesProvider(RailContentAdapter instance,
      ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectResources(RailContentAdapter instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectColumnCountProvider(RailContentAdapter instance,
      ColumnCountProvider columnCountProvider) {
    instance.columnCountProvider = columnCountProvider;
  }

  public static void injectSimpleGridSpanSize(RailContentAdapter instance,
      SimpleVerticalGridItemSpanSize simpleGridSpanSize) {
    instance.simpleGridSpanSize = simpleGridSpanSize;
  }

  public static void injectContentTranslator(RailContentAdapter instance,
      ContentTranslator contentTranslator) {
    instance.contentTranslator = contentTranslator;
  }
}
