/*
 * Adapts the player's error callback to a plain function: each error event goes to onError, and
 * the player argument is dropped.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrplayer.PlayerErrorEvent
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrplayer.EvnonoPlayerEventListener

class EvnoNoPlayerErrorListener(
    private val onError: (PlayerErrorEvent) -> Unit,
) : EvnonoPlayerEventListener {
    override fun onError(event: PlayerErrorEvent, player: EvnonoPlayer) {
        onError.invoke(event)
    }
}
