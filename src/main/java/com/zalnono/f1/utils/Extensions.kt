package com.zalnono.f1.utils

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.view.View
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.extension.isAmazonTvDevice
import com.zalnono.f1.extension.isTvDevice
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

fun Float.dpToPixel(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    )
}

/**
 * Disposes of the Disposable if it is not already disposed.
 *
 * @param onDisposed If not null, function is called after disposable gets disposed.
 */
fun Disposable?.disposeIfNot(onDisposed: (() -> Unit)? = null): Disposable? {
    // onDisposed runs only when this call did the disposing. It is skipped for a null receiver or
    // one that is already disposed. The receiver is returned either way.
    return this?.apply {
        if (!isDisposed) {
            this.dispose()
            onDisposed?.invoke()
        }
    }
}

/**
 * Reads a toggle that is either a plain Boolean or a map of per-platform Booleans.
 */
fun DeviceInfo.isEnabled(toggle: Any): Boolean {
    return when (toggle) {
        is Boolean -> toggle
        is Map<*, *> -> {
            // The first matching check wins, so the Amazon TV key is picked before the generic
            // Amazon and TV keys.
            val key = when {
                this.isAmazonTvDevice() -> "AMAZONFIRETV"
                this.isAmazonDevice() -> "AMAZONFIRE"
                this.isTvDevice() -> "ANDROIDTV"
                else -> "ANDROID"
            }
            // A missing key or a non-Boolean value for this platform reads as disabled.
            toggle[key] as? Boolean ?: false
        }
        else -> false
    }
}

fun CoroutineScope.safely(
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    return launch {
        try {
            block()
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            // Cancellation is still logged but never reaches onError, and it is not rethrown, so
            // the launched Job completes normally. A withTimeout in the block that runs out is a failure.
            if (throwable !is CancellationException || throwable is TimeoutCancellationException) {
                onError?.invoke(throwable)
            }
        }
    }
}

/**
 * Cancelling the returned Job during the delay skips the block.
 */
fun CoroutineScope.runDelayed(
    delayMillis: Long,
    block: () -> Unit
): Job {
    return launch {
        delay(delayMillis)
        block()
    }
}

/**
 * Runs both requests, one after the other, in separate coroutines and returns their results.
 */
suspend fun <T1, T2, F1 : suspend () -> T1, F2 : suspend () -> T2> Pair<F1, F2>.awaitBoth(): Pair<T1, T2> {
    return coroutineScope {
        // Each async is awaited before the next is created, so the second request starts only
        // after the first returns. If the first throws, the second never runs and the error leaves
        // coroutineScope.
        val req1Result = async { this@awaitBoth.first() }.await()
        val req2Result = async { this@awaitBoth.second() }.await()

        Pair(
            first = req1Result,
            second = req2Result
        )
    }
}

/**
 * Retry helper for suspendable functions. The receiver is the function to execute.
 *
 * @param retryWhen Provides criteria where retry should be re-triggered. Passes result from the receiver as argument.
 * @param maxRetries Max retries before retry mechanism stops operating.
 *                   This doesn't count the initial (first) call.
 *                   Defaults to 1.
 * @param delay Sets a delay between retries. Defaults to 100L.
 */
suspend fun <T> (suspend () -> T).retry(
    retryWhen: T.() -> Boolean,
    maxRetries: Int = 1,
    delay: Long = 100L,
): T {
    // Zero is allowed and means exactly one call with no retry.
    if (maxRetries < 0) {
        throw RuntimeException("Parameter 'maxRetries' must be a zero or positive value!")
    }

    var currentRetries = 0
    while (true) {
        try {
            // Apply delay for retries, but skip it on the first call.
            if (currentRetries > 0 && delay > 0) {
                delay(delay)
            }
            // Run our 'block/request'.
            val result = this.invoke()
            // Return the result unless retryWhen asks for a retry and retries are left.
            val shouldRetry = (retryWhen.invoke(result))
            // With maxRetries = 1, the receiver runs at most twice. If retryWhen still asks for a
            // retry after the last allowed call, that last result is returned rather than an
            // error.
            if (!shouldRetry || currentRetries >= maxRetries) {
                return result
            }
            currentRetries++
        } catch (throwable: Throwable) {
            // Rethrow cancellation, or the error once there are no more retries.
            if (throwable is CancellationException || currentRetries >= maxRetries) {
                throw throwable
            }
            currentRetries++
        }
    }
}


/**
 * Put the value under the name if the value is not null or blank and this map is mutable.
 * Returns null if this map is not mutable.
 */
