/*
 * Supplies a CurrentPlayerSteeringUrl by resolving a SteeredPlayerRepo and passing it to
 * AnalyticsModule.providesCurrentSteeringUrl, with a non-null check on the result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.interactors.composer.videodetails.CurrentPlayerSteeringUrl;
import com.zalnono.f1.interactors.composer.videodetails.SteeredPlayerRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesCurrentSteeringUrlFactory implements Factory<CurrentPlayerSteeringUrl> {
  private final AnalyticsModule module;

  /**
   * Nothing is read from this provider until get runs.
   */
  private final Provider<SteeredPlayerRepo> steeredPlayerRepoProvider;

  private AnalyticsModule_ProvidesCurrentSteeringUrlFactory(AnalyticsModule module,
      Provider<SteeredPlayerRepo> steeredPlayerRepoProvider) {
    this.module = module;
    this.steeredPlayerRepoProvider = steeredPlayerRepoProvider;
  }

  @Override
  public CurrentPlayerSteeringUrl get() {
    // Each call asks the repo provider again and rebuilds through the module; this factory caches
    // no result.
    return providesCurrentSteeringUrl(module, steeredPlayerRepoProvider.get());
  }

  public static AnalyticsModule_ProvidesCurrentSteeringUrlFactory create(AnalyticsModule module,
      Provider<SteeredPlayerRepo> steeredPlayerRepoProvider) {
    // Stores the provider as given, with no check; a null provider only fails inside get.
    return new AnalyticsModule_ProvidesCurrentSteeringUrlFactory(module, steeredPlayerRepoProvider);
  }

  public static CurrentPlayerSteeringUrl providesCurrentSteeringUrl(AnalyticsModule instance,
      SteeredPlayerRepo steeredPlayerRepo) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCurrentSteeringUrl(steeredPlayerRepo));
  }
}
