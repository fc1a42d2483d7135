/*
 * Declares two suspend Retrofit GETs against a caller-supplied host: one fetches product metadata
 * for a system, language and product id, the other the account's subscriptions. Both return
 * Response, so a non-2xx status arrives as a value to inspect rather than as an exception.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.subscriptions.ProductMetadata
import com.zalnono.f1.net.model.subscriptions.Subscriptions

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface ProductsService {

    /**
     * This call represents what tiers a user should be able to access, and their metadata.
     */
    @GET(PRODUCT_METADATA)
    suspend fun getProductMetadata(@Path(value = VALUE_HOST, encoded = true) host: String,
                                   @Path(value = SYSTEM_ID, encoded = true) systemId: String,
                                   @Path(value = LANGUAGE, encoded = true) language: String,
                                   @Path(value = PRODUCT_ID, encoded = true) productId: Int,
                                   @HeaderMap headers: Map<String, String>): Response<ProductMetadata>

    /**
     * This call represents the Entitlements the user has linked to their account.
     */
    @GET(SUBSCRIPTIONS)
    suspend fun getSubscriptions(@Path(value = VALUE_HOST, encoded = true) host: String,
                                 @HeaderMap headers: Map<String, String>): Response<Subscriptions>

    companion object {

        // With encoded = true the host value is inserted unescaped and may carry slashes.
        const val VALUE_HOST = "host"

        const val SYSTEM_ID = "system_id"
        const val LANGUAGE = "language"
        const val PRODUCT_ID = "product_id"

        // Each placeholder is replaced by the matching @Path argument. Host "h", systemId "s",
        // language "en" and productId 42 give "h/v1/account/Product/SystemId/s/Language/en/Id/42",
        // with the Int written out as text.
        const val PRODUCT_METADATA = "{$VALUE_HOST}/v1/account/Product/SystemId/{$SYSTEM_ID}/Language/{$LANGUAGE}/Id/{$PRODUCT_ID}"

        const val SUBSCRIPTIONS = "{$VALUE_HOST}/v2/account/subscriptions"
    }
}
