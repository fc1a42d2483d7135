/*
 * Gson model that maps the drmode flag and the drurl string onto Kotlin properties.
 */
package com.zalnono.f1.net.model.dr_mode

import com.google.gson.annotations.SerializedName

data class DrModeResponse(
    @SerializedName("drmode")
    val isDrModeEnabled: Boolean,
    @SerializedName("drurl")
    val drModeUrl: String = ""
)
