/*
 * Bundles a title, call-to-action label, platform, plans and disclaimers into one Item of the
 * upgrade-subscription type.
 */
package com.zalnono.f1.ui.upgrades

data class UpgradeInfoItem(
    val title: String = "",
    val isAnnualPlansDefault: Boolean = true,
    val ctaLabel: String = "",
    val platform: Platform = Platform(),
    val plans: List<Plan> = emptyList(),
    val disclaimers: List<String> = emptyList(),
) : Item(ItemType.UPGRADE_SUBSCRIPTION)
