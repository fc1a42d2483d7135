/*
 * Holds one billing cycle's labels as Gson reads them from the JSON keys named in @SerializedName,
 * with nested classes for introductory pricing; every field is nullable, so a missing key leaves
 * null.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class BillingCycleLabels(
    @SerializedName("billingCycle")
    val billingCycle: String?,
    @SerializedName("label")
    val label : String?,
    @SerializedName("ctaLabel")
    val ctaLabel : String?,
    @SerializedName("eligibleIntroPricingDetails")
    val eligibleIntroPricingDetails: EligibleIntroPricingDetails?
) {
    data class EligibleIntroPricingDetails(
        @SerializedName("offerMetadata")
        val offerMetadata: OfferMetadata?
    ) {
        /**
         * Its ctaLabel is a separate field from the outer class's ctaLabel.
         */
        data class OfferMetadata(
            @SerializedName("ctaLabel")
            val ctaLabel :String?
        )
    }
}
