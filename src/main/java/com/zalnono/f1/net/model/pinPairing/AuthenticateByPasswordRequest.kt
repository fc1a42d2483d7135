/*
 * Request body for password login; Gson writes each property under the capitalised JSON key named
 * in its SerializedName annotation.
 */
package com.zalnono.f1.net.model.pinPairing

import com.google.gson.annotations.SerializedName

data class AuthenticateByPasswordRequest(
    @SerializedName("Login")
    val login: String,
    @SerializedName("Password")
    val password: String,
    @SerializedName("DistributionChannel")
    val distributionChannel: String,
    @SerializedName("DeviceType")
    val deviceType: Long,
    @SerializedName("Language")
    val language: String,
)
