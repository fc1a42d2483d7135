/*
 * Plays the Bitmovin player for a Pro user, starting from proHome. It reaches a replay through the
 * hero's Watch now (playReplay) and a live item through the archive's live card (playLive). stream
 * picks the Player of whichever player view is visible, and plays tells whether the activity is a
 * playing BasePlayerActivity. Through these the tests read the source URL, play head and time
 * shift. Waits that need long spans of clock call settle inside their follow condition.
 */
package com.zalnono.f1.screens.phone

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.zalnono.f1.R
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.player.BasePlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The phone's player for a Pro user: a replay or a live item plays its stream, a replay played to its end leads to up
 * next, and the live-now banner offers the other live item.
 */
class PlayerScreensTest : PhoneScreenTest() {

    /**
     * The hero's Watch now on the replay opens its video page, which plays the item's stream. A tap shows the HUD,
     * which hides again while the stream plays; its play button pauses, and paused the HUD stays; forward and rewind
     * move the play head by 10 s; More videos pulls up the tray's cards.
     */
    @Test fun vodPlays() {
        // Returns the player activity already playing the replay.
        val player = playReplay()
        val stream = player.stream()!!
        // The source URL shows the player was given the replay's stream.
        assertEquals("http://127.0.0.1:18480/streams/5001.mpd", stream.source!!.config.url)
        val play = player.findViewById<View>(R.id.player_play_button)
        val rewind = player.findViewById<View>(R.id.player_rewind_button)
        val forward = player.findViewById<View>(R.id.player_forward_button)
        // a tap shows the HUD: its play, rewind and forward buttons on the player
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 200f, 0))
        settle()
        show(player, "phone-player.png")
        listOf(play, rewind, forward).forEach { assertTrue(onScreen(it)) }
        // While the stream plays, the HUD hides by itself; the wait ends once play and forward are
        // no longer shown.
        follow(player) { !play.isShown && !forward.isShown }
        // A second tap brings the HUD back so the play button is shown when clicked, and that
        // click pauses.
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 200f, 0))
        play.performClick()
        assertFalse(player.plays())
        // past the HUD's hide delay (5 s), paused, it stays
        settle(6000)
        assertTrue(play.isShown && forward.isShown)
        // Forward then rewind from the paused time must give paused + 10 and then paused again
        // within 0.001 s, e.g. 42.0 → 52.0 → 42.0.
        val paused = stream.currentTime
        forward.performClick()
        settle()
        assertEquals(paused + 10, stream.currentTime, 0.001)
        rewind.performClick()
        settle()
        assertEquals(paused, stream.currentTime, 0.001)
        // More videos pulls the tray up over the player with the next item's card
        player.findViewById<View>(R.id.more_videos_button).performClick()
        // The tray's RecyclerView is looked up inside up_next_tray, so the id tray is matched only
        // under it.
        val tray = player.findViewById<View>(R.id.up_next_tray).findViewById<RecyclerView>(R.id.tray)
        // Waits until the tray has a bound card that is on screen; only then are its texts
        // checked.
        follow(player) { tray.childCount > 0 && onScreen(tray.getChildAt(0)) }
        // texts(tray).toString() is the failure message, listing what the tray did show.
        assertTrue(texts(tray).toString(), "Tech Talk: Floors and Diffusers" in texts(tray))
    }

    /** Joined live, the live item plays from the live edge; rewind shifts it 10 s back and it plays on. */
    @Test fun livePlays() {
        val player = playLive()
        val stream = player.stream()!!
        assertEquals("http://127.0.0.1:18480/streams/5007.mpd", stream.source!!.config.url)
        // A time shift of 0 is the live edge; one rewind makes it -10, i.e. 10 s behind live, and
        // playback goes on.
        assertEquals(0.0, stream.timeShift, 0.0)
        player.findViewById<View>(R.id.player_rewind_button).performClick()
        settle()
        assertEquals(-10.0, stream.timeShift, 0.0)
        assertTrue(player.plays())
    }

    /** At the replay's end the up next end screen shows the next item, countdown, watch now and close; its end plays that item. */
    @Test fun upNextAfterVod() {
        val player = playReplay()
        val end = player.findViewById<View>(R.id.up_next_end_screen)
        // Before the replay ends, the end screen is not shown.
        assertFalse("the end screen waits for the end", end.isShown)
        // Each check moves the clock a minute on, so the replay runs to its end; the wait ends
        // when the countdown text shows.
        follow(player) { settle(60_000); "Up next starts in" in texts(end) }
        show(player, "phone-player-up-next.png")
        assertTrue(texts(end).toString(), "Tech Talk: Floors and Diffusers" in texts(end))
        // The title, countdown, watch-now and close views must all be on screen.
        listOf(R.id.up_next_title, R.id.timer_count, R.id.up_next_watch_now_button, R.id.btn_close)
            .forEach { assertTrue(onScreen(end.findViewById(it))) }
        // Each check moves the clock one second while the countdown runs out. The wait ends on
        // another activity that plays, whose stream is then checked.
        val next = follow(player) { settle(1000); it !== player && it.plays() }
        assertEquals("http://127.0.0.1:18480/streams/5006.mpd", next.stream()!!.source!!.config.url)
    }

    /** While the live item plays, the stand-in reports another live: the banner shows it and its tap goes back with it to play next. */
    @Test fun liveNowBanner() {
        val player = playLive()
        // The player's live-now banner; its texts change once a polled answer names another live
        // item.
        val banner = player.findViewById<View>(R.id.live_now)
        // the polling's first answer sets its interval; the next one names the other live item
        follow(player) { settle(1000); "F1 Race Onboards" in texts(banner) }
        show(player, "phone-player-live-now.png")
        assertTrue(texts(banner).toString(), "Live now" in texts(banner))
        // Tapping the banner's play area finishes this player with a result instead of opening a
        // new one.
        banner.findViewById<View>(R.id.play_click_layout).performClick()
        // Same instance and finishing: the player has set its result and is closing.
        follow(player) { it === player && it.isFinishing }
        // The result intent carries the next item as a Serializable under KEY_NEX_PLAYBACK_ITEM;
        // its title is the other live item's.
        val next = shadowOf(player).resultIntent.getSerializableExtra(BasePlayerActivity.KEY_NEX_PLAYBACK_ITEM)
        assertEquals("Monaco Grand Prix Race Onboards", (next as ContentItem).title)
    }

    /** An error of the stream that plays shows the player's error dialog. */
    @Test fun playbackErrorShows() {
        val player = playReplay()
        // emit is reached through reflection with accessibility forced on. It fires a General
        // PlayerEvent.Error on the visible stream.
        Player::class.java.getDeclaredMethod("emit", Event::class.java).apply { isAccessible = true }
            .invoke(player.stream(), PlayerEvent.Error(PlayerErrorCode.General, "stream failed"))
        follow(player) { shownDialogs(it).isNotEmpty() }
        show(player, "phone-player-error.png")
        // The first shown dialog must be resumed, not only added.
        assertTrue(shownDialogs(player).first().isResumed)
    }

    /**
     * The Pro home's Watch now; the wait returns the player once it plays.
     */
    private fun playReplay(): Activity = proHome().let { home ->
        tap(home.window.decorView, "Watch now")
        follow(home) { it.plays() }
    }

    /** The archive's live card (the second of Formula 2) asks where to join: Watch live opens its video page, which plays it. */
    private fun playLive(): Activity {
        val home = proHome()
        openDrawer(home)
        tap(home.window.decorView, "Archive")
        // Finds the "Formula 2" label and walks up its parents to the first one holding a
        // RecyclerView, the label's rail. Null while the label is not shown; firstNotNullOf throws
        // if no ancestor holds one.
        fun rail() = findText(home.window.decorView, "Formula 2")?.let { label ->
            generateSequence(label as View) { it.parent as? View }.firstNotNullOf { find(it) { v -> v is RecyclerView } } as RecyclerView }
        follow(home) { rail() != null }
        // The rail is looked up again at each step. Scrolling to position 1 and settling makes the
        // second card's view holder exist before it is clicked.
        rail()!!.scrollToPosition(1)
        settle()
        rail()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The card asks in a dialog where to join; Watch live in it opens the playing video page.
        follow(home) { shownDialogs(it).isNotEmpty() }
        tap(shownDialogs(home).first().requireView(), "Watch live")
        return follow(home) { it.plays() }
    }

    /** Whether this is the app's player and it says it plays. */
    private fun Activity.plays() = this is BasePlayerActivity && isPlaying()

    /** The player that the player view in front shows. */
    private fun Activity.stream(): Player? = takeIf { it is BasePlayerActivity }?.let { activity ->
        listOf(R.id.player_view_1, R.id.player_view_2).map { activity.findViewById<PlayerView>(it) }.firstOrNull { it.isVisible }?.player
    }
}
