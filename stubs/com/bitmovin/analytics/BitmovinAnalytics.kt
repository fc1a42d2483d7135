// Stand-in for the Bitmovin analytics collector's v2 BitmovinAnalytics. It records the config, the
// context and the adapter of the attached player. The app reaches the private members
// `eventDataFactory` and `playerAdapter` by name through reflection; both lead to one factory.
package com.bitmovin.analytics

import android.content.Context
import com.bitmovin.analytics.adapters.DefaultPlayerAdapter
import com.bitmovin.analytics.data.EventDataFactory

class BitmovinAnalytics(
    private val config: BitmovinAnalyticsConfig,
    private val context: Context
) {
    private val eventDataFactory = EventDataFactory()
    private var playerAdapter: DefaultPlayerAdapter? = null

    /**
     * Only stores the adapter; the real collector then gathers playback samples and sends them.
     */
    internal fun attach(player: Any) {
        playerAdapter = DefaultPlayerAdapter(player, eventDataFactory)
    }
}
