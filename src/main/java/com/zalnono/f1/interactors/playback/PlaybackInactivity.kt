/*
 * Records inactivity moments and checks them against a timeout, given casting state.
 */
package com.zalnono.f1.interactors.playback

interface PlaybackInactivity {
    fun capturePlaybackInactivityTime()
    fun isTimeOut(timeout: Int, isCasting: Boolean): Boolean
    fun resetInactivityTimeout()
}
