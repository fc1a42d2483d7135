/*
 * Declares the Retrofit call that fetches the user's location as a Flowable of
 * UserLocationResponse. The caller supplies the headers, a path prefix substituted for {PATH}
 * without URL-encoding, and the query parameters.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.user.UserLocationResponse
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface LocationService {

    @GET("$PATH$USER_LOCATION_PATH")
    fun getUserLocation(@HeaderMap headers: Map<String, String>, @Path(value = VALUE_PATH, encoded = true) path: String, @QueryMap params: Map<String, String>): Flowable<UserLocationResponse>

    companion object {
        const val PATH = "{PATH}"
        const val VALUE_PATH = "PATH"

        const val USER_LOCATION_PATH = "/USER/LOCATION"
    }
}
