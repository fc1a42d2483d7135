/*
 * Runs RequestPlaybackUseCase against proxies. preparePlayback always fails with an ApiException
 * carrying the given HTTP status and ACN code. performLogout counts its calls and emits
 * LOGOUT_SUCCESS on the shared processor. The error collector echoes its first three arguments as
 * the error code, and each test then checks the logout count and the result.
 */
package com.zalnono.f1.interactors.playback

import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.error.ApiException
import com.zalnono.f1.interactors.error.ErrorCollector
import com.zalnono.f1.interactors.error.ErrorDetails
import com.zalnono.f1.net.model.ErrorResponse
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A play request refused with ACN 2002, 2004 or 2005 logs the user out (2005 as a failed signature
 * check), unless the server failed (5xx), which is reported as an error like any other.
 */
class RequestPlaybackUseCaseTest {

    /**
     * A PublishProcessor only delivers to current subscribers, so the use case must already be
     * subscribed to stateChanges when performLogout emits, or it never sees LOGOUT_SUCCESS.
     */
    private val states = PublishProcessor.create<AuthenticationStateEvent>()
    /**
     * JUnit creates a new instance for each test, so this count starts at 0 every time.
     */
    private var logouts = 0

    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun request(httpCode: Int, acn: String): RequestPlaybackUseCase.PlayInfoRequestResult {
        val playback = answering<PlaybackUseCase> { name, _ ->
            check(name == "preparePlayback") { name }
            Flowable.error<Any>(ApiException(httpCode, ErrorResponse(errorDescription = acn)))
        }
        val authentication = answering<AuthenticationUseCase> { name, _ ->
            when (name) {
                "stateChanges" -> states
                "performLogout" -> {
                    logouts++
                    states.onNext(AuthenticationStateEvent.create(State.LOGOUT_SUCCESS))
                }
                else -> throw UnsupportedOperationException(name)
            }
        }
        // Joins the collector's first three arguments with slashes, so the expected error code
        // shows exactly what was passed.
        val errors = answering<ErrorCollector> { _, args ->
            ErrorDetails(errorCode = args.take(3).joinToString("/"))
        }
        // runBlocking gives invoke a coroutine and waits on the test thread for its result.
        return runBlocking { RequestPlaybackUseCase(playback, authentication, errors).invoke() }
    }

    @Test
    fun expiredSessionCodeLogsOutAsExpired() {
        // 401 with ACN_2004 leads to one logout, reported as EXPIRED.
        val result = request(401, "ACN_2004")

        assertEquals(1, logouts)
        assertEquals(
            RequestPlaybackUseCase.PlayInfoRequestResult.Error.UserLogOut(AppEvents.SignIn.CameFromSource.EXPIRED),
            result
        )
    }

    @Test
    fun signatureCodeLogsOutAsFailedSignature() {
        val result = request(403, "ACN_2005")

        assertEquals(1, logouts)
        assertEquals(
            RequestPlaybackUseCase.PlayInfoRequestResult.Error.UserLogOut(
                AppEvents.SignIn.CameFromSource.SIGNATURE_VALIDATION_FAILED
            ),
            result
        )
    }

    @Test
    fun serverErrorWithALogoutCodeIsReportedWithoutLogout() {
        val result = request(503, "ACN_2002")

        assertEquals(0, logouts)
        assertEquals(
            RequestPlaybackUseCase.PlayInfoRequestResult.Error.Details(ErrorDetails(errorCode = "PlayApi/503/2002")),
            result
        )
    }
}
