/*
 * Gson wrapper whose items key holds features, each only a description.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class Features(@SerializedName("items") val items: MutableList<Feature>?) {
    data class Feature(
        @SerializedName("description") val description: String?
    )
}
