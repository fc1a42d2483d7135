/*
 * Multi-segment DASH representation that also stores the availability time offset that
 * CustomDashManifestParser.buildRepresentation resolved for it; all other arguments pass to the
 * superclass unchanged.
 */
package com.bitmovin.player.core.dash;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.dash.manifest.BaseUrl;
import androidx.media3.exoplayer.dash.manifest.Descriptor;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.dash.manifest.SegmentBase;

import java.util.List;

public class MultiSegmentRepresentationWithOffset extends Representation.MultiSegmentRepresentation {
    /**
     * Microseconds; C.TIME_UNSET when no level of the manifest set an offset.
     */
    private final long availabilityTimeOffsetUs;

    public MultiSegmentRepresentationWithOffset(long revisionId, Format format, List<BaseUrl> baseUrls, SegmentBase.MultiSegmentBase segmentBase, List<Descriptor> inbandEventStreams, List<Descriptor> essentialProperties, List<Descriptor> supplementalProperties, long availabilityTimeOffsetUs) {
        super(revisionId, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties, supplementalProperties);
        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
    }
}
