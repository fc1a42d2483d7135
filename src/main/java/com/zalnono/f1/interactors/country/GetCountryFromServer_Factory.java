/*
 * Supplies GetCountryFromServer to the Dagger graph; create() keeps the CountryRepository
 * provider, and each get() resolves it before newInstance() builds the wrapper.
 */
package com.zalnono.f1.interactors.country;

import com.zalnono.f1.data.repository.CountryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for GetCountryFromServer; every get() builds a new instance from the providers.
 */
public final class GetCountryFromServer_Factory implements Factory<GetCountryFromServer> {
  /**
   * The provider's scope decides whether instances share one repository; this factory calls get()
   * on it afresh every time.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  private GetCountryFromServer_Factory(Provider<CountryRepository> countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public GetCountryFromServer get() {
    return newInstance(countryRepositoryProvider.get());
  }

  public static GetCountryFromServer_Factory create(Provider<CountryRepository> countryRepositoryProvider) {
    return new GetCountryFromServer_Factory(countryRepositoryProvider);
  }

  /**
   * Can also be called directly with a repository.
   */
  public static GetCountryFromServer newInstance(CountryRepository countryRepository) {
    return new GetCountryFromServer(countryRepository);
  }
}
