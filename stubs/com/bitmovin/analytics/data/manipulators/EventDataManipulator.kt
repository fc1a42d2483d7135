// Stand-in for the Bitmovin analytics collector's v2 EventDataManipulator: changes a sample
// before it is sent.
package com.bitmovin.analytics.data.manipulators

import com.bitmovin.analytics.data.EventData

interface EventDataManipulator {
    fun manipulate(data: EventData)
}
