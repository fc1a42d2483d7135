/*
 * Lists the kinds of upgrade row; Model.kt maps each kind to a ViewType.
 */
package com.zalnono.f1.ui.upgrades

enum class ItemType {
    TITLE_MY_SUBSCRIPTION,
    GET_PREMIUM,
    UPGRADE_SUBSCRIPTION,
    MANAGE_SUBSCRIPTION,
    INFORMATION_NOT_AVAILABLE
}
