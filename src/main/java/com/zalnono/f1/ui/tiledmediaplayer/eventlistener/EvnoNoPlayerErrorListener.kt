/*
 * Passes each player error event to the callback given at construction, dropping the player
 * argument, so callers receive only the event.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.evnono.clearvrplayer.PlayerErrorEvent
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrplayer.EvnonoPlayerEventListener

/**
 * A simple listener that forwards errors from [EvnonoPlayer].
 */
class EvnoNoPlayerErrorListener(private val onError: (PlayerErrorEvent) -> Unit) :
    EvnonoPlayerEventListener {
    override fun onError(event: PlayerErrorEvent, player: EvnonoPlayer) {
        onError.invoke(event)
    }
}
