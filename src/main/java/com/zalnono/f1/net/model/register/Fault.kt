/*
 * Gson model of a fault with an integer code, a message string and an integer severity.
 */
package com.zalnono.f1.net.model.register

import com.google.gson.annotations.SerializedName

data class Fault (
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Severity")
    val severity: Int
)
