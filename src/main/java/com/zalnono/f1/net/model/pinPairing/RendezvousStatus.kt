/*
 * Pairing states; Gson matches JSON strings "1"–"4" via SerializedName, and value holds the same
 * string.
 */
package com.zalnono.f1.net.model.pinPairing

import com.google.gson.annotations.SerializedName

enum class RendezvousStatus(val value: String) {
    @SerializedName("1")
    COMPLETE(value = "1"),

    @SerializedName("2")
    PENDING(value = "2"),

    @SerializedName("3")
    EXPIRED(value = "3"),

    @SerializedName("4")
    INVALID(value = "4"),
}
