package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.config.Configuration
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

interface DeviceSupport {

    val checkResult: DeviceCapabilitiesCheckResult?

    /**
     * Null means support has not been determined yet.
     */
    fun isDeviceSupported(): Boolean?
}

private const val CACHE_HIT = true
private const val CACHE_MISS = false

internal fun Pair<Boolean, String?>.isSupported(): Boolean = this.first
internal fun Pair<Boolean, String?>.getFailureMessage(): String? = this.second

fun Configuration.toDeviceSupportConfig(): DeviceSupportConfig =
    DeviceSupportConfig(
        playbackMinWidth = multiViewPlaybackMinWidth,
        playbackMinHeight = multiViewPlaybackMinHeight,
        playbackMinFrameRate = multiViewPlaybackMinFrameRate,
        playbackMinApiLevel = multiViewPlaybackMinApiLevel,
        isPlaybackDisabledOnLowRamDevices = isMultiviewDisabledOnLowRamDevices,
        uhdDevices = uhdSupportedDevices,
    )

/**
 * Gets hash of the class's property names and types. It is part of the device signature, so stored
 * device capabilities no longer match once a property is added to or changed in `DeviceCapabilities`.
 */
internal fun KClass<*>.getPropertySignatureHash(): Int =
    memberProperties.fold(0) { acc, property ->
        acc + property.name.hashCode() + property.returnType.hashCode()
    }.hashCode()
