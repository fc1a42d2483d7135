/*
 * Declares Retrofit calls that add content to or remove it from the user's list. Each call takes a
 * caller-supplied path prefix, headers and a map body.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.mylist.MyListResponse
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Keeps Map<String, Any> free of Java wildcards, which Retrofit rejects in parameter types.
 */
@JvmSuppressWildcards
interface MyListService {

    @PUT("$PATH$MY_LIST_PATH")
    fun addContent(@Path(value = VALUE_PATH, encoded = true) path: String, @HeaderMap headers: Map<String, Any>, @Body params: Map<String, Any>): Flowable<MyListResponse>

    @HTTP(path = "$PATH$MY_LIST_PATH", method = "DELETE", hasBody = true)
    fun deleteContent(@Path(value = VALUE_PATH, encoded = true) path: String, @HeaderMap headers: Map<String, Any>, @Body params: Map<String, Any>): Flowable<MyListResponse>

    companion object {
        const val PATH = "{PATH}"
        private const val VALUE_PATH = "PATH"

        const val MY_LIST_PATH = "/USERS/LISTS/MYLIST"
    }
}
