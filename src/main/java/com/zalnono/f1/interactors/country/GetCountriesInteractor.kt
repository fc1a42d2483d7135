/*
 * Returns the country list that CountryRepository reads from its local source, as an injectable
 * interactor.
 */
package com.zalnono.f1.interactors.country

import com.zalnono.f1.data.repository.CountryRepository
import com.zalnono.f1.net.model.countries.Countries
import javax.inject.Inject

class GetCountriesInteractor @Inject constructor(private val countryRepository: CountryRepository) {

    fun getCountriesFromAssets(): List<Countries> {
        return countryRepository.getCountriesFromLocal()
    }
}
