/*
 * Holds the Gson-mapped settings for syndication: an enable flag, a partner id, the allowed
 * territories and image URLs for each screen type.
 */
package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

data class AppleSyndication(
    @SerializedName("enabled")
    var isEnabled: Boolean = true,
    @SerializedName("partnerID")
    val partnerId: String? = "",
    val territories: List<String>?,
    @SerializedName("imageURLs")
    val imageUrls: ImageUrls?
) {
    data class ImageUrls(
        val mobileLandingPage: String?,
        val mobileLandingPageBlur: String?,
        val mobileSuccessScreen: String?,
        val tabletLandingPage: String?,
        val tabletLandingPageBlur: String?,
        val tabletSuccessScreen: String?,
        val bigScreenLandingPage: String?,
    )

    companion object {
        /**
         * Ten fixed country codes kept in the companion object, so they can be read without an
         * instance.
         */
        val TERRITORIES_FALLBACK: List<String> = listOf("US", "GU", "VI", "PR", "AS", "MP", "UM", "PW", "FM", "MH")
    }
}
