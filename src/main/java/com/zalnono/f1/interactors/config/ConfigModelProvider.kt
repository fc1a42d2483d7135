/*
 * Holds an empty marker interface that both config providers extend, and a helper that reads the
 * bundled push notification asset, which callers use to fill in a missing push section.
 */
package com.zalnono.f1.interactors.config

import android.content.Context
import com.zalnono.f1.config.ConfigModel
import com.zalnono.f1.utils.Util
import com.google.gson.Gson
import timber.log.Timber

interface ConfigModelProvider

private const val TAG = "PushConfig"
private const val NOTIFICATION_CONFIG_FILE_NAME = "push-notification-config.json"

fun loadNotificationConfigFromAsset(context: Context): ConfigModel.Config.PushNotifications? {
    val configFileContent = Util.loadFileFromAssets(context, NOTIFICATION_CONFIG_FILE_NAME)
    Timber.tag(TAG)
        .d("Load notification config from asset where build type: 'release', config: '$configFileContent'")
    // Empty content throws instead of being parsed, so callers of either provider get the
    // exception.
    if (configFileContent.isEmpty()) throw RuntimeException("Local configuration not found!")
    return Gson().fromJson(
        configFileContent,
        ConfigModel::class.java
    ).config.pushNotifications
}
