/*
 * Keeps notification state as booleans in a private SharedPreferences file: one flag for whether
 * notification registration has finished, and one flag per channel type. Reads rebuild a
 * three-entry list from the stored keys. Writes walk the given list and store each entry's flag
 * under its type's key.
 */
package com.zalnono.f1.repository

import android.content.Context
import android.content.SharedPreferences

import com.zalnono.f1.interactors.notifications.NotificationSetting

/**
 * Stores notification state in the shared "com.zalnono.app.CONFIGURATION" preferences file, so these
 * keys must not collide with other keys kept in that file.
 */
class NotificationPrefManagerImpl(context: Context) : NotificationPreferencesManager {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Reads default to false, so a fresh install counts as not registered.
     */
    override var isNotificationRegistrationPassed: Boolean
        get() = preferences.getBoolean(KEY_IS_NOTIFICATION_REGISTRATION_PASSED, false)
        set(value) = preferences.edit().putBoolean(KEY_IS_NOTIFICATION_REGISTRATION_PASSED, value).apply()

    /**
     * A channel counts as enabled when its key was never written. The list order is always race
     * events, new content, then offers.
     */
    override var notificationSettings: List<NotificationSetting>
        get() = listOf(
            NotificationSetting(
                NotificationSetting.Type.CHANNEL_RACE_EVENTS,
                preferences.getBoolean(KEY_NOTIFICATION_RACE_EVENTS, true)
            ),
            NotificationSetting(
                NotificationSetting.Type.CHANNEL_NEW_CONTENT,
                preferences.getBoolean(KEY_NOTIFICATION_NEW_CONTENT, true)
            ),
            NotificationSetting(
                NotificationSetting.Type.CHANNEL_OFFERS,
                preferences.getBoolean(KEY_NOTIFICATION_OFFERS, true)
            ),
        )
        set(value) {
            // Each setting gets its own edit and asynchronous apply. Channels missing from the
            // list keep their stored value, and if a type appears twice the later entry wins.
            value.forEach { notificationSetting ->
                preferences.edit()
                    .putBoolean(
                        when (notificationSetting.type) {
                            NotificationSetting.Type.CHANNEL_RACE_EVENTS -> KEY_NOTIFICATION_RACE_EVENTS
                            NotificationSetting.Type.CHANNEL_NEW_CONTENT -> KEY_NOTIFICATION_NEW_CONTENT
                            NotificationSetting.Type.CHANNEL_OFFERS -> KEY_NOTIFICATION_OFFERS
                        },
                        notificationSetting.isEnabled
                    ).apply()
            }
        }

    /**
     * The key constants are public, so other code can read the same entries directly.
     */
    companion object {
        private const val PREF_NAME = "com.zalnono.app.CONFIGURATION"
        const val KEY_NOTIFICATION_RACE_EVENTS = "key.notification.setting.race.events"
        const val KEY_NOTIFICATION_NEW_CONTENT = "key.notification.setting.new.content"
        const val KEY_NOTIFICATION_OFFERS = "key.notification.setting.offers"
        const val KEY_IS_NOTIFICATION_REGISTRATION_PASSED =
            "key.is.notification.registration.passed"
    }
}
