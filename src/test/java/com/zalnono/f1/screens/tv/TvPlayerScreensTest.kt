/*
 * Tests the TV player's secondary screens. openPlayer reaches a feature's video page through the
 * archive and presses centre on play. playCard opens a replay or live card, which plays at once,
 * and answers a live card's join dialog with Watch live. Each test then drives the player with
 * remote keys and advances time with passTime, waiting through follow. The next item is read from
 * the result intent the player finishes with, under KEY_NEX_PLAYBACK_ITEM, or from the new
 * player's playback use case.
 */
package com.zalnono.f1.screens.tv

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.TvApplication
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.screens.phone.tap
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.player.BasePlayerActivity
import com.zalnono.f1.ui.player.UpNextContentTrayFragment
import com.zalnono.f1.ui.player.settings.SettingsFragment
import com.zalnono.f1.ui.settings.TvSettingsActivity
import com.zalnono.f1.ui.video_page.VideoPageFragment
import com.zalnono.f1.ui.video_page.VideoPageViewModel
import com.zalnono.f1.ui.widgets.ActionButtonTv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The screens the TV player opens from its controls (the track settings and the up next tray), its up next end screen and its live-now banner. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvPlayerScreensTest : TvScreenTest() {

    /** Signed in, the play button of a feature's video page opens the player on the stand-in's stream. */
    private fun openPlayer(): BasePlayerActivity {
        val home = archive()
        clickCard(shown<RowsFragment>(home)!!, "Formula 1", 3)
        // the page shows the card's item at once, then its details: only these hold the channels the player plays
        follow(home) { shown<VideoPageFragment>(home)?.let { f -> "Tech Talk: Floors and Diffusers" in texts(f.requireView()) &&
            ViewModelProvider(f)[VideoPageViewModel::class.java].contentItem?.primaryChannels != null } == true }
        // Play holds focus on the loaded page, so the centre key starts the player.
        press(home, KeyEvent.KEYCODE_DPAD_CENTER)
        // The predicate has already matched a BasePlayerActivity before the cast.
        return follow(home) { it is BasePlayerActivity } as BasePlayerActivity
    }

    /** Signed in, a replay's or a live item's card of the archive: its video page plays it at once (a live one joined live, as the user picks). */
    private fun playCard(rail: String, card: Int): BasePlayerActivity {
        val home = archive()
        clickCard(shown<RowsFragment>(home)!!, rail, card)
        return follow(home) {
            // a live card asks where to join: the dialog's Watch live, in focus, takes the remote's centre key
            shownDialogs(it).firstNotNullOfOrNull { d -> d.dialog?.takeIf { w -> w.isShowing } }?.let { ask ->
                find(ask.window!!.decorView) { b -> b is ActionButtonTv && "Watch live" in texts(b) }!!.requestFocus()
                press(ask, KeyEvent.KEYCODE_DPAD_CENTER)
            }
            it is BasePlayerActivity
        } as BasePlayerActivity
    }

    /**
     * Shared start: sign in, open the archive page and wait for its rows before any card is
     * clicked.
     */
    private fun archive(): BrowseActivity {
        val home = startSignedIn("pro.viewer@example.com", "Paddock-2026")
        selectMenuRow(home, "Archive")
        follow(home) { shown<RowsFragment>(home)?.let { f -> "Formula 2" in texts(f.requireView()) } == true }
        return home
    }

    /** The video settings button lists the qualities of the stream's manifest; the picked one plays, and the settings close. */
    @Test fun videoQuality() {
        val player = openPlayer()
        val button = player.findViewById<View>(com.zalnono.f1.tv.R.id.video_settings)
        // the button comes once the stream plays (with its qualities); the first key on a hidden HUD only shows it
        val settings = follow(player) {
            if (it === player && button.isShown) button.requestFocus().also { press(player, KeyEvent.KEYCODE_DPAD_CENTER) }
            it is TvSettingsActivity && shown<SettingsFragment.PrefFragment>(it)?.let { f -> "720p" in texts(f.requireView()) } == true
        }
        show(settings, "tv-player-settings.png")
        assertTrue(texts(settings.window.decorView).toString(), texts(settings.window.decorView).containsAll(listOf("1080p", "540p")))
        // Picking 720p closes the settings and returns to the player.
        pressButton(settings, "720p")
        follow(settings) { it === player }
        // The switcher's current quality id reads "720" for the 720p entry.
        assertEquals("720", player.playerSwitcher.currentVideoQuality?.id)
    }

    /** DOWN from the controls goes to More videos, DOWN again opens the up next tray, RIGHT moves between its cards; its live card, joined live, is the item played next. */
    @Test fun upNextTray() {
        val player = openPlayer()
        // Waits for the tray fragment, then keeps that instance.
        val tray = follow(player) { shown<UpNextContentTrayFragment>(it) != null }.let { shown<UpNextContentTrayFragment>(it)!! }
        // DOWN is pressed on each check until the tray's view holds focus, which covers the first
        // DOWN that lands on More videos.
        follow(player) {
            press(player, KeyEvent.KEYCODE_DPAD_DOWN)
            tray.requireView().hasFocus()
        }
        // the tray slides up over the player; the title now playing shows on screen once it is in place
        val nowPlaying = player.findViewById<View>(com.zalnono.f1.tv.R.id.up_next_tray).findViewById<TextView>(com.zalnono.f1.tv.R.id.live_now)
        follow(player) { onScreen(nowPlaying) }
        show(player, "tv-player-up-next.png")
        // RIGHT moves the focus to the second card, the qualifying replay, with no live badge, whole on screen; LEFT goes back
        press(player, KeyEvent.KEYCODE_DPAD_RIGHT)
        val row = tray.requireView().findViewById<RecyclerView>(com.zalnono.f1.tv.R.id.row_content)
        // The card is the view holder that contains the focused view.
        val card = row.findContainingViewHolder(player.window.decorView.findFocus()) as ItemBridgeAdapter.ViewHolder
        assertEquals("Monaco Grand Prix Qualifying", (card.item as ContentItem).title)
        assertFalse(texts(card.itemView).toString(), card.itemView.findViewById<View>(com.zalnono.f1.tv.R.id.live_badge).isShown)
        follow(player) { onScreen(card.itemView) }
        press(player, KeyEvent.KEYCODE_DPAD_LEFT)
        // the focused first card is the live onboards: the player asks where to join it, and goes back with it to play next
        press(player, KeyEvent.KEYCODE_DPAD_CENTER)
        follow(player) { shownDialogs(it).any { d -> d.view?.let { v -> "Watch live" in texts(v) } == true } }
        // Taps Watch live in the first shown dialog's view.
        tap(shownDialogs(player).first().requireView(), "Watch live")
        // the player fetches the item's details, then finishes with it for the video page to play
        follow(player) { it === player && it.isFinishing }
        // The finishing player's result intent carries the next item under KEY_NEX_PLAYBACK_ITEM.
        val next = org.robolectric.Shadows.shadowOf(player).resultIntent.getSerializableExtra(BasePlayerActivity.KEY_NEX_PLAYBACK_ITEM)
        assertEquals("Monaco Grand Prix Race Onboards", (next as ContentItem).title)
    }

    /** A replay played to its end shows the up next end screen with the next item; the end of its countdown plays that item. */
    @Test fun upNextEndScreen() {
        // Card 0 of this rail is a replay, so it plays with no dialog.
        val player = playCard("Formula 1", 0)
        val end = player.findViewById<View>(com.zalnono.f1.tv.R.id.up_next_end_screen)
        assertFalse("the end screen waits for the end", end.isShown)
        // Each check advances 60 seconds until the end screen shows its countdown text.
        follow(player) { passTime(60); "Up next starts in" in texts(end) }
        show(player, "tv-player-end-screen.png")
        assertTrue(texts(end).toString(), "Tech Talk: Floors and Diffusers" in texts(end))
        // the next item's title, the countdown and the watch now button lie inside the window
        listOf(com.zalnono.f1.tv.R.id.up_next_title, com.zalnono.f1.tv.R.id.timer_count, com.zalnono.f1.tv.R.id.action_button)
            .forEach { assertTrue(end.resources.getResourceEntryName(it), onScreen(end.findViewById(it))) }
        // the countdown counts on a background dispatcher's clock, not the main looper's: its end goes back to the video page, which plays the item
        val next = follow(player) { passTime(1); it is BasePlayerActivity && it !== player && it.playerSwitcher.isPlaying() } as BasePlayerActivity
        assertEquals("Tech Talk: Floors and Diffusers", next.playbackUseCase.currentContentItem?.title)
    }

    /** While a live item plays and the stand-in reports another live, the live-now banner shows its title on screen; its click goes back with it to play next. */
    @Test fun liveNow() {
        // Card 1 of this rail is a live item, joined live.
        val player = playCard("Formula 2", 1)
        val banner = player.findViewById<View>(com.zalnono.f1.tv.R.id.tv_live_now_layout)
        val title = banner.findViewById<TextView>(com.zalnono.f1.tv.R.id.live_now_title)
        // the polling's first answer sets its interval; the next one names the other live item
        follow(player) { passTime(5); title.text == "F1 Race Onboards" && banner.isClickable }
        show(player, "tv-player-live-now.png")
        assertEquals("Live now", banner.findViewById<TextView>(com.zalnono.f1.tv.R.id.live_now_slogan).text)
        val shown = Rect()
        // getGlobalVisibleRect returns false when no part is visible, and fills shown with the
        // visible area.
        assertTrue("the title is on screen", title.getGlobalVisibleRect(shown))
        // the channel switcher, shown with the HUD, leaves the banner's title uncovered
        val switcher = Rect().also { player.findViewById<View>(com.zalnono.f1.tv.R.id.channels).getGlobalVisibleRect(it) }
        // Rect.intersects is true on any overlap, so even a partial cover fails.
        assertFalse("$switcher covers $shown", Rect.intersects(switcher, shown))
        banner.performClick()
        follow(player) { it === player && it.isFinishing }
        // As in the tray test, the banner's click returns the item through the result intent.
        val next = org.robolectric.Shadows.shadowOf(player).resultIntent.getSerializableExtra(BasePlayerActivity.KEY_NEX_PLAYBACK_ITEM)
        assertEquals("Monaco Grand Prix Race Onboards", (next as ContentItem).title)
    }
}
