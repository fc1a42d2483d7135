/*
 * Supplies PersonalisationRequestFactory instances to the Dagger graph from a Headers.Builder
 * provider; create() stores the provider, and get() resolves it before calling newInstance().
 */
package com.zalnono.f1.interactors.composer.videodetails;

import com.zalnono.f1.net.api.Headers;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for PersonalisationRequestFactory; every get() builds a new instance from the providers.
 */
public final class PersonalisationRequestFactory_Factory implements Factory<PersonalisationRequestFactory> {
  /**
   * Read on every get(), so each new PersonalisationRequestFactory receives whatever builder the
   * provider hands out at that call.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private PersonalisationRequestFactory_Factory(Provider<Headers.Builder> headersBuilderProvider) {
    this.headersBuilderProvider = headersBuilderProvider;
  }

  @Override
  public PersonalisationRequestFactory get() {
    return newInstance(headersBuilderProvider.get());
  }

  public static PersonalisationRequestFactory_Factory create(Provider<Headers.Builder> headersBuilderProvider) {
    return new PersonalisationRequestFactory_Factory(headersBuilderProvider);
  }

  public static PersonalisationRequestFactory newInstance(Headers.Builder headersBuilder) {
    return new PersonalisationRequestFactory(headersBuilder);
  }
}
