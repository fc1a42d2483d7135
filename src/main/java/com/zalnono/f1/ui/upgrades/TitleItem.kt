/*
 * Wraps a title as an Item tagged with the subscription-title type.
 */
package com.zalnono.f1.ui.upgrades

data class TitleItem(val title: CharSequence = "") : Item(ItemType.TITLE_MY_SUBSCRIPTION)
