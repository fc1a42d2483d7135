/*
 * Supplies a NetworkInspector from the network module's providesNetworkStatusPublisher. This
 * factory has no provider inputs, so get depends only on the module passed to create.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.interactors.network.NetworkInspector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvidesNetworkStatusPublisherFactory implements Factory<NetworkInspector> {
  /**
   * The sole state; the module method takes no arguments.
   */
  private final NetModule module;

  private NetModule_ProvidesNetworkStatusPublisherFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public NetworkInspector get() {
    return providesNetworkStatusPublisher(module);
  }

  public static NetModule_ProvidesNetworkStatusPublisherFactory create(NetModule module) {
    return new NetModule_ProvidesNetworkStatusPublisherFactory(module);
  }

  public static NetworkInspector providesNetworkStatusPublisher(NetModule instance) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkStatusPublisher());
  }
}
