/*
 * Gson treats the dotted key metadata.label as one literal name for translatedLabels.
 */
package com.zalnono.f1.net.model.menu

import com.google.gson.annotations.SerializedName

data class Translations(
    @SerializedName("metadata.label")
    val translatedLabels: Map<String, String> = emptyMap()
)
