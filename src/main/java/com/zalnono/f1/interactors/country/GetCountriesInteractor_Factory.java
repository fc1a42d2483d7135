/*
 * Supplies GetCountriesInteractor to the Dagger graph from a CountryRepository provider; create()
 * keeps the provider, and each get() resolves it once before newInstance() builds the interactor.
 */
package com.zalnono.f1.interactors.country;

import com.zalnono.f1.data.repository.CountryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for GetCountriesInteractor; every get() builds a new instance from the providers.
 */
public final class GetCountriesInteractor_Factory implements Factory<GetCountriesInteractor> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private GetCountriesInteractor_Factory(Provider<CountryRepository> countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public GetCountriesInteractor get() {
    return newInstance(countryRepositoryProvider.get());
  }

  public static GetCountriesInteractor_Factory create(Provider<CountryRepository> countryRepositoryProvider) {
    return new GetCountriesInteractor_Factory(countryRepositoryProvider);
  }

  /**
   * Builds the interactor straight from a repository with no provider involved, so a caller that
   * already holds a repository can skip the graph.
   */
  public static GetCountriesInteractor newInstance(CountryRepository countryRepository) {
    return new GetCountriesInteractor(countryRepository);
  }
}
