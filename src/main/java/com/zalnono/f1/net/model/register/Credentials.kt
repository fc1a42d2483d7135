/*
 * Gson model of the Credentials block in RegisterRequest: login, password, and a password
 * challenge with its response, all strings.
 */
package com.zalnono.f1.net.model.register

import com.google.gson.annotations.SerializedName

data class Credentials (
    @SerializedName("Login")
    val login: String,
    @SerializedName("Password")
    val password: String,
    @SerializedName("PasswordChallenge")
    val passwordChallenge: String,
    @SerializedName("PasswordChallengeResponse")
    val passwordChallengeResponse: String
)
