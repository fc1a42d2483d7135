/*
 * Fetches DR mode status as an RxJava Single from a URL and headers supplied on each request.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.dr_mode.DrModeResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface DrModeService {
    @GET
    fun getDrModeStatus(@Url url: String?, @HeaderMap headers: Map<String, String>): Single<DrModeResponse>
}
