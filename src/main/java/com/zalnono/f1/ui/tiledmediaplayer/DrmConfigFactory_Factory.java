/*
 * Builds DrmConfigFactory objects for Dagger. get() asks the stored Provider for a Headers.Builder
 * and passes it to newInstance, which calls the constructor.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import com.zalnono.f1.net.api.Headers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmConfigFactory_Factory implements Factory<DrmConfigFactory> {
  private final Provider<Headers.Builder> headersBuilderProvider;

  public DrmConfigFactory_Factory(Provider<Headers.Builder> headersBuilderProvider) {
    this.headersBuilderProvider = headersBuilderProvider;
  }

  @Override
  public DrmConfigFactory get() {
    // The builder is fetched again on every call, so each new DrmConfigFactory gets whatever the
    // provider hands out at that moment.
    return newInstance(headersBuilderProvider.get());
  }

  public static DrmConfigFactory_Factory create(
      Provider<Headers.Builder> headersBuilderProvider) {
    return new DrmConfigFactory_Factory(headersBuilderProvider);
  }

  public static DrmConfigFactory newInstance(Headers.Builder headersBuilder) {
    return new DrmConfigFactory(headersBuilder);
  }
}
