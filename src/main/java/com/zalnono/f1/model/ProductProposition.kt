/*
 * Describes one product tier as a Proposition subtype; only isTrail is a var, so it can change
 * after construction, and entitlement defaults to Entitlement.INITIAL.
 */
package com.zalnono.f1.model

import com.zalnono.f1.interactors.entitlement.Entitlement

data class ProductProposition(
    val type: Type,
    val title: String,
    val iconUrl: String? = null,
    val logo: Logo? = null,
    var isTrail: Boolean = false,
    val freeTrialBanner: String? = null,
    val featureItems: List<TextItem>,
    val pricingPlans: List<PricingPlan>,
    val entitlement: Entitlement = Entitlement.INITIAL
) : Proposition() {

    enum class Type {
        PRO, ACCESS, PREMIUM
    }
}
