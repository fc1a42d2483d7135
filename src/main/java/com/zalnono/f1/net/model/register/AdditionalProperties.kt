/*
 * Gson model pairing an ExternalReference string with a list of string Values.
 */
package com.zalnono.f1.net.model.register

import com.google.gson.annotations.SerializedName

data class AdditionalProperties (
    @SerializedName("ExternalReference")
    val externalReference: String,
    @SerializedName("Values")
    val values: List<String>
)
