/*
 * Declares a single callback for receiving each newly updated subtitle.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

import com.evnono.clearvrdecoder.util.Subtitle

interface TiledPlayerSubtitleListener {
    fun onUpdateNewSubtitle(subtitle: Subtitle)
}
