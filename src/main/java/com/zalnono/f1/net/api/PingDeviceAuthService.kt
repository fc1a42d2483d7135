/*
 * Declares the form-encoded calls of an OAuth device authorization flow. initiateDeviceAuth
 * obtains a device code, pollForToken exchanges that code for tokens, and refreshToken renews
 * them. The calls are suspend functions, so they must run in a coroutine. Each one returns the raw
 * Retrofit Response, which leaves the caller to check the HTTP status and the error body.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.applesyndication.DeviceAuthorizationResponse
import com.zalnono.f1.net.model.ping.PingTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PingDeviceAuthService {

    @FormUrlEncoded
    @POST(DEVICE_AUTH_ENDPOINT)
    suspend fun initiateDeviceAuth(
        @Field("client_id") clientId: String,
        @Field("scope") scope: String,
    ): Response<DeviceAuthorizationResponse>

    @FormUrlEncoded
    @POST(TOKEN_ENDPOINT)
    suspend fun pollForToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("device_code") deviceCode: String,
    ): Response<PingTokenResponse>

    @FormUrlEncoded
    @POST(TOKEN_ENDPOINT)
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("scope") scope: String,
    ): Response<PingTokenResponse>

    companion object {
        private const val DEVICE_AUTH_ENDPOINT = "/as/device_authorization"
        private const val TOKEN_ENDPOINT = "/as/token"

        // These go in grant_type: the device-code value for pollForToken and the refresh value for
        // refreshToken.
        const val DEVICE_CODE_GRANT_TYPE = "urn:ietf:params:oauth:grant-type:device_code"
        const val REFRESH_TOKEN_GRANT_TYPE = "refresh_token"
        const val SCOPE = "openid f1tv_groups"
    }
}
