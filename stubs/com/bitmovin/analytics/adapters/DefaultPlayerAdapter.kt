// Stand-in for the Bitmovin analytics collector's v2 DefaultPlayerAdapter: records the player it
// adapts and the event data factory, in the private property `eventDataFactory` the app reads by
// name through reflection.
package com.bitmovin.analytics.adapters

import com.bitmovin.analytics.data.EventDataFactory

class DefaultPlayerAdapter(
    private val player: Any,
    private val eventDataFactory: EventDataFactory
)
