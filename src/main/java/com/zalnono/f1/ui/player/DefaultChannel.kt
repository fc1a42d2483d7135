package com.zalnono.f1.ui.player

import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.PrimaryChannelInfo
import com.zalnono.f1.model.PrimaryChannelType

/**
 * Common playback URL and channel id for a default channel, built from either a primary channel or
 * a driver.
 */
sealed class DefaultChannel private constructor(
    val playbackUrl: String,
    val id: Int
) {
    data class Primary(
        val type: PrimaryChannelType,
        val info: PrimaryChannelInfo
    ) : DefaultChannel(info.playbackUrl ?: "", info.channelId)

    data class Driver(
        val driverInfo: DriverInfo,
    ) : DefaultChannel(driverInfo.playbackUrl, driverInfo.channelId)
}
