// Stand-in for the Bitmovin analytics collector's v2 BitmovinPlayerCollector: the collector for
// the Bitmovin player. The player is taken as Any so this stand-in does not need the player
// stand-in to compile.
package com.bitmovin.analytics.bitmovin.player

import android.content.Context
import com.bitmovin.analytics.BitmovinAnalyticsConfig
import com.bitmovin.analytics.DefaultCollector

open class BitmovinPlayerCollector(
    bitmovinAnalyticsConfig: BitmovinAnalyticsConfig,
    context: Context
) : DefaultCollector(bitmovinAnalyticsConfig, context)
