/*
 * Holds fixed lookup tables, keyed by ItemType, that decide how each settings or notification row
 * is built: which ViewType draws it, which MenuItemKey key gives its link, which string keys give
 * its title and description, and which locator tags it for automation testing. Each table is
 * separate and covers a different subset of types. For example, FAQ appears in the view, link and
 * title tables but not in the description table, so a lookup for a missing type returns null and
 * callers must allow for that. Several types share one string key, such as ABOUT and TITLE_ABOUT,
 * or the onboarding and regular notification rows.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.net.model.statics.MenuItemKey

/**
 * Map of Item type to its view type
 */
val itemTypeToViewType = mapOf(
    ItemType.TITLE_MY_ACCOUNT to ViewType.TITLE,
    ItemType.TITLE_SETTINGS to ViewType.TITLE,
    ItemType.TITLE_SUPPORT to ViewType.TITLE,
    ItemType.TITLE_ABOUT to ViewType.TITLE,
    ItemType.TITLE_LANGUAGE to ViewType.TITLE,
    ItemType.VIEW_MY_ACCOUNT to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.SIGN_IN to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.SUBSCRIBE to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.RESTORE_MY_PURCHASE to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.LANGUAGE to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.LANGUAGE_NAME to ViewType.BUTTON_LANGUAGE,
    ItemType.PUSH_NOTIFICATIONS to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.FAQ to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.CONTACT_US to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.ABOUT to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.TERMS_AND_CONDITIONS to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.COOKIES_POLICY to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.CONSENT_PREFERENCES to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.PRIVACY_POLICY to ViewType.BUTTON_WITH_CHEVRON,
    ItemType.SIGN_OUT to ViewType.BUTTON_ROUND,
    ItemType.MY_ACCOUNT_VERIFY_EMAIL to ViewType.BUTTON_ROUND,
    ItemType.MY_ACCOUNT_NAME to ViewType.INFO_WITH_TITLE,
    ItemType.MY_ACCOUNT_EMAIL to ViewType.INFO_WITH_TITLE,
    ItemType.MY_ACCOUNT_SUBSCRIPTION_PLAN to ViewType.INFO_WITH_TITLE,
    ItemType.MANAGE_SUBSCRIPTION to ViewType.INFO,
    ItemType.GOOGLE_ACCOUNT_DELETION to ViewType.INFO_WITH_BUTTON,
    ItemType.APPLICATION_VERSION to ViewType.INFO_SMALL,
    ItemType.DEBUG_INFO_ENVIRONMENT to ViewType.INFO,
    ItemType.TITLE_PUSH_NOTIFICATIONS to ViewType.TITLE,
    ItemType.TURN_ON_NOTIFICATIONS_SLOGAN to ViewType.BUTTON_WITH_ICON,
    ItemType.RACE_NOTIFICATIONS to ViewType.INFO_WITH_SWITCH,
    ItemType.NEW_CONTENT to ViewType.INFO_WITH_SWITCH,
    ItemType.OFFERS to ViewType.INFO_WITH_SWITCH,
    ItemType.DEVICE_ID to ViewType.INFO_SMALL,
    ItemType.PUSH_NOTIFICATIONS_PROMO to ViewType.BANNER_WITH_SLOGAN,
    ItemType.RACE_NOTIFICATIONS_ONBOARD to ViewType.INFO_WITH_SWITCH_DARK,
    ItemType.NEW_CONTENT_ONBOARD to ViewType.INFO_WITH_SWITCH_DARK,
    ItemType.OFFERS_ONBOARD to ViewType.INFO_WITH_SWITCH_DARK,
    ItemType.NOTIFICATIONS_INFO_ONBOARD to ViewType.INFO_DARK
)

/**
 * Map of item type to its MenuItemKey key
 */
val itemTypeToLinkKey = mapOf(
    ItemType.FAQ to MenuItemKey.FAQ.key,
    ItemType.CONTACT_US to MenuItemKey.CONTACT_US.key,
    ItemType.TERMS_AND_CONDITIONS to MenuItemKey.TERMS_AND_CONDITIONS.key,
    ItemType.COOKIES_POLICY to MenuItemKey.COOKIES_POLICY.key,
    ItemType.CONSENT_PREFERENCES to MenuItemKey.CONSENT_PREFERENCES.key,
    ItemType.PRIVACY_POLICY to MenuItemKey.PRIVACY_POLICY.key
)

/**
 * Map of item type to corresponding title key
 */
