/*
 * SegmentTemplate that also exposes its availability time offset through TimeOffsetProvider;
 * CustomDashManifestParser.buildRepresentation checks it first and falls back to the
 * Representation or scope value only when it is C.TIME_UNSET. The same offset is passed to the
 * superclass, and buildSegmentTemplate converts the time-shift depth and period start to
 * microseconds before constructing it.
 */
package com.bitmovin.player.core.dash;

import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.dash.manifest.SegmentBase;
import androidx.media3.exoplayer.dash.manifest.UrlTemplate;

import java.util.List;

public class TimedSegmentTemplate extends SegmentBase.SegmentTemplate implements TimeOffsetProvider {
    private final long availabilityTimeOffsetUs;

    public TimedSegmentTemplate(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long endNumber, long duration, List<SegmentBase.SegmentTimelineElement> segmentTimeline, long availabilityTimeOffsetUs, UrlTemplate initializationTemplate, UrlTemplate mediaTemplate, long timeShiftBufferDepthUs, long periodStartUnixTimeUs) {
        super(initialization, timescale, presentationTimeOffset, startNumber, endNumber, duration, segmentTimeline, availabilityTimeOffsetUs, initializationTemplate, mediaTemplate, timeShiftBufferDepthUs, periodStartUnixTimeUs);
        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
    }

    @Override // com.bitmovin.player.core.dash.TimeOffsetProvider
    public long getAvailabilityTimeOffsetUs() {
        return this.availabilityTimeOffsetUs;
    }
}
