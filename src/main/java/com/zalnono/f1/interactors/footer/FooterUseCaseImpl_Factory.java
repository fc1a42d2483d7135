/*
 * Assembles a FooterUseCaseImpl from a RequestFactory, a Headers.Builder and a StaticTextService,
 * each kept behind its own provider. The three providers are stored unchanged. On every get they
 * are resolved in argument order, request factory first, and passed to the constructor, giving a
 * new FooterUseCaseImpl per call.
 */
package com.zalnono.f1.interactors.footer;

import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FooterUseCaseImpl_Factory implements Factory<FooterUseCaseImpl> {
  private final Provider<RequestFactory> requestFactoryProvider;

  // Resolved afresh on each get, so whether two FooterUseCaseImpl objects share one
  // Headers.Builder depends on how this provider is bound.
  private final Provider<Headers.Builder> headersProvider;

  private final Provider<StaticTextService> staticTextServiceProvider;

  public FooterUseCaseImpl_Factory(Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersProvider,
      Provider<StaticTextService> staticTextServiceProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.headersProvider = headersProvider;
    this.staticTextServiceProvider = staticTextServiceProvider;
  }

  @Override
  public FooterUseCaseImpl get() {
    return newInstance(requestFactoryProvider.get(), headersProvider.get(), staticTextServiceProvider.get());
  }

  public static FooterUseCaseImpl_Factory create(Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersProvider,
      Provider<StaticTextService> staticTextServiceProvider) {
    return new FooterUseCaseImpl_Factory(requestFactoryProvider, headersProvider, staticTextServiceProvider);
  }

  // Parameter order must match FooterUseCaseImpl's constructor: requestFactory, headers, then
  // staticTextService.
  public static FooterUseCaseImpl newInstance(RequestFactory requestFactory,
      Headers.Builder headers, StaticTextService staticTextService) {
    return new FooterUseCaseImpl(requestFactory, headers, staticTextService);
  }
}
