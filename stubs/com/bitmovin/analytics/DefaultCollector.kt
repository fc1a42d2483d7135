// Stand-in for the Bitmovin analytics collector's v2 DefaultCollector. It owns the
// BitmovinAnalytics object in the private property `analytics` (the app reads it by that name
// through reflection) and hands it each player it is given.
package com.bitmovin.analytics

import android.content.Context

open class DefaultCollector(config: BitmovinAnalyticsConfig, context: Context) {
    private val analytics = BitmovinAnalytics(config, context.applicationContext)

    fun attachPlayer(player: Any) {
        analytics.attach(player)
    }
}
