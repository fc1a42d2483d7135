/*
 * Checks that the TV app follows the server's DR mode flag. The test sets DR status polling to
 * once a second, opens the archive page, then flips the drmode flag in the server's static JSON on
 * and off. Turning it on must open the overlay activity; turning it off must bring a browse
 * activity back on the archive page.
 */
package com.zalnono.f1.screens.tv

import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.drmode.TvDrModeActivity
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** DR mode on the TV, as the stand-in's status turns it on and off. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvDrModeScreensTest : TvScreenTest() {

    /**
     * On, the DR overlay replaces the home, here on the archive page the user opened with DOWN on the side menu; off,
     * a new home shows that page again with its rails (not the row below it, as the menu's last scroll replayed).
     */
    @Test fun drMode() {
        // Polling is set before the app starts, so each flag change is seen within a second.
        pollDrModeEachSecond()
        val home = startTv()
        selectMenuRow(home, "Archive")
        follow(home) { shown<RowsFragment>(it)?.let { f -> "Formula 2" in texts(f.requireView()) } == true }
        // Editing the served JSON in place changes the answer to the next poll.
        server.statics.getAsJsonObject("drMode").addProperty("drmode", true)
        val overlay = follow(home) { it is TvDrModeActivity }
        assertTrue(texts(overlay.window.decorView).toString(), "We will be right back" in texts(overlay.window.decorView))
        server.statics.getAsJsonObject("drMode").addProperty("drmode", false)
        // Waits from the overlay for a BrowseActivity that shows the archive rows again.
        val back = follow(overlay) { it is BrowseActivity && shown<RowsFragment>(it)?.let { f -> "Formula 2" in texts(f.requireView()) } == true }
        show(back, "tv-after-dr-mode.png")
    }
}
