/*
 * Builds TiledPlayerAnalyticsFactory instances for dependency injection. create wraps a provider
 * of the Bitmovin analytics interactor, and each get resolves that provider and hands the result
 * to newInstance, which calls the constructor.
 */
package com.zalnono.f1.ui.tiledmediaplayer.viewmodel;

import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TiledPlayerAnalyticsFactory_Factory implements Factory<TiledPlayerAnalyticsFactory> {
  private final Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsInteractorProvider;

  private TiledPlayerAnalyticsFactory_Factory(
      Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsInteractorProvider) {
    this.bitmovinAnalyticsInteractorProvider = bitmovinAnalyticsInteractorProvider;
  }

  @Override
  public TiledPlayerAnalyticsFactory get() {
    // No instance is kept here, so every call resolves the provider again and returns a new
    // factory.
    return newInstance(bitmovinAnalyticsInteractorProvider.get());
  }

  public static TiledPlayerAnalyticsFactory_Factory create(
      Provider<BitmovinAnalyticsInteractor> bitmovinAnalyticsInteractorProvider) {
    return new TiledPlayerAnalyticsFactory_Factory(bitmovinAnalyticsInteractorProvider);
  }

  public static TiledPlayerAnalyticsFactory newInstance(
      BitmovinAnalyticsInteractor bitmovinAnalyticsInteractor) {
    return new TiledPlayerAnalyticsFactory(bitmovinAnalyticsInteractor);
  }
}
