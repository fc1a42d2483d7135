/*
 * Supplies PlayerLoadingTimeoutDetectorFactory objects. The two stored providers are read only
 * when get() runs, and their results go in order to newInstance, which calls the constructor.
 * create() and the public constructor have the same effect, and neither checks its arguments for
 * null.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.network.NetworkInspector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerLoadingTimeoutDetectorFactory_Factory implements Factory<PlayerLoadingTimeoutDetectorFactory> {
  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<Configuration> configProvider;

  public PlayerLoadingTimeoutDetectorFactory_Factory(
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<Configuration> configProvider) {
    this.networkInspectorProvider = networkInspectorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PlayerLoadingTimeoutDetectorFactory get() {
    // Each call makes a new factory object, and the network inspector and configuration are
    // fetched from their providers again every time.
    return newInstance(networkInspectorProvider.get(), configProvider.get());
  }

  public static PlayerLoadingTimeoutDetectorFactory_Factory create(
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<Configuration> configProvider) {
    return new PlayerLoadingTimeoutDetectorFactory_Factory(networkInspectorProvider, configProvider);
  }

  public static PlayerLoadingTimeoutDetectorFactory newInstance(
      NetworkInspector networkInspector, Configuration config) {
    return new PlayerLoadingTimeoutDetectorFactory(networkInspector, config);
  }
}
