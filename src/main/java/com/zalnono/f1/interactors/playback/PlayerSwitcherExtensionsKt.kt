/*
 * Reads a Bitmovin player's position as a rounded live time shift or VOD current time.
 */
@file:JvmName("PlayerSwitcherExtensionsKt")

package com.zalnono.f1.interactors.playback

import com.bitmovin.player.api.Player
import kotlin.math.roundToLong

fun Player.getPlayHead(isLive: Boolean): PlayHead =
	if (isLive) PlayHead.Live(timeShift.roundToLong()) else PlayHead.Vod(currentTime.roundToLong())
