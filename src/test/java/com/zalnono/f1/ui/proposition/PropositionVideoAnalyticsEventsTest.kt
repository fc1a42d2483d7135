/*
 * Feeds AnalyticsListener callbacks to PropositionVideoAnalyticsEvents by hand, with no player,
 * and records which callback fired in reported. JUnit builds a fresh instance per test, so each
 * test starts with an empty list.
 */
package com.zalnono.f1.ui.proposition

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.analytics.AnalyticsListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PropositionVideoAnalyticsEventsTest {
    private val time = AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)
    /**
     * The same position is passed as old and new, so only the discontinuity reason sets the two
     * tests apart; the -1 ad indices mean the position is not in an ad.
     */
    private val position = Player.PositionInfo(null, 0, null, null, 0, 0, 0, -1, -1)
    private val reported = mutableListOf<String>()
    private val events = PropositionVideoAnalyticsEvents(
        PropositionVideoAnalyticsEvents.Callbacks(
            onFirstPlay = { reported += "first play" },
            onResumed = { reported += "resumed" },
            onPaused = { reported += "paused" },
            onScrub = { reported += "scrub" },
        )
    )

    @Test
    fun pauseSeekAndResumeAreReportedOnceEach() {
        events.onPlaybackStateChanged(time, Player.STATE_READY)
        // Ready, then playing, gives the single "first play".
        events.onIsPlayingChanged(time, true)
        events.onIsPlayingChanged(time, false)
        // A seek made while paused gives "scrub".
        events.onPositionDiscontinuity(time, position, position, Player.DISCONTINUITY_REASON_SEEK)
        // The seek ends back in the paused state, which reports nothing by itself.
        events.onPlaybackStateChanged(time, Player.STATE_READY)
        // Playing after the seek gives "resumed", not a second "first play".
        events.onIsPlayingChanged(time, true)

        assertEquals(listOf("first play", "paused", "scrub", "resumed"), reported)
    }

    @Test
    fun positionJumpsThatAreNoSeekReportNothing() {
        events.onPlaybackStateChanged(time, Player.STATE_READY)
        events.onIsPlayingChanged(time, true)
        // An automatic transition is not a seek, so nothing is added after "first play".
        events.onPositionDiscontinuity(time, position, position, Player.DISCONTINUITY_REASON_AUTO_TRANSITION)

        assertEquals(listOf("first play"), reported)
    }
}
