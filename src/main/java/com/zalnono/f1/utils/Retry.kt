/*
 * Repeats a suspending call while its result is judged retriable, pausing with a non-blocking
 * coroutine delay between attempts. The short overload fixes the attempt count at three and
 * delegates to the full one.
 */
package com.zalnono.f1.utils

import kotlinx.coroutines.delay

private const val DEFAULT_RETRY_ATTEMPTS = 3
private const val DEFAULT_RETRY_SLEEP_MILLIS = 1000L

/**
 * Calls [call] again, after [sleepMillis], while [isRetriable] accepts its result, at most
 * [DEFAULT_RETRY_ATTEMPTS] times in all; the last result is returned either way.
 */
suspend fun <T> retry(
    call: suspend () -> T,
    isRetriable: (T) -> Boolean,
    sleepMillis: Long = DEFAULT_RETRY_SLEEP_MILLIS,
): T = retry(
    operation = call,
    shouldRetry = isRetriable,
    maxAttempts = DEFAULT_RETRY_ATTEMPTS,
    delayMillis = sleepMillis
)

/**
 * Runs [operation] up to [maxAttempts] times, waiting [delayMillis] between attempts, until
 * [shouldRetry] rejects the result; the last result is returned even when it still asks for a retry.
 */
suspend fun <T> retry(
    operation: suspend () -> T,
    shouldRetry: (T) -> Boolean,
    maxAttempts: Int,
    delayMillis: Long,
): T {
    var result = operation()
    var attempt = 1
    // The first call counts as attempt 1 before the check. With maxAttempts 3 the operation runs
    // at most three times with two delays between them, and a maxAttempts of 1 or less still runs
    // it once.
    while (attempt < maxAttempts && shouldRetry(result)) {
        delay(delayMillis)
        result = operation()
        attempt++
    }
    return result
}
