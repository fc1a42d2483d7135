// Stand-in for the Bitmovin analytics collector's v3 SourceMetadata: the per-source fields the app
// sets, recorded as given. SourceMetadata() with no arguments is the empty metadata.
package com.bitmovin.analytics.api

data class SourceMetadata(
    val title: String? = null,
    val videoId: String? = null,
    val cdnProvider: String? = null,
    val isLive: Boolean? = null,
    val customData: CustomData = CustomData(),
)
