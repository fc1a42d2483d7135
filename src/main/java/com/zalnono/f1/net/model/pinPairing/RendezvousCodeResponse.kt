/*
 * Response to a rendezvous-code request; both fields are nullable, so callers must check them.
 */
package com.zalnono.f1.net.model.pinPairing

import com.google.gson.annotations.SerializedName

data class RendezvousCodeResponse(
    @SerializedName("AuthenticationKey")
    val authenticationKey: String?,
    @SerializedName("RendezvousCode")
    val rendezvousCode: String?,
)
