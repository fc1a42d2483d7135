// Stand-in for the player SDK's BitmovinAdvertisingConfig class, which no registry serves (the in-source
// file holds only its default).
package com.bitmovin.player.api.advertising.bitmovin

import com.bitmovin.player.api.advertising.vast.macro.VastMacroConfig

data class BitmovinAdvertisingConfig(
    val macro: VastMacroConfig = VastMacroConfig(),
)
