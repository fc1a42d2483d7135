/*
 * Carries the email for a resend under JSON key "Email"; the email may be null.
 */
package com.zalnono.f1.net.model.resend

import com.google.gson.annotations.SerializedName

data class ResendRequest(
    @SerializedName("Email") val email: String?,
)
