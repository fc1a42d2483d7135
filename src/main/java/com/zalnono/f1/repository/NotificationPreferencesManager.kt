/*
 * Contract for reading and writing channel notification settings and the registration-finished
 * flag.
 */
package com.zalnono.f1.repository

import com.zalnono.f1.interactors.notifications.NotificationSetting

interface NotificationPreferencesManager {

    var notificationSettings: List<NotificationSetting>

    var isNotificationRegistrationPassed: Boolean
}
