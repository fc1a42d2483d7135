/*
 * Forwards cast callbacks from the Evnono player to a PlayerCastEventListener, passing state
 * changes as CastEventInfo and start and end as TiledPlayer.CastState values.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.zalnono.f1.ui.tiledmediaplayer.CastEventInfo
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayer
import com.evnono.clearvrplayer.CastStateChangedEvent
import com.evnono.clearvrplayer.EvnonoPlayer

internal class TiledPlayerCastListener(
    private val playerCastListener: PlayerCastEventListener
) : SimpleCastEventListener() {

    /**
     * None of the three overrides uses the player argument.
     */
    override fun onCastStateChanged(event: CastStateChangedEvent, player: EvnonoPlayer) {
        playerCastListener.onCastStateChangedEvent(
            CastEventInfo(event.deviceName, event.state)
        )
    }

    override fun onCastStarted(player: EvnonoPlayer) {
        playerCastListener.onCastState(TiledPlayer.CastState.STARTED)
    }

    override fun onCastEnded(player: EvnonoPlayer) {
        playerCastListener.onCastState(TiledPlayer.CastState.ENDED)
    }
}
