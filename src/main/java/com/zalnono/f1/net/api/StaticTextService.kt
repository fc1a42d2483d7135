/*
 * Declares three static-text GET calls that Retrofit turns into requests. Each takes headers built
 * by the caller and a path value that is placed into the shared URL template as-is, without
 * escaping.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.countries.CountriesResponse
import com.zalnono.f1.net.model.statics.TermsFooterResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

/**
 * Retrofit endpoints for the static texts: the country list and the footer links.
 */
interface StaticTextService {

    @GET(Constants.PATH + Constants.GET_COUNTRIES)
    suspend fun getCountries(
        @HeaderMap headers: Map<String, String>,
        @Path(value = Constants.VALUE_PATH, encoded = true) path: String
    ): CountriesResponse

    /**
     * Wrapping the body in Response returns a non-2xx status as a value to inspect. getCountries,
     * which returns the bare body, throws HttpException for such a status instead.
     */
    @GET(Constants.PATH + Constants.GET_FOOTER)
    suspend fun getFooter(
        @HeaderMap headers: Map<String, String>,
        @Path(value = Constants.VALUE_PATH, encoded = true) path: String
    ): Response<TermsFooterResponse>

    /**
     * The same footer as getFooter, for the Rx callers.
     */
    @GET(Constants.PATH + Constants.GET_FOOTER)
    fun getTermsFooter(
        @HeaderMap headers: Map<String, String>,
        @Path(value = Constants.VALUE_PATH, encoded = true) path: String
    ): Single<TermsFooterResponse>
}
