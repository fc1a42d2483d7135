/*
 * Supplies TiledPlayerCastDelegateMobileFactory objects. Each get() call reads a Configuration and
 * a ConsentRelatedFeatureToggle from their providers and passes them, in that order, to
 * newInstance, which calls the constructor.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiledPlayerCastDelegateMobileFactory_Factory implements Factory<TiledPlayerCastDelegateMobileFactory> {
  private final Provider<Configuration> configProvider;

  private final Provider<ConsentRelatedFeatureToggle> cmpProvider;

  public TiledPlayerCastDelegateMobileFactory_Factory(Provider<Configuration> configProvider,
      Provider<ConsentRelatedFeatureToggle> cmpProvider) {
    this.configProvider = configProvider;
    this.cmpProvider = cmpProvider;
  }

  @Override
  public TiledPlayerCastDelegateMobileFactory get() {
    return newInstance(configProvider.get(), cmpProvider.get());
  }

  public static TiledPlayerCastDelegateMobileFactory_Factory create(
      Provider<Configuration> configProvider, Provider<ConsentRelatedFeatureToggle> cmpProvider) {
    return new TiledPlayerCastDelegateMobileFactory_Factory(configProvider, cmpProvider);
  }

  public static TiledPlayerCastDelegateMobileFactory newInstance(Configuration config,
      ConsentRelatedFeatureToggle cmp) {
    // Nothing is cached here, so each call yields a new object.
    return new TiledPlayerCastDelegateMobileFactory(config, cmp);
  }
}
