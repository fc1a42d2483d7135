/*
 * Creates upgrades activity view models, which take no dependencies.
 */
package com.zalnono.f1.ui.upgrades;

import dagger.internal.Factory;

public final class UpgradesActivityViewModel_Factory implements Factory<UpgradesActivityViewModel> {
  @Override
  public UpgradesActivityViewModel get() {
    return newInstance();
  }

  public static UpgradesActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpgradesActivityViewModel newInstance() {
    return new UpgradesActivityViewModel();
  }

  /**
   * The holder class delays building the shared factory until create first touches it, and the JVM
   * initializes that one instance only once even when threads race.
   */
  private static final class InstanceHolder {
    private static final UpgradesActivityViewModel_Factory INSTANCE = new UpgradesActivityViewModel_Factory();
  }
}
