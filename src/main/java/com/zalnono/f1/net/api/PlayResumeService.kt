/*
 * Declares one Retrofit POST to the play action endpoint. It sends a caller-chosen prefix, a
 * header map and a map body, and streams the parsed ActionPlayResponse through a Flowable.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.play.ActionPlayResponse

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Keeps Map<String, Any> as Map<String, Object> in the Java signatures, because Retrofit rejects
 * parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface PlayResumeService {

    @POST("$PATH$ACTION_PLAY_PATH")
    fun postActionPlay(@Path(value = VALUE_PATH, encoded = true) path: String,
                       @HeaderMap headers: Map<String, Any>,
                       @Body properties: Map<String, Any>): Flowable<ActionPlayResponse>

    companion object {

        // With encoded = true the prefix keeps its slashes, so a path of "a/b" gives
        // "a/b/ACTION/PLAY".
        const val PATH = "{PATH}"

        const val VALUE_PATH = "PATH"

        const val ACTION_PLAY_PATH = "/ACTION/PLAY"
    }
}
