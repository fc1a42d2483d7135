/*
 * Checks the retry policy of tryToRecoverIfRequired on a source that always fails. It covers which
 * errors lead to a resubscription, how many times, and that the last error reaches the subscriber
 * unchanged.
 */
package com.zalnono.f1.net

import io.reactivex.Flowable
import java.net.ConnectException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class NetExtensionsTest {

    /** Subscribes to a source that always fails with [error]; gives the subscriptions made and the error seen. */
    private fun attempts(error: Throwable, maxRetries: Int = DEFAULT_MAX_RETRIES): Pair<Int, Throwable?> {
        // defer runs its block on every subscription, so each retry adds exactly one to the count.
        val subscriptions = AtomicInteger()
        // A delay of 1 keeps the waits between retries short.
        val observer = Flowable.defer { subscriptions.incrementAndGet(); Flowable.error<Unit>(error) }
            .tryToRecoverIfRequired(maxRetries, delay = 1)
            .test()
        observer.awaitTerminalEvent()
        // singleOrNull gives null when no error, or more than one, arrived.
        return subscriptions.get() to observer.errors().singleOrNull()
    }

    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun serverErrorsAndConnectionFailuresAreRetriedUpToTheLimitThenReported() {
        val unavailable = httpError(503)
        // The default limit gives two subscriptions, the first plus one retry, and the same 503
        // instance comes out at the end.
        assertEquals(2 to unavailable, attempts(unavailable))
        val offline = ConnectException()
        assertEquals(2 to offline, attempts(offline))
        // Three retries give four subscriptions: the first plus three.
        assertEquals(4, attempts(httpError(500), maxRetries = 3).first)
    }

    @Test
    fun clientErrorsAndOtherFailuresAreReportedAtOnce() {
        val notFound = httpError(404)
        val (subscriptions, error) = attempts(notFound)
        // A 404 is not retried: one subscription, and the error is passed on as is.
        assertEquals(1, subscriptions)
        assertSame(notFound, error)
        assertEquals(1, attempts(IllegalStateException()).first)
    }
}
