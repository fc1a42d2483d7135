package com.zalnono.f1.dictionary

/**
 * Holds keys for the push-notification registration screen and the notification settings entries.
 * Registration keys come in title and subtitle pairs for race, offers and new-content topics. The
 * device-ID keys cover showing the ID and confirming that it was copied.
 */
object NotificationKeys {
    const val REGISTRATION_HEADER = "push_registration_header"
    const val REGISTRATION_CTA = "push_registration_cta"
    const val REGISTRATION_ADDITIONAL_TEXT = "push_registration_additional_text"
    const val RACE_NOTIFICATION_REG_TITLE = "push_race_notifications_reg_title"
    const val RACE_NOTIFICATION_REG_SUBTITLE = "push_race_notifications_reg_subtitle"
    const val OFFERS_NOTIFICATION_REG_TITLE = "push_offers_notification_reg_title"
    const val OFFERS_NOTIFICATION_REG_SUBTITLE = "push_offers_notification_reg_subtitle"
    const val NEW_CONTENT_NOTIFICATION_REG_TITLE = "push_new_content_reg_title"
    const val NEW_CONTENT_NOTIFICATION_REG_SUBTITLE = "push_new_content_reg_subtitle"
    const val PUSH_NOTIFICATIONS_DEVICE_ID = "push_notifications_device_id"
    const val PUSH_NOTIFICATIONS_DEVICE_ID_COPIED = "push_notifications_device_id_copied"
    const val PUSH_NOTIFICATION_SETTINGS_POP_UP = "push_notification_settings_pop_up"
    const val PUSH_NOTIFICATION_SETTINGS_POP_UP_CTA = "push_notification_settings_pop_up_CTA"
    /**
     * The caps key is a separate entry from MenuKeys.PUSH_NOTIFICATIONS, whose value lacks the
     * _caps suffix.
     */
    const val ENHANCED_SETTINGS_PUSH_NOTIFICATIONS_CAPS = "enhanced_settings_push_notifications_caps"
    /**
     * The three keys below each span two lines, and that layout has no effect on their values.
     */
    const val ENHANCED_SETTINGS_NOTIFICATIONS =
        "enhanced_settings_notifications"
    const val ENHANCED_SETTINGS_NOTIFICATIONS_DESCRIPTION =
        "enhanced_settings_notifications_description"
    const val ENHANCED_SETTINGS_NOTIFICATIONS_CTA =
        "enhanced_settings_notifications_cta"
}
