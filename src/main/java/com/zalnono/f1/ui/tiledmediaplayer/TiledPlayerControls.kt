/*
 * Adapts the Evnono player to PlayerControls. Each call suspends on the player's matching request
 * and maps that request's result with toActionResult, so callers get one result type for play,
 * pause, seek and time shift.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrplayer.EvnonoPlayer
import kotlin.time.Duration

/**
 * Player controls backed by the Evnono player's suspending requests.
 */
internal class TiledPlayerControls(private val player: EvnonoPlayer) : PlayerControls {

    override suspend fun play(): PlayerControls.ActionResult = player.play().toActionResult()

    override suspend fun pause(): PlayerControls.ActionResult = player.pause().toActionResult()

    override suspend fun seekTo(duration: Duration): PlayerControls.ActionResult =
        player.seekTo(duration).toActionResult()

    override suspend fun timeShiftTo(duration: Duration): PlayerControls.ActionResult =
        player.timeShiftTo(duration).toActionResult()
}
