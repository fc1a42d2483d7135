package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.core.ads.VideoAdPlayerCallback

/** Links an [Ad] with its video ad player callback. */
internal data class AdHolder(
    val ad: Ad,
    val videoAdPlayerCallback: VideoAdPlayerCallback,
)
