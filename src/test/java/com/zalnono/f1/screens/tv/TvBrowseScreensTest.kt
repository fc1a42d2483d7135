/*
 * Covers the TV home's pages opened from the side menu and from its cards. openFeature signs in,
 * opens the archive page and clicks one card, returning once the video page has loaded its
 * details; videoPage and both my-list tests start from it. The my-list tests read the list state
 * from the page's VideoPageViewModel and the icon from the button's drawable resource, waiting
 * after each remote key. diagnosticsWizard opens wizard steps on the home directly, steers them by
 * keys, and expects the same home activity back each time.
 */
package com.zalnono.f1.screens.tv

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.ListRow
import com.zalnono.f1.TvApplication
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.UserMyList
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.account.AccountSettingsFragment
import com.zalnono.f1.ui.diagnostics.SettingsItem
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.video_page.VideoPageFragment
import com.zalnono.f1.ui.video_page.VideoPageViewModel
import com.zalnono.f1.ui.widgets.ActionButtonTv
import com.zalnono.f1.ui.wizard.WizardActivity
import com.zalnono.f1.ui.wizard.WizardEnvironmentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The TV home's pages: a card's video page, the side menu's settings and My List pages, the diagnostics wizard. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvBrowseScreensTest : TvScreenTest() {

    /**
     * Signed in, a card of the archive page opens its video page with the details the stand-in serves for it (a
     * feature, which the page does not start playing by itself as it does a replay), in the TV's window with its
     * play button.
     */
    @Test fun videoPage() {
        val home = openFeature()
        show(home, "tv-video-page.png")
        val page = shown<VideoPageFragment>(home)!!.requireView()
        val texts = texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tech Talk: Floors and Diffusers", "Watch now")))
        // Title, summary and play must each lie on the TV screen; a failure names the resource
        // entry.
        for (id in listOf(com.zalnono.f1.tv.R.id.title, com.zalnono.f1.tv.R.id.summary, com.zalnono.f1.tv.R.id.play))
            assertTrue(page.resources.getResourceEntryName(id), onScreen(page.findViewById(id)))
    }

    /** Signed in, opens the archive's feature card and waits for its video page's details. */
    private fun openFeature(): BrowseActivity {
        val home = startSignedIn("pro.viewer@example.com", "Paddock-2026")
        selectMenuRow(home, "Archive")
        // The rows arrive from the server, so the card is clicked only after they show.
        follow(home) { shown<RowsFragment>(home)?.let { f -> "Formula 2" in texts(f.requireView()) } == true }
        // Card index 3 of that rail is the feature the tests expect.
        clickCard(shown<RowsFragment>(home)!!, "Formula 1", 3)
        // The summary text only comes with the details, so seeing it means the page is complete.
        follow(home) { shown<VideoPageFragment>(home)?.let { f -> "How the cars make downforce under the floor." in texts(f.requireView()) } == true }
        return home
    }

    /**
     * The settings row opens the settings page: its entries and the customer care links of the stand-in's footer. The
     * menu's home row then shows the home's rows again.
     */
    @Test fun settings() {
        val home = startTv()
        selectMenuRow(home, SideMenuViewModel.ACTION_SETTINGS)
        // follow returns the activity hosting the settings page, which the screenshot then uses.
        val page = follow(home) { shown<AccountSettingsFragment>(it)?.let { f -> "Terms of use" in texts(f.requireView()) } == true }
        show(page, "tv-settings.png")
        val texts = texts(shown<AccountSettingsFragment>(page)!!.requireView())
        assertTrue(texts.toString(), "Privacy policy" in texts)
        // Selecting Home must bring back the rows with the hero rail.
        selectMenuRow(home, "Home")
        follow(home) { shown<RowsFragment>(it)?.let { f -> AppStartTest.RAIL in texts(f.requireView()) } == true }
    }

    /**
     * On the video page of an item the user's list lacks, DOWN moves from play to the my-list button, whose centre key
     * adds the item (its icon a tick), removes it (the plus) and adds it again; the user moves on to the side menu's
     * My List row (its centre key too), whose page shows the item.
     */
    @Test fun myList() {
        val home = openFeature()
        val page = shown<VideoPageFragment>(home)!!
        val button = page.requireView().findViewById<ActionButtonTv>(com.zalnono.f1.tv.R.id.my_list)
        // the page shows the rail's item, then the details with the user's my-list state: the buttons for that state
        // (play, focused, and my-list below it) come with the details
        fun myList() = ViewModelProvider(page)[VideoPageViewModel::class.java].contentItem?.myList
        val play = page.requireView().findViewById<View>(com.zalnono.f1.tv.R.id.play)
        // Compares the resource id each drawable was created from, so icons are told apart without
        // comparing bitmaps.
        fun icon() = button.binding.icon.drawable?.let { shadowOf(it).createdFromResId }
        val (add, tick) = com.zalnono.f1.tv.R.drawable.ic_add_white to com.zalnono.f1.tv.R.drawable.ic_tick_white
        // Waits for the starting state: not in the list, plus icon, button focusable and play
        // focused.
        follow(home) { myList() == UserMyList.EXCLUDED && icon() == add && button.isFocusable && play.isFocused }
        // Presses DOWN on each check until the my-list button holds focus.
        follow(home) { press(home, KeyEvent.KEYCODE_DPAD_DOWN); button.isFocused }
        // Three centre presses toggle in with the tick, out with the plus, then in again; each
        // waits for both the state and the icon.
        for ((state, res) in listOf(UserMyList.INCLUDED to tick, UserMyList.EXCLUDED to add,
            UserMyList.INCLUDED to tick)) {
            press(home, KeyEvent.KEYCODE_DPAD_CENTER)
            follow(home) { myList() == state && icon() == res }
        }
        // The toggles leave the item in the list, so the My List page must contain it.
        selectMenuRow(home, "My List")
        // the page's cards show pictures: their items name them
        fun listed() = shown<RowsFragment>(home)?.adapter?.let { rows -> (0 until rows.size()).flatMap { i ->
            (rows.get(i) as? ListRow)?.adapter?.let { a -> (0 until a.size()).mapNotNull { (a.get(it) as? ContentItem)?.title } }.orEmpty() } }.orEmpty()
        // Titles are gathered from every ListRow adapter, because the cards show only pictures;
        // waiting on an item already in the list shows the page has loaded.
        follow(home) { "Bahrain Grand Prix Race" in listed() }
        show(home, "tv-my-list.png")
        assertTrue(listed().toString(), "Tech Talk: Floors and Diffusers" in listed())
    }

    /** Its removal failing (the server gone), the item stays in the user's list: the page says so with the error dialog. */
    @Test fun myListRemovalFails() {
        val home = openFeature()
        val page = shown<VideoPageFragment>(home)!!
        val button = page.requireView().findViewById<ActionButtonTv>(com.zalnono.f1.tv.R.id.my_list)
        fun myList() = ViewModelProvider(page)[VideoPageViewModel::class.java].contentItem?.myList
        follow(home) { myList() == UserMyList.EXCLUDED && button.isFocusable }
        follow(home) { press(home, KeyEvent.KEYCODE_DPAD_DOWN); button.isFocused }
        press(home, KeyEvent.KEYCODE_DPAD_CENTER)
        // After one centre press the item is in the list, so the next press asks to remove it.
        follow(home) { myList() == UserMyList.INCLUDED }
        // Stopping the server makes that removal request fail.
        server.stop()
        press(home, KeyEvent.KEYCODE_DPAD_CENTER)
        follow(home) { shownDialogs(home).any { d -> d.view?.let { "Close" in texts(it) } == true } }
        // The state stays INCLUDED after the failure.
        assertEquals(UserMyList.INCLUDED, myList())
    }

    /**
     * The diagnostics wizard's steps open in their own host over the home, as BrowseActivity opens them for a setting.
     * The environment step lists the environments (the current one disabled); the remote picks DEV, which the
     * configuration then names for the restart the step schedules 3 s later. BACK to the home (its hero rail too) first
     * cancels that restart in this test's process. A pick in the player step closes its host only: the home stays.
     */
    @Test fun diagnosticsWizard() {
        val home = startTv()
        // Matches only the very same home, not finishing and showing the hero rail; a new home
        // instance would not match.
        fun homeBack(wizard: Activity) = follow(wizard) { it === home && !home.isFinishing &&
            shown<RowsFragment>(it)?.let { f -> AppStartTest.RAIL in texts(f.requireView()) } == true }
        // the remote moves down the step's list to the action titled [title] and picks it
        fun pick(type: SettingsItem.Type, heading: String, title: String): Activity {
            // Opens the step of the given type on the home, as its setting would.
            home.showDiagnosticsWizard(type.name)
            val host = follow(home) { it is WizardActivity &&
                shown<GuidedStepSupportFragment>(it)?.let { f -> heading in texts(f.requireView()) } == true }
            val step = shown<GuidedStepSupportFragment>(host)!!
            // indexOfFirst gives -1 when no action has that title.
            val position = step.actions.indexOfFirst { it.title == title }
            // DOWN presses are capped at the action count, so a position never reached still ends
            // the loop; with four actions, DEV at 2 and selection at 0, it takes two presses.
            var downs = step.actions.size
            while (step.selectedActionPosition != position && downs-- > 0) press(host, KeyEvent.KEYCODE_DPAD_DOWN)
            // Centre picks whichever action is selected at that moment.
            press(host, KeyEvent.KEYCODE_DPAD_CENTER)
            return host
        }
        val environment = pick(SettingsItem.Type.ENVIRONMENT, "Choose environment to switch", "DEV")
        show(environment, "tv-diagnostics-wizard.png")
        // After the pick, the step's configuration must name DEV as current.
        assertEquals("DEV", shown<WizardEnvironmentFragment>(environment)!!.configuration.currentEnvironment)
        press(environment, KeyEvent.KEYCODE_BACK)
        homeBack(environment)
        // The player pick closes only its own host, so the same home must return.
        homeBack(pick(SettingsItem.Type.PLAYER_STEERING, "Choose Player to switch to", "Evnono"))
    }
}
