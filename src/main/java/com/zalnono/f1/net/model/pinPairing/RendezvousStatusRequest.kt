/*
 * Request body carrying the rendezvous code whose pairing status is asked for.
 */
package com.zalnono.f1.net.model.pinPairing

import com.google.gson.annotations.SerializedName

data class RendezvousStatusRequest(
    @SerializedName("RendezvousCode")
    val rendezvousCode: String,
)
