/*
 * Contract for polling DR mode state on a timer and observing the latest result.
 */
package com.zalnono.f1.interactors.dr_mode

import io.reactivex.subjects.BehaviorSubject

interface DrModeUseCase {
    fun restart(initialDelay: Long, interval: Long)
    fun stop()
    fun listenForState(): BehaviorSubject<DrModeState>
}
