/*
 * Gson model of one plan: a product name plus three nested objects mapped from capitalised JSON
 * keys.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class EligiblePlan(
    @SerializedName("ProductName") val productName: String?,
    @SerializedName("ProductProperties") val productProperties: ProductProperties?,
    @SerializedName("PricingPlanProperties") val pricingPlanProperties: PricingPlanProperties?,
    @SerializedName("PlanReference") val planReference: PlanReference?
) {
    /**
     * Several keys contain spaces, so each SerializedName must match the JSON exactly, spaces and
     * case included.
     */
    data class ProductProperties(
        @SerializedName("Product reference") val productReference: String?,
        @SerializedName("Subscription") val subscription: String?,
        @SerializedName("Entitlement") val entitlement: String?,
        @SerializedName("Renewal") val renewal: String?
    )

    /**
     * Free trial and intro pricing arrive as strings, not booleans or numbers.
     */
    data class PricingPlanProperties(
        @SerializedName("Google play product id extref") val googlePlayProductIdExtRef: String?,
        @SerializedName("Amazon iap product id") val amazonIapProductId: String?,
        @SerializedName("Freetrial") val freeTrial: String?,
        @SerializedName("Intropricing") val introPricing: String?
    )

    /**
     * Boxed Int? ids give null, not zero, when a key is missing.
     */
    data class PlanReference(
        @SerializedName("ProductId") val productId: Int?,
        @SerializedName("PricingPlanId") val pricingPlanId: Int?
    )
}
