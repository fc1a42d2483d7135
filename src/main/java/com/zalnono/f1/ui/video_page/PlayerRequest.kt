/*
 * Bundles what starting playback needs: live flag, replay position, live play head and a player
 * that defaults to BITMOVIN.
 */
package com.zalnono.f1.ui.video_page

import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.model.ContentPlayer

data class PlayerRequest(
    val isLive: Boolean,
    val replayPlayHead: Long,
    val liveContentPlayHead: LiveContentPlayHead,
    val contentPlayer: ContentPlayer = ContentPlayer.BITMOVIN
)
