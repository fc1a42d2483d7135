/*
 * Declares one Retrofit GET for content playback. The prefix fills {PATH}, the query and header
 * maps are added to the request, and the body is parsed into a ContentPlayResponse emitted by a
 * Flowable.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.play.ContentPlayResponse

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PlayService {

    /**
     * With encoded = true a prefix such as "x/y" keeps its slash, giving "x/y/CONTENT/PLAY".
     */
    @GET("{PATH}$CONTENT_PLAY_PATH")
    fun getContentPlay(@Path(value = "PATH", encoded = true) path: String,
                       @QueryMap queryParams: Map<String, String>,
                       @HeaderMap headers: Map<String, String>): Flowable<ContentPlayResponse>

    companion object {

        const val CONTENT_PLAY_PATH = "/CONTENT/PLAY"

        const val QUERY_TEST_COUNTRY = "testCountry"
    }
}
