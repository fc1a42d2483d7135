/*
 * Lists five view kinds; each constant's ordinal follows declaration order.
 */
package com.zalnono.f1.ui.upgrades

enum class ViewType {
    TITLE,
    GET_PREMIUM_INFO,
    UPGRADE_SUBSCRIPTION_INFO,
    MANAGE_SUBSCRIPTION_INFO,
    NO_INFORMATION
}
