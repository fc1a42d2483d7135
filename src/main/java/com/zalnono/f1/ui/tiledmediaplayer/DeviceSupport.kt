package com.zalnono.f1.ui.tiledmediaplayer

interface DeviceSupport {

    val checkResult: DeviceCapabilitiesCheckResult

    /**
     * Null means support has not been determined yet.
     */
    fun isDeviceSupported(): Boolean?
}
