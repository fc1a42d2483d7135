/*
 * Declares three Retrofit GETs under a caller-supplied prefix: the country list, a subscription
 * group's listing with extra query parameters, and the user's entitlement. Results arrive through
 * RxJava, a Flowable for two and an Observable for subscriptions. None wraps Response, so an HTTP
 * error status surfaces as a stream error.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.statics.SubscriptionsResponse
import com.zalnono.f1.net.model.user.CountriesResponse
import com.zalnono.f1.net.model.user.UserEntitlementResponse

import io.reactivex.Flowable
import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface UserService {

    @GET("$PATH$COUNTRIES_PATH")
    fun getCountries(@HeaderMap headers: Map<String, String>,
                     @Path(value = VALUE_PATH, encoded = true) path: String): Flowable<CountriesResponse>

    /**
     * Fills two placeholders, so path "p" and groupId "g" give "p/USER/SUBSCRIPTION/g", and then
     * adds each queryParams entry as a query parameter.
     */
    @GET("$PATH$USER_SUBSCRIPTION_PATH$GROUP_ID")
    fun getSubscriptions(@Path(value = VALUE_PATH, encoded = true) path: String,
                         @Path(value = VALUE_GROUP_ID, encoded = true) groupId: String,
                         @HeaderMap headers: Map<String, String>,
                         @QueryMap queryParams: Map<String, String>): Observable<SubscriptionsResponse>

    @GET("$PATH$USER_ENTITLEMENT_PATH")
    fun getUserEntitlement(@Path(value = VALUE_PATH, encoded = true) path: String,
                           @HeaderMap headers: Map<String, String>): Flowable<UserEntitlementResponse>

    companion object {

        // VALUE_PATH must equal the name inside PATH, which is built from it, so the two change
        // together.
        const val VALUE_PATH = "PATH"
        const val PATH = "{$VALUE_PATH}"
        // Holds query key names that can be placed in a queryParams map.
        const val QUERY_HOME_COUNTRY = "homeCountry"
        const val QUERY_LANGUAGE = "language"
        const val QUERY_TEST_COUNTRY = "testCountry"

        const val VALUE_GROUP_ID = "GROUP_ID"

        const val COUNTRIES_PATH = "/COUNTRIES"
        const val USER_SUBSCRIPTION_PATH = "/USER/SUBSCRIPTION"
        const val USER_ENTITLEMENT_PATH = "/USER/ENTITLEMENT"

        const val GROUP_ID = "/{$VALUE_GROUP_ID}"
    }
}
