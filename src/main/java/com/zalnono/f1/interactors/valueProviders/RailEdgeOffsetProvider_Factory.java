/*
 * Supplies RailEdgeOffsetProvider by combining an EdgeOffsetInPixels value with Resources. Its
 * result feeds InPlayerRailItemDimensions_Factory, so a change to this constructor's inputs also
 * changes what that factory pulls in on every get().
 */
package com.zalnono.f1.interactors.valueProviders;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RailEdgeOffsetProvider_Factory implements Factory<RailEdgeOffsetProvider> {
  private final Provider<EdgeOffsetInPixels> edgeOffsetProvider;

  private final Provider<Resources> resourcesProvider;

  private RailEdgeOffsetProvider_Factory(Provider<EdgeOffsetInPixels> edgeOffsetProvider,
      Provider<Resources> resourcesProvider) {
    this.edgeOffsetProvider = edgeOffsetProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RailEdgeOffsetProvider get() {
    // The EdgeOffsetInPixels provider is resolved first, then Resources, and a new
    // RailEdgeOffsetProvider is returned on each call.
    return newInstance(edgeOffsetProvider.get(), resourcesProvider.get());
  }

  public static RailEdgeOffsetProvider_Factory create(
      Provider<EdgeOffsetInPixels> edgeOffsetProvider, Provider<Resources> resourcesProvider) {
    return new RailEdgeOffsetProvider_Factory(edgeOffsetProvider, resourcesProvider);
  }

  public static RailEdgeOffsetProvider newInstance(EdgeOffsetInPixels edgeOffsetProvider,
      Resources resources) {
    return new RailEdgeOffsetProvider(edgeOffsetProvider, resources);
  }
}
