/*
 * Runs an action again and again on the main looper after start, until stop. Each tick calls the
 * action and then posts itself again. reset moves only the pending tick, and the usual interval
 * resumes after it. Example: with interval 5000 and resetDelay 10000, a reset at second 3 moves
 * the next call to second 13, then calls follow every 5 s.
 */
package com.zalnono.f1.ui

import android.os.Handler
import android.os.Looper

/**
 * Calls the action every [interval] ms on the main thread while started; a [reset] (for example a
 * touch) holds the next call back for [resetDelay] ms.
 */
class EventTrigger(
    private val interval: Long,
    private val resetDelay: Long = interval
) {
    /**
     * Bound to the main looper, so the action always runs on the main thread, whichever thread
     * calls start.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var action: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            action?.invoke()
            // Reposted after the action returns, so the gap is measured from the end of one call.
            handler.postDelayed(this, interval)
        }
    }

    fun start(action: () -> Unit) {
        // Removes any pending tick first, so calling start twice never runs two chains of calls.
        stop()
        this.action = action
        handler.postDelayed(tick, interval)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        action = null
    }

    fun reset() {
        // Does nothing while stopped, so a reset cannot start the ticks without an action.
        if (action == null) return
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, resetDelay)
    }
}
