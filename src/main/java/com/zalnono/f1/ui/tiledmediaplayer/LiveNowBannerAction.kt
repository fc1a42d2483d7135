/*
 * Deferred task that, when invoked, shows the live-now banner for the captured info, binding and
 * holder, passing clicks on with the content id.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.interactors.livenow.LiveNowInfo

private class LiveNowBannerAction(
    private val info: LiveNowInfo,
    private val binding: TiledPlayerViewsHolder.ViewBinding,
    private val holder: TiledPlayerViewHolder,
    private val onLiveNowClick: (contentId: Long) -> Unit
) : () -> Unit {

    override fun invoke() {
        showBanner(info, binding, holder, onLiveNowClick)
    }
}
