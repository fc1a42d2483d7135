/*
 * Gson fills entries from the JSON object named resultObj.
 */
package com.zalnono.f1.dictionary

import com.google.gson.annotations.SerializedName

data class DictionaryDto(
    @SerializedName("resultObj")
    val entries: Map<String, String>
)
