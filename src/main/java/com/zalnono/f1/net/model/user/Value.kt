/*
 * Holds one "ExternalReference" string with its list of "Values" strings, which Gson maps from
 * JSON and defaults to empty.
 */
package com.zalnono.f1.net.model.user

import com.google.gson.annotations.SerializedName

data class Value (
    @SerializedName("ExternalReference")
    val externalReference: String = "",

    @SerializedName("Values")
    val values: List<String> = listOf(),
)
