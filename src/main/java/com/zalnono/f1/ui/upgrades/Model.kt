/*
 * Links row kinds to view types. getViewType turns an adapter view-type Int back into the ViewType
 * whose ordinal matches it, and falls back to TITLE for a number with no match, such as -1.
 */
package com.zalnono.f1.ui.upgrades

val itemTypeToViewType: Map<ItemType, ViewType> = mapOf(
    ItemType.TITLE_MY_SUBSCRIPTION to ViewType.TITLE,
    ItemType.GET_PREMIUM to ViewType.GET_PREMIUM_INFO,
    ItemType.UPGRADE_SUBSCRIPTION to ViewType.UPGRADE_SUBSCRIPTION_INFO,
    ItemType.MANAGE_SUBSCRIPTION to ViewType.MANAGE_SUBSCRIPTION_INFO,
    ItemType.INFORMATION_NOT_AVAILABLE to ViewType.NO_INFORMATION
)

fun Int.getViewType() = ViewType.entries.find {
    this == it.ordinal
} ?: ViewType.TITLE