fun Map<String, String>.putNotNull(name: String, value: String?): Map<String, String>? {
    // This mutates the receiver in place and returns the same instance. The cast succeeds only
    // when the runtime map is mutable, so a read-only map is left unchanged and yields null.
    return (this as? MutableMap)?.apply {
        if (!value.isNullOrBlank()) {
            put(name, value)
        }
    }
}

/**
 * If the object is null, run the block.
 */
@OptIn(ExperimentalContracts::class)
inline fun <R> R?.orIfNull(block: () -> R): R {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }
    return this ?: block()
}

/**
 * The block always runs exactly once and its result is returned unchanged.
 */
@OptIn(ExperimentalContracts::class)
inline fun <R> fallbackIfNull(block: () -> R): R {
    contract {
        callsInPlace(block, InvocationKind.UNKNOWN)
    }
    return block()
}

/**
 * Convert a list into a pair of two nullable values.
 *
 * When list contains:
 * - 0 items, both pair values will be null.
 * - 1 item, first pair value will be the first item and second pair value will be null.
 * - 2+ items, first pair value will be the first item and second pair value will be the second item.
 */
fun <T> List<T>.firstPair(): Pair<T?, T?> {
    val count = this.count()

    return when {
        // An empty list falls through to the else branch and yields two nulls.
        1 == count -> Pair(this.first(), null)
        1 < count -> Pair(this[0], this[1])
        else -> Pair(null, null)
    }
}

/**
 * Returns true if the object is equal to any of the provided values using the equality operator (==).
 */
fun <T> T.equalsOneOf(vararg values: T): Boolean = values.any { it == this }

/**
 * Retrieves a map of all query parameters of this URI.
 */
val Uri.queryMap: Map<String, String>
    get() {
        val map = linkedMapOf<String, String>()
        // For a repeated parameter name, getQueryParameter gives only the first value, so later
        // values are dropped. Insertion order follows the URI.
        queryParameterNames.forEach { map[it] = getQueryParameter(it) }
        return map
    }

/**
 * Removes all null values from the map.
 */
fun <K, V> Map<K, V?>.removeNullValues(): Map<K, V> = removeNullValuesMutable()

fun <K, V> Map<K, V?>.removeNullValuesMutable(): Map<K, V> {
    // LinkedHashMap keeps the entries in the receiver's iteration order.
    val map = LinkedHashMap<K, V>()
    for ((key, value) in entries) {
        if (value != null) {
            map[key] = value
        }
    }
    return map
}

/**
 * Add all items to this mutable list if the item collection is not null.
 */
fun <T, E : MutableList<T>> E.addAllIfNotNull(list: E?): E {
    if (list != null) {
        this.addAll(list)
    }
    return this
}

/**
 * Add the item to this mutable list if the item is not null.
 */
fun <T, E : MutableList<T>> E.addIfNotNull(item: T?): E {
    if (item != null) {
        this.add(item)
    }
    return this
}


/**
 * An index past the end of both lists compares null with null and returns true.
 */
fun <T> Int.isEqualValue(l1: List<T>, l2: List<T>): Boolean = l1.getOrNull(this) == l2.getOrNull(this)

fun <T> StateFlow<T>.collectWith(
    scope: CoroutineScope,
    collector: FlowCollector<T>,
) = scope.safely { collect(collector) }

fun <T> StateFlow<T>.collectLatestWith(
    scope: CoroutineScope,
    action: suspend (T) -> Unit,
) = scope.safely { collectLatest(action) }

/**
 * Run the block if 'a' and 'b' objects are not null.
 */
@OptIn(ExperimentalContracts::class)
inline fun <A, B, R> ifNotNull(
    a: A?,
    b: B?,
    block: (a: A, b: B) -> R,
): R? {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }
    return if (a != null && b != null) {
        block(a, b)
    } else null
}

/**
 * If this string is null or empty, run the block.
 */
@OptIn(ExperimentalContracts::class)
inline fun String?.orIfNullOrEmpty(block: () -> String): String {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }
    // Only null and "" trigger the block. A blank string such as " " is returned as it is.
    return if (this.isNullOrEmpty()) block() else this
}

val Int.next: Int get() = this + 1
val Int.prev: Int get() = this - 1

inline fun <T> T?.orIfNull(o: T): T {
    return this ?: o
}

fun Boolean.toInvisibleOrGone(): Int = if (this) View.INVISIBLE else View.GONE

fun Boolean.toVisibleOrGone(): Int = if (this) View.VISIBLE else View.GONE

fun Boolean.toVisibleOrInvisible(): Int = if (this) View.VISIBLE else View.INVISIBLE
