/*
 * Forwards the Evnono UI's settings show and hide callbacks to one Boolean callback: true on show,
 * false on hide.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrview.EvnonoUI
import com.evnono.clearvrview.EvnonoUIListener

class TiledPlayerSettingsVisibilityListener(
    private val onVisibility: (visible: Boolean) -> Unit
) : EvnonoUIListener {

    override fun onSettingsShow(userInterface: EvnonoUI) {
        onVisibility(true)
    }

    override fun onSettingsHide(userInterface: EvnonoUI) {
        onVisibility(false)
    }
}
