/*
 * Main-thread coroutine scope whose close cancels current work and swaps in a fresh job, so the
 * scope stays usable.
 */
package com.zalnono.f1.interactors.livenow

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

internal class LiveNowCoroutineScope : Closeable, CoroutineScope {
    private var job: CompletableJob = Job()
    override fun close() {
        coroutineContext.cancel()

        // Create a new job after canceling the previous one
        job = Job()
    }

    /**
     * Read on every access, so launches after close attach to the new job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
