/*
 * Fills the ten @Inject fields of a PageViewHolder from ten Providers. create stores one Provider
 * per field; injectMembers then asks each Provider for one value and assigns it through the
 * matching static setter, in the order dictionary, column count, edge offset, rail spacer, row
 * spacer, images, enhanced span, vertical span, simple span, resources. The setters write
 * package-visible fields directly, so this class and the holder must share a package, and each
 * setter can also be called alone with a value obtained elsewhere.
 */
package com.zalnono.f1.ui.composer.adapter;

import android.content.res.Resources;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider;
import com.zalnono.f1.interactors.valueProviders.EdgeOffsetInPixels;
import com.zalnono.f1.interactors.valueProviders.EnhancedRailSpanSizeProvider;
import com.zalnono.f1.interactors.valueProviders.GridRowSpacerProvider;
import com.zalnono.f1.interactors.valueProviders.RailItemSpacerProvider;
import com.zalnono.f1.interactors.valueProviders.SimpleVerticalGridItemSpanSize;
import com.zalnono.f1.interactors.valueProviders.VerticalGridSpanSize;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageViewHolder_MembersInjector implements MembersInjector<PageViewHolder> {
  /**
   * One Provider per injected field of the holder; the Provider decides whether each get call
   * returns a shared or a new object.
   */
  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<ColumnCountProvider> columnCountProvider;

  private final Provider<EdgeOffsetInPixels> edgeOffsetInPixelsProvider;

  private final Provider<RailItemSpacerProvider> railItemSpacerProvider;

  private final Provider<GridRowSpacerProvider> gridRowSpacerProvider;

  private final Provider<ImagesProvider> imagesProvider;

  private final Provider<EnhancedRailSpanSizeProvider> enhancedSpanSizeProvider;

  private final Provider<VerticalGridSpanSize> verticalGridSpanSizeProvider;

  private final Provider<SimpleVerticalGridItemSpanSize> simpleGridSpanSizeProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Arguments are stored as given with no null check, so a null Provider only fails once
   * injectMembers calls get on it.
   */
  public PageViewHolder_MembersInjector(Provider<DictionaryRepo> dictionaryProvider,
      Provider<ColumnCountProvider> columnCountProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetInPixelsProvider,
      Provider<RailItemSpacerProvider> railItemSpacerProvider,
      Provider<GridRowSpacerProvider> gridRowSpacerProvider,
      Provider<ImagesProvider> imagesProvider,
      Provider<EnhancedRailSpanSizeProvider> enhancedSpanSizeProvider,
      Provider<VerticalGridSpanSize> verticalGridSpanSizeProvider,
      Provider<SimpleVerticalGridItemSpanSize> simpleGridSpanSizeProvider,
      Provider<Resources> resourcesProvider) {
    this.dictionaryProvider = dictionaryProvider;
    this.columnCountProvider = columnCountProvider;
    this.edgeOffsetInPixelsProvider = edgeOffsetInPixelsProvider;
    this.railItemSpacerProvider = railItemSpacerProvider;
    this.gridRowSpacerProvider = gridRowSpacerProvider;
    this.imagesProvider = imagesProvider;
    this.enhancedSpanSizeProvider = enhancedSpanSizeProvider;
    this.verticalGridSpanSizeProvider = verticalGridSpanSizeProvider;
    this.simpleGridSpanSizeProvider = simpleGridSpanSizeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static entry point that only calls the constructor with the same ten Providers in the same
   * order.
   */
  public static MembersInjector<PageViewHolder> create(
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<ColumnCountProvider> columnCountProvider,
      Provider<EdgeOffsetInPixels> edgeOffsetInPixelsProvider,
      Provider<RailItemSpacerProvider> railItemSpacerProvider,
      Provider<GridRowSpacerProvider> gridRowSpacerProvider,
      Provider<ImagesProvider> imagesProvider,
      Provider<EnhancedRailSpanSizeProvider> enhancedSpanSizeProvider,
      Provider<VerticalGridSpanSize> verticalGridSpanSizeProvider,
      Provider<SimpleVerticalGridItemSpanSize> simpleGridSpanSizeProvider,
      Provider<Resources> resourcesProvider) {
    return new PageViewHolder_MembersInjector(dictionaryProvider, columnCountProvider, edgeOffsetInPixelsProvider, railItemSpacerProvider, gridRowSpacerProvider, imagesProvider, enhancedSpanSizeProvider, verticalGridSpanSizeProvider, simpleGridSpanSizeProvider, resourcesProvider);
  }

  /**
   * Each call takes fresh values from every Provider, so injecting the same holder twice replaces
   * all ten fields. The holder reads edgeOffsetInPixels, railItemSpacer and columnCount while it
   * is being built, so these fields must be assigned before it goes on.
   */
  @Override
  public void injectMembers(PageViewHolder instance) {
    injectDictionary(instance, dictionaryProvider.get());
    injectColumnCount(instance, columnCountProvider.get());
    injectEdgeOffsetInPixels(instance, edgeOffsetInPixelsProvider.get());
    injectRailItemSpacer(instance, railItemSpacerProvider.get());
    injectGridRowSpacer(instance, gridRowSpacerProvider.get());
    injectImagesProvider(instance, imagesProvider.get());
    injectEnhancedSpanSize(instance, enhancedSpanSizeProvider.get());
    injectVerticalGridSpanSize(instance, verticalGridSpanSizeProvider.get());
    injectSimpleGridSpanSize(instance, simpleGridSpanSizeProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Each setter assigns one field and nothing else; a null value is stored as is and surfaces only
   * when the holder first uses that field.
   */
  public static void injectDictionary(PageViewHolder instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectColumnCount(PageViewHolder instance, ColumnCountProvider columnCount) {
    instance.columnCount = columnCount;
  }

  public static void injectEdgeOffsetInPixels(PageViewHolder instance,
      EdgeOffsetInPixels edgeOffsetInPixels) {
    instance.edgeOffsetInPixels = edgeOffsetInPixels;
  }

  public static void injectRailItemSpacer(PageViewHolder instance,
      RailItemSpacerProvider railItemSpacer) {
    instance.railItemSpacer = railItemSpacer;
  }

  public static void injectGridRowSpacer(PageViewHolder instance,
      GridRowSpacerProvider gridRowSpacer) {
    instance.gridRowSpacer = gridRowSpacer;
  }

  /**
   * The holder uses this for sizing the banner poster and loading poster, flag and sponsor images.
   */
  public static void injectImagesProvider(PageViewHolder instance, ImagesProvider imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectEnhancedSpanSize(PageViewHolder instance,
      EnhancedRailSpanSizeProvider enhancedSpanSize) {
    instance.enhancedSpanSize = enhancedSpanSize;
  }

  public static void injectVerticalGridSpanSize(PageViewHolder instance,
      VerticalGridSpanSize verticalGridSpanSize) {
    // Supplies the single span value used for every item of VERTICAL_LIST rails.
    instance.verticalGridSpanSize = verticalGridSpanSize;
  }

  public static void injectSimpleGridSpanSize(PageViewHolder instance,
      SimpleVerticalGridItemSpanSize simpleGridSpanSize) {
    // Supplies the single span value used for every item of simple thumbnail and simple poster
    // grids.
    instance.simpleGridSpanSize = simpleGridSpanSize;
  }

  /**
   * The holder reads this for the column-layout decoration string and the tablet-landscape check
   * in enhanced span sizing.
   */
  public static void injectResources(PageViewHolder instance, Resources resources) {
    instance.resources = resources;
  }
}
