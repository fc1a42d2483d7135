package com.zalnono.f1.ui.subscription.presenter

import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.model.ProductProposition
import com.zalnono.f1.model.Proposition

/**
 * The plans a proposition can be bought with; a syndicated proposition is not sold here and has
 * none.
 */
fun Proposition.getPricingPlans(): List<PricingPlan> = when (this) {
    is ProductProposition -> pricingPlans
    else -> emptyList()
}
