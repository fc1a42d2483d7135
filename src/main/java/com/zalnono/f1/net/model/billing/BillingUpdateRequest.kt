/*
 * Gson-mapped body for changing an existing subscription by id, listing items to replace, payment
 * instruments and additional properties.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

/**
 * Non-null defaults mean an unset list is sent as empty and an unset id as 0.
 */
data class BillingUpdateRequest(
    @SerializedName("AdditionalProperties") var additionalProperties: List<AdditionalPropertyBilling> = emptyList(),
    @SerializedName("ChangeImmediately") var changeImmediately: Boolean = false,
    @SerializedName("PaymentInstruments") var paymentInstruments: List<PaymentInstrument> = emptyList(),
    @SerializedName("ReplaceItems") var replaceItems: List<ReplaceItem> = emptyList(),
    @SerializedName("SubscriptionId") var subscriptionId: Int = 0
) {
    /**
     * One replacement entry holding subscription item, product and pricing plan ids, each 0 unless
     * set.
     */
    data class ReplaceItem(
        @SerializedName("PricingPlanId") var pricingPlanId: Int = 0,
        @SerializedName("ProductId") var productId: Int = 0,
        @SerializedName("SubscriptionItemId") var subscriptionItemId: Int = 0
    )
}
