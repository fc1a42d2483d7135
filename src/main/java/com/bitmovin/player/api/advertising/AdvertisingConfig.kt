/*
 * Exposes the advertising part of the shared default player config through a getter that re-reads
 * it on each access.
 */
package com.bitmovin.player.api.advertising

import com.bitmovin.player.api.DEFAULT_PLAYER_CONFIG

private val DEFAULT: AdvertisingConfig
    get() = DEFAULT_PLAYER_CONFIG.advertisingConfig
