/*
 * Stores the monotonic elapsedRealtime timestamp of the last markInactive call. isTimedOut
 * measures elapsed time from it until reset sets it back to zero, which means nothing is recorded.
 */
package com.zalnono.f1.interactors.playback

import android.os.SystemClock

import javax.inject.Inject

class InactivityTimeoutTrackerImpl @Inject constructor() : InactivityTimeoutTracker {

    companion object {
        private const val DEFAULT = 0L
    }

    private var inactiveAt = DEFAULT
    private val minuteInMillis = 60.times(1000)

    override fun markInactive() {
        inactiveAt = SystemClock.elapsedRealtime()
    }

    override fun isTimedOut(timeoutMinutes: Int, isCasting: Boolean): Boolean {
        // Zero means no inactivity is recorded, and casting suppresses the timeout. For example, 5
        // minutes gives 300000 ms, and only a strictly greater gap times out.
        return if (inactiveAt == DEFAULT || isCasting) {
            false
        } else {
            val timeoutMilliseconds = timeoutMinutes.times(minuteInMillis)
            SystemClock.elapsedRealtime() - inactiveAt > timeoutMilliseconds
        }
    }

    override fun reset() {
        inactiveAt = DEFAULT
    }
}
