/*
 * Status response; Gson turns the JSON Status string into a RendezvousStatus constant.
 */
package com.zalnono.f1.net.model.pinPairing

import com.google.gson.annotations.SerializedName

data class RendezvousStatusResponse(
    @SerializedName("Status")
    val status: RendezvousStatus
)
