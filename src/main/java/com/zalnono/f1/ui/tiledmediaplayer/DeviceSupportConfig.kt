/*
 * Thresholds and switches read by the multiview device check; an empty UHD device list admits
 * every device.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.config.UhdDevice

data class DeviceSupportConfig(
    val playbackMinWidth: Int,
    val playbackMinHeight: Int,
    val playbackMinFrameRate: Int,
    val playbackMinApiLevel: Int,
    val isPlaybackDisabledOnLowRamDevices: Boolean,
    val uhdDevices: List<UhdDevice> = listOf(),
)
