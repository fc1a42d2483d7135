/*
 * Opens settings from the phone home's drawer, then checks the settings and about pages and that
 * settings survive a rotation. The class extends StartedAppTest directly and starts the home
 * itself, with no sign-in. Texts are matched as the pages show them, including rows built from the
 * footer's links.
 */
package com.zalnono.f1.screens.phone

import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.start.StartedAppTest
import com.zalnono.f1.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** Settings and about, opened from the home's drawer; their link rows come from the stand-in's footer. */
class SettingsScreensTest : StartedAppTest() {

    /**
     * From settings, the about row opens AboutActivity, matched by simple name, once its privacy
     * policy row shows.
     */
    @Test fun drawerSettingsOpenAbout() {
        val home = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, AppStartTest.RAIL)
        openDrawer(home)
        tap(home.window.decorView, "Settings")
        val settings = follow(home) { "Enhanced settings about" in texts(it.window.decorView) }
        // Lets the page finish laying out before the screenshot and the text check.
        settle()
        show(settings, "phone-settings.png")
        assertTrue("the footer's FAQ link is a settings row", "Menu F1 help" in texts(settings.window.decorView))

        tap(settings.window.decorView, "Enhanced settings about")
        val about = follow(settings) {
            it.javaClass.simpleName == "AboutActivity" && "Enhanced settings privacy policy" in texts(it.window.decorView)
        }
        show(about, "phone-about.png")
        assertTrue("the footer's terms link is an about row", "Enhanced settings terms conditions" in texts(about.window.decorView))
    }

    /** Rotated on the settings opened from the drawer, the home keeps them over the page under them; one Back goes home. */
    @Test fun drawerSettingsStayOnRotation() {
        val home = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, AppStartTest.RAIL)
        openDrawer(home)
        tap(home.window.decorView, "Settings")
        follow(home) { "Enhanced settings about" in texts(it.window.decorView) }
        // recreate destroys the activity and makes a new instance from its saved state, as a
        // rotation does.
        home.recreate()
        // the recreated home gets the menu again, which opens the home page unless a page was restored
        val rotated = follow(home) { it !== home && (it.findViewById<RecyclerView>(R.id.navigation_menu).adapter?.itemCount ?: 0) > 0 }
        settle()
        // After the restore, settings must still show instead of the home page.
        assertTrue(texts(rotated.window.decorView).toString(), "Enhanced settings about" in texts(rotated.window.decorView))
        (rotated as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // One Back must leave settings and show the rail again.
        follow(rotated) { AppStartTest.RAIL in texts(it.window.decorView) && "Enhanced settings about" !in texts(it.window.decorView) }
    }
}
