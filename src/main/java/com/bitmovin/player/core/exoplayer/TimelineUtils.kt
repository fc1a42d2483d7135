/*
 * Looks up windows, periods, manifests and source IDs in a media3 timeline. Windows are matched to
 * sources by the String tag on their media items. Index lookups return null when out of range.
 * Source-based lookups scan the windows in order, and the first match wins.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.core.time.DurationConverter
import java.util.NoSuchElementException

internal object TimelineUtils {
    fun getPeriodForUid(timeline: Timeline, periodUid: Any, setIds: Boolean = false): Timeline.Period? {
        // getIndexOfPeriod returns C.INDEX_UNSET (-1) for an unknown UID, and getPeriodAt rejects
        // that as out of range, so the result is null.
        return getPeriodAt(timeline, timeline.getIndexOfPeriod(periodUid), setIds)
    }

    fun getWindowAt(timeline: Timeline, i: Int): Timeline.Window? {
        val windowCount = timeline.windowCount
        if (i >= 0 && i < windowCount) {
            return createWindowAt(timeline, i)
        }
        return null
    }

    // The same Window instance is reused while searching and returned for the match
    private fun findWindowAndIndex(timeline: Timeline, sourceId: String): Pair<Int, Timeline.Window>? {
        val window = Timeline.Window()
        return 0.until(timeline.windowCount)
            .firstNotNullOfOrNull { index ->
                timeline.getWindow(index, window)
                // If a window without a String tag comes before the match, requireSourceId throws
                // instead of skipping that window.
                if (MediaItemSourceIds.requireSourceId(window.mediaItem) == sourceId) {
                    Pair(index, window)
                } else {
                    null
                }
            }
    }

    /**
     * Throws NoSuchElementException when no window carries this source ID.
     */
    fun requireWindow(timeline: Timeline, sourceId: String): Timeline.Window {
        return getWindowForSource(timeline, sourceId)
            ?: throw NoSuchElementException(
                "No ExoPlayer window found for source with ID $sourceId"
            )
    }

    fun getWindowForSource(timeline: Timeline, source: String): Timeline.Window? {
        return findWindowAndIndex(timeline, source)?.second
    }

    fun getWindowIndexForSource(timeline: Timeline, source: String): Int? {
        return findWindowAndIndex(timeline, source)?.first
    }

    fun getPeriodAt(timeline: Timeline, i: Int, setIds: Boolean): Timeline.Period? {
        val periodCount = timeline.periodCount
        if (i >= 0 && i < periodCount) {
            // Each call fills a new Period, so returned periods are never shared.
            return timeline.getPeriod(i, Timeline.Period(), setIds)
        }
        return null
    }

    fun getHlsManifestForSource(timeline: Timeline, sourceId: String): HlsManifest? {
        // An unknown source throws here, while the DASH variant below returns null instead.
        return requireWindow(timeline, sourceId).manifest as? HlsManifest
    }

    private fun createWindowAt(timeline: Timeline, i: Int): Timeline.Window {
        return timeline.getWindow(i, Timeline.Window())
    }

    fun getDashManifestForSource(timeline: Timeline, sourceId: String): DashManifest? {
        return getWindowForSource(timeline, sourceId)?.manifest as? DashManifest
    }

    fun getSourceIdForPeriod(
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId
    ): String? {
        return getPeriodForUid(timeline, mediaPeriodId.periodUid, false)?.let { period ->
            getWindowAt(timeline, period.windowIndex)?.mediaItem?.let {
                // A period that is not in the timeline, or a window index out of range, gives null
                // before the tag is read.
                MediaItemSourceIds.requireSourceId(it)
            }
        }
    }

    fun getPeriodIndexAtTime(timeline: Timeline, time: Double, sourceId: String): Int? {
        val requireWindow = requireWindow(timeline, sourceId)
        // A placeholder window has no real period layout yet, so no index is computed.
        if (requireWindow.isPlaceholder) {
            return null
        }
        // An unset window start counts as 0, so the time is treated as already relative to the
        // window.
        val windowStartTimeMs = requireWindow.windowStartTimeMs.takeIf { it != C.TIME_UNSET } ?: 0L
        val period = Timeline.Period()
        var i = 0
        for (periodIndex in requireWindow.firstPeriodIndex..requireWindow.lastPeriodIndex) {
            // The converted time is shifted by the window start before the check. For example,
            // 5000 ms with a window start of 1000 ms is checked as window position 4000 ms.
            if (containsPosition(timeline.getPeriod(periodIndex, period), DurationConverter.toMilliseconds(time) - windowStartTimeMs)) {
                // The result is the offset from firstPeriodIndex, not the absolute period index in
                // the timeline.
                return i
            }
            i++
        }
        return null
    }

    private fun containsPosition(period: Timeline.Period, positionMs: Long): Boolean {
        if (period.positionInWindowMs <= positionMs) {
            // An unknown duration makes the period open-ended. Both ends are inclusive, so
            // position 4000 in a period at 0 lasting 4000 ms matches that period before the next
            // one.
            return period.durationMs == C.TIME_UNSET ||
                period.positionInWindowMs + period.durationMs >= positionMs
        }
        return false
    }
}
