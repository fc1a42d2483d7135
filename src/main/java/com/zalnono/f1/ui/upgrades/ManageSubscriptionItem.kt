/*
 * Row data describing an existing subscription and the Platform it uses.
 */
package com.zalnono.f1.ui.upgrades

data class ManageSubscriptionItem(
    val title: String = "",
    val description: String = "",
    val platform: Platform = Platform()
) : Item(ItemType.MANAGE_SUBSCRIPTION)
