/*
 * Helpers for the notification settings code: one sends all three stored channel flags to the
 * service as a single attributes object, and the other maps a channel type to its analytics label.
 */
package com.zalnono.f1.ui.notifications

import com.zalnono.f1.interactors.notifications.NotificationSetting
import com.zalnono.f1.interactors.notifications.NotificationSetting.Type.CHANNEL_NEW_CONTENT
import com.zalnono.f1.interactors.notifications.NotificationSetting.Type.CHANNEL_OFFERS
import com.zalnono.f1.interactors.notifications.NotificationSetting.Type.CHANNEL_RACE_EVENTS
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo
import com.zalnono.f1.interactors.service.SfmcAppService

/**
 * Reads every channel from the repo, so the changed setting must be saved first; each call sends
 * all three flags, not only the changed one.
 */
fun SfmcAppService.updateAttributesFrom(settings: NotificationSettingsRepo) = updateSfmcAttributes(
    SfmcAppService.SfmcAttributes(
        isRacesEnabled = settings.getSetting(CHANNEL_RACE_EVENTS).isEnabled,
        isContentEnabled = settings.getSetting(CHANNEL_NEW_CONTENT).isEnabled,
        isOffersEnabled = settings.getSetting(CHANNEL_OFFERS).isEnabled
    )
)

/**
 * Fixed English labels, not dictionary text, as used in toggle analytics such as "New Content |
 * off".
 */
fun NotificationSetting.Type.getChannelTitle(): String = when(this){
    CHANNEL_RACE_EVENTS -> "Race Notifications"
    CHANNEL_NEW_CONTENT -> "New Content"
    CHANNEL_OFFERS -> "Offers"
}
