/*
 * Holds a menu item's label, image, type and icon. Gson reads JSON key feature_identifier into
 * featureIdentifier.
 */
package com.zalnono.f1.net.model.menu

import com.google.gson.annotations.SerializedName

data class Metadata(
    var label: String = "",
    val imageUrl: String = "",
    val type: String = "",
    val icon: String = "",
    @SerializedName("feature_identifier")
    val featureIdentifier: String = ""
)
