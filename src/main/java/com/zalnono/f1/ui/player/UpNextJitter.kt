/*
 * Runs a callback once a jitter window has passed, counting the absolute time shift as time
 * already spent, so it fires at once when the shift covers the window.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.utils.ClosableCoroutineScope
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpNextJitter @Inject constructor() {

    private val coroutineScope = ClosableCoroutineScope()

    fun applyJitter(timeShift: Long, jitter: Long, callback: () -> Unit) {
        // Jitter 500 with shift -200 leaves a 300 ms wait.
        val backlog = jitter - abs(timeShift)

        if (backlog <= 0) {
            callback()
            return
        }

        coroutineScope.launch {
            delay(backlog)
            callback()
        }
    }

    fun cancel() {
        coroutineScope.cancel()
    }
}
