/*
 * SingleSegmentBase that carries an availability time offset readable through TimeOffsetProvider.
 * The superclass constructor takes no offset, so this field is its only holder;
 * buildSingleSegmentBase fills it from the open scope.
 */
package com.bitmovin.player.core.dash;

import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.dash.manifest.SegmentBase;

public class TimedSingleSegmentBase extends SegmentBase.SingleSegmentBase implements TimeOffsetProvider {
    private final long availabilityTimeOffsetUs;

    public TimedSingleSegmentBase(RangedUri initialization, long timescale, long presentationTimeOffset, long indexStart, long indexLength, long availabilityTimeOffsetUs) {
        super(initialization, timescale, presentationTimeOffset, indexStart, indexLength);
        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
    }

    @Override // com.bitmovin.player.core.dash.TimeOffsetProvider
    public long getAvailabilityTimeOffsetUs() {
        return this.availabilityTimeOffsetUs;
    }
}
