/*
 * Builds EnhanceRailMediumItemSpanSize objects from an EnhancedRailColumns and a Resources value.
 * create() wraps the two providers in a factory. get() resolves both, columns first, and passes
 * them to newInstance(), which calls the constructor, so each get() returns a new object.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnhanceRailMediumItemSpanSize_Factory
    implements Factory<EnhanceRailMediumItemSpanSize> {

  private final Provider<EnhancedRailColumns> columnsProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Keeps both providers unresolved; only get() calls them.
   */
  private EnhanceRailMediumItemSpanSize_Factory(
      Provider<EnhancedRailColumns> columnsProvider,
      Provider<Resources> resourcesProvider) {
    this.columnsProvider = columnsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EnhanceRailMediumItemSpanSize get() {
    return newInstance(columnsProvider.get(), resourcesProvider.get());
  }

  public static EnhanceRailMediumItemSpanSize_Factory create(
      Provider<EnhancedRailColumns> columnsProvider,
      Provider<Resources> resourcesProvider) {
    return new EnhanceRailMediumItemSpanSize_Factory(columnsProvider, resourcesProvider);
  }

  /**
   * Builds directly from values a caller already has, bypassing the providers. The argument order
   * matches the constructor: columns, then resources.
   */
  public static EnhanceRailMediumItemSpanSize newInstance(
      EnhancedRailColumns columnsProvider,
      Resources resourcesProvider) {
    return new EnhanceRailMediumItemSpanSize(columnsProvider, resourcesProvider);
  }
}
