/*
 * Gson model of a token reply. The token, scope and type strings are nullable, so readers must
 * handle absent values; expires_in is a plain Int.
 */
package com.zalnono.f1.net.model.applesyndication

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("id_token") val idToken: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("token_type") val tokenType: String?,
)
