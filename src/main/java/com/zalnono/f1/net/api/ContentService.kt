/*
 * Declares Retrofit content endpoints whose URLs are mostly supplied by the caller through
 * placeholders marked encoded = true, so slashes in a path value stay path separators. Two calls
 * return RxJava Flowables and two are suspend functions returning Response.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.content.ContentPersonalisationResponse
import com.zalnono.f1.net.model.content.ContentVideoResponse
import com.zalnono.f1.net.model.content.SteeringResponse
import com.zalnono.f1.net.model.play.LiveNowResponse
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ContentService {

    /**
     * The URL is PATH, then /CONTENT/VIDEO, then PATH_V2. For example, path /a/b with pathV2 /c
     * gives /a/b/CONTENT/VIDEO/c, and each entry of params is appended as a query parameter.
     */
    @GET("$PATH/CONTENT/VIDEO$PATH_V2")
    fun getContentVideo(
        @HeaderMap headers: Map<String, String>,
        @Path(VALUE_PATH, encoded = true) path: String,
        @Path(VALUE_PATH_V2, encoded = true) pathV2: String,
        @QueryMap params: Map<String, String>
    ): Flowable<ContentVideoResponse>

    @GET(PATH)
    suspend fun getLiveNow(
        @Path(value = VALUE_PATH, encoded = true) path: String
    ): Response<LiveNowResponse>

    @GET(PATH)
    @JvmSuppressWildcards
    @SuppressWarnings("LongParameterList")
    suspend fun getPlayerSteering(
        @Path(value = VALUE_PATH, encoded = true) path: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap args: Map<String, String>
    ): Response<SteeringResponse>

    @POST(PATH)
    fun postContentPersonalisation(
        @Path(value = VALUE_PATH, encoded = true) path: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Flowable<ContentPersonalisationResponse>

    companion object {
        // PATH and PATH_V2 are the placeholders written into URL templates, while VALUE_PATH and
        // VALUE_PATH_V2 are the names each @Path argument binds to.
        const val PATH = "{PATH}"
        const val PATH_V2 = "{PATH_V2}"
        const val VALUE_PATH = "PATH"
        const val VALUE_PATH_V2 = "PATH_V2"

        const val CONTENT_VIDEO_PATH = "/CONTENT/VIDEO"

        const val QUERY_CONTENT_ID = "contentId"
        const val QUERY_CHANNEL_ID = "channelId"
        const val QUERY_PLAYER = "player"
        const val QUERY_HOME_COUNTRY = "homeCountry"
        const val QUERY_ENTITLEMENT = "entitlement"
    }
}
