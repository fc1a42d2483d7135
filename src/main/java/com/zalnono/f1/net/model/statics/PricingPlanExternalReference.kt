/*
 * An id with two flags marking free trial and intro pricing.
 */
package com.zalnono.f1.net.model.statics

data class PricingPlanExternalReference(
    val freeTrial: Boolean,
    val id: String,
    val introPricing: Boolean
)
