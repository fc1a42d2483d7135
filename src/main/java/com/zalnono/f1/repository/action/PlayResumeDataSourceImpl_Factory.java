/*
 * Builds PlayResumeDataSourceImpl objects for Dagger from a PlayResumeService provider and a
 * RequestFactory provider. get() reads both providers and passes the values to newInstance, which
 * calls the constructor, while create() ties a new factory to its providers.
 */
package com.zalnono.f1.repository.action;

import com.zalnono.f1.net.api.PlayResumeService;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayResumeDataSourceImpl_Factory implements Factory<PlayResumeDataSourceImpl> {
  private final Provider<PlayResumeService> actionServiceProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  public PlayResumeDataSourceImpl_Factory(
      Provider<PlayResumeService> actionServiceProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    this.actionServiceProvider = actionServiceProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public PlayResumeDataSourceImpl get() {
    // No instance is kept here, so every get() call constructs a new data source; the service
    // value goes first, matching the constructor's parameter order.
    return newInstance(actionServiceProvider.get(), requestFactoryProvider.get());
  }

  public static PlayResumeDataSourceImpl_Factory create(
      Provider<PlayResumeService> actionServiceProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    return new PlayResumeDataSourceImpl_Factory(actionServiceProvider, requestFactoryProvider);
  }

  public static PlayResumeDataSourceImpl newInstance(PlayResumeService actionService,
      RequestFactory requestFactory) {
    return new PlayResumeDataSourceImpl(actionService, requestFactory);
  }
}
