/*
 * Round-trips timeline markers through the core's TimingMarker protobuf bytes, and checks that a
 * category number the SDK does not map comes in as CUSTOM.
 */
package com.evnono.clearvrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnono.clearvrcorewrapper.Core;
import org.junit.Test;

public class TimelineMarkerCoreTest {

    @Test
    public void markerSentToTheCoreAsBytesComesBackTheSame() throws Exception {
        TimelineMarker sent = new TimelineMarker(7, 93_500, "Pit stop", "Lap 21", TimelineMarkerType.KEY_MOMENT, null);

        byte[] wire = sent.toCoreTimingMarker().toByteArray();
        TimelineMarker received = TimelineMarker.fromCoreTimingMarker(Core.TimingMarker.parseFrom(wire));

        assertEquals(sent, received);
        assertEquals("Pit stop", received.getTitle());
        // The event id joins id and timestamp with an underscore, so 7 and 93500 give 7_93500.
        assertEquals("7_93500", received.getEventId());
        assertNull(received.getSubtitle());
    }

    @Test
    public void categoryTheSdkDoesNotKnowComesInAsCustom() {
        // Category 42 is not one the SDK maps, so the marker falls back to CUSTOM.
        Core.TimingMarker fromCore = Core.TimingMarker.newBuilder().setId(1).setTimestamp(10).setTitle("x").setCategory(42).build();

        assertEquals(TimelineMarkerType.CUSTOM, TimelineMarker.fromCoreTimingMarker(fromCore).getType());
    }
}
