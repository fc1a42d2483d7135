/*
 * Successful retry outcome carrying the value the attempted call returned.
 */
package com.zalnono.f1.utils

data class Success<T>(val data: T) : RetryResult<T>()
