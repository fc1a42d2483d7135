/*
 * Key strings for the cancel-subscription screen: a title, then one message key per case named in
 * the constant, given once for mobile and once for TV; the TV values all end in _big_screen, most
 * mobile values in _mobile.
 */
package com.zalnono.f1.dictionary

object CancelSubscriptionKeys {
    const val CANCEL_MY_SUBSCRIPTION_TITLE = "cancel_my_subscription_title"

    /* Mobile Keys */
    const val CANCEL_SUBSCRIPTION_SYNDICATED = "cancel_subscription_syndicated_mobile"
    const val CANCEL_SUBSCRIPTION_APPLE = "cancel_subscription_apple_mobile"
    const val CANCEL_SUBSCRIPTION_ROKU = "cancel_subscription_roku_mobile"
    const val CANCEL_SUBSCRIPTION_AMAZON = "cancel_subscription_amazon_mobile"
    const val CANCEL_SUBSCRIPTION_WEB = "cancel_subscription_web_mobile"
    /**
     * This value does not follow the cancel_subscription_ pattern; it reads the
     * upgrade_no_information entry.
     */
    const val CANCEL_SUBSCRIPTION_NO_INFORMATION = "upgrade_no_information"
    const val CANCEL_SUBSCRIPTION_OTHER = "cancel_subscription_multiple_big_screen"
    const val CANCEL_SUBSCRIPTION_MULTIPLE = "cancel_subscription_multiple_mobile"

    /* TV Keys */
    const val CANCEL_SUBSCRIPTION_SYNDICATED_BIG_SCREEN =
        "cancel_subscription_syndicated_big_screen"
    const val CANCEL_SUBSCRIPTION_APPLE_BIG_SCREEN = "cancel_subscription_apple_big_screen"
    const val CANCEL_SUBSCRIPTION_ROKU_BIG_SCREEN = "cancel_subscription_roku_big_screen"
    /**
     * Android has a TV key only; the mobile group has no Android constant.
     */
    const val CANCEL_SUBSCRIPTION_ANDROID_BIG_SCREEN = "cancel_subscription_android_big_screen"
    const val CANCEL_SUBSCRIPTION_AMAZON_BIG_SCREEN = "cancel_subscription_amazon_big_screen"
    const val CANCEL_SUBSCRIPTION_WEB_BIG_SCREEN = "cancel_subscription_web_big_screen"
    const val CANCEL_SUBSCRIPTION_MULTIPLE_BIG_SCREEN = "cancel_subscription_multiple_big_screen"
}
