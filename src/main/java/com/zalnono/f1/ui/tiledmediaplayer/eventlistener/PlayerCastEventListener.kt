/*
 * Receives cast updates as a TiledPlayer.CastState value through onCastState and as a
 * CastEventInfo through onCastStateChangedEvent.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.zalnono.f1.ui.tiledmediaplayer.CastEventInfo
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayer

interface PlayerCastEventListener {
    fun onCastState(state: TiledPlayer.CastState)
    fun onCastStateChangedEvent(event: CastEventInfo)
}
