/*
 * Row data for the premium offer: a heading, a button label, plans and disclaimers.
 */
package com.zalnono.f1.ui.upgrades

data class GetPremiumItem(
    val title: String = "",
    val ctaLabel: String = "",
    val plans: List<Plan> = emptyList(),
    val disclaimers: List<String> = emptyList()
) : Item(ItemType.GET_PREMIUM)
