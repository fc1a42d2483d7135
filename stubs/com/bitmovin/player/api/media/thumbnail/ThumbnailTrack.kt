// Stand-in for the player SDK's ThumbnailTrack (com.bitmovin.player.api.media.thumbnail), which no registry
// serves: the seek-bar preview track of a source, read from a URL.
package com.bitmovin.player.api.media.thumbnail

import com.bitmovin.player.api.media.Track

class ThumbnailTrack(val url: String) : Track {
    override val id: String = url
    override val label: String? = null
}
