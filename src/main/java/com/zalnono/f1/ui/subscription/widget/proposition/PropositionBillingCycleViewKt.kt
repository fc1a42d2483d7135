package com.zalnono.f1.ui.subscription.widget.proposition

import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.model.ProductProposition

/**
 * Plan and proposition type checks used within this file.
 */
private val PricingPlan.isAnnual
    get() = type == PricingPlan.Type.ANNUAL

private val PricingPlan.isIntroPrice
    get() = introPricing != null

private val ProductProposition.isPremium
    get() = type == ProductProposition.Type.PREMIUM
