/*
 * The first seven fields are set only at construction, while the trailing vars default to false or
 * null and can be changed later.
 */
package com.zalnono.f1.net.model.statics

/**
 * The plan-reference list is a MutableList, so it can be edited although the field is a val.
 */
data class Subscription(
    val pricingPlanExternalReference: MutableList<PricingPlanExternalReference>,
    val pricingPlanExternalReferenceType: String,
    val productExternalReference: String,
    val productExternalReferenceType: String,
    val subscription: String,
    val entitlement: String,
    val type: String,
    var includeFreeTrialOffer: Boolean = false,
    var includeIntroPriceOffer: Boolean = false,
    var subscriptionId: Int? = null,
    var subscriptionItemId: Int? = null,
    var pricingPlanId: Int? = null,
    var productId: Int? = null,
    var isUpgrade: Boolean = false,
)
