/*
 * Reads the default VAST macro config once, when the file is initialized, instead of on each
 * access as the getter-based defaults do.
 */
package com.bitmovin.player.api.advertising.vast.macro

import com.bitmovin.player.api.DEFAULT_PLAYER_CONFIG

private val DEFAULT: VastMacroConfig = DEFAULT_PLAYER_CONFIG.advertisingConfig.bitmovin.macro
