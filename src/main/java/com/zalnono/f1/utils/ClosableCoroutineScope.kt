/*
 * Coroutine scope that can be cancelled and then reused. close cancels every coroutine started so
 * far and installs a fresh Job, so later launches run normally. It defaults to the immediate main
 * dispatcher.
 */
package com.zalnono.f1.utils

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

open class ClosableCoroutineScope(private val context: CoroutineContext = Dispatchers.Main.immediate): Closeable, CoroutineScope {
   private var job: CompletableJob = Job()

   override val coroutineContext: CoroutineContext
      get() = context + job

   override fun close() {
      coroutineContext.cancel()
      // Without a new Job, the cancelled one would cancel every later launch at once.
      job = Job()
   }
}
