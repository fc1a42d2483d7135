/*
 * Declares how players and views are registered with a playback event handler and how that handler
 * is disposed of.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrview.EvnonoView

internal interface TiledPlaybackEventDelegate {
    fun registerPlayer(player: EvnonoPlayer)

    fun registerView(view: EvnonoView)

    fun dispose()
}
