/*
 * Hands Dagger one shared factory whose get builds a new UpNextJitter on every call.
 */
package com.zalnono.f1.ui.player;

import dagger.internal.Factory;

public final class UpNextJitter_Factory implements Factory<UpNextJitter> {
  @Override
  public UpNextJitter get() {
    return newInstance();
  }

  public static UpNextJitter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpNextJitter newInstance() {
    return new UpNextJitter();
  }

  /**
   * The nested holder delays creating the shared factory until create first runs, relying on the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final UpNextJitter_Factory INSTANCE = new UpNextJitter_Factory();
  }
}
