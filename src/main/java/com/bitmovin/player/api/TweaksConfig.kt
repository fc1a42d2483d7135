/*
 * Exposes the tweaks part of the shared default player config through a getter that re-reads it on
 * each access.
 */
package com.bitmovin.player.api

private val DEFAULT: TweaksConfig
    get() = DEFAULT_PLAYER_CONFIG.tweaksConfig
