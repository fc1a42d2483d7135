/*
 * Gson model of a fault: numeric code, severity and subcode plus a message, under capitalized JSON
 * keys.
 */
package com.zalnono.f1.net.model

import com.google.gson.annotations.SerializedName

data class Fault(
    @SerializedName("Code") val code: Long,
    @SerializedName("Message") val message: String,
    @SerializedName("Severity") val severity: Long,
    @SerializedName("Subcode") val subCode: Long
)
