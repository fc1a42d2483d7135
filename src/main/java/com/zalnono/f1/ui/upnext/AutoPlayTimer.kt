package com.zalnono.f1.ui.upnext

import com.zalnono.f1.utils.ClosableCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AutoPlayTimer(
    private val durationInSec: Int,
    internal val onTick: (Int) -> Unit
) : ClosableCoroutineScope(Dispatchers.Default) {
    internal var timeLeft = 0
    private val uiScope = ClosableCoroutineScope()
    private val interval = 1000

    // Counts down in steps of at most one interval and reports the remaining whole seconds on the UI scope.
    fun start() {
        // A duration of zero or less skips the loop, so onTick never fires.
        timeLeft = durationInSec * 1000
        launch {
            while (timeLeft > 0) {
                // With whole-second durations every step is a full interval; for example, 3
                // seconds ticks 2, 1, 0.
                val step = if (timeLeft > interval) interval else timeLeft
                delay(step.toLong())
                timeLeft -= step
                // onTick runs on the separate UI scope, not on the Default-dispatcher counting
                // coroutine.
                uiScope.launch { onTick(timeLeft / 1000) }
            }
        }
    }
}
