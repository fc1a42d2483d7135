/*
 * Starts and cancels a countdown that ends live stream playback.
 */
package com.zalnono.f1.interactors.playback

interface LiveStreamStopper {
    fun startCountdown()
    fun cancelCountdown()
}
