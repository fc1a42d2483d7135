/*
 * Holds one billing order as Gson reads it from JSON, with each property bound to a PascalCase key
 * by @SerializedName. Lists of Items and PaymentInstruments and one Totals object are built from
 * the matching nested JSON.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

/**
 * Codes come in pairs, such as orderStatus with orderStatusName, each stored as sent and never
 * cross-checked. Ordered stays an unparsed string.
 */
data class Order(
    @SerializedName("AdditionalProperties")
    val additionalProperties: List<AdditionalProperty>,
    @SerializedName("Country")
    val country: String,
    @SerializedName("Currency")
    val currency: String,
    @SerializedName("DeviceType")
    val deviceType: Int,
    @SerializedName("DeviceTypeName")
    val deviceTypeName: String,
    @SerializedName("DiscountName")
    val discountName: String,
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Items")
    val items: List<Items>,
    @SerializedName("OrderNumber")
    val orderNumber: String,
    @SerializedName("OrderQualificationType")
    val orderQualificationType: Int,
    @SerializedName("OrderStatus")
    val orderStatus: Int,
    @SerializedName("OrderStatusName")
    val orderStatusName: String,
    @SerializedName("Ordered")
    val ordered: String,
    @SerializedName("PaymentInstruments")
    val paymentInstruments: List<PaymentInstruments>,
    @SerializedName("PhysicalDeviceId")
    val physicalDeviceId: Int,
    @SerializedName("SubmittedBy")
    val submittedBy: String,
    @SerializedName("Totals")
    val totals: Totals,
    @SerializedName("Type")
    val type: Int,
    @SerializedName("TypeName")
    val typeName: String,
    @SerializedName("Version")
    val version: Int
)
