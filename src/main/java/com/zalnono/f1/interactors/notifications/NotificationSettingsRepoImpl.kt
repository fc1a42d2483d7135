/*
 * Keeps settings in a map keyed by type, filled from the preferences manager on first access.
 * Every save updates the map and then writes all values back to preferences.
 */
package com.zalnono.f1.interactors.notifications

import com.zalnono.f1.repository.NotificationPreferencesManager
import javax.inject.Inject

class NotificationSettingsRepoImpl @Inject constructor(
    private val prefs: NotificationPreferencesManager
): NotificationSettingsRepo {

    private val settings: MutableMap<NotificationSetting.Type, NotificationSetting> by lazy {
        // If the stored list holds two entries of the same type, the later entry wins.
        prefs.notificationSettings.map { it.type to it }.toMap().toMutableMap()
    }

    override fun saveSetting(setting: NotificationSetting) {
        settings[setting.type] = setting
        prefs.notificationSettings = settings.values.toList()
    }

    /**
     * Throws when the stored preferences held no setting of this type.
     */
    override fun getSetting(type: NotificationSetting.Type): NotificationSetting =
        settings[type] ?: throw IllegalStateException("Setting doesn't exist")

    override fun getSettings(): List<NotificationSetting> = settings.values.toList()
}
