/*
 * Holds one plan the user can take, as read from JSON by Gson. It carries the plan and product
 * ids, pricing properties taken from the proposition model, product description strings and a
 * billing cycle string.
 */
package com.zalnono.f1.net.model.subscriptions

import com.zalnono.f1.net.model.proposition.EligiblePlan
import com.google.gson.annotations.SerializedName

data class EligiblePricingDetails(
    @SerializedName("PlanReference")
    val planReference: PlanReference = PlanReference(),
    @SerializedName("PricingPlanProperties")
    val pricingPlanProperties: EligiblePlan.PricingPlanProperties?,
    @SerializedName("ProductProperties")
    val productProperties: ProductProperties = ProductProperties(),
    @SerializedName("BillingCycle")
    val billingCycle: String = ""
) {
    data class PlanReference (
        @SerializedName("PricingPlanId")
        val pricingPlanId: Int = 0,
        @SerializedName("ProductId")
        val productId: Int = 0
    )

    /**
     * The JSON name for productReference contains a space, so the incoming key must match it
     * exactly, space included.
     */
    data class ProductProperties (
        @SerializedName("Product reference")
        val productReference: String = "",
        @SerializedName("Renewal")
        val renewal: String = "",
        @SerializedName("Subscription")
        val subscription: String = "",
        @SerializedName("Entitlement")
        val entitlement: String = ""
    )
}
