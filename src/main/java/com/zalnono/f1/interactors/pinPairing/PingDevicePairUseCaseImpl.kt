/*
 * Pairs a device that is not logged in through an OAuth device-authorization flow against a Ping
 * service. start requests a device code under a timeout, passes the user code and verification
 * links to onCodeReady, then polls the token endpoint at the server-given interval. Each poll
 * response is mapped to a PollOutcome that decides whether to wait, back off, retry, save tokens
 * and finish, or report a PingPairErrorType through onError. stop closes the scope that the most
 * recent start created.
 */
package com.zalnono.f1.interactors.pinPairing

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.net.api.PingDeviceAuthServiceFactory
import com.zalnono.f1.net.model.ping.PingTokenResponse
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import retrofit2.Response
import timber.log.Timber

class PingDevicePairUseCaseImpl(
    private val configuration: Configuration,
    private val deviceAuthServiceFactory: PingDeviceAuthServiceFactory,
    private val authenticationUseCase: AuthenticationUseCase,
    private val sessionRepository: SessionRepository,
) : PingDevicePairUseCase {

    /**
     * When this is false, start returns at once without invoking any callback.
     */
    override val canStart: Boolean
        get() = configuration.isSsoPingEnabled && !authenticationUseCase.isLoggedIn

    /**
     * Set by start and read by stop; it holds the scope that runs the request and the polling
     * loop.
     */
    private var pollingScope: ClosableCoroutineScope? = null

    override fun start(
        onCodeReady: (PingPairCodeInfo) -> Unit,
        onPairingComplete: () -> Unit,
        onError: (PingPairErrorType) -> Unit,
    ) {
        if (!canStart) return

        // A null service is reported as AUTHORIZATION before any scope exists, so stop has nothing
        // to close in that case.
        val service = deviceAuthServiceFactory.create()
        if (service == null) {
            Timber.e("Ping device authorization service unavailable")
            onError(PingPairErrorType.AUTHORIZATION)
            return
        }

        val scope = ClosableCoroutineScope()
        pollingScope = scope

        scope.safely({ e ->
            Timber.e(e, "Ping Device Auth polling error")
            onError(PingPairErrorType.GENERIC)
        }) {
            val ssoConfig = configuration.ssoPingConfig

            // TimeoutCancellationException is a subtype of CancellationException, so its catch
            // must come first; otherwise the 4000 ms timeout would be rethrown below instead of
            // reported as AUTHORIZATION.
            val deviceAuthResponse = try {
                withTimeout(DEVICE_AUTH_TIMEOUT_MS) {
                    service.initiateDeviceAuth(
                        clientId = ssoConfig.clientId,
                        scope = "openid f1tv_groups"
                    )
                }
            } catch (e: TimeoutCancellationException) {
                Timber.e("Ping device authorization timed out after %d ms", DEVICE_AUTH_TIMEOUT_MS)
                onError(PingPairErrorType.AUTHORIZATION)
                return@safely
            } catch (e: Exception) {
                // Other cancellations are rethrown so that cancelling the scope ends the coroutine
                // rather than being reported as an authorization failure.
                if (e is CancellationException) throw e
                Timber.e(e, "Ping device authorization request failed")
                onError(PingPairErrorType.AUTHORIZATION)
                return@safely
            }

            if (!deviceAuthResponse.isSuccessful) {
                Timber.e("Ping device authorization failed: HTTP ${deviceAuthResponse.code()}")
                onError(PingPairErrorType.AUTHORIZATION)
                return@safely
            }

            val authDetails = deviceAuthResponse.body()
            if (authDetails == null) {
                Timber.e("Ping device authorization failed: empty response body")
                onError(PingPairErrorType.AUTHORIZATION)
                return@safely
            }

            onCodeReady(
                PingPairCodeInfo(
                    verificationUriComplete = authDetails.verificationUriComplete,
                    userCode = authDetails.userCode,
                    shortUrl = authDetails.verificationUri.removePrefix("https://")
                )
            )

            // The server sends seconds, so interval 5 and expiresIn 600 give polls every 5000 ms
            // and a deadline 600000 ms from here.
            var pollingInterval = authDetails.interval * 1000L
            val deadline = System.currentTimeMillis() + authDetails.expiresIn * 1000L
            // Budget for a transient poll failure: one silent retry before
            // surfacing the generic error.
            var exhaustedTransient = false

            fun expired(message: String, type: PingPairErrorType) {
                Timber.w(message)
                onError(type)
            }

            // Re-poll the same device_code until it is paired, fails or expires.
            while (true) {
                // Stop re-polling once the device code has expired.
                if (System.currentTimeMillis() >= deadline) {
                    expired(
                        "Ping device code expired without successful authentication",
                        PingPairErrorType.SESSION_EXPIRED
                    )
                    return@safely
                }
                // The deadline is checked before each wait, so the first poll comes one full
                // interval after the code is shown, and a poll can still be sent after a delay
                // that crosses the deadline.
                delay(pollingInterval.milliseconds)

                // Exceptions thrown by pollForToken are not caught in this loop, so they leave the
                // block instead of counting as Transient.
                when (val outcome = classifyPollResponse(service.pollForToken(
                    "urn:ietf:params:oauth:grant-type:device_code",
                    ssoConfig.clientId,
                    authDetails.deviceCode
                ))) {
                    is PollOutcome.Paired -> {
                        if (persistTokens(outcome.token)) {
                            onPairingComplete()
                        } else {
                            onError(PingPairErrorType.GENERIC)
                        }
                        return@safely
                    }
                    PollOutcome.SlowDown -> {
                        // Each slow_down adds 5000 ms for the rest of the flow, for example 5000,
                        // then 10000, then 15000 ms between polls.
                        pollingInterval += SLOW_DOWN_INCREMENT_MS
                        // Any non-transient reply restores the retry budget, so the flow ends only
                        // on two Transient outcomes in a row.
                        exhaustedTransient = false
                    }
                    PollOutcome.Pending -> exhaustedTransient = false
                    // Transient glitches are NOT server-decided failure: one silent
                    // retry of this same poll on a later tick, then real error.
                    PollOutcome.Transient -> {
                        if (exhaustedTransient) {
                            Timber.e("Ping token poll failed after silent retry")
                            onError(PingPairErrorType.GENERIC)
                            return@safely
                        }
                        Timber.w("Ping token poll transient error, attempting silent retry")
                        exhaustedTransient = true
                    }
                    is PollOutcome.Fatal -> {
                        onError(outcome.type)
                        return@safely
                    }
                }
            }
        }
    }

    override fun stop() {
        // Safe to call when start never created a scope; stop itself invokes no callback.
        pollingScope?.close()
        pollingScope = null
    }

    /**
     * A 2xx response is judged by body flags in a fixed order with isSuccess first, and a missing
     * body counts as Fatal rather than Transient.
     */
    private fun classifyPollResponse(response: Response<PingTokenResponse>): PollOutcome {
        if (response.isSuccessful) {
            val body = response.body()
            return when {
                body == null -> PollOutcome.Fatal(PingPairErrorType.GENERIC)
                body.isSuccess -> PollOutcome.Paired(body)
                // A successful HTTP response can still carry slow_down;
                // back off instead of failing.
                body.isSlowDown -> PollOutcome.SlowDown
                body.isPending -> PollOutcome.Pending
                body.isInvalidGrant -> PollOutcome.Fatal(PingPairErrorType.SESSION_EXPIRED)
                body.isInvalidRequest -> PollOutcome.Fatal(PingPairErrorType.GENERIC)
                else -> PollOutcome.Transient
            }
        }

        // Only HTTP 400 is inspected for OAuth error codes, by substring match on the error body;
        // the first match in this order wins, and a missing body becomes an empty string and so
        // Transient.
        return if (response.code() == 400) {
            val errorBody = response.errorBody()?.string().orEmpty()
            when {
                errorBody.contains("authorization_pending") -> PollOutcome.Pending
                errorBody.contains("slow_down") -> PollOutcome.SlowDown
                errorBody.contains("invalid_grant") -> PollOutcome.Fatal(PingPairErrorType.SESSION_EXPIRED)
                errorBody.contains("invalid_request") -> PollOutcome.Fatal(PingPairErrorType.GENERIC)
                else -> PollOutcome.Transient
            }
        } else {
            Timber.e("Ping token poll HTTP error: ${response.code()}")
            // Other HTTP errors are retried as transient.
            PollOutcome.Transient
        }
    }

    /**
     * Saves the access, ID and refresh tokens in that order; a null token makes checkNotNull
     * throw, which is caught and returns false, while tokens saved before it stay saved.
     */
    private fun persistTokens(token: com.zalnono.f1.net.model.ping.PingTokenResponse): Boolean {
        return try {
            sessionRepository.savePingAccessToken(checkNotNull(token.accessToken))
            sessionRepository.savePingIdToken(checkNotNull(token.idToken))
            sessionRepository.savePingRefreshToken(checkNotNull(token.refreshToken))
            true
        } catch (error: Exception) {
            Timber.e(error, "Ping token storage failed")
            false
        }
    }

    companion object {
        /**
         * This timeout covers only the initial device-code request; token polls get no timeout
         * here.
         */
        private const val DEVICE_AUTH_TIMEOUT_MS = 4_000L
        private const val SLOW_DOWN_INCREMENT_MS = 5_000L
    }
}
