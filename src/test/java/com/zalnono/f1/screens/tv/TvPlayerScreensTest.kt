package com.zalnono.f1.screens.tv

import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.TvApplication
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.screens.phone.tap
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.player.BasePlayerActivity
import com.zalnono.f1.ui.player.UpNextContentTrayFragment
import com.zalnono.f1.ui.player.settings.SettingsFragment
import com.zalnono.f1.ui.settings.TvSettingsActivity
import com.zalnono.f1.ui.video_page.VideoPageFragment
import com.zalnono.f1.ui.video_page.VideoPageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The screens the TV player opens from its controls: the track settings and the up next tray. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvPlayerScreensTest : TvScreenTest() {

    /** Signed in, the play button of a feature's video page opens the player on the stand-in's stream. */
    private fun openPlayer(): BasePlayerActivity {
        val home = startSignedIn("pro.viewer@example.com", "Paddock-2026")
        selectMenuRow(home, "Archive")
        follow(home) { shown<RowsFragment>(home)?.let { f -> "Formula 2" in texts(f.requireView()) } == true }
        clickCard(shown<RowsFragment>(home)!!, "Formula 1", 3)
        // the page shows the card's item at once, then its details: only these hold the channels the player plays
        follow(home) { shown<VideoPageFragment>(home)?.let { f -> "Tech Talk: Floors and Diffusers" in texts(f.requireView()) &&
            ViewModelProvider(f)[VideoPageViewModel::class.java].contentItem?.primaryChannels != null } == true }
        press(home, KeyEvent.KEYCODE_DPAD_CENTER)
        return follow(home) { it is BasePlayerActivity } as BasePlayerActivity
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
        pressButton(settings, "720p")
        follow(settings) { it === player }
        assertEquals("720", player.playerSwitcher.currentVideoQuality?.id)
    }

    /** DOWN from the controls goes to More videos, DOWN again opens the up next tray, RIGHT moves between its cards; its live card, joined live, is the item played next. */
    @Test fun upNextTray() {
        val player = openPlayer()
        val tray = follow(player) { shown<UpNextContentTrayFragment>(it) != null }.let { shown<UpNextContentTrayFragment>(it)!! }
        follow(player) {
            press(player, KeyEvent.KEYCODE_DPAD_DOWN)
            tray.requireView().hasFocus()
        }
        show(player, "tv-player-up-next.png")
        // RIGHT moves the focus to the second card, the qualifying replay, with no live badge; LEFT goes back
        press(player, KeyEvent.KEYCODE_DPAD_RIGHT)
        val card = tray.requireView().findViewById<RecyclerView>(com.zalnono.f1.tv.R.id.row_content)
            .findContainingViewHolder(player.window.decorView.findFocus()) as ItemBridgeAdapter.ViewHolder
        assertEquals("Monaco Grand Prix Qualifying", (card.item as ContentItem).title)
        assertFalse(texts(card.itemView).toString(), card.itemView.findViewById<View>(com.zalnono.f1.tv.R.id.live_badge).isShown)
        press(player, KeyEvent.KEYCODE_DPAD_LEFT)
        // the focused first card is the live onboards: the player asks where to join it, and goes back with it to play next
        press(player, KeyEvent.KEYCODE_DPAD_CENTER)
        follow(player) { shownDialogs(it).any { d -> d.view?.let { v -> "Watch live" in texts(v) } == true } }
        tap(shownDialogs(player).first().requireView(), "Watch live")
        // the player fetches the item's details, then finishes with it for the video page to play
        follow(player) { it === player && it.isFinishing }
        val next = org.robolectric.Shadows.shadowOf(player).resultIntent.getSerializableExtra(BasePlayerActivity.KEY_NEX_PLAYBACK_ITEM)
        assertEquals("Monaco Grand Prix Race Onboards", (next as ContentItem).title)
    }
}
