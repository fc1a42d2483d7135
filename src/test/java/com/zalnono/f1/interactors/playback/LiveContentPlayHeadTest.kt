package com.zalnono.f1.interactors.playback

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LiveContentPlayHeadTest {

    @Test
    fun aLiveStartChoiceMapsToThePlayersPlayHeadAndBack() {
        for (choice in LiveContentPlayHead.values()) assertEquals(choice, choice.toPlayerPlayHead()!!.let { (it as PlayHead.Live).toLiveContentPlayHead() })
        assertEquals(PlayHead.Live.START, LiveContentPlayHead.START.toPlayerPlayHead())
        assertNull((null as LiveContentPlayHead?).toPlayerPlayHead())
    }

    @Test
    fun anyTimeShiftButTheStartPlaysFromTheLiveEdge() {
        assertEquals(LiveContentPlayHead.LIVE, PlayHead.Live(-30_000).toLiveContentPlayHead())
        assertEquals(LiveContentPlayHead.LIVE, PlayHead.Live(Long.MIN_VALUE + 1).toLiveContentPlayHead())
    }
}
