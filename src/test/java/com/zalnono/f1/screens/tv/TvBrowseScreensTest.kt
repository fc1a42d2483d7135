package com.zalnono.f1.screens.tv

import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.account.AccountSettingsFragment
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The TV home's side menu: its settings page. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvBrowseScreensTest : TvScreenTest() {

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
