/*
 * Runs PIN pairing while pairing is enabled and no user is logged in. It first gets a rendezvous
 * code, either an unexpired one from storage or a new one from the backend, and hands it to the
 * caller. It then polls that code's status at a configured interval until pairing completes, an
 * error is reported, or polling is stopped. The code, its expiry time, and a manual-refresh
 * counter with its time window live in SessionRepository and are shared by the poll loop and code
 * generation. Both backend calls go through onNetworkResponse, which turns responses and
 * exceptions into ApiCallResult values.
 */
package com.zalnono.f1.interactors.pinPairing

import android.os.SystemClock
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.net.model.pinPairing.RendezvousCodeRequest
import com.zalnono.f1.net.model.pinPairing.RendezvousStatus
import com.zalnono.f1.net.model.pinPairing.RendezvousStatusRequest
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.isBackendError
import com.zalnono.f1.utils.retry
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.tryGetHttpResponseCode
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Response
import timber.log.Timber

class PinPairUseCaseImpl(
    private val configuration: Configuration,
    private val authenticationUseCase: AuthenticationUseCase,
    private val sessionService: SessionService,
    private val headersBuilder: Headers.Builder,
    private val storage: SessionRepository,
    private val pinPairAnalytics: PinPairAnalyticsInteractor,
) : PinPairUseCase {

    /**
     * Scope of the latest polling run, kept so stopRendezvousPolling can close it.
     */
    private var pollingCoroutineScope: ClosableCoroutineScope? = null
    /**
     * True until the first code retrieval attempt in this instance ends. After that, generated
     * codes and generation errors are no longer marked as app launch.
     */
    private var isOnAppLaunch: Boolean = true

    override fun isPollingCanBeStarted(): Boolean =
        configuration.isPinPairingEnabled && !authenticationUseCase.isLoggedIn

    override fun startRendezvousPolling(
        onCodeUpdate: (code: CodeInfo) -> Unit,
        onPairingComplete: () -> Unit,
        onError: (ErrorDetails) -> Unit,
        isManualRefresh: Boolean
    ) {
        // When polling is not allowed, nothing starts and no callback is invoked.
        if (!isPollingCanBeStarted()) {
            return
        }
        val scope = ClosableCoroutineScope()
        pollingCoroutineScope = scope
        // safely gets Timber's error logger as its handler, not the caller's onError.
        scope.safely(onError = Timber.Forest::e) {
            val isCodeRetrieved =
                getValidRendezvousCode(onCodeUpdate, onError, isManualRefresh)
            // Cleared after the first attempt whether it succeeded or failed.
            isOnAppLaunch = false
            if (!isCodeRetrieved) return@safely

            // The delay runs before every poll, including the first, so the first status check
            // comes one interval after the code is shown.
            val retryDelayMs = configuration.rendezvousPollingIntervalMillis
            while (true) {
                delay(retryDelayMs)
                // If no code is stored any more, polling ends without calling any callback.
                val code = storage.rendezvousCode ?: break
                // A request is repeated only while it fails with a backend HTTP code, and repeats
                // have no pause between them.
                val result = suspend { getRendezvousCodeStatus(code) }.retry(
                    retryWhen = { isBackendError() },
                    delay = 0
                )
                // A failed status call ends polling without going through handleError, so the
                // refresh counter and window are left as they are.
                if (result is ApiCallError) {
                    val error = ErrorDetails(
                        isManualRefresh = isManualRefresh,
                        api = PinPairApi.RETRIEVE_STATUS,
                        apiCallError = result
                    )
                    onError(error)
                    break
                } else if (result is GetStatusResult) {
                    if (configuration.isPinPairingNewRelicPollCodeEnabled) {
                        pinPairAnalytics.sendNewRelicEvent(
                            eventName = "PinAndPairPollCode",
                            "200",
                            "OK",
                            "RetrieveDeviceRendezvousStatus",
                            statusCode = result.status.value
                        )
                    }
                    // PENDING counts as invalid only once the locally stored expiry time has
                    // passed. A code the backend still accepts is replaced when its local lifetime
                    // ends.
                    val isCodeInvalid = when (result.status) {
                        RendezvousStatus.COMPLETE -> {
                            onPairingComplete()
                            break
                        }
                        RendezvousStatus.PENDING -> isRendezvousCodeTimeExpired()
                        RendezvousStatus.EXPIRED,
                        RendezvousStatus.INVALID -> true
                    }
                    // A still-valid PENDING code just waits for the next interval.
                    if (!isCodeInvalid) continue

                    // Replacement codes are requested as automatic (not manual), so a successful
                    // one restarts the refresh window with count 1.
                    storage.clearPinPairInfo()
                    val isCodeRetrieved =
                        getValidRendezvousCode(onCodeUpdate, onError, false)
                    if (!isCodeRetrieved) break
                }
            }
        }
    }

    /**
     * Returns SUCCESS only after a code has been passed to onCodeUpdate. The order is: a stored
     * valid code, then the refresh-limit check, then remote generation.
     */
    private suspend fun getValidRendezvousCode(
        onCodeUpdate: (code: CodeInfo) -> Unit,
        onError: (ErrorDetails) -> Unit,
        isManualRefresh: Boolean = false
    ): Boolean {
        val code = getValidRendezvousCodeFromStorage()
        if (code != null) {
            // A reused stored code is sent with CodeInfo's default for the app-launch flag.
            onCodeUpdate(CodeInfo(code))
            return SUCCESS
        }

        // The limit is checked only before remote generation, so a valid stored code is still
        // served when the limit is reached.
        if (isRefreshLimitReached()) {
            // The reported description differs for a manual refresh and an automatic one.
            val externalReason = if (isManualRefresh) {
                "ACN_5001"
            } else {
                "ACN_5000"
            }
            pinPairAnalytics.sendNewRelicEvent(
                "PinAndPairGenerateCode",
                apiEndPoint = "GenerateDeviceRendezvousCode",
                errorDescription = externalReason
            )
            handleError(
                onError,
                ErrorDetails(
                    isRefreshLimitReached = true,
                    isManualRefresh = isManualRefresh,
                    isAppLaunch = isOnAppLaunch
                )
            )
            return FAILURE
        }

        val result = suspend { getRendezvousCodeFromRemote() }.retry(
            retryWhen = { isBackendError() },
            delay = 0
        )
        if (result is ApiCallError) {
            handleError(
                onError, ErrorDetails(
                    isManualRefresh = isManualRefresh,
                    isAppLaunch = isOnAppLaunch,
                    api = PinPairApi.GENERATE_CODE,
                    apiCallError = result
                )
            )
            return FAILURE
        } else if (result is CodeGenerationResult) {
            // Manual refreshes add to the counter inside the current window. Automatic generation
            // starts a fresh window with count 1.
            if (isManualRefresh) {
                increaseRefreshCounter()
            } else {
                resetRefreshCounter()
            }
            pinPairAnalytics.sendNewRelicEvent(
                "PinAndPairGenerateCode",
                httpStatus = "200",
                resultCode = "OK",
                apiEndPoint = "GenerateDeviceRendezvousCode"
            )
            // A freshly generated code carries the current app-launch flag.
            onCodeUpdate(CodeInfo(result.rendezvousCode, isOnAppLaunch))
        }
        return SUCCESS
    }

    // Only API errors carrying a backend HTTP code are retried
    private fun ApiCallResult.isBackendError(): Boolean =
        this is ApiCallError && httpCode.isBackendError()

    private fun handleError(onError: (ErrorDetails) -> Unit, error: ErrorDetails) {
        onError(error)
        // After a reported error other than the refresh limit, the refresh counter and window are
        // cleared, so the next attempt is not blocked by the limit.
        if (!error.isRefreshLimitReached) storage.clearRendezvousCodeRefreshInfo()
    }

    /**
     * Blocks generation only inside an unexpired window. For example, with a limit of 3, a counter
     * of 3 blocks generation and a counter of 2 lets it through.
     */
    private fun isRefreshLimitReached() = !isRendezvousCodeRefreshLimitTimeExpired()
            && storage.rendezvousCodeRefreshLimitCounter >= configuration.rendezvousRefreshLimitCount

    private fun increaseRefreshCounter() {
        // If the window has already ended, counting restarts at 1 with a new window instead of
        // adding to the old count.
        if (isRendezvousCodeRefreshLimitTimeExpired()) {
            resetRefreshCounter()
        } else {
            storage.rendezvousCodeRefreshLimitCounter += 1
        }
    }

    /**
     * Times are SystemClock.elapsedRealtime milliseconds since boot. A stored expiry of 0 means no
     * window is recorded and is treated as expired, so the limit does not apply.
     */
    private fun isRendezvousCodeRefreshLimitTimeExpired(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val refreshCountExpirationTime = storage.rendezvousCodeRefreshLimitExpiryTime
        log("Refresh code expiration time:" + refreshCountExpirationTime / 1000 + ", now:" + now / 1000)
        return refreshCountExpirationTime == 0L || refreshCountExpirationTime <= now
    }

    /**
     * For example, a 10-minute interval gives expiry = now + 600000 ms, with the counter at 1.
     */
    private fun resetRefreshCounter() {
        storage.clearRendezvousCodeRefreshInfo()
        storage.rendezvousCodeRefreshLimitCounter = 1
        val interval = configuration.rendezvousRefreshLimitIntervalMinutes
        storage.rendezvousCodeRefreshLimitExpiryTime =
            SystemClock.elapsedRealtime() + interval * 60000L
    }

    /**
     * Also clears the stored pairing info when the code is missing or expired, before returning
     * null.
     */
    private fun getValidRendezvousCodeFromStorage(): String? {
        val rendezvousCode = storage.rendezvousCode
        if (rendezvousCode == null || isRendezvousCodeTimeExpired()) {
            storage.clearPinPairInfo()
            return null
        }
        return rendezvousCode
    }

    /**
     * The comparison is strict, so a code whose expiry equals now is still valid. The refresh
     * window uses <= and counts as ended at that moment.
     */
    private fun isRendezvousCodeTimeExpired(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val rendezvousCodeExpiryTime = storage.rendezvousCodeExpiryTime
        log("Code expiration time:" + rendezvousCodeExpiryTime / 1000 + ", now:" + now / 1000)
        return rendezvousCodeExpiryTime < now
    }

    /**
     * Does nothing to a scope when no polling is running, and drops the reference either way.
     */
    override fun stopRendezvousPolling() {
        pollingCoroutineScope?.close()
        pollingCoroutineScope = null
    }

    /**
     * Clearing the stored code forces remote generation, and that generation counts as a manual
     * refresh against the limit.
     */
    override fun immediatelyRefreshCode(
        onCodeUpdate: (code: CodeInfo) -> Unit,
        onPairingComplete: () -> Unit,
        onError: (ErrorDetails) -> Unit
    ) {
        stopRendezvousPolling()
        storage.clearPinPairInfo()
        startRendezvousPolling(onCodeUpdate, onPairingComplete, onError, isManualRefresh = true)
    }

    /**
     * Any authentication key in the response is saved even when the code is blank. A blank or
     * missing code becomes an ApiCallError with default values.
     */
    private suspend fun getRendezvousCodeFromRemote(): ApiCallResult = onNetworkResponse({
        val headers = headersBuilder.buildFor(Api.CGS_GENERATE_DEVICE_RENDEZVOUS_CODE)
        val bodyRequest = RendezvousCodeRequest(
            deviceId = configuration.deviceId,
            deviceType = configuration.deviceType,
            physicalDeviceType = configuration.physicalDeviceType
        )
        sessionService.generateDeviceRendezvousCode(headers, bodyRequest)
    }) { response ->
        response.authenticationKey?.let { storage.saveAuthenticationKey(it) }
        val code = response.rendezvousCode ?: ""
        if (code.isNotBlank()) {
            storage.rendezvousCode = code
            // For example, 5 minutes gives expiry = now + 300000 ms.
            val minutes = configuration.rendezvousRefreshIntervalMinutes
            storage.rendezvousCodeExpiryTime =
                SystemClock.elapsedRealtime() + minutes * 60000L
            CodeGenerationResult(rendezvousCode = code)
        } else {
            ApiCallError()
        }
    }

    /**
     * The backend status is passed through unchanged. Interpreting it is left to the poll loop.
     */
    private suspend fun getRendezvousCodeStatus(code: String): ApiCallResult = onNetworkResponse({
        val headers = headersBuilder.buildFor(Api.CGS_RETRIEVE_DEVICE_RENDEZVOUS_STATUS)
        val bodyRequest = RendezvousStatusRequest(
            rendezvousCode = code
        )
        sessionService.retrieveDeviceRendezvousStatus(headers, bodyRequest)
    }) { r ->
        val status = GetStatusResult(status = r.status)
        log("Rendezvous code status: " + status.status)
        status
    }

    /**
     * Returns onSuccess's result for a successful response with a body. A non-2xx response gives
     * its HTTP code. A successful response with no body, or an onSuccess that returns null, gives
     * ApiCallError(-1, false).
     */
    private suspend fun <T> onNetworkResponse(
        block: suspend () -> Response<T>,
        onSuccess: (T) -> ApiCallResult?
    ): ApiCallResult {
        var httpCode = -1
        var isConnectionError = false
        try {
            val response = block.invoke()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val result = onSuccess(body)
                    if (result != null) {
                        return result
                    }
                }
            } else {
                httpCode = response.code()
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so that closing the polling scope stops the coroutine
            // instead of being reported as an API error.
            if (t is CancellationException) throw t
            Timber.e(t)
            httpCode = t.tryGetHttpResponseCode()
            // Only IOException failures are flagged as connection errors. The HTTP code comes from
            // whatever tryGetHttpResponseCode extracts.
            isConnectionError = t is IOException
        }
        return ApiCallError(httpCode, isConnectionError)
    }

    private fun log(output: String) {
        // Debug output under the "PinPair" tag, switched by LOG_ENABLED.
        if (LOG_ENABLED) Timber.tag("PinPair").d(output)
    }

    companion object {
        private const val LOG_ENABLED = true
        /**
         * Readable names for the Boolean that getValidRendezvousCode returns.
         */
        private const val SUCCESS = true
        private const val FAILURE = false
    }
}
