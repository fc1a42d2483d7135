// Stand-in for the player SDK's AdvertisingConfig class, which no registry serves (src/main/java's
// api/advertising/AdvertisingConfig.kt holds only its default): the ad sections of a PlayerConfig.
package com.bitmovin.player.api.advertising

import com.bitmovin.player.api.advertising.bitmovin.BitmovinAdvertisingConfig
import com.bitmovin.player.api.advertising.ima.ImaConfig

data class AdvertisingConfig(
    val bitmovin: BitmovinAdvertisingConfig = BitmovinAdvertisingConfig(),
    val ima: ImaConfig = ImaConfig(),
)
