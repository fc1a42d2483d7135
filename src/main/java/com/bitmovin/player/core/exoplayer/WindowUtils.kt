/*
 * Classifies a timeline window as live or not and derives its reference point and HLS manifest
 * from that.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.hls.HlsManifest
import com.bitmovin.player.api.source.TimelineReferencePoint

internal object WindowUtils {
    /**
     * Live windows are measured from their end, and all others from their start.
     */
    fun getTimelineReferencePoint(window: Timeline.Window): TimelineReferencePoint {
        if (isLiveWindow(window)) {
            return TimelineReferencePoint.End
        }
        return TimelineReferencePoint.Start
    }

    fun getHlsManifest(window: Timeline.Window): HlsManifest? {
        return window.manifest as? HlsManifest
    }

    @JvmStatic
    fun isLiveWindow(window: Timeline.Window): Boolean {
        // A manifest-bearing window that is not dynamic counts as non-live even when isLive()
        // reports a live configuration.
        return window.isDynamic || (hasNoManifest(window) && window.isLive())
    }

    private fun hasNoManifest(window: Timeline.Window) =
        window.manifest == null
}
