/*
 * Dagger factory for SubscriptionWidgetUseCaseImpl. create() captures five providers: location,
 * the widget service, a request factory, a headers builder and crash logging. Each get() resolves
 * all five in that order and passes them to newInstance(), which forwards them unchanged to the
 * constructor. Nothing is cached here, so every get() returns a new use case, while whether the
 * dependencies are shared is left to the providers' scopes.
 */
package com.zalnono.f1.interactors.subscription.wdget;

import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SubscriptionWidgetService;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionWidgetUseCaseImpl_Factory implements Factory<SubscriptionWidgetUseCaseImpl> {
  private final Provider<LocationUseCase> locationUseCaseProvider;

  /**
   * Yields the SubscriptionWidgetService the use case calls; like the others it is held as a
   * provider, so it is resolved only inside get().
   */
  private final Provider<SubscriptionWidgetService> retrofitServiceProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  /**
   * Whether two use cases share a Headers.Builder depends on how that binding is scoped; get()
   * just asks the provider each time.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider;

  private SubscriptionWidgetUseCaseImpl_Factory(Provider<LocationUseCase> locationUseCaseProvider,
      Provider<SubscriptionWidgetService> retrofitServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider) {
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.crashlyticsLogsInteractorProvider = crashlyticsLogsInteractorProvider;
  }

  @Override
  public SubscriptionWidgetUseCaseImpl get() {
    // The providers are resolved left to right; if one throws, no use case is built and the
    // providers after it are never asked.
    return newInstance(locationUseCaseProvider.get(), retrofitServiceProvider.get(), requestFactoryProvider.get(), headersBuilderProvider.get(), crashlyticsLogsInteractorProvider.get());
  }

  public static SubscriptionWidgetUseCaseImpl_Factory create(
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<SubscriptionWidgetService> retrofitServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider) {
    return new SubscriptionWidgetUseCaseImpl_Factory(locationUseCaseProvider, retrofitServiceProvider, requestFactoryProvider, headersBuilderProvider, crashlyticsLogsInteractorProvider);
  }

  /**
   * Static builder that skips the providers; its parameter order must match the constructor's.
   */
  public static SubscriptionWidgetUseCaseImpl newInstance(LocationUseCase locationUseCase,
      SubscriptionWidgetService retrofitService, RequestFactory requestFactory,
      Headers.Builder headersBuilder, CrashlyticsLogsInteractor crashlyticsLogsInteractor) {
    return new SubscriptionWidgetUseCaseImpl(locationUseCase, retrofitService, requestFactory, headersBuilder, crashlyticsLogsInteractor);
  }
}
