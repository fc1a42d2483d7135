/*
 * Pairs a notification type with whether the user has switched it on.
 */
package com.zalnono.f1.interactors.notifications

data class NotificationSetting(
    val type: Type,
    val isEnabled: Boolean
) {
    enum class Type {
        CHANNEL_RACE_EVENTS,
        CHANNEL_NEW_CONTENT,
        CHANNEL_OFFERS
    }
}
