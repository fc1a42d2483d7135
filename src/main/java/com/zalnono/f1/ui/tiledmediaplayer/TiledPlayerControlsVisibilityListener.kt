/*
 * Turns the UI's show and hide callbacks into one Boolean callback: true when the user interface
 * shows, false when it hides.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrview.EvnonoUI
import com.evnono.clearvrview.EvnonoUIListener

class TiledPlayerControlsVisibilityListener(private val onVisibility: (Boolean) -> Unit): EvnonoUIListener {
    override fun onUserInterfaceHide(userInterface: EvnonoUI) {
        onVisibility(false)
    }

    override fun onUserInterfaceShow(userInterface: EvnonoUI) {
        onVisibility(true)
    }
}
