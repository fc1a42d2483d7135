/*
 * Forwards a playback-suspended signal from this TiledPlayer to its playerEventDelegate.
 */
package com.zalnono.f1.ui.tiledmediaplayer

internal suspend fun TiledPlayer.notifyPlaybackSuspended() {
    playerEventDelegate.onPlaybackSuspended()
}
