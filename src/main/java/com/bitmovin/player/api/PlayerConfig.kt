/*
 * Creates the one shared default PlayerConfig that the file-private DEFAULT getters in the other
 * config files read from.
 */
package com.bitmovin.player.api

internal val DEFAULT_PLAYER_CONFIG = PlayerConfig()
