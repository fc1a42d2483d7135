/*
 * Row data carrying only a description, with the type INFORMATION_NOT_AVAILABLE.
 */
package com.zalnono.f1.ui.upgrades

data class NoInformationItem(
    val description: String = ""
) : Item(ItemType.INFORMATION_NOT_AVAILABLE)
