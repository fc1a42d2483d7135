/*
 * Describes how failed HTTP requests are retried: a fixed linear backoff, an explicit list of
 * timeouts, or a callback that gets the retry count, request type, request and the IOException and
 * returns the next timeout, which may be null.
 */
package com.bitmovin.player.api.network

import java.io.IOException

sealed interface RetryHttpRequestConfig {
    data object LinearIncreasingBackoffRetry : RetryHttpRequestConfig

    data class Retry(
        val retryTimeouts: List<Double>,
    ) : RetryHttpRequestConfig

    data class Custom(
        val retryTimeoutCallback: RetryTimeoutCallback,
    ) : RetryHttpRequestConfig {
        interface RetryTimeoutCallback {
            fun getTimeout(retryContext: RetryContext): Double?
        }

        data class RetryContext(
            val currentRetryCount: Int,
            val httpRequestType: HttpRequestType,
            val httpRequest: HttpRequest,
            val exception: IOException,
        )
    }
}
