/*
 * Holds one item of a billing order as read from JSON, where each Gson SerializedName ties a
 * PascalCase key to a camelCase Kotlin property.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, not through the constructor, so a key missing from the
 * JSON leaves its property null even though the Kotlin type says non-null. Equality, hashing and
 * copy come from the data class and use every listed property.
 */
data class Items(
    @SerializedName("Amount")
    val amount: Int,
    @SerializedName("Id")
    val id: Int,
    @SerializedName("PricingPlan")
    val pricingPlan: PricingPlan,
    @SerializedName("Product")
    val product: Product,
    @SerializedName("ReturnAmount")
    val returnAmount: Int,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("StatusName")
    val statusName: String,
    @SerializedName("Subscription")
    val subscription: Boolean,
    @SerializedName("AdHocOverrideDetails")
    val adHocOverrideDetails: String,
    @SerializedName("BillerRuleConfigurationDetails")
    val billerRuleConfigurationDetails: String,
    @SerializedName("InventoryItems")
    val inventoryItems: String,
    @SerializedName("IsBuyersRemorse")
    val isBuyersRemorse: Boolean,
    @SerializedName("OrderContractInstance")
    val orderContractInstance: String,
    @SerializedName("OrderContractInstanceId")
    val orderContractInstanceId: String,
    @SerializedName("OrderItemChangeType")
    val orderItemChangeType: Int,
    @SerializedName("PortInRequest")
    val portInRequest: String,
    @SerializedName("PurchaseOrderNumber")
    val purchaseOrderNumber: String,
    @SerializedName("ServiceFeatureProductAssociation")
    val serviceFeatureProductAssociation: String
)
