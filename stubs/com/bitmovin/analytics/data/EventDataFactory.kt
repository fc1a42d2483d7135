// Stand-in for the Bitmovin analytics collector's v2 EventDataFactory: records the event data
// manipulators registered on it, in order.
package com.bitmovin.analytics.data

import com.bitmovin.analytics.data.manipulators.EventDataManipulator

class EventDataFactory {
    private val eventDataManipulators = mutableListOf<EventDataManipulator>()

    fun registerEventDataManipulator(manipulator: EventDataManipulator) {
        // Stored only and never run; the real factory applies each manipulator to every sample it
        // builds.
        eventDataManipulators.add(manipulator)
    }
}
