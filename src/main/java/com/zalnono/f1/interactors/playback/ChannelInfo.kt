/*
 * Holds one selectable playback channel, either a primary feed or a driver camera. isDisabled is
 * the only mutable field and defaults to true.
 */
package com.zalnono.f1.interactors.playback

import com.zalnono.f1.model.DriverInfo
import com.zalnono.f1.model.PrimaryChannelType

data class ChannelInfo(
    val channelId: Int,
    val type: PrimaryChannelType,
    val title: String,
    val teamColor: Int = 0,
    val racingNumber: Int = 0,
    val isDefault: Boolean = false,
    var isDisabled: Boolean = true,
    val driverInfo: DriverInfo? = null,
    val playbackUrl: String? = null,
    val reportingName: String? = null,
)
