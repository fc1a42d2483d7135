package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdItem

/** State of a single [AdItem] within an [AdBreak]. */
internal data class AdState(
    val adBreak: AdBreak,
    val adItem: AdItem,
    val adHolder: AdHolder? = null,
)
