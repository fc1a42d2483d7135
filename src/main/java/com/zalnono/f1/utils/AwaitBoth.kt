/*
 * Runs a pair of suspending calls concurrently inside one coroutine scope and returns their
 * results as a pair, first then second.
 */
package com.zalnono.f1.utils

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs both suspending calls at the same time and returns their results in order. A failure of
 * either cancels the other and is thrown here.
 */
suspend fun <A, B> Pair<suspend () -> A, suspend () -> B>.awaitBoth(): Pair<A, B> = coroutineScope {
    val firstResult = async { first() }
    val secondResult = async { second() }
    firstResult.await() to secondResult.await()
}
