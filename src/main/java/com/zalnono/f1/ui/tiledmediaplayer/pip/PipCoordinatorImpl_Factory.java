/*
 * Dagger factory for a coordinator with no dependencies. create always returns the same factory,
 * and get builds a new PipCoordinatorImpl on every call.
 */
package com.zalnono.f1.ui.tiledmediaplayer.pip;

import dagger.internal.Factory;

public final class PipCoordinatorImpl_Factory implements Factory<PipCoordinatorImpl> {
  @Override
  public PipCoordinatorImpl get() {
    return newInstance();
  }

  public static PipCoordinatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new coordinator; the component keeps one per graph through DoubleCheck.
   */
  public static PipCoordinatorImpl newInstance() {
    return new PipCoordinatorImpl();
  }

  /**
   * The holder class is initialised on its first use in create, so the single factory is built
   * lazily and once.
   */
  private static final class InstanceHolder {
    private static final PipCoordinatorImpl_Factory INSTANCE = new PipCoordinatorImpl_Factory();
  }
}
