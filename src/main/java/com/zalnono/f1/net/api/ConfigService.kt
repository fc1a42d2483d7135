/*
 * Declares the Retrofit endpoints for the client configuration JSON and the language dictionary,
 * and builds their client against the application's config host.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.config.ConfigModel
import com.zalnono.f1.dictionary.DictionaryDto
import com.zalnono.f1.interactors.network.RetrofitBuilder
import com.zalnono.f1.repository.HeadersStoreImpl
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigService {

    @GET(CONFIG_PATH)
    suspend fun getConfig(@Path("client") client: String): Response<ConfigModel>

    @GET(DICTIONARY_PATH)
    suspend fun getDictionary(
        @Path("lang") language: String,
        @Path("device_type") deviceType: String
    ): Response<DictionaryDto>

    companion object {
        const val CLIENT_MOBILE = "android"
        const val CLIENT_FIRE_TV = "fire-tv"
        const val CLIENT_ANDROID_TV = "android-tv"
        // For example, passing CLIENT_MOBILE as client requests /CONFIGURATION/android.json.
        const val CONFIG_PATH = "/CONFIGURATION/{client}.json"

        const val DICTIONARY_PATH = "/1.0/A/{lang}/{device_type}/ALL/CONFIG/DICTIONARY"

        // Cookies are kept in a headers store named Config.Cookies, and responses are cached. The
        // suspend methods return Response, so HTTP errors arrive as unsuccessful responses instead
        // of exceptions.
        fun createWith(application: BaseApplication): ConfigService {
            return RetrofitBuilder(application)
                .setBaseUrl(application.configuration.configHost)
                .setHeadersStore(HeadersStoreImpl(application, "Config.Cookies"))
                .isCached(true)
                .build()
                .create(ConfigService::class.java)
        }
    }
}
