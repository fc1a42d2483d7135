package com.zalnono.f1.interactors.ping

/**
 * [PingAuthClient] implementation for the TV app. Interactive login and registration are handled
 * by the device pairing flow, so only the token refresh is implemented here.
 */
class PingDeviceAuthClient(
    private val tokenRefresher: PingTokenRefresher,
) : PingAuthClient {

    /**
     * Always fails right away, so callers get onError and never onSuccess.
     */
    override fun login(callback: PingAuthClient.LoginCallback) {
        callback.onError(IllegalStateException("TV login is handled by the device pairing flow, not PingAuthClient"))
    }

    override fun register(callback: PingAuthClient.LoginCallback) {
        callback.onError(IllegalStateException("TV registration is handled by the device pairing flow, not PingAuthClient"))
    }

    override fun refreshToken(callback: PingAuthClient.TokenRefreshCallback) {
        // The scope string asks for the openid and f1tv_groups scopes on each refresh; both
        // callback outcomes come from the refresher.
        tokenRefresher.refresh("openid f1tv_groups", callback)
    }
}
