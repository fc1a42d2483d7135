/*
 * Adds reading-period tracking to media3's default analytics collector. The per-renderer
 * reading-period calls go straight to the injected tracker. The collector's media period queue
 * supplies the timeline used to map a period to its window index.
 */
package com.bitmovin.player.core.analytics

import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.analytics.ReadingPeriodTracker
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.core.exoplayer.TimelineUtils

internal class ReadingPeriodAnalyticsCollector(
    private val readingPeriodTracker: ReadingPeriodTracker
) : DefaultAnalyticsCollector(Clock.DEFAULT), ReadingPeriodTracker {
    override fun getReadingPeriodIdForRenderer(i: Int): MediaSource.MediaPeriodId? {
        return readingPeriodTracker.getReadingPeriodIdForRenderer(i)
    }

    override fun updateReadingPeriodIdForRenderer(
        i: Int,
        id: MediaSource.MediaPeriodId
    ) {
        readingPeriodTracker.updateReadingPeriodIdForRenderer(i, id)
    }

    fun getWindowIndexForPeriod(mediaPeriodId: MediaSource.MediaPeriodId): Int? {
        // The result is null when the queue tracker has no timeline for this period or its UID is
        // not in that timeline. Otherwise it is the index of the window that contains the period.
        return mediaPeriodQueueTracker.getMediaPeriodIdTimeline(mediaPeriodId)
            ?.let { timeline ->
                TimelineUtils.getPeriodForUid(timeline, mediaPeriodId.periodUid, false)
            }?.windowIndex
    }
}
