package com.zalnono.f1.interactors.ping

/**
 * Abstraction over the Ping sign-on client.
 */
interface PingAuthClient {

    /** Starts the login flow. Success delivers the access and id tokens. */
    fun login(callback: LoginCallback)

    /** Starts the registration flow. */
    fun register(callback: LoginCallback)

    /** Refreshes the access token. */
    fun refreshToken(callback: TokenRefreshCallback)

    /**
     * Exactly one of these methods is expected per login or register call.
     */
    interface LoginCallback {
        fun onSuccess(accessToken: String, idToken: String?)
        fun onCancelled()
        fun onError(error: Throwable)
    }

    /**
     * isAuthError is passed along, but the refresher treats every failure the same way.
     */
    interface TokenRefreshCallback {
        fun onSuccess(accessToken: String)
        fun onFailure(isAuthError: Boolean)
    }
}
