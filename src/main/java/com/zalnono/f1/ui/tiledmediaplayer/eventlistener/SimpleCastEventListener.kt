/*
 * Gives onCastStateChanged, onCastFailure, onCastStarted and onCastEnded empty bodies, so a
 * subclass overrides only the cast events it cares about and the others do nothing.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.evnono.clearvrplayer.CastEventListener
import com.evnono.clearvrplayer.CastStateChangedEvent
import com.evnono.clearvrplayer.PlayerFailureEvent
import com.evnono.clearvrplayer.EvnonoPlayer

abstract class SimpleCastEventListener : CastEventListener {
    override fun onCastStateChanged(event: CastStateChangedEvent, player: EvnonoPlayer) {}
    override fun onCastFailure(event: PlayerFailureEvent, player: EvnonoPlayer) {}
    override fun onCastStarted(player: EvnonoPlayer) {}
    override fun onCastEnded(player: EvnonoPlayer) {}
}
