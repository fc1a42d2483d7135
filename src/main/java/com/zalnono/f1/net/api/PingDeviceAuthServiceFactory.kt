package com.zalnono.f1.net.api

/**
 * Factory providing instances of [PingDeviceAuthService] to call methods on.
 */
interface PingDeviceAuthServiceFactory {

    /**
     * @return an instance of [PingDeviceAuthService]
     */
    fun create(): PingDeviceAuthService
}