val itemTypeToTitleKey = mapOf(
    ItemType.TITLE_MY_ACCOUNT to "enhanced_settings_my_account_title",
    ItemType.SIGN_IN to "enhanced_settings_sign_in_cta",
    ItemType.SUBSCRIBE to "enhanced_settings_subscribe_cta",
    ItemType.RESTORE_MY_PURCHASE to "enhanced_settings_restore_my_purchase",
    ItemType.SIGN_OUT to "enhanced_settings_sign_out",
    ItemType.MY_ACCOUNT_NAME to "enhanced_settings_my_account_name",
    ItemType.MY_ACCOUNT_EMAIL to "enhanced_settings_my_account_email",
    ItemType.MY_ACCOUNT_VERIFY_EMAIL to "verify_email_cta_title",
    ItemType.MY_ACCOUNT_SUBSCRIPTION_PLAN to "enhanced_settings_my_account_subscription_plan",
    ItemType.MANAGE_SUBSCRIPTION to "enhanced_settings_manage_subscription_description",
    ItemType.GOOGLE_ACCOUNT_DELETION to "google_account_deletion_mobile",
    ItemType.TITLE_SETTINGS to "enhanced_settings_settings_modal_title",
    ItemType.LANGUAGE to "enhanced_settings_language",
    ItemType.TITLE_LANGUAGE to "enhanced_settings_language_caps",
    ItemType.PUSH_NOTIFICATIONS to "enhanced_settings_push_notifications",
    ItemType.TITLE_SUPPORT to "enhanced_settings_support_modal_title",
    ItemType.FAQ to "faqs",
    ItemType.CONTACT_US to "contact_us",
    ItemType.ABOUT to "enhanced_settings_about",
    ItemType.TITLE_ABOUT to "enhanced_settings_about",
    ItemType.TITLE_PUSH_NOTIFICATIONS to "enhanced_settings_push_notifications_caps",
    ItemType.TURN_ON_NOTIFICATIONS_SLOGAN to "enhanced_settings_want_notifications",
    ItemType.RACE_NOTIFICATIONS to "push_race_notifications_reg_title",
    ItemType.NEW_CONTENT to "push_new_content_reg_title",
    ItemType.OFFERS to "push_offers_notification_reg_title",
    ItemType.DEVICE_ID to "push_notifications_device_id",
    ItemType.PUSH_NOTIFICATIONS_PROMO to "push_registration_header",
    ItemType.RACE_NOTIFICATIONS_ONBOARD to "push_race_notifications_reg_title",
    ItemType.NEW_CONTENT_ONBOARD to "push_new_content_reg_title",
    ItemType.OFFERS_ONBOARD to "push_offers_notification_reg_title",
    ItemType.NOTIFICATIONS_INFO_ONBOARD to "push_registration_additional_text",
    ItemType.COOKIES_POLICY to "enhanced_settings_cookies_policy",
    ItemType.TERMS_AND_CONDITIONS to "enhanced_settings_terms_conditions",
    ItemType.CONSENT_PREFERENCES to "enhanced_settings_cookie_preferencies",
    ItemType.PRIVACY_POLICY to "enhanced_settings_privacy_policy"
)

/**
 * Map of item type to corresponding description key
 */
val itemTypeToDescriptionKey = mapOf(
    ItemType.LANGUAGE to "enhanced_settings_language_description",
    ItemType.PUSH_NOTIFICATIONS to "enhanced_settings_notifications_description",
    ItemType.SUBSCRIBE to "enhanced_settings_subscribe_description",
    ItemType.RACE_NOTIFICATIONS to "push_race_notifications_reg_subtitle",
    ItemType.NEW_CONTENT to "push_new_content_reg_subtitle",
    ItemType.OFFERS to "push_offers_notification_reg_subtitle",
    ItemType.TURN_ON_NOTIFICATIONS_SLOGAN to "push_notification_settings_pop_up_CTA",
    ItemType.RACE_NOTIFICATIONS_ONBOARD to "push_race_notifications_reg_subtitle",
    ItemType.NEW_CONTENT_ONBOARD to "push_new_content_reg_subtitle",
    ItemType.OFFERS_ONBOARD to "push_offers_notification_reg_subtitle",
    ItemType.GOOGLE_ACCOUNT_DELETION to "google_account_deletion_mobile_button"
)

/**
 * Locators for Automation Testing
 */
val itemTypeToAutomationTestingLocator = mapOf(
    ItemType.VIEW_MY_ACCOUNT to "cta_view_my_account",
    ItemType.MANAGE_SUBSCRIPTION to "manage_account",
    ItemType.GOOGLE_ACCOUNT_DELETION to "delete_account"
)

/**
 * Turns an integer back into a ViewType by finding the constant whose ordinal equals the receiver,
 * which is the same as using its index in ViewType.entries. Any value with no matching constant,
 * such as a negative number or one past the last constant, falls back to TITLE. For example, 0
 * gives the first declared constant and -1 gives TITLE. Because the result depends only on
 * declaration order, reordering or inserting ViewType constants changes which type a given integer
 * maps to.
 */
fun Int.getViewType() = ViewType.entries.find { it.ordinal == this } ?: ViewType.TITLE
