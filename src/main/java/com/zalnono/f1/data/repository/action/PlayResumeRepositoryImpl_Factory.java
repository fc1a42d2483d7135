/*
 * Builds PlayResumeRepositoryImpl from a provider of its data source. create() wires the provider
 * once, and get() pulls a data source from it on each call.
 */
package com.zalnono.f1.data.repository.action;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for PlayResumeRepositoryImpl; every get() builds a new instance from the providers.
 */
public final class PlayResumeRepositoryImpl_Factory implements Factory<PlayResumeRepositoryImpl> {
  private final Provider<PlayResumeDataSourceImpl> dataSourceProvider;

  private PlayResumeRepositoryImpl_Factory(Provider<PlayResumeDataSourceImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PlayResumeRepositoryImpl get() {
    // The data source is fetched from the provider per call, so that binding's scope decides
    // whether repositories share one.
    return newInstance(dataSourceProvider.get());
  }

  public static PlayResumeRepositoryImpl_Factory create(Provider<PlayResumeDataSourceImpl> dataSourceProvider) {
    return new PlayResumeRepositoryImpl_Factory(dataSourceProvider);
  }

  public static PlayResumeRepositoryImpl newInstance(PlayResumeDataSourceImpl dataSource) {
    return new PlayResumeRepositoryImpl(dataSource);
  }
}
