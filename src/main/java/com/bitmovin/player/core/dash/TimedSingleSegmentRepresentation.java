/*
 * Single-segment representation that also stores the availability time offset resolved in
 * CustomDashManifestParser.buildRepresentation. The parser passes the cache key of the
 * superclass-built representation as customUrl, along with its content length, so both match the
 * instance this one replaces.
 */
package com.bitmovin.player.core.dash;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.dash.manifest.BaseUrl;
import androidx.media3.exoplayer.dash.manifest.Descriptor;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.dash.manifest.SegmentBase;

import java.util.List;

public class TimedSingleSegmentRepresentation extends Representation.SingleSegmentRepresentation {
    /**
     * Microseconds, or C.TIME_UNSET when none was found.
     */
    private final long availabilityTimeOffsetUs;

    public TimedSingleSegmentRepresentation(long revisionId, Format format, List<BaseUrl> baseUrls, SegmentBase.SingleSegmentBase segmentBase, List<Descriptor> inbandEventStreams, List<Descriptor> essentialProperties, List<Descriptor> supplementalProperties, String customUrl, long contentLength, long availabilityTimeOffsetUs) {
        super(revisionId, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties, supplementalProperties, customUrl, contentLength);
        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
    }
}
