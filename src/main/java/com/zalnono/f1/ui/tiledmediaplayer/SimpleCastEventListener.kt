/*
 * Gives empty bodies for cast start, end, failure and state change, so a subclass overrides only
 * the events it needs; being abstract, it must be subclassed.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrplayer.CastEventListener
import com.evnono.clearvrplayer.CastStateChangedEvent
import com.evnono.clearvrplayer.PlayerFailureEvent
import com.evnono.clearvrplayer.EvnonoPlayer

abstract class SimpleCastEventListener : CastEventListener {
    override fun onCastEnded(player: EvnonoPlayer) {
    }

    override fun onCastStarted(player: EvnonoPlayer) {
    }

    override fun onCastFailure(
        event: PlayerFailureEvent,
        player: EvnonoPlayer,
    ) {
    }

    override fun onCastStateChanged(event: CastStateChangedEvent, player: EvnonoPlayer) {
    }
}
