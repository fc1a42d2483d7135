package com.zalnono.f1.interactors.ping

import android.os.SystemClock
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.repository.SessionRepository
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Keeps the Ping access token fresh proactively by scheduling a refresh [REFRESH_LEAD_MS] before
 * the access token expires. [scheduleNext] is re-invoked after every successful refresh to re-arm
 * itself.
 *
 * A failed or timed-out scheduled refresh signs the user out of Ping.
 *
 * All time arithmetic uses [SystemClock.elapsedRealtime].
 */
class PingAccessTokenRefresher(
    private val pingAuthClientProvider: PingAuthClientProvider,
    private val sessionRepository: SessionRepository,
    private val configuration: Configuration,
    private val authenticationUseCase: AuthenticationUseCase,
) {

    /** Runs on IO. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Read and written under the instance lock; volatile keeps the latest job visible to other
     * threads.
     */
    @Volatile
    private var job: Job? = null

    /**
     * Arms the next scheduled refresh. Safe to call repeatedly: it cancels any existing job first.
     * Does nothing if Ping is disabled, no client is available or no valid token exists.
     */
    @Synchronized
    fun start() {
        if (!configuration.isSsoPingEnabled) return
        if (pingAuthClientProvider.pingAuthClient == null) return
        scheduleNext()
    }

    @Synchronized
    fun stop() {
        // Cancelling a job mid-refresh ends the wait without logging out.
        job?.cancel()
        job = null
    }

    @Synchronized
    private fun scheduleNext() {
        // Cancels the previous job so only one refresh is ever pending.
        job?.cancel()

        val delayMs = millisUntilRefresh()
        if (delayMs == null) {
            Timber.d("Ping refresher: no valid access token — nothing scheduled")
            return
        }

        Timber.d("Ping access token refresh scheduled in %s minutes", delayMs / 60_000L)
        job = scope.launch {
            delay(delayMs.milliseconds)
            // Stops here if stop or a new schedule cancelled this job during the delay.
            if (!isActive) return@launch

            val refreshed = refreshSucceeded()
            if (refreshed) {
                Timber.d("Ping access token refreshed by scheduler")
                // Re-arms from the expiry just saved; this runs inside the old job, and the lock
                // is taken again from the IO thread.
                scheduleNext()
            } else {
                Timber.w("Ping scheduled token refresh failed — logging out")
                // Any failure, including a timeout or a non-auth error, signs the user out.
                authenticationUseCase.performPingLogout()
            }
        }
    }

    private suspend fun refreshSucceeded(): Boolean {
        // No client counts as a failed refresh, which leads to logout.
        val client = pingAuthClientProvider.pingAuthClient ?: return false
        val refreshed = withTimeoutOrNull(REFRESH_TIMEOUT_MS.milliseconds) {
            suspendCancellableCoroutine { continuation ->
                client.refreshToken(object : PingAuthClient.TokenRefreshCallback {
                    override fun onSuccess(accessToken: String) {
                        sessionRepository.savePingAccessToken(accessToken)

                        // Skipped once the timeout has cancelled the wait, so a late callback
                        // neither resumes twice nor throws; the token is still saved.
                        if (continuation.isActive) continuation.resume(true)
                    }

                    override fun onFailure(isAuthError: Boolean) {
                        if (continuation.isActive) continuation.resume(false)
                    }
                })
            }
        }
        if (refreshed == null) {
            Timber.w("Ping refresher: refresh callback timed out after %s ms", REFRESH_TIMEOUT_MS)
        }
        // A timeout counts as a failure, so the caller signs the user out.
        return refreshed ?: false
    }

    /**
     * Milliseconds until [REFRESH_LEAD_MS] before the token expires (never negative), or null when
     * no expiry or lifetime is stored.
     */
    private fun millisUntilRefresh(): Long? {
        val expiryClockMs = sessionRepository.pingAccessTokenExpirySystemClockMillis
        val lifetimeMs = sessionRepository.pingAccessTokenLifetimeMillis

        // A zero or negative value means no token data is stored, so nothing is scheduled.
        if (expiryClockMs <= 0L || lifetimeMs <= 0L) return null

        // Clamping to the stored lifetime guards against an expiry that reads too far ahead, e.g.
        // a value saved against an earlier boot's elapsed clock; an expiry already past gives 0.
        val remainingMs = (expiryClockMs - SystemClock.elapsedRealtime()).coerceIn(0L, lifetimeMs)
        // With a 3,600,000 ms lifetime and 3,600,000 ms remaining this gives 3,540,000 ms; under
        // one minute left gives 0, so the refresh runs at once.
        return (remainingMs - REFRESH_LEAD_MS).coerceAtLeast(0L)
    }

    private companion object {
        const val REFRESH_LEAD_MS = 60_000L    // refresh 1 minute before expiry
        const val REFRESH_TIMEOUT_MS = 30_000L
    }
}
