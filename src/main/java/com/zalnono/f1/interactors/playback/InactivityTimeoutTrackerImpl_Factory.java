/*
 * Supplies InactivityTimeoutTrackerImpl, which needs no dependencies, so the factory holds no
 * state and get() just calls newInstance().
 */
package com.zalnono.f1.interactors.playback;

import dagger.internal.Factory;

/**
 * Dagger factory for InactivityTimeoutTrackerImpl; every get() builds a new instance from the providers.
 */
public final class InactivityTimeoutTrackerImpl_Factory implements Factory<InactivityTimeoutTrackerImpl> {
  /**
   * Private, so that factory instances come only from create().
   */
  private InactivityTimeoutTrackerImpl_Factory() {
  }

  @Override
  public InactivityTimeoutTrackerImpl get() {
    return newInstance();
  }

  public static InactivityTimeoutTrackerImpl_Factory create() {
    return new InactivityTimeoutTrackerImpl_Factory();
  }

  public static InactivityTimeoutTrackerImpl newInstance() {
    return new InactivityTimeoutTrackerImpl();
  }
}
