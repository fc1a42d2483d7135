/*
 * Gson wrapper inside CountriesResponse that holds the decoded list of Countries entries.
 */
package com.zalnono.f1.net.model.countries

import com.google.gson.annotations.SerializedName

data class ResultObj(

    @SerializedName("countries")
    val countries: List<Countries>
)
