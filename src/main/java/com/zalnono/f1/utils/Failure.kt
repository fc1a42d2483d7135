/*
 * Failed RetryResult holding a retry flag and an optional causing exception.
 */
package com.zalnono.f1.utils

data class Failure<T>(val shouldRetry: Boolean, val error: Exception? = null) : RetryResult<T>()
