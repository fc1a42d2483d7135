/*
 * Poller contract: it starts with a URL, a content id and two callbacks, and can be stopped later;
 * castEnabled is writable.
 */
package com.zalnono.f1.interactors.livenow

interface LiveNowPolling {

    fun observePolling(currentContentId: Long, url: String, observer: LiveNowObserver, itemsChangeListener: OnLiveNowItemsChangeListener)
    fun stop()
    var castEnabled: Boolean
}
