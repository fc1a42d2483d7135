/*
 * Contract for starting the app's start flow and resetting it to defaults.
 */
package com.zalnono.f1.interactors.start

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface ApplicationStartUseCase {
    /**
     * The returned Disposable is what the caller uses to stop state callbacks.
     */
    fun start(onStateChange: Consumer<State>): Disposable

    fun resetToDefaultState()
}
