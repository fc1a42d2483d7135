/*
 * Gathers compile-time string keys for menu, settings and account screens; the object holds no
 * state or logic, and each member is an identifier, not displayed text. Each `const val` is
 * inlined into callers at compile time, so a changed value only reaches code that is recompiled.
 * Several entries differ only by a suffix such as caps, camelcase, TV or unsupported, and each
 * suffix names a separate key rather than a formatting of the base one.
 */
package com.zalnono.f1.dictionary

object MenuKeys {
    const val ABOUT = "enhanced_settings_about"
    const val ACCESSIBILITY_STATEMENT = "accessibility_statement"
    const val ACCOUNT_MY_SUBSCRIPTION_OPTIONS = "account_my_subscription_options"
    const val ACCOUNT_SUBSCRIPTION_PLAN = "account_subscription_plan"
    const val APP_TERMS_OF_USE = "app_terms_of_use"
    /**
     * Its value carries a manage_account prefix rather than enhanced_settings, as do the
     * manage-account name and information-link keys.
     */
    const val CANCEL_SUBSCRIPTION = "manage_account_cancel_subscription_cta"
    const val CONTACT_US = "contact_us"
    const val COOKIE_POLICY = "enhanced_settings_cookies_policy"
    const val COOKIE_PREFERENCE = "enhanced_settings_cookie_preferencies"
    const val F1_HELP = "faqs"
    /**
     * Same string as PlayerSettingsKeys.TM_ENHANCED_SETTINGS_LANGUAGE, so both constants name one
     * key; an edit to only one of them splits them into two keys.
     */
    const val LANGUAGE = "enhanced_settings_language"
    const val LANGUAGE_CAPS = "enhanced_settings_language_caps"
    const val LANGUAGE_DESCRIPTION = "enhanced_settings_language_description"
    const val LOGIN = "login"
    const val LOG_OUT = "log_out"
    const val MANAGE_ACCOUNT_NAME = "manage_account_name"
    const val MANAGE_ACCOUNT_INFORMATION_LINK = "manage_account_information_link"
    const val MANAGE_SUBSCRIPTION_DESC = "enhanced_settings_manage_subscription_description"
    const val MENU_RESTORE_PURCHASE = "menu_restore_purchase"
    const val MULTI_VIEW_PLAYER_TITLE = "settings_multiview_toggle_title"
    /**
     * Despite its name, the value is the TV video-quality toggle title key, and the two TV
     * description keys below likewise point at video-quality keys.
     */
    const val MULTI_VIEW_PLAYER_TITLE_TV = "settings_tv_video_quality_toggle_title_caps"
    const val MULTI_VIEW_TOGGLE_DESCRIPTION_UNSUPPORTED = "settings_premium_toggle_description_unsupported"
    const val MULTI_VIEW_TOGGLE_DESCRIPTION_TV_UNSUPPORTED =
        "settings_tv_video_quality_toggle_description_unsupported"
    const val MULTI_VIEW_TOGGLE_DESCRIPTION = "settings_premium_toggle_description"
    const val MULTI_VIEW_TOGGLE_DESCRIPTION_TV = "settings_tv_video_quality_toggle_description"
    /**
     * The email, name and plan keys share an enhanced_settings_my_account prefix with
     * VIEW_MY_ACCOUNT_TITLE, while MY_ACCOUNT_TITLE holds a different, unprefixed key.
     */
    const val MY_ACCOUNT_EMAIL = "enhanced_settings_my_account_email"
    const val MY_ACCOUNT_NAME = "enhanced_settings_my_account_name"
    const val MY_ACCOUNT_SUBSCRIPTION_PLAN = "enhanced_settings_my_account_subscription_plan"
    const val MY_ACCOUNT_TITLE = "my_account_title"
    const val PREMIUM_FEATURES_TITLE = "premium_features_title"
    const val PRIVACY_POLICY = "enhanced_settings_privacy_policy"
    const val PROFILE_DESCRIPTION = "enhanced_settings_profile_description"
    const val PROFILE_TITLE = "enhanced_settings_profile_title"
    const val PUSH_NOTIFICATIONS = "enhanced_settings_push_notifications"
    const val RESTORE_MY_PURCHASE = "enhanced_settings_restore_my_purchase"
    const val SETTINGS_AUDIO_TOGGLE_DESCRIPTION = "settings_audio_toggle_description"
    const val SETTINGS_AUDIO_TOGGLE_TITLE = "settings_audio_toggle_title"
    const val SETTINGS_AUDIO_TOGGLE_TITLE_CAPS = "settings_audio_toggle_title_caps"
    const val SETTINGS_BUTTON_TITLE = "enhanced_settings_button_title"
    const val SETTINGS_BUTTON_TITLE_CAMELCASE = "enhanced_settings_button_title_camelcase"
    const val SETTINGS_MODAL_TITLE = "enhanced_settings_settings_modal_title"
    /**
     * The off and on labels are two separate keys, one for each toggle state.
     */
    const val SETTINGS_MULTI_VIEW_TOGGLE_OFF = "settings_multiview_toggle_off"
    const val SETTINGS_MULTI_VIEW_TOGGLE_ON = "settings_multiview_toggle_on"
    const val SETTINGS_SUPPORT_MODAL_TITLE = "enhanced_settings_support_modal_title"
    const val SETTINGS_TITLE = "enhanced_settings_title"
    const val SIGN_IN_CTA = "enhanced_settings_sign_in_cta"
    const val SIGN_IN__SUBSCRIBE = "enhanced_settings_sign_in_subscribe_cta"
    const val SIGN_OUT = "enhanced_settings_sign_out"
    const val SIGN_OUT_CTA = "enhanced_settings_sign_out_cta"
    const val SUBSCRIBE_CTA = "enhanced_settings_subscribe_cta"
    const val SUBSCRIBE_DESCRIPTION = "enhanced_settings_subscribe_description"
    const val TERMS_AND_CONDITIONS = "enhanced_settings_terms_conditions"
    const val TO_MANAGE_ACCOUNT = "to_manage_account"
    const val VERIFY_EMAIL_ADDRESS = "enhanced_settings_verify_email_address"
    const val VIEW_MY_ACCOUNT_TITLE = "enhanced_settings_my_account_title"
    const val WANT_NOTIFICATIONS = "enhanced_settings_want_notifications"
    /**
     * The four account-deletion keys split into mobile text, button and link, plus a single TV key
     * with no button or link.
     */
    const val GOOGLE_ACCOUNT_DELETION_MOBILE = "google_account_deletion_mobile"
    const val GOOGLE_ACCOUNT_DELETION_MOBILE_BUTTON = "google_account_deletion_mobile_button"
    const val GOOGLE_ACCOUNT_DELETION_MOBILE_LINK = "google_account_deletion_mobile_link"
    const val GOOGLE_ACCOUNT_DELETION_TV = "google_account_deletion_tv"
}
