/*
 * SegmentList that keeps its availability time offset in a field readable through
 * TimeOffsetProvider, so CustomDashManifestParser.buildRepresentation can prefer it over scope
 * values. The offset is also passed to the superclass, and buildSegmentList converts the
 * time-shift depth and period start to microseconds before constructing it.
 */
package com.bitmovin.player.core.dash;

import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.dash.manifest.SegmentBase;

import java.util.List;

public class TimedSegmentList extends SegmentBase.SegmentList implements TimeOffsetProvider {
    private final long availabilityTimeOffsetUs;

    public TimedSegmentList(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, List<SegmentBase.SegmentTimelineElement> segmentTimeline, long availabilityTimeOffsetUs, List<RangedUri> mediaSegments, long timeShiftBufferDepthUs, long periodStartUnixTimeUs) {
        super(initialization, timescale, presentationTimeOffset, startNumber, duration, segmentTimeline, availabilityTimeOffsetUs, mediaSegments, timeShiftBufferDepthUs, periodStartUnixTimeUs);
        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
    }

    @Override // com.bitmovin.player.core.dash.TimeOffsetProvider
    public long getAvailabilityTimeOffsetUs() {
        return this.availabilityTimeOffsetUs;
    }
}
