/*
 * Exposes the default Bitmovin advertising config, reached through the advertising part of the
 * shared default player config.
 */
package com.bitmovin.player.api.advertising.bitmovin

import com.bitmovin.player.api.DEFAULT_PLAYER_CONFIG

private val DEFAULT: BitmovinAdvertisingConfig
    get() = DEFAULT_PLAYER_CONFIG.advertisingConfig.bitmovin
