/*
 * Checks the mapping between LiveContentPlayHead and the player's PlayHead.Live in both
 * directions.
 */
package com.zalnono.f1.interactors.playback

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LiveContentPlayHeadTest {

    @Test
    fun aLiveStartChoiceMapsToThePlayersPlayHeadAndBackAndATimeShiftToTheLiveEdge() {
        // Every choice survives the trip to the player's play head and back unchanged.
        for (choice in LiveContentPlayHead.values()) assertEquals(choice, choice.toPlayerPlayHead()!!.let { (it as PlayHead.Live).toLiveContentPlayHead() })
        assertEquals(PlayHead.Live.START, LiveContentPlayHead.START.toPlayerPlayHead())
        // A null choice gives no play head.
        assertNull((null as LiveContentPlayHead?).toPlayerPlayHead())
        // Any time shift but the start plays from the live edge.
        assertEquals(LiveContentPlayHead.LIVE, PlayHead.Live(-30_000).toLiveContentPlayHead())
        // Even an offset at the low end of the Long range maps to LIVE.
        assertEquals(LiveContentPlayHead.LIVE, PlayHead.Live(Long.MIN_VALUE + 1).toLiveContentPlayHead())
    }
}
