/*
 * Switches the TV app's language through the settings page's list preference and checks the
 * reload. The test opens settings from the side menu and presses the language entry. It then picks
 * the second item of the preference's AlertDialog list, waits for the home rows to return and
 * reopens settings to find the German label.
 */
package com.zalnono.f1.screens.tv

import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreferenceDialogFragmentCompat
import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.account.AccountSettingsFragment
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import org.junit.Test
import org.robolectric.annotation.Config

/** The app's language, picked on the side menu's settings page. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvLanguageScreensTest : TvScreenTest() {

    /** Picking Deutsch switches the app to the stand-in's German dictionary and reloads the home: the settings page, opened again from the menu, shows its texts. */
    @Test fun languageSwitch() {
        val home = startTv()
        selectMenuRow(home, SideMenuViewModel.ACTION_SETTINGS)
        // True only when the settings fragment is shown and its view contains the text.
        fun settingsShow(text: String) = shown<AccountSettingsFragment>(home)?.let { text in texts(it.requireView()) } == true
        follow(home) { settingsShow("TM enhanced settings language") }
        pressButton(home, "TM enhanced settings language")
        // Waits for the list preference dialog, then takes its AlertDialog to reach the list view.
        val choice = follow(home) { shownDialogs(it).any { d -> d is ListPreferenceDialogFragmentCompat } }
            .let { shownDialogs(it).first { d -> d is ListPreferenceDialogFragmentCompat }.dialog as AlertDialog }
        val list = choice.listView
        // Clicks the child at position 1 with id 1, the second language offered.
        list.performItemClick(list.getChildAt(1), 1, 1)
        // once the app has switched to the new language it reloads the home (clearAllAndReloadHomePage)
        follow(home) { shown<RowsFragment>(home) != null }
        selectMenuRow(home, SideMenuViewModel.ACTION_SETTINGS)
        // The German label shows the settings page was rebuilt with the new dictionary.
        follow(home) { settingsShow("Sprache") }
        show(home, "tv-settings-german.png")
    }
}
