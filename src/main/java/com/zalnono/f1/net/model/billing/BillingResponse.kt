/*
 * Gson-mapped billing reply with a nullable order and a nullable fault; the order nests items, and
 * each item carries a pricing plan with two name fields.
 */
package com.zalnono.f1.net.model.billing

import com.zalnono.f1.net.model.Fault
import com.google.gson.annotations.SerializedName

/**
 * No constructor defaults exist, so Gson leaves any key missing from the JSON as null.
 */
data class BillingResponse(@SerializedName("Order") val order: Order?, @SerializedName("Fault") val fault : Fault?) {
    data class Order(
        @SerializedName("Items") val items: List<Items>?,
        @SerializedName("OrderNumber") val orderNumber: String?
    ) {
        data class Items(
            @SerializedName("PricingPlan") val pricingPlan: PricingPlan?
        ) {
            data class PricingPlan(
                @SerializedName("Name") val name: String?,
                @SerializedName("PricingPlanName") val pricingPlanName: String?
            )
        }
    }
}
