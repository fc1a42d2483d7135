/*
 * Produces SettingsFooterLinkRepo instances for Dagger. It holds providers for the request
 * factory, a Headers.Builder and the static text service. Each get call resolves all three in that
 * order and passes the values to newInstance, which calls the repository constructor.
 */
package com.zalnono.f1.data.repository;

import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsFooterLinkRepo_Factory implements Factory<SettingsFooterLinkRepo> {
  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<Headers.Builder> headersProvider;

  private final Provider<StaticTextService> staticTextServiceProvider;

  private SettingsFooterLinkRepo_Factory(Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersProvider,
      Provider<StaticTextService> staticTextServiceProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.headersProvider = headersProvider;
    this.staticTextServiceProvider = staticTextServiceProvider;
  }

  @Override
  public SettingsFooterLinkRepo get() {
    // Each call resolves all three providers and builds a new repository. The factory itself never
    // reuses a previous result.
    return newInstance(requestFactoryProvider.get(), headersProvider.get(), staticTextServiceProvider.get());
  }

  public static SettingsFooterLinkRepo_Factory create(
      Provider<RequestFactory> requestFactoryProvider, Provider<Headers.Builder> headersProvider,
      Provider<StaticTextService> staticTextServiceProvider) {
    return new SettingsFooterLinkRepo_Factory(requestFactoryProvider, headersProvider, staticTextServiceProvider);
  }

  /**
   * Parameter order here, request factory then headers then service, matches the repository
   * constructor. This differs from the order used by CountryRepositoryImpl_Factory, so the two
   * cannot be swapped by position.
   */
  public static SettingsFooterLinkRepo newInstance(RequestFactory requestFactory,
      Headers.Builder headers, StaticTextService staticTextService) {
    return new SettingsFooterLinkRepo(requestFactory, headers, staticTextService);
  }
}
