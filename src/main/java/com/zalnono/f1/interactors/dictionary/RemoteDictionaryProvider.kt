/*
 * Fetches the dictionary for one language and device type from the config service and stores its
 * entries in the dictionary repository; with() binds those four inputs into an anonymous
 * implementation.
 */
package com.zalnono.f1.interactors.dictionary

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.net.api.ConfigService

interface RemoteDictionaryProvider {
    /**
     * True when a dictionary was received and set; an unsuccessful response or an empty body
     * leaves the repository's entries as they were.
     */
    suspend fun loadAndUpdate(): Boolean

    companion object {
        fun with(
            configService: ConfigService,
            deviceType: String,
            language: String,
            dictionaryRepo: DictionaryRepo
        ): RemoteDictionaryProvider = object : RemoteDictionaryProvider {

            override suspend fun loadAndUpdate(): Boolean {
                // The service takes language first and device type second, which is the reverse of
                // the order of with()'s parameters.
                val response = configService.getDictionary(language, deviceType)
                val entries = response.body()?.entries
                if (!response.isSuccessful || entries.isNullOrEmpty()) return false
                dictionaryRepo.entries = entries
                return true
            }
        }
    }
}
