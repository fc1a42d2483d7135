/*
 * A Gson model for a guidance rating, holding a category code and name, a rating code, and names.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

data class GuidanceRatings(
    @SerializedName("CategoryCode") val categoryCode: Int,
    @SerializedName("CategoryName") val categoryName: String,
    @SerializedName("Code") val code: Int,
    @SerializedName("ExternalCode") val externalCode: String,
    @SerializedName("Name") val name: String
)
