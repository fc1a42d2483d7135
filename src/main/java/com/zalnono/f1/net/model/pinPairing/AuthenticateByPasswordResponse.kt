/*
 * Result of a password login as Gson reads it: a session id, a temporary-password flag, the
 * subscriber and a country.
 */
package com.zalnono.f1.net.model.pinPairing

import com.zalnono.f1.net.model.user.Subscriber
import com.google.gson.annotations.SerializedName

data class AuthenticateByPasswordResponse(
    @SerializedName("SessionId")
    val sessionId: String,
    @SerializedName("PasswordIsTemporary")
    val passwordIsTemporary: Boolean,
    @SerializedName("Subscriber")
    val subscriber: Subscriber,
    @SerializedName("Country")
    val country: String,
)
