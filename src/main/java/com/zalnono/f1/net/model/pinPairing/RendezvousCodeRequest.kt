/*
 * Request body asking for a rendezvous code for a device.
 */
package com.zalnono.f1.net.model.pinPairing

import com.google.gson.annotations.SerializedName

data class RendezvousCodeRequest(
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("DeviceType")
    val deviceType: Long,
    @SerializedName("PhysicalDeviceType")
    val physicalDeviceType: Long,
    @SerializedName("SerialNumber")
    val serialNumber: String? = null,
)
