/*
 * Declares reading one setting by type, reading all settings, and saving one setting.
 */
package com.zalnono.f1.interactors.notifications

interface NotificationSettingsRepo {

    fun getSetting(type: NotificationSetting.Type): NotificationSetting

    fun getSettings(): List<NotificationSetting>

    fun saveSetting(setting: NotificationSetting)
}
