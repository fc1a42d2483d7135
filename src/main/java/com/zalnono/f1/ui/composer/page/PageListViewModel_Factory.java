/*
 * Supplies PageListViewModel with no dependencies: create() returns one shared stateless factory
 * held in a lazy holder class, and get() builds a new view model on each call.
 */
package com.zalnono.f1.ui.composer.page;

import dagger.internal.Factory;

public final class PageListViewModel_Factory implements Factory<PageListViewModel> {
  @Override
  public PageListViewModel get() {
    return newInstance();
  }

  public static PageListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageListViewModel newInstance() {
    return new PageListViewModel();
  }

  private static final class InstanceHolder {
    private static final PageListViewModel_Factory INSTANCE = new PageListViewModel_Factory();
  }
}
