package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.statics.SubscriptionWidgetResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

/**
 * Retrofit endpoint for the subscription widget static text, keyed by region.
 */
interface SubscriptionWidgetService {

    /**
     * Get the subscription widget statics from the F1 set of statics files.
     *
     * @param headers to setup up the request.
     * @param path for this specific request.
     * @param regionId for this specific request.
     *
     * @return response from the call.
     */
    @GET("{PATH}/GETSTATICTEXT/{REGION_ID}/SUBSCRIPTIONWIDGET")
    suspend fun getSubscriptionWidget(@HeaderMap headers: Map<String, String>,
                                      @Path(value = "PATH", encoded = true) path: String,
                                      @Path(value = "REGION_ID", encoded = true) regionId: String): Response<SubscriptionWidgetResponse>
}
