package com.bitmovin.player.api.event.data

import com.bitmovin.player.internal.impression.ImpressionData

/**
 * An event carrying impression data.
 *
 * @property data an object holding impression data
 */
data class ImpressionEvent(
    val data: ImpressionData,
) : BitmovinPlayerEvent()
