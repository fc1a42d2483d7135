/*
 * A Gson model for an external reference that pairs an external id with a value.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

data class ExternalReferences(
    @SerializedName("ExternalId") val externalId: String,
    @SerializedName("Id") val id: Int,
    @SerializedName("Value") val value: String
)
