package com.zalnono.f1.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin data class model to represent country JSON data.
 *
 * @property name Name of the country.
 * @property alpha3 Alpha-3 representation of the country.
 */
data class CountryModel (
    @SerializedName("name") val name: String,
    @SerializedName("alpha-3") val alpha3: String
)
