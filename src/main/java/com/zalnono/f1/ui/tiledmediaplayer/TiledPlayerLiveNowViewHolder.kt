/*
 * Lists the calls that a live-now banner holder answers; how each one works is left to the
 * implementing classes.
 */
package com.zalnono.f1.ui.tiledmediaplayer

/**
 * Controls the live-now banner of the tiled player: where it starts, when it hides and how it is
 * reset for the next banner.
 */
interface TiledPlayerLiveNowViewHolder {
    fun setupLiveNowBannerInitialPosition(isHidden: Boolean)
    fun hideLiveNowBannerImmediately()
    fun resetTimers()
    fun resetLiveNow()
}
