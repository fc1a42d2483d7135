/*
 * Pairs a newly chosen plan with the entitlement and plan held before the change.
 */
package com.zalnono.f1.ui.upgrades

data class UpgradeInfo(
    val newPlan: Plan,
    val isUpgrade: Boolean,
    val entitlementBeforeUpgrade: String,
    val planBeforeUpgrade: String
)
