/*
 * Builds EnhancedRailSpanSizeProvider objects from three span-size objects: large, medium and
 * small, in that order. Unlike most factories in this package, it takes no Resources or DeviceInfo
 * itself. The medium and small types it takes are the ones built by
 * EnhanceRailMediumItemSpanSize_Factory and EnhanceRailSmallItemSpanSize_Factory, and those
 * factories take such values. create() stores the providers, and get() resolves them and
 * constructs through newInstance().
 */
package com.zalnono.f1.interactors.valueProviders;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnhancedRailSpanSizeProvider_Factory
    implements Factory<EnhancedRailSpanSizeProvider> {

  /**
   * Supplies the large-item span size, which the constructor takes first.
   */
  private final Provider<EnhanceRailLargeItemSpanSize> enhancedRailLargeItemSpanSizeProvider;

  private final Provider<EnhanceRailMediumItemSpanSize> enhancedRailMediumItemSpanSizeProvider;

  private final Provider<EnhanceRailSmallItemSpanSize> enhancedRailSmallItemSpanSizeProvider;

  /**
   * Private; nothing is resolved here, only stored for get().
   */
  private EnhancedRailSpanSizeProvider_Factory(
      Provider<EnhanceRailLargeItemSpanSize> enhancedRailLargeItemSpanSizeProvider,
      Provider<EnhanceRailMediumItemSpanSize> enhancedRailMediumItemSpanSizeProvider,
      Provider<EnhanceRailSmallItemSpanSize> enhancedRailSmallItemSpanSizeProvider) {
    this.enhancedRailLargeItemSpanSizeProvider = enhancedRailLargeItemSpanSizeProvider;
    this.enhancedRailMediumItemSpanSizeProvider = enhancedRailMediumItemSpanSizeProvider;
    this.enhancedRailSmallItemSpanSizeProvider = enhancedRailSmallItemSpanSizeProvider;
  }

  /**
   * Resolving these three providers can in turn resolve their own dependencies, such as columns,
   * device info and resources. A single get() may therefore build a chain of objects, depending on
   * how those providers are scoped.
   */
  @Override
  public EnhancedRailSpanSizeProvider get() {
    return newInstance(
        enhancedRailLargeItemSpanSizeProvider.get(),
        enhancedRailMediumItemSpanSizeProvider.get(),
        enhancedRailSmallItemSpanSizeProvider.get());
  }

  /**
   * Argument order is large, medium, small. The types differ, so a swap fails to compile.
   */
  public static EnhancedRailSpanSizeProvider_Factory create(
      Provider<EnhanceRailLargeItemSpanSize> enhancedRailLargeItemSpanSizeProvider,
      Provider<EnhanceRailMediumItemSpanSize> enhancedRailMediumItemSpanSizeProvider,
      Provider<EnhanceRailSmallItemSpanSize> enhancedRailSmallItemSpanSizeProvider) {
    return new EnhancedRailSpanSizeProvider_Factory(
        enhancedRailLargeItemSpanSizeProvider,
        enhancedRailMediumItemSpanSizeProvider,
        enhancedRailSmallItemSpanSizeProvider);
  }

  /**
   * Takes already-resolved span-size objects, despite the ...Provider parameter names, and passes
   * them unchanged to the constructor.
   */
  public static EnhancedRailSpanSizeProvider newInstance(
      EnhanceRailLargeItemSpanSize enhancedRailLargeItemSpanSizeProvider,
      EnhanceRailMediumItemSpanSize enhancedRailMediumItemSpanSizeProvider,
      EnhanceRailSmallItemSpanSize enhancedRailSmallItemSpanSizeProvider) {
    return new EnhancedRailSpanSizeProvider(
        enhancedRailLargeItemSpanSizeProvider,
        enhancedRailMediumItemSpanSizeProvider,
        enhancedRailSmallItemSpanSizeProvider);
  }
}
