/*
 * Tunes ExoPlayer's load error handling from the player config. The retry config chooses both the
 * retry count and the delay between attempts; the fallback config decides which IOExceptions allow
 * a fallback. Linear increasing backoff keeps the parent's behaviour, while Retry and Custom lift
 * the retry count to Int.MAX_VALUE so that only the delay decides when to stop: C.TIME_UNSET ends
 * retrying.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.api.LoadErrorFallbackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.network.RetryHttpRequestConfig
import com.bitmovin.player.core.util.DurationConverter
import java.io.IOException

/**
 * A [androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy] implementation that extends the [androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy]
 * that can apply a custom retry behaviour specified via [NetworkConfig.retryHttpRequestConfig] and fallback via [TweaksConfig.loadErrorFallbackConfig]
 */
@UnstableApi
internal class RetryLoadErrorPolicy(
    playerConfig: PlayerConfig,
) : DefaultLoadErrorHandlingPolicy() {

    /**
     * Both configs are read once at construction.
     */
    private val fallbackConfig = playerConfig.tweaksConfig.loadErrorFallbackConfig
    private val retryConfig = playerConfig.networkConfig.retryHttpRequestConfig

    /**
     * With Retry or Custom, the count never ends retries; the delay function does.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return when (retryConfig) {
            RetryHttpRequestConfig.LinearIncreasingBackoffRetry -> super.getMinimumLoadableRetryCount(
                dataType
            )
            is RetryHttpRequestConfig.Retry,
            is RetryHttpRequestConfig.Custom,
            -> Int.MAX_VALUE
        }
    }

    /**
     * The returned delay is in milliseconds; C.TIME_UNSET means the load is not retried.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        return when (retryConfig) {
            RetryHttpRequestConfig.LinearIncreasingBackoffRetry -> {
                super.getRetryDelayMsFor(loadErrorInfo)
            }
            is RetryHttpRequestConfig.Custom -> {
                // The callback gets the attempt number (errorCount, including this error), request
                // type, request and exception; a negative timeout such as -2.0 becomes 0.0, and a
                // null timeout stops retrying.
                retryConfig.retryTimeoutCallback.getTimeout(
                    RetryHttpRequestConfig.Custom.RetryContext(
                        attempt = loadErrorInfo.errorCount,
                        requestType = LoadErrorUtils.getRequestType(loadErrorInfo),
                        httpRequest = LoadErrorUtils.getHttpRequest(loadErrorInfo),
                        exception = loadErrorInfo.exception,
                    ),
                )?.coerceAtLeast(0.0)?.let { seconds ->
                    DurationConverter.secondsToMillis(seconds)
                } ?: C.TIME_UNSET
            }
            is RetryHttpRequestConfig.Retry -> {
                // errorCount counts from 1, so with timeouts [1.0, 2.0] the first error uses 1.0,
                // the second 2.0, and the third finds no entry and gets C.TIME_UNSET, ending
                // retries.
                retryConfig.retryTimeouts.getOrNull(loadErrorInfo.errorCount - 1)?.coerceAtLeast(0.0)
                    ?.let { seconds ->
                        DurationConverter.secondsToMillis(seconds)
                    } ?: C.TIME_UNSET
            }
        }
    }

    /**
     * Decides whether the exception allows a fallback.
     */
    override fun isEligibleForFallback(exception: IOException): Boolean {
        return when (fallbackConfig) {
            is LoadErrorFallbackConfig.HttpStatusCode -> {
                // Only an InvalidResponseCodeException whose status code is in the list qualifies;
                // other IOExceptions never do.
                LoadErrorUtils.isFallbackStatusCode(exception, fallbackConfig.statusCodes)
            }
            is LoadErrorFallbackConfig.Custom -> fallbackConfig.callback(exception)
            // With no fallback config, the parent's rule applies.
            null -> super.isEligibleForFallback(exception)
        }
    }
}
