/*
 * Gson model of a login session's user summary, mapping capitalised JSON keys onto camel-case
 * properties; the verification expiration is kept as unparsed text.
 */
package com.zalnono.f1.net.model.login

import com.google.gson.annotations.SerializedName

data class SessionSummary(
    @SerializedName("Email")
    val email: String = "",
    @SerializedName("EmailVerificationExpiration")
    val emailVerificationExpiration: String = "",
    @SerializedName("FirstName")
    val firstName: String = "",
    @SerializedName("LastName")
    val lastName: String = ""
)
