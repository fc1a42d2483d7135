/*
 * Gson model for the JSON key image, a list of entries with width, height and public_id.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class Images(@SerializedName("image") val image: MutableList<Image>?) {
    data class Image(
        @SerializedName("width") val width: Int?,
        @SerializedName("height") val height: Int?,
        @SerializedName("public_id") val publicId: String?
    )
}
