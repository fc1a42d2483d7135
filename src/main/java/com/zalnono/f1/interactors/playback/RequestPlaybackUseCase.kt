/*
 * Turns a playback-preparation request into a typed result. It awaits the first play info, either
 * the default or the one for the given url, and wraps it as Success. Any failure other than
 * cancellation is reported to the error collector and mapped to an error result. Certain ACN codes
 * trigger a logout, and the call suspends until the authentication state changes, then returns a
 * UserLogOut reason. The onFinish callback runs after every outcome, including cancellation.
 */
package com.zalnono.f1.interactors.playback

import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.error.ErrorCollector
import com.zalnono.f1.interactors.error.ErrorDetails
import com.zalnono.f1.interactors.error.ErrorSource
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.utils.acnCodeToInt
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.reactive.awaitFirst

data class RequestPlaybackUseCase @Inject constructor(
    private val playbackUseCase: PlaybackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val errorCollector: ErrorCollector
) {
    sealed class PlayInfoRequestResult  {
        class Success(val playInfo: ContentPlayInfo) : PlayInfoRequestResult()
        sealed class Error: PlayInfoRequestResult()  {
            data class UserLogOut(val reason: AppEvents.SignIn.CameFromSource): Error()
            data class Details(val errorDetails: ErrorDetails): Error()
        }
    }

    suspend operator fun invoke(url: String? = null, onFinish: (() -> Unit)? = null): PlayInfoRequestResult {
        return try {
            val playInfo = if (url == null) {
                playbackUseCase.preparePlayback().awaitFirst()
            } else {
                playbackUseCase.preparePlayback(url).awaitFirst()
            }
            // A null play info throws here and is caught below, so it also becomes an error
            // result.
            PlayInfoRequestResult.Success(playInfo!!)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine's cancellation propagates instead of
            // becoming an error result.
            if (throwable is CancellationException) { throw throwable }
            throwable.toErrorResult()
        } finally {
            onFinish?.invoke()
        }
    }

    private suspend fun Throwable.toErrorResult(): PlayInfoRequestResult.Error {
        val apiException = this.toApiException()
        if (apiException != null) {
            val httpCode = apiException.httpCode
            val acn = apiException.errorResponse.errorDescription.acnCodeToInt()
            val details = errorCollector.reportErrorAndGetDetails(ErrorSource.PlayApi, httpCode, acn, 0)
            when {
                // Server errors return before the ACN check, so a 5xx response never logs out,
                // even with a logout ACN.
                httpCode in 500..599 ->
                    return PlayInfoRequestResult.Error.Details(details)

                acn in ACN_LOGOUT_CODES -> {
                    val logOutResult = logout()
                    if (logOutResult) {
                        return PlayInfoRequestResult.Error.UserLogOut(
                        if (acn == ACN_SIGNATURE_VALIDATION_FAILED) {
                            AppEvents.SignIn.CameFromSource.SIGNATURE_VALIDATION_FAILED
                        } else {
                            AppEvents.SignIn.CameFromSource.EXPIRED
                        })
                    }
                }
                else ->
                    return PlayInfoRequestResult.Error.Details(details)
            }
        }

        // Reached when the throwable has no API exception form, so no HTTP code or ACN is
        // reported.
        return PlayInfoRequestResult.Error.Details(errorCollector.reportErrorAndGetDetails(ErrorSource.API, 0))
    }

    // Logs out and suspends until the authentication state reports a change.
    private suspend fun logout(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val disposable = authenticationUseCase.stateChanges().subscribe {
                // The isActive guard stops a second resume if the state stream emits more than
                // once.
                if (continuation.isActive) continuation.resume(true)
            }
            // Cancelling the waiting coroutine releases the state subscription.
            continuation.invokeOnCancellation { disposable.dispose() }
            // Logout starts only after subscribing, so a state change it emits at once can still
            // reach the subscriber.
            authenticationUseCase.performLogout()
        }
    }

    companion object {
        private const val ACN_SIGNATURE_VALIDATION_FAILED = 2005
        private val ACN_LOGOUT_CODES: List<Int> by lazy { listOf(2002, 2004, ACN_SIGNATURE_VALIDATION_FAILED) }
    }
}
