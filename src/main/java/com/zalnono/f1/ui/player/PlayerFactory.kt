package com.zalnono.f1.ui.player

import android.content.Context
import com.bitmovin.player.api.Player

/**
 * Creates players configured for live or on-demand playback and for casting.
 */
interface PlayerFactory {
    /**
     * @param[activityContext] context from a specific Activity, necessary for Bitmovin SDK
     * @return a new instance of Bitmovin Player
     */
    fun createPlayer(activityContext: Context, isLive: Boolean, isChromecastAvailable: Boolean): Player
}
