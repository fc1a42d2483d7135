/*
 * Builds a provider that reads the config JSON cached in preferences and parses it with Gson. When
 * that cache is empty, it falls back to a per-environment asset file and caches that file's
 * content. On non-TV devices a missing push notification section is filled in from the separate
 * push asset, and every model returned is flagged as local.
 */
package com.zalnono.f1.interactors.config

import android.content.Context
import com.zalnono.f1.config.ConfigModel
import com.zalnono.f1.repository.PreferencesManager
import com.zalnono.f1.utils.Util
import com.google.gson.Gson

interface LocalConfigModelProvider : ConfigModelProvider {
    fun load(): ConfigModel

    companion object {
        private const val FILE_CONFIG_NAME = "config"
        private const val FILE_CONFIG_EXTENSION = ".json"

        fun with(
            context: Context,
            isTvDevice: Boolean,
            preferences: PreferencesManager
        ): LocalConfigModelProvider {
            return object : LocalConfigModelProvider {
                override fun load(): ConfigModel {
                    var localConfig = preferences.getConfigModelJson().orEmpty()

                    // Only an absent or empty cache reaches the asset, and the asset content is
                    // then stored under the current environment name, so later loads skip this
                    // branch.
                    if (localConfig.isEmpty()) {
                        val environment = preferences.currentEnvironmentName
                        localConfig = getConfigJsonFromAssets(environment)
                        preferences.saveConfigModelJson(localConfig, environment)
                    }

                    return Gson().fromJson(localConfig, ConfigModel::class.java).apply {
                        if (!isTvDevice) {
                            config.pushNotifications = config.pushNotifications
                                ?: loadNotificationConfigFromAsset(context)
                        }
                        isLocal = true
                    }
                }

                private fun getConfigJsonFromAssets(environment: String): String {
                    // For an environment name of Prod the file read is configProd.json; empty
                    // content throws before anything is cached.
                    return Util.loadFileFromAssets(
                        context,
                        "${FILE_CONFIG_NAME}${environment}${FILE_CONFIG_EXTENSION}"
                    ).also {
                        if (it.isEmpty()) throw RuntimeException("Local configuration not found!")
                    }
                }
            }
        }
    }
}
