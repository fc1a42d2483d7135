/*
 * Sets seven fields of an existing RowsFragment from Dagger providers. create stores the
 * providers. injectMembers then calls get on each one in turn and passes the value to the matching
 * static setter, which writes the fragment's field directly. No base-class injector is called, so
 * only fields reachable on RowsFragment are set. Each injectMembers call queries all providers
 * again rather than reusing earlier values.
 */
package com.zalnono.f1.ui.page_with_rows;

import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.presenter.ImageGpBannerDimensionProvider;
import com.zalnono.f1.ui.widgets.UpSellDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Carries only the seven providers, fixed at construction, and no per-fragment state.
 */
public final class RowsFragment_MembersInjector implements MembersInjector<RowsFragment> {
  private final Provider<TvViewModelFactory> viewModelFactoryProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<UpSellDialog> upSellDialogProvider;

  private final Provider<ColumnCountProvider> columnCountProvider;

  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<ImageGpBannerDimensionProvider> gpBannerDimensionsProvider;

  /**
   * Private, so the injector is obtained only through create; the arguments are kept unchecked, so
   * a null provider fails only later, when injectMembers calls get on it.
   */
  private RowsFragment_MembersInjector(Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<UpSellDialog> upSellDialogProvider,
      Provider<ColumnCountProvider> columnCountProvider,
      Provider<ImagesProvider> imagesProvider,
      Provider<ImageGpBannerDimensionProvider> gpBannerDimensionsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.fontProvider = fontProvider;
    this.upSellDialogProvider = upSellDialogProvider;
    this.columnCountProvider = columnCountProvider;
    this.imagesProvider = imagesProvider;
    this.gpBannerDimensionsProvider = gpBannerDimensionsProvider;
  }

  @Override
  public void injectMembers(RowsFragment instance) {
    // Fields are set in the order the providers are declared; if a get call throws, the fields
    // after it keep their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectUpSellDialog(instance, upSellDialogProvider.get());
    // The columnCount field receives a ColumnCountProvider object, not a number, so the fragment
    // is handed the provider itself.
    injectColumnCount(instance, columnCountProvider.get());
    injectImagesProvider(instance, imagesProvider.get());
    injectGpBannerDimensions(instance, gpBannerDimensionsProvider.get());
  }

  public static MembersInjector<RowsFragment> create(
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider, Provider<FontProvider> fontProvider,
      Provider<UpSellDialog> upSellDialogProvider,
      Provider<ColumnCountProvider> columnCountProvider,
      Provider<ImagesProvider> imagesProvider,
      Provider<ImageGpBannerDimensionProvider> gpBannerDimensionsProvider) {
    return new RowsFragment_MembersInjector(viewModelFactoryProvider, dictionaryProvider, fontProvider, upSellDialogProvider, columnCountProvider, imagesProvider, gpBannerDimensionsProvider);
  }

  /**
   * Each static setter writes one field with no check, so it can set a single field without
   * building an injector, and null is stored unchanged.
   */
  public static void injectViewModelFactory(RowsFragment instance,
      TvViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDictionary(RowsFragment instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectFontProvider(RowsFragment instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectUpSellDialog(RowsFragment instance, UpSellDialog upSellDialog) {
    instance.upSellDialog = upSellDialog;
  }

  public static void injectColumnCount(RowsFragment instance, ColumnCountProvider columnCount) {
    instance.columnCount = columnCount;
  }

  public static void injectImagesProvider(RowsFragment instance, ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  /**
   * gpBannerDimensions likewise holds the dimension provider object rather than computed sizes.
   */
  public static void injectGpBannerDimensions(RowsFragment instance,
      ImageGpBannerDimensionProvider gpBannerDimensions) {
    instance.gpBannerDimensions = gpBannerDimensions;
  }
}
