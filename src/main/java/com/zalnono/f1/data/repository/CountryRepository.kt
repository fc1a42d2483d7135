/*
 * The local read is synchronous and yields the list; the server fetch suspends and yields the
 * whole response rather than the list.
 */
package com.zalnono.f1.data.repository

import com.zalnono.f1.net.model.countries.Countries
import com.zalnono.f1.net.model.countries.CountriesResponse

/**
 * The country list, from the bundled asset or from the static text service.
 */
interface CountryRepository {
    fun getCountriesFromLocal(): List<Countries>
    suspend fun fetchCountriesFromServer(): CountriesResponse
}
