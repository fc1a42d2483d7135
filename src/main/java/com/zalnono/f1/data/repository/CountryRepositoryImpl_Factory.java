/*
 * Creates CountryRepositoryImpl for Dagger from four providers: the application, the static text
 * service, the request factory and a Headers.Builder. create stores the providers, and get
 * resolves them in that fixed order before handing the values to newInstance, which calls the
 * repository constructor. No instance is kept between calls.
 */
package com.zalnono.f1.data.repository;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountryRepositoryImpl_Factory implements Factory<CountryRepositoryImpl> {
  private final Provider<BaseApplication> applicationProvider;

  private final Provider<StaticTextService> staticTextServiceProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  /**
   * The providers are stored without being read, so building the factory triggers no dependency
   * creation. That work waits until get.
   */
  private CountryRepositoryImpl_Factory(Provider<BaseApplication> applicationProvider,
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    this.applicationProvider = applicationProvider;
    this.staticTextServiceProvider = staticTextServiceProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.headersBuilderProvider = headersBuilderProvider;
  }

  @Override
  public CountryRepositoryImpl get() {
    // The four values are fetched in the order the repository constructor declares them. A
    // Headers.Builder comes from its provider on each call, so whether two repositories share one
    // builder depends on that provider.
    return newInstance(applicationProvider.get(), staticTextServiceProvider.get(), requestFactoryProvider.get(), headersBuilderProvider.get());
  }

  public static CountryRepositoryImpl_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    return new CountryRepositoryImpl_Factory(applicationProvider, staticTextServiceProvider, requestFactoryProvider, headersBuilderProvider);
  }

  /**
   * Direct construction path shared with get. Any change to the repository constructor's
   * parameters must be mirrored here and in the fields and create.
   */
  public static CountryRepositoryImpl newInstance(BaseApplication application,
      StaticTextService staticTextService, RequestFactory requestFactory,
      Headers.Builder headersBuilder) {
    return new CountryRepositoryImpl(application, staticTextService, requestFactory, headersBuilder);
  }
}
