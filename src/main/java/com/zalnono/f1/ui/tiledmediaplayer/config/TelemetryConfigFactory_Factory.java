/*
 * Produces TelemetryConfigFactory objects for dependency injection from four providers:
 * configuration, package name, a consent-related feature toggle and the location use case. create
 * builds the factory around those providers. get() reads all four in that order and passes them to
 * newInstance, which only calls the constructor.
 */
package com.zalnono.f1.ui.tiledmediaplayer.config;

import com.zalnono.f1.PackageName;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TelemetryConfigFactory_Factory implements Factory<TelemetryConfigFactory> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<PackageName> packageNameProvider;

  /**
   * The consent toggle is named cmp here and in newInstance, and it reaches the constructor
   * unchanged as the third argument.
   */
  private final Provider<ConsentRelatedFeatureToggle> cmpProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private TelemetryConfigFactory_Factory(Provider<Configuration> configurationProvider,
      Provider<PackageName> packageNameProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.configurationProvider = configurationProvider;
    this.packageNameProvider = packageNameProvider;
    this.cmpProvider = cmpProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public TelemetryConfigFactory get() {
    // Nothing is stored between calls, so each get() builds a new TelemetryConfigFactory, whatever
    // the providers themselves return.
    return newInstance(configurationProvider.get(), packageNameProvider.get(), cmpProvider.get(), locationUseCaseProvider.get());
  }

  public static TelemetryConfigFactory_Factory create(
      Provider<Configuration> configurationProvider, Provider<PackageName> packageNameProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider,
      Provider<LocationUseCase> locationUseCaseProvider) {
    return new TelemetryConfigFactory_Factory(configurationProvider, packageNameProvider, cmpProvider, locationUseCaseProvider);
  }

  /**
   * Usable without providers when all four values are already at hand.
   */
  public static TelemetryConfigFactory newInstance(Configuration configuration,
      PackageName packageName, ConsentRelatedFeatureToggle cmp, LocationUseCase locationUseCase) {
    return new TelemetryConfigFactory(configuration, packageName, cmp, locationUseCase);
  }
}
