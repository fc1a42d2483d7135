/*
 * Sealed base type for the outcome of a retry attempt, which lets callers handle every outcome in
 * one exhaustive `when`.
 */
package com.zalnono.f1.utils

sealed class RetryResult<T>
