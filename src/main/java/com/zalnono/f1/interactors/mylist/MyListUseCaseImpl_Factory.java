/*
 * Supplies MyListUseCaseImpl objects to Dagger from providers of a MyListService, a RequestFactory
 * and a Headers.Builder. create keeps the three providers, get resolves them in that order, and
 * newInstance passes the values to the MyListUseCaseImpl constructor, so every get yields a new
 * object.
 */
package com.zalnono.f1.interactors.mylist;

import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.MyListService;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyListUseCaseImpl_Factory implements Factory<MyListUseCaseImpl> {
  /**
   * The MyListService provider, named actionServiceProvider; its value is the constructor's first
   * argument.
   */
  private final Provider<MyListService> actionServiceProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private MyListUseCaseImpl_Factory(Provider<MyListService> actionServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    this.actionServiceProvider = actionServiceProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.headersBuilderProvider = headersBuilderProvider;
  }

  @Override
  public MyListUseCaseImpl get() {
    return newInstance(actionServiceProvider.get(), requestFactoryProvider.get(), headersBuilderProvider.get());
  }

  public static MyListUseCaseImpl_Factory create(Provider<MyListService> actionServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    return new MyListUseCaseImpl_Factory(actionServiceProvider, requestFactoryProvider, headersBuilderProvider);
  }

  /**
   * Usable directly when the service, request factory and headers builder are already at hand; no
   * provider is involved.
   */
  public static MyListUseCaseImpl newInstance(MyListService actionService,
      RequestFactory requestFactory, Headers.Builder headersBuilder) {
    return new MyListUseCaseImpl(actionService, requestFactory, headersBuilder);
  }
}
