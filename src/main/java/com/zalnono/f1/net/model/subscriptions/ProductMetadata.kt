/*
 * Maps product metadata JSON into nested types: the product holds its pricing plans, and each plan
 * has an id and a list of additional properties.
 */
package com.zalnono.f1.net.model.subscriptions

import com.google.gson.annotations.SerializedName

data class ProductMetadata(
    @SerializedName("Product")
    val product: Product
) {
    data class Product(
        @SerializedName("PricingPlans")
        val pricingPlans: List<PricingPlan>
    ) {
        data class PricingPlan(
            @SerializedName("AdditionalProperties")
            val additionalProperties: List<AdditionalProperty>,
            @SerializedName("Id")
            val id: Int
        ) {
            /**
             * Each property pairs an external reference and id with a list of string values, so
             * one property can hold several values.
             */
            data class AdditionalProperty(
                @SerializedName("ExternalReference")
                val externalReference: String,
                @SerializedName("Id")
                val id: Int,
                @SerializedName("Values")
                val values: List<String>
            )
        }
    }
}
