package com.zalnono.f1.ui.subscription.widget.proposition

import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.model.ProductProposition

/**
 * Plan and proposition type checks of the proposition cards.
 */
internal val PricingPlan.isAnnual
    get() = type == PricingPlan.Type.ANNUAL

internal val PricingPlan.isIntroPrice
    get() = introPricing != null

internal val ProductProposition.isPremium
    get() = type == ProductProposition.Type.PREMIUM
