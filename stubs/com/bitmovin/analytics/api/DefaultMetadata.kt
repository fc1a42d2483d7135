// Stand-in for the Bitmovin analytics collector's v3 DefaultMetadata: the player-wide metadata the
// app sets (the custom user id), recorded as given.
package com.bitmovin.analytics.api

data class DefaultMetadata(
    val customUserId: String? = null,
)
