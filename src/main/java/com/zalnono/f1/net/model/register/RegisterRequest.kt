/*
 * Gson registration body that nests the Credentials and Subscriber objects beside an AutoLogin
 * flag, each under its capitalized JSON key.
 */
package com.zalnono.f1.net.model.register

import com.google.gson.annotations.SerializedName

data class RegisterRequest (
    @SerializedName("AutoLogin")
    val autoLogin: Boolean,
    @SerializedName("Credentials")
    val credentials: Credentials,
    @SerializedName("Subscriber")
    val subscriber: Subscriber
)
