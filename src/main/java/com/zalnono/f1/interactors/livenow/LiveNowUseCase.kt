/*
 * Contract for starting live-now polling of a URL and stopping it.
 */
package com.zalnono.f1.interactors.livenow

interface LiveNowUseCase {
    fun observePolling(url: String, observer: LiveNowObserver? = null)

    fun stop()
}
