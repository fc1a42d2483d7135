/*
 * Contract to mark inactivity, test it against a timeout in minutes, and clear it.
 */
package com.zalnono.f1.interactors.playback

interface InactivityTimeoutTracker {

    fun markInactive()

    fun isTimedOut(timeoutMinutes: Int, isCasting: Boolean): Boolean

    fun reset()
}
