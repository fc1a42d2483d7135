/*
 * Gson wrapper that maps the JSON "image" array to a list of ProductImage.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class ProductImages(@SerializedName("image") val images: List<ProductImage> = listOf())
