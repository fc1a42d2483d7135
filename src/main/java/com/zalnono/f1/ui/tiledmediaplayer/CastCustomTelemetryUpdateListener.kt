/*
 * Calls the given callback just before a cast starts, then hands back the cast config that the
 * base listener returns, unchanged.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrparameters.CastConfig
import com.evnono.clearvrparameters.Feed
import com.evnono.clearvrplayer.EvnonoPlayer

class CastCustomTelemetryUpdateListener(private val onTimeToUpdateCastCustomTelemetry: () -> Unit) :
    SimpleCastEventListener() {

    override fun onCastWillStart(
        feed: Feed, castConfig: CastConfig, evnonoPlayer: EvnonoPlayer
    ): CastConfig {
        onTimeToUpdateCastCustomTelemetry()
        return super.onCastWillStart(feed, castConfig, evnonoPlayer)
    }
}
