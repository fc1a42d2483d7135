/*
 * Builds PlayResumeDataSourceImpl for Dagger from a PlayResumeService provider and a
 * RequestFactory provider. Each get call resolves both, service first, and passes them to
 * newInstance, which calls the data source constructor.
 */
package com.zalnono.f1.data.repository.action;

import com.zalnono.f1.net.api.PlayResumeService;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayResumeDataSourceImpl_Factory implements Factory<PlayResumeDataSourceImpl> {
  private final Provider<PlayResumeService> actionServiceProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private PlayResumeDataSourceImpl_Factory(Provider<PlayResumeService> actionServiceProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    this.actionServiceProvider = actionServiceProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public PlayResumeDataSourceImpl get() {
    // Both providers are resolved on every call, so each get returns a new data source. Only the
    // providers decide whether the service and request factory are shared.
    return newInstance(actionServiceProvider.get(), requestFactoryProvider.get());
  }

  public static PlayResumeDataSourceImpl_Factory create(
      Provider<PlayResumeService> actionServiceProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    return new PlayResumeDataSourceImpl_Factory(actionServiceProvider, requestFactoryProvider);
  }

  /**
   * Lets code construct the data source from values it already holds. get delegates here so both
   * paths stay identical.
   */
  public static PlayResumeDataSourceImpl newInstance(PlayResumeService actionService,
      RequestFactory requestFactory) {
    return new PlayResumeDataSourceImpl(actionService, requestFactory);
  }
}
