/*
 * Places where a subscription can originate, plus MULTIPLE and ERROR values.
 */
package com.zalnono.f1.interactors.subscription

enum class SubscriptionAppSource {
    ANDROID,
    IOS,
    ROKU,
    WEB,
    AMAZON,
    SYNDICATE,
    VIPOPS,
    MULTIPLE,
    ERROR
}
