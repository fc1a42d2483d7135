/*
 * Adds RxJava retry handling and error inspection for Retrofit calls. A failed Flowable is
 * resubscribed after a delay when the failure is a 5xx response or a connection error, and the
 * helpers test a failure's causes or parse an error body with Gson.
 */
@file:JvmName("NetExtensionsKt")

package com.zalnono.f1.net

import com.zalnono.f1.ui.fromJsonOrNull
import com.google.gson.Gson
import io.reactivex.Flowable
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

const val DEFAULT_RETRY_DELAY: Long = 100

const val DEFAULT_MAX_RETRIES: Int = 1

/**
 * With the defaults, a first retryable failure waits 100 ms and then resubscribes. A second
 * failure finds the counter at 1, which is not below maxRetries, so it is re-emitted as the error.
 */
fun <T> Flowable<T>.tryToRecoverIfRequired(
    maxRetries: Int = DEFAULT_MAX_RETRIES,
    delay: Long = DEFAULT_RETRY_DELAY
): Flowable<T> = retryWhen { attempts ->
    val countAttempts = AtomicInteger(0)
    attempts.take(maxRetries + 1L).flatMap {
        // Non-retryable failures go straight to Flowable.error with no delay.
        if (countAttempts.getAndIncrement() < maxRetries && shouldRetryOn(it)
        ) {
            // Connection errors carry no response, so the logged URL is empty for them.
            val url = (it as? HttpException)?.response()?.raw()?.request?.url ?: ""
            Timber.d("--> Retry to fetch `$url`. Reason: '$it'.")
            Flowable.timer(delay, TimeUnit.MILLISECONDS)
        } else {
            Flowable.error(it)
        }
    }
}

private fun shouldRetryOn(e: Throwable): Boolean = (e as? HttpException)?.code() in 500..599 || e.isConnectionIssue()

fun Throwable.isConnectionIssue(): Boolean = this is ConnectException || this is UnknownHostException

/**
 * Walks this throwable and each nested cause, so a 503 wrapped in another exception still counts.
 */
fun Throwable.isServiceUnavailable(): Boolean = generateSequence(this) { it.cause }.any {
    (it as? HttpException)?.code() == 503
}

/** Will extract error body of `this` [Response] as a [T] using [Gson]. */
fun <T> Response<*>.getErrorBodyOf(clazz: Class<T>): T? = errorBody()?.string()?.let { Gson().fromJsonOrNull(it, clazz) }

/** If this is an [HttpException], will extract the error body as a [T] using [Gson]. */
fun <T> Exception.getHttpErrorBodyOf(clazz: Class<T>): T? = (this as? HttpException)?.response()?.getErrorBodyOf(clazz)
