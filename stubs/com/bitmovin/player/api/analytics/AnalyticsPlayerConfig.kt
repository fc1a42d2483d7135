// Stand-in for the player SDK's AnalyticsPlayerConfig (com.bitmovin.player.api.analytics), which no registry
// serves: whether a player reports to the analytics collector, and with which config and default metadata.
package com.bitmovin.player.api.analytics

import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.DefaultMetadata

sealed class AnalyticsPlayerConfig {
    data class Enabled(val analyticsConfig: AnalyticsConfig, val defaultMetadata: DefaultMetadata) : AnalyticsPlayerConfig()

    object Disabled : AnalyticsPlayerConfig()
}
