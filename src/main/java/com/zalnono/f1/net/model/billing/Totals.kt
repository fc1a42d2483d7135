/*
 * Carries an order's money totals as integers that Gson maps from PascalCase JSON keys, with no
 * arithmetic or checks between the amounts.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

/**
 * Every property is Int, so fractional amounts cannot be held.
 */
data class Totals(
    @SerializedName("DiscountAmount")
    val discountAmount: Int,
    @SerializedName("GrossAmount")
    val grossAmount: Int,
    @SerializedName("NetTotalAmount")
    val netTotalAmount: Int,
    @SerializedName("ReturnAmount")
    val returnAmount: Int,
    @SerializedName("SubTotalAmount")
    val subTotalAmount: Int,
    @SerializedName("TaxAmount")
    val taxAmount: Int,
    @SerializedName("TotalAmount")
    val totalAmount: Int,
    @SerializedName("TotalReturnAmount")
    val totalReturnAmount: Int
)
