/*
 * Runs a one-shot timer that calls the listener's onLiveForciblyStopped after
 * intervalToKickUserOutMs milliseconds, inside its own closable coroutine scope.
 */
package com.zalnono.f1.interactors.playback

import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import kotlinx.coroutines.delay

class LiveStreamStopperImpl(
    private val intervalToKickUserOutMs: Long,
    private val listener: PlayerSwitcherListener
) : LiveStreamStopper {

    private var closableCoroutineScope: ClosableCoroutineScope? = null

    override fun startCountdown() {
        // Closes any earlier scope before a new one replaces it, so restarting does not leave an
        // older countdown behind in the field.
        cancelCountdown()
        closableCoroutineScope = ClosableCoroutineScope().apply {
            safely {
                delay(intervalToKickUserOutMs)
                listener.onLiveForciblyStopped()
            }
        }
    }

    override fun cancelCountdown() {
        closableCoroutineScope?.close()
    }
}
