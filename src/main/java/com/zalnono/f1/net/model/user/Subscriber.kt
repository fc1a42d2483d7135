/*
 * Gson model of a subscriber profile mapped from capitalized JSON keys, where most fields are
 * nullable strings while id, stateChangeDate and additionalProperties carry non-null defaults.
 */
package com.zalnono.f1.net.model.user

import com.google.gson.annotations.SerializedName

data class Subscriber(
    @SerializedName("Email") val email: String? = null,
    @SerializedName("FirstName") val firstName: String? = null,
    @SerializedName("HomeCountry") val homeCountry: String? = null,
    @SerializedName("Id") val id: Long = 0,
    @SerializedName("LastName") val lastName: String? = null,
    @SerializedName("Login") val login: String? = null,
    @SerializedName("EmailVerificationExpiration") val emailVerificationExpiration: String? = null,
    @SerializedName("StateChangeDate") val stateChangeDate: String = "",
    @SerializedName("AdditionalProperties") val additionalProperties: List<AdditionalProperty> = emptyList()
) {

    /**
     * Each extra property pairs an external reference with untyped values, so callers must cast
     * the Values entries themselves.
     */
    data class AdditionalProperty(
        @SerializedName("ExternalReference") val externalReference: String,
        @SerializedName("Values") val values: List<Any>
    )
}
