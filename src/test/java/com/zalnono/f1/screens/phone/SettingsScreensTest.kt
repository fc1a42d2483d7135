package com.zalnono.f1.screens.phone

import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.start.StartedAppTest
import com.zalnono.f1.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** Settings and about, opened from the home's drawer; their link rows come from the stand-in's footer. */
class SettingsScreensTest : StartedAppTest() {

    @Test fun drawerSettingsOpenAbout() {
        val home = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, AppStartTest.RAIL)
        openDrawer(home)
        tap(home.window.decorView, "Settings")
        val settings = follow(home) { "Enhanced settings about" in texts(it.window.decorView) }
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
}
