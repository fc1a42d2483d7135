/*
 * Exposes the buffer part of the shared default player config through a getter that re-reads it on
 * each access.
 */
package com.bitmovin.player.api.buffer

import com.bitmovin.player.api.DEFAULT_PLAYER_CONFIG

private val DEFAULT: BufferConfig
    get() = DEFAULT_PLAYER_CONFIG.bufferConfig
