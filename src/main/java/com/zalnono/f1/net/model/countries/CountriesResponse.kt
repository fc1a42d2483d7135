/*
 * Gson model of the countries reply: a result code, message and error description wrap a ResultObj
 * that carries the country list.
 */
package com.zalnono.f1.net.model.countries

import com.google.gson.annotations.SerializedName

data class CountriesResponse(

    @SerializedName("resultCode")
    val resultCode: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("errorDescription")
    val errorDescription: String,
    @SerializedName("resultObj")
    val resultObj: ResultObj

)
