/*
 * Pairs one PaymentInstrument with its numeric payment status and that status's name, read from
 * JSON by Gson.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

data class PaymentInstruments(
    @SerializedName("PaymentInstrument")
    val paymentInstrument: PaymentInstrument,
    @SerializedName("PaymentStatus")
    val paymentStatus: Int,
    @SerializedName("PaymentStatusName")
    val paymentStatusName: String
)
