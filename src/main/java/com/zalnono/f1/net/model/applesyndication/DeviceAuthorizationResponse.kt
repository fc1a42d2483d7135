/*
 * Gson model of a device authorization reply. It holds a device code, a user code with its
 * verification URI and complete URI, a lifetime in expires_in, and a polling interval.
 */
package com.zalnono.f1.net.model.applesyndication

import com.google.gson.annotations.SerializedName

data class DeviceAuthorizationResponse(
    @SerializedName("device_code") val deviceCode: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("interval") val interval: Int,
    @SerializedName("user_code") val userCode: String,
    @SerializedName("verification_uri") val verificationUri: String,
    @SerializedName("verification_uri_complete") val verificationUriComplete: String,
)
