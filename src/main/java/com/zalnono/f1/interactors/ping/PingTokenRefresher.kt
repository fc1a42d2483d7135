package com.zalnono.f1.interactors.ping

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.net.api.PingDeviceAuthServiceFactory
import com.zalnono.f1.repository.SessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles the Ping `refresh_token` grant for silent token renewal.
 *
 * Calls the token endpoint with `grant_type=refresh_token` and the stored refresh token.
 *
 * Outcomes:
 *   [PingAuthClient.TokenRefreshCallback.onSuccess]  — refresh succeeded
 *   [PingAuthClient.TokenRefreshCallback.onFailure](false) — transient error
 *   [PingAuthClient.TokenRefreshCallback.onFailure](true) — token rejected (HTTP 400/401)
 */
class PingTokenRefresher(
    private val configuration: Configuration,
    private val deviceAuthServiceFactory: PingDeviceAuthServiceFactory,
    private val sessionRepository: SessionRepository,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {

    /**
     * Only these two codes mean the refresh token was rejected; every other non-success code is
     * treated as transient.
     */
    private companion object {
        private const val HTTP_BAD_REQUEST = 400
        private const val HTTP_UNAUTHORIZED = 401
    }

    /**
     * Launches an async refresh_token grant against the Ping token endpoint.
     *
     * @param scopes The scope string sent with the grant.
     * @param callback Called on the coroutine thread — UI callers should post to main if needed.
     */
    fun refresh(scopes: String, callback: PingAuthClient.TokenRefreshCallback) {
        // Both checks run before launching, so an unavailable service or missing token fails
        // synchronously on the caller's thread.
        val service = deviceAuthServiceFactory.create()
        val storedRefreshToken = sessionRepository.pingRefreshToken

        // An empty stored token is treated the same as null; sending it would only produce a
        // rejected grant.
        if (service == null || storedRefreshToken.isNullOrEmpty()) {
            Timber.e("Ping token refresh not possible — service or refresh token unavailable")
            callback.onFailure(false)
            return
        }

        // The default scope uses a SupervisorJob, so one failed refresh does not cancel later ones
        // on the same scope.
        coroutineScope.launch {
            try {
                val response = service.refreshToken(
                    grantType = "refresh_token",
                    clientId = configuration.ssoPingConfig.clientId,
                    refreshToken = storedRefreshToken,
                    scope = scopes,
                )
                // A success status with no access token in the body falls through to the error
                // branch and is reported by its status code.
                if (response.isSuccessful() && response.body()?.accessToken != null) {
                    val newAccessToken = response.body()!!.accessToken!!
                    // The access token is saved before the callback so the callback can read the
                    // new token from the repository.
                    sessionRepository.savePingAccessToken(newAccessToken)
                    // Persist the refresh token returned with the grant, if any
                    response.body()?.refreshToken?.let { sessionRepository.savePingRefreshToken(it) }
                    callback.onSuccess(newAccessToken)
                } else {
                    // A 200 with a missing access token lands in the else branch and reports a
                    // transient failure.
                    when (response.code()) {
                        HTTP_BAD_REQUEST, HTTP_UNAUTHORIZED -> {
                            Timber.e("Ping token refresh rejected: HTTP ${response.code()}")
                            callback.onFailure(true)
                        }
                        else -> {
                            Timber.e("Ping token refresh failed: HTTP ${response.code()}")
                            callback.onFailure(false)
                        }
                    }
                }
            } catch (e: Exception) {
                // Network and parsing exceptions are reported as transient, so the stored refresh
                // token is kept.
                Timber.e(e, "Ping token refresh error")
                callback.onFailure(false)
            }
        }
    }
}
