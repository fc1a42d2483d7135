/*
 * Reads trial flags from the first pricing plan; null or empty data yields false.
 */
package com.zalnono.f1.net.model.statics

val Subscription?.isFreeTrial: Boolean
    get() = this?.pricingPlanExternalReference?.getOrNull(0)?.freeTrial ?: false
val Subscription?.isIntroPricing: Boolean
    get() = this?.pricingPlanExternalReference?.getOrNull(0)?.introPricing ?: false
