/*
 * Supplies the country list in two independent ways: synchronously, by parsing a bundled JSON
 * asset into Countries objects, or by suspending on the static-text service with the factory's
 * path and headers built for the countries endpoint. The local path throws when the asset is
 * empty. The remote path returns the service response unchanged.
 */
package com.zalnono.f1.data.repository

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.StaticTextService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.countries.Countries
import com.zalnono.f1.net.model.countries.CountriesResponse
import com.zalnono.f1.utils.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class CountryRepositoryImpl @Inject constructor(
    private val application: BaseApplication,
    private val staticTextService: StaticTextService,
    private val requestFactory: RequestFactory,
    private val headersBuilder: Headers.Builder
) : CountryRepository {

    override fun getCountriesFromLocal(): List<Countries> {
        // The !! throws a NullPointerException if the asset loader returns null, so that case
        // fails before the empty check.
        val json = Util.loadFileFromAssets(
            application,
            COUNTRIES_FILE_NAME
        )!!
        if (json.isEmpty()) {
            throw RuntimeException("Local countries not found!")
        }
        val locations: List<Countries> = Gson().fromJson(
            json, object : TypeToken<List<Countries>?>() {}.type
        )
        return locations
    }

    override suspend fun fetchCountriesFromServer(): CountriesResponse {
        val requestPath = requestFactory.path
        val headers = headersBuilder.buildFor(Api.GET_STATIC_TEXT_COUNTRIES)
        return staticTextService.getCountries(headers, requestPath);
    }

    companion object {
        private const val COUNTRIES_FILE_NAME = "countries.json"
    }
}
