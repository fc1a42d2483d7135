/*
 * Builds a provider that fetches the config for the device's client type through ConfigService. On
 * a successful response with a body, it fills in the push section from assets on non-TV devices,
 * saves the model as JSON in preferences and assigns it to configuration.configModel. It returns
 * true only in that case; an unsuccessful response or a null body returns false and changes
 * nothing.
 */
package com.zalnono.f1.interactors.config

import android.content.Context
import com.zalnono.f1.DeviceType
import com.zalnono.f1.config.ConfigModel
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.extension.isTvDevice
import com.zalnono.f1.extension.configClient
import com.zalnono.f1.net.api.ConfigService
import com.zalnono.f1.repository.PreferencesManager
import com.google.gson.Gson
import timber.log.Timber

interface RemoteConfigModelProvider : ConfigModelProvider {
    suspend fun loadAndUpdate(): Boolean

    companion object {
        fun with(
            context: Context,
            configService: ConfigService,
            deviceType: DeviceType,
            preferencesManager: PreferencesManager,
            configuration: Configuration
        ): RemoteConfigModelProvider = object : RemoteConfigModelProvider {

            override suspend fun loadAndUpdate(): Boolean {
                val isTvDevice = deviceType.isTvDevice()
                val configParam = deviceType.configClient

                val response = configService.getConfig(configParam)

                if (response.isSuccessful()) response.body()?.let { model ->
                    model.config.apply {
                        if (!isTvDevice) pushNotifications =
                            pushNotifications ?: loadNotificationConfigFromAsset(context)
                    }

                    // Saving comes after the push fill, so the cached JSON already holds the asset
                    // push settings; a save failure is only logged, so the model is still assigned
                    // and true is returned.
                    saveDownloadedConfig(model)

                    configuration.configModel = (model)

                    return true
                }
                return false
            }

            private fun saveDownloadedConfig(configModel: ConfigModel) = try {
                val environment = preferencesManager.currentEnvironmentName
                val jsonConfig = Gson().toJson(configModel)
                preferencesManager.saveConfigModelJson(jsonConfig, environment)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
