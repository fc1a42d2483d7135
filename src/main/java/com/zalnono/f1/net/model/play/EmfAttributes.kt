/*
 * Gson fills these from the JSON keys "Series" and "Global_Title"; each defaults to empty.
 */
package com.zalnono.f1.net.model.play

import com.google.gson.annotations.SerializedName

data class EmfAttributes(
    @SerializedName("Series")
    val series: String = "",
    @SerializedName("Global_Title")
    val globalTitle: String = "",
)
