/*
 * Reads a media item's source ID from the String tag on its local configuration.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.MediaItem

internal object MediaItemSourceIds {
    fun requireSourceId(item: MediaItem): String {
        // Throws when there is no local configuration, no tag, or a non-String tag.
        return item.localConfiguration?.tag as? String
            ?: throw NullPointerException("MediaItem has no source ID attached as a tag")
    }
}
