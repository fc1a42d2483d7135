/*
 * Turns the remote config's two minimum Android versions into upgrade decisions for the running
 * build. The kill switch is tested before the notification switch, so a build below both is forced
 * to upgrade. getUpdateSwitch reuses getUpdateStatus to pick the matching switch, and
 * getDownloadUrl picks the link from that switch.
 */
package com.zalnono.f1.config

import timber.log.Timber

fun ConfigModel.getUpgradeMinVersion(currentVersionCode: Int): Int {
    return try {
        // A missing or non-numeric minimum makes toInt throw, so the catch returns the current
        // version and no upgrade applies. Example: kill 100, notify 120, current 110 gives 120.
        val killSwitch = (config.update.upgradeKillSwitch.androidMinVersion ?: "").toInt()
        val notifySwitch = (config.update.upgradeNotificationSwitch.androidMinVersion ?: "").toInt()
        if (currentVersionCode < killSwitch) {
            killSwitch
        } else if (currentVersionCode < notifySwitch) {
            notifySwitch
        } else {
            currentVersionCode
        }
    } catch (e: Exception) {
        Timber.e(e)
        currentVersionCode
    }
}

fun ConfigModel.getUpdateSwitch(currentVersionCode: Int): ConfigModel.Config.Update.UpgradeSwitch {
    // Any other status yields a default-built empty switch.
    return when (getUpdateStatus(currentVersionCode)) {
        UpgradeStatus.FORCE_UPGRADE -> config.update.upgradeKillSwitch
        UpgradeStatus.NOTIFY_UPGRADE -> config.update.upgradeNotificationSwitch
        else -> ConfigModel.Config.Update.UpgradeSwitch()
    }
}

fun ConfigModel.getUpdateStatus(currentVersionCode: Int): String {
    return try {
        val killSwitch = (config.update.upgradeKillSwitch.androidMinVersion ?: "").toInt()
        val notifySwitch = (config.update.upgradeNotificationSwitch.androidMinVersion ?: "").toInt()
        if (currentVersionCode < killSwitch) {
            UpgradeStatus.FORCE_UPGRADE
        } else if (currentVersionCode < notifySwitch) {
            UpgradeStatus.NOTIFY_UPGRADE
        } else {
            UpgradeStatus.UNSPECIFIED
        }
    } catch (e: Exception) {
        Timber.e(e)
        UpgradeStatus.UNSPECIFIED
    }
}

fun ConfigModel.Config.Update.UpgradeSwitch.getDownloadUrl(isAmazonDevice: Boolean): String? {
    // Amazon devices fall back to the Android URL when no Amazon URL is set.
    return if (isAmazonDevice) {
        amazonDownloadUrl
            ?: androidDownloadUrl
    } else {
        androidDownloadUrl
    }
}

object UpgradeStatus {
    const val FORCE_UPGRADE = "forceUpgrade"
    const val NOTIFY_UPGRADE = "notifyUpgrade"
    const val UNSPECIFIED = "unspecified"
}
