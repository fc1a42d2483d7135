/*
 * Receives player lifecycle and time events carrying play head positions in seconds;
 * clearHeartbeat stops the periodic reporting.
 */
package com.zalnono.f1.interactors.playback

interface PlayResumeUseCase {

    fun notifyOnPlay(playHead: Double)
    fun notifyOnStop(playHead: Double)
    fun notifyOnSeek(playHead: Double)
    fun notifyOnError()
    fun notifyOnStart(playHead: Double)
    fun notifyOnFinish(playHead: Double)
    fun notifyTimeUpdate(playHead: Double)

    fun clearHeartbeat()
}
