package com.zalnono.f1.utils

import retrofit2.HttpException
import retrofit2.Response

/**
 *	Convenience function for retrying suspending functions.
 *	Use it as:
 *		```
 *		retry { foo() }
 *			.onHttp500ish()
 *			.onEachError { err, _ -> Timber.e(err) }
 *			.execute()
 *		```
 *		or
 *		```
 *		retry { foo() }
 *			.until { result, _ -> result.bar == 42 }
 *			.execute { result, _ -> result.bar = 21 }
 *		```
 *		Can be used together for ultimate combo!
 */
inline fun <T> retry(noinline block: suspend () -> T) = RetryBuilder(block)

/**
 * Makes the retry condition true only for an HttpException whose status passes is500ish; any other
 * exception ends retrying, and results never trigger a retry.
 */
inline fun <T> RetryBuilder<T>.onHttp500ish(): RetryBuilder<T> = this.apply {
    addResultHandler(object : RetryBuilder.ResultHandler<T> {
        override fun onError(e: Exception): Boolean = e.let { it as? HttpException }?.let { it.is500ish() } ?: false

        override fun onResult(data: T): Boolean = false
    })
}

/**
 * Turns a non-2xx response into a thrown HttpException so callers can use the same retry handling
 * as for thrown errors.
 */
@Throws(HttpException::class)
inline fun <T> Response<T>.throwOnHttpError(): Response<T> = this.also { rsp ->
    if (!rsp.isSuccessful) throw HttpException(rsp)
}

/**
 * A successful response with a null body also throws, so the caller always gets a non-null T.
 */
@Throws(HttpException::class)
inline fun <T> Response<T>.getBodyOrThrow(): T = this.body() ?: throw HttpException(this)
