/*
 * Forwards each subtitle event from the player to the supplied callback, passing only the subtitle
 * and discarding the event and player references.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.evnono.clearvrdecoder.util.Subtitle
import com.evnono.clearvrplayer.SubtitleEvent
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrplayer.EvnonoPlayerEventListener

class TiledPlayerSubtitleEventListener(private val onSubtitleUpdate: (Subtitle) -> Unit) :
    EvnonoPlayerEventListener {

    override fun onSubtitleEvent(event: SubtitleEvent, player: EvnonoPlayer) {
        onSubtitleUpdate.invoke(event.subtitle)
    }
}
