/*
 * Contract for stopping polling and observing state; BehaviorSubject replays the latest value.
 */
package com.zalnono.f1.interactors.drmode

import io.reactivex.subjects.BehaviorSubject

interface DrModeUseCase {
    fun stop()
    fun listenForState(): BehaviorSubject<DrModeState>
}
