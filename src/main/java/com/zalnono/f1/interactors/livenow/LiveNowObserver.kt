/*
 * Callback that receives either fresh LiveNowInfo or a signal to remove the live-now banner.
 */
package com.zalnono.f1.interactors.livenow

interface LiveNowObserver {
    fun onLiveNowUpdate(info: LiveNowInfo)
    fun removeLiveNowBanner()
}
