/*
 * Gson model for one product image, holding its pixel size and public ID, with defaults kept when
 * the JSON leaves a field out.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class ProductImage(
  @SerializedName("width") val width: Int = 0,
  @SerializedName("height") val height: Int = 0,
  @SerializedName("public_id") val publicId: String = ""
)
