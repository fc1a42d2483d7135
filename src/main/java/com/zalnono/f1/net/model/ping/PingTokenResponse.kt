package com.zalnono.f1.net.model.ping

import com.google.gson.annotations.SerializedName

/**
 * Represents the response from the Ping token endpoint.
 *
 * Schema:
 * ```
 * PingTokenResponse {
 *   access_token: string?,
 *   id_token: string?,
 *   refresh_token: string?,
 *   error: string?,   // see isPending/isSlowDown/isInvalidGrant/isInvalidRequest
 * }
 * ```
 *
 * Recognised error values:
 *  - `authorization_pending`
 *  - `slow_down`
 *  - `invalid_grant`
 *  - `invalid_request`
 */
data class PingTokenResponse(
    @SerializedName("access_token")  val accessToken: String? = null,
    @SerializedName("id_token")      val idToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("error")         val error: String? = null,
) {
    /** True when this response contains an access token. */
    val isSuccess get() = accessToken != null

    /** True when the error is `authorization_pending`. */
    val isPending get() = error == ERROR_PENDING

    /** True when the error is `slow_down`. */
    val isSlowDown get() = error == ERROR_SLOW_DOWN

    /** True when the error is `invalid_grant`. */
    val isInvalidGrant get() = error == ERROR_INVALID_GRANT

    /** True when the error is `invalid_request`. */
    val isInvalidRequest get() = error == ERROR_INVALID_REQUEST

    /**
     * The is* checks compare against these exact strings, so any change in case or spelling from
     * the server makes every check false. A null error also makes them all false.
     */
    companion object {
        /**
         * isSuccess depends only on accessToken, so a response can carry an error and still count
         * as a success.
         */
        const val ERROR_PENDING         = "authorization_pending"
        const val ERROR_SLOW_DOWN       = "slow_down"
        const val ERROR_INVALID_GRANT   = "invalid_grant"
        const val ERROR_INVALID_REQUEST = "invalid_request"
    }
}
