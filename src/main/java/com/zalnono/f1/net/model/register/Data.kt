/*
 * Gson model holding a subscription status and a subscription token as strings under camelCase
 * JSON keys.
 */
package com.zalnono.f1.net.model.register

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String,
    @SerializedName("subscriptionToken")
    val subscriptionToken: String
)
