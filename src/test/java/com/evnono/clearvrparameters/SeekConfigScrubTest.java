/*
 * Checks that a scrub seek survives serialization to the core's TimingParams bytes. After parsing,
 * both the FINISH_SCRUB type and the 90000 content-time target are read back unchanged.
 */
package com.evnono.clearvrparameters;

import static org.junit.Assert.assertEquals;

import com.evnono.clearvrcorewrapper.Core;
import org.junit.Test;

public class SeekConfigScrubTest {

    @Test
    public void scrubStepSentToTheCoreComesBackAsTheSameStep() throws Exception {
        SeekConfig seek = SeekConfig.contentTime(90_000L);
        seek.useScrub(AbsoluteSeekType.FINISH_SCRUB);

        byte[] wire = seek.getAsCoreTimingParams().toByteArray();
        SeekConfig received = new SeekConfig(Core.TimingParams.parseFrom(wire));

        assertEquals(AbsoluteSeekType.FINISH_SCRUB, received.getAbsoluteSeekType());
        assertEquals(90_000L, received.getAsCoreTimingParams().getTarget());
    }
}
