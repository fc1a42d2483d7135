/*
 * Gson model for one country entry, pairing an ISO code with a display name.
 */
package com.zalnono.f1.net.model.countries

import com.google.gson.annotations.SerializedName

data class Countries(

    @SerializedName("isoCode")
    val isoCode: String,
    @SerializedName("name")
    val name: String
)
