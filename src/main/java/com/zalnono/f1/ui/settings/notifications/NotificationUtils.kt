/*
 * Maps between the three notification channel forms used here: settings list item types, stored
 * setting types and the service's channel ids. It also gives each channel a display title. It
 * pushes the current enabled flags of all three channels to the service in one call.
 */
package com.zalnono.f1.ui.settings.notifications

import com.zalnono.f1.interactors.notifications.NotificationSetting
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo
import com.zalnono.f1.interactors.service.SfmcAppService
import com.zalnono.f1.ui.settings.ItemType

/**
 * Reads each channel setting from the repo and sends all three flags together, so the service gets
 * a full snapshot rather than only the flag that changed.
 */
fun SfmcAppService.updateAttributesFrom(settings: NotificationSettingsRepo) {
    updateSfmcAttributes(
        SfmcAppService.SfmcAttributes(
            isRaceEventsEnabled = settings.getSetting(NotificationSetting.Type.CHANNEL_RACE_EVENTS).isEnabled,
            isNewContentEnabled = settings.getSetting(NotificationSetting.Type.CHANNEL_NEW_CONTENT).isEnabled,
            isOffersEnabled = settings.getSetting(NotificationSetting.Type.CHANNEL_OFFERS).isEnabled
        )
    )
}

/**
 * Titles are fixed English strings, not string resources.
 */
fun NotificationSetting.Type.getChannelTitle() = when (this) {
    NotificationSetting.Type.CHANNEL_RACE_EVENTS -> "Race Notifications"
    NotificationSetting.Type.CHANNEL_NEW_CONTENT -> "New Content"
    NotificationSetting.Type.CHANNEL_OFFERS -> "Offers"
}

/**
 * Each list item and its onboarding variant map to the same channel. Any other item type throws,
 * so only channel rows may be passed.
 */
internal fun ItemType.toChannelType() = when (this) {
    ItemType.RACE_NOTIFICATIONS, ItemType.RACE_NOTIFICATIONS_ONBOARD ->
        NotificationSetting.Type.CHANNEL_RACE_EVENTS

    ItemType.NEW_CONTENT, ItemType.NEW_CONTENT_ONBOARD ->
        NotificationSetting.Type.CHANNEL_NEW_CONTENT

    ItemType.OFFERS, ItemType.OFFERS_ONBOARD ->
        NotificationSetting.Type.CHANNEL_OFFERS

    else -> throw RuntimeException("Channel type not found for $this!")
}

internal fun NotificationSetting.Type.toChannelId() = when (this) {
    NotificationSetting.Type.CHANNEL_RACE_EVENTS -> SfmcAppService.ChannelId.RACE_EVENTS
    NotificationSetting.Type.CHANNEL_NEW_CONTENT -> SfmcAppService.ChannelId.NEW_CONTENT
    NotificationSetting.Type.CHANNEL_OFFERS -> SfmcAppService.ChannelId.OFFERS
}
