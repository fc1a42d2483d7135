/*
 * A Gson model maps the PascalCase JSON keys of an additional property onto Kotlin fields.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

data class AdditionalProperty(
    @SerializedName("ExternalReference") val externalReference: String,
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Values") val values: List<String>
)
