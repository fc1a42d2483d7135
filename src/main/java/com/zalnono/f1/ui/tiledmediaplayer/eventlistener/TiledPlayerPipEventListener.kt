/*
 * Handles picture-in-picture failures from the player by turning PiP mode off through the supplied
 * callback and then logging the failure event.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.evnono.clearvrplayer.PictureInPictureEventListener
import com.evnono.clearvrplayer.PlayerFailureEvent
import com.evnono.clearvrplayer.EvnonoPlayer

import timber.log.Timber

class TiledPlayerPipEventListener(val setPipMode: (Boolean) -> Unit) :
    PictureInPictureEventListener {

    override fun onPictureInPictureError(event: PlayerFailureEvent?, player: EvnonoPlayer?) {
        setPipMode.invoke(false)
        Timber.e("onPictureInPictureError $event")
    }
}
