/*
 * Declares how an owner attaches a player and a view, reports suspended playback and disposes of
 * the delegate.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrview.EvnonoView

interface TiledPlaybackEventDelegate {
    fun registerPlayer(player: EvnonoPlayer)
    fun registerView(view: EvnonoView)
    fun onPlaybackSuspended()
    fun dispose()
}
