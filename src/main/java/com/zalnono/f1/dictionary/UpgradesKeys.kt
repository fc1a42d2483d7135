/*
 * Holds dictionary lookup keys for the upgrade and subscription screens. The top level covers
 * labels, titles, messages and the locked-content pop-up. Confirmation holds the keys for the
 * welcome shown after an upgrade. ManageText holds one manage-subscription text per platform, and
 * Platform holds one platform label per platform.
 */
package com.zalnono.f1.dictionary

object UpgradesKeys {
    const val UPGRADE = "upgrade"
    const val UPGRADE_MY_SUBSCRIPTION = "upgrade_my_subscription"
    const val UPGRADE_GET_PREMIUM = "upgrade_get_premium"
    const val UPGRADE_ACTIVE_LABEL = "upgrade_active_label"
    const val UPGRADE_PLATFORM = "upgrade_platform"
    const val UPGRADE_NO_UPGRADE_OPTIONS = "upgrade_no_upgrade_options"
    const val UPGRADE_NO_INFORMATION = "upgrade_no_information"
    const val UPGRADE_SUBSCRIPTION = "upgrade_subscription"
    const val TO_UPGRADE_GET_PREMIUM = "to_upgrade_get_premium"
    const val UPGRADE_MANAGE_SUBSCRIPTION_TITLE = "upgrade_manage_subscription_title"
    const val UPGRADE_SYNDICATED_USER_PURCHASE = "upgrade_syndicated_user_purchase"
    const val UPGRADE_AMAZON_MESSAGING = "upgrade_amazon_messaging"
    const val UPGRADE_LOCKED_CONTENT_POP_UP_TITLE = "upgrade_locked_content_pop_up_title"
    const val UPGRADE_LOCKED_CONTENT_POP_UP_MESSAGE = "upgrade_locked_content_pop_up_message"
    /**
     * The key string lacks the "upgrade" prefix that the other top-level keys use, so it won't
     * turn up in a prefix search.
     */
    const val UPGRADE_SUBSCRIPTION_AUTO_RENEWAL_TITLE = "subscription_auto_renewal_text"

    /**
     * UPGRADE_WELCOME_BUTTON_DONE has the same string as WelcomeKeys.WELCOME_BUTTON_DONE, so both
     * constants look up one entry, and changing that entry changes both screens.
     */
    object Confirmation {
        const val UPGRADE_WELCOME_COMPLETE = "welcome_upgrade_complete"
        const val UPGRADE_WELCOME_TITLE_PRO = "welcome_title_pro"
        const val UPGRADE_WELCOME_TITLE_PREMIUM = "welcome_title_premium"
        const val WELCOME_MESSAGE_1_UPGRADE = "welcome_message_1_upgrade"
        const val UPGRADE_WELCOME_BUTTON_DONE = "welcome_button_done"
    }

    /**
     * Most strings here follow "upgrade_manage_subscription_text_" plus a platform suffix;
     * SYNDICATED_USER is the exception.
     */
    object ManageText {
        const val ANDROID = "upgrade_manage_subscription_text_android"
        const val ANDROID_CORE = "upgrade_manage_subscription_text_androidcore"
        const val IOS = "upgrade_manage_subscription_text_ios"
        const val IOS_CORE = "upgrade_manage_subscription_text_ioscore"
        const val ROKU = "upgrade_manage_subscription_text_roku"
        const val WEB = "upgrade_manage_subscription_text_web"
        const val SYNDICATED_USER = "upgrade_syndicated_messaging"
        const val AMAZON = "upgrade_manage_subscription_text_amazon"
    }

    /**
     * Platform labels have one constant per platform: Android, Android TV, iOS, iOS TV, Roku, web,
     * syndicated and Amazon.
     */
    object Platform {
        const val ANDROID = "upgrade_platform_label_android"
        const val ANDROID_TV = "upgrade_platform_label_androidtv"
        const val IOS = "upgrade_platform_label_ios"
        const val IOS_TV = "upgrade_platform_label_iostv"
        const val ROKU = "upgrade_platform_label_roku"
        const val WEB = "upgrade_platform_label_web"
        const val SYNDICATED = "upgrade_platform_label_syndicated"
        const val AMAZON = "upgrade_platform_label_amazon"
    }
}
