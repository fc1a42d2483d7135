/*
 * Sets up the player library's cast context from a cast configuration, using the context given at
 * construction.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.content.Context
import com.evnono.clearvrparameters.ChromecastConfig
import com.evnono.clearvrplayer.EvnonoPlayer

class ChromecastInitializer(private val context: Context) {
    fun initWith(castConfig: ChromecastConfig){
        EvnonoPlayer.initializeCastContext(context, castConfig)
    }
}
