/*
 * Exposes the playback part of the shared default player config through a getter that re-reads it
 * on each access.
 */
package com.bitmovin.player.api

private val DEFAULT: PlaybackConfig
    get() = DEFAULT_PLAYER_CONFIG.playbackConfig
