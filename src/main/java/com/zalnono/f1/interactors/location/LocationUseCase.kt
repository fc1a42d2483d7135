/*
 * Contract for location lookup: load test countries, set a country override, request location as a
 * Boolean stream, read results, and register a completion callback.
 */
package com.zalnono.f1.interactors.location

import io.reactivex.Flowable

interface LocationUseCase {
    fun loadRegionsForTesting()
    suspend fun setupTestCountry(country: String?): Boolean
    fun requestLocation(): Flowable<Boolean>
    fun getDetectedCountryIsoCode(): String?
    fun getGroupId(): Int
    fun getGroupIdRaw(): Int
    fun getTestCountries(): List<String>
    val isInUnsupportedRegion: Boolean
    val onLocationApiCallCompleted: (() -> Unit)?

    fun setOnLocationApiCallCompleted(handler: (() -> Unit)?)
}
