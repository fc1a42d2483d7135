/*
 * One subscription tier, PRO or ACCESS, with title, icon URL, feature items and pricing plans.
 */
package com.zalnono.f1.ui.subscription.presenter

data class Proposition(
    val type: Type,
    val title: String,
    val iconUrl: String,
    val isTrail: Boolean,
    val featureItems: List<TextItem>,
    val pricingPlans: List<PricingPlan>,
) {

    enum class Type {
        PRO, ACCESS
    }
}
