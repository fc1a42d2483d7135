/*
 * Exposes the default IMA config, reached through the advertising part of the shared default
 * player config.
 */
package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.DEFAULT_PLAYER_CONFIG

private val DEFAULT: ImaConfig
    get() = DEFAULT_PLAYER_CONFIG.advertisingConfig.ima
