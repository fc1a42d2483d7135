/*
 * Supplies EnhancedRailMediumItemColumns to Dagger from Resources alone, unlike the large variant,
 * which takes a DeviceInfo. Each call to get fetches Resources from its provider and passes them
 * to newInstance, which constructs a new object each time.
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnhancedRailMediumItemColumns_Factory implements Factory<EnhancedRailMediumItemColumns> {
  private final Provider<Resources> resourcesProvider;

  public EnhancedRailMediumItemColumns_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EnhancedRailMediumItemColumns get() {
    return newInstance(resourcesProvider.get());
  }

  public static EnhancedRailMediumItemColumns_Factory create(
      Provider<Resources> resourcesProvider) {
    return new EnhancedRailMediumItemColumns_Factory(resourcesProvider);
  }

  public static EnhancedRailMediumItemColumns newInstance(Resources resources) {
    return new EnhancedRailMediumItemColumns(resources);
  }
}
