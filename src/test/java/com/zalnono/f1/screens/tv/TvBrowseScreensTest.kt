package com.zalnono.f1.screens.tv

import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.account.AccountSettingsFragment
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.video_page.VideoPageFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The TV home's pages: a card's video page and the side menu's settings page. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvBrowseScreensTest : TvScreenTest() {

    /**
     * Signed in, a card of the archive page opens its video page with the details the stand-in serves for it (a
     * feature, which the page does not start playing by itself as it does a replay).
     */
    @Test fun videoPage() {
        val home = startSignedIn("pro.viewer@example.com", "Paddock-2026")
        selectMenuRow(home, "Archive")
        follow(home) { shown<RowsFragment>(home)?.let { f -> "Formula 2" in texts(f.requireView()) } == true }
        clickCard(shown<RowsFragment>(home)!!, "Formula 1", 3)
        follow(home) { shown<VideoPageFragment>(home)?.let { f -> "How the cars make downforce under the floor." in texts(f.requireView()) } == true }
        show(home, "tv-video-page.png")
        val texts = texts(shown<VideoPageFragment>(home)!!.requireView())
        assertTrue(texts.toString(), "Tech Talk: Floors and Diffusers" in texts)
    }

    /** The settings row opens the settings page: its entries and the customer care links of the stand-in's footer. */
    @Test fun settings() {
        val home = startTv()
        selectMenuRow(home, SideMenuViewModel.ACTION_SETTINGS)
        val page = follow(home) { shown<AccountSettingsFragment>(it)?.let { f -> "Terms of use" in texts(f.requireView()) } == true }
        show(page, "tv-settings.png")
        val texts = texts(shown<AccountSettingsFragment>(page)!!.requireView())
        assertTrue(texts.toString(), "Privacy policy" in texts)
    }
}
