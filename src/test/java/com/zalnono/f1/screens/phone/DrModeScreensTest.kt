package com.zalnono.f1.screens.phone

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.zalnono.f1.R
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.drmode.DrModeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** What the served config and DR mode status make the phone app show over its screens: the DR page, the update dialog. */
class DrModeScreensTest : PhoneScreenTest() {

    /** DR mode turned on at the stand-in replaces the home with the DR page on its address; turned off, the home is back. */
    @Test fun drMode() {
        pollDrModeEachSecond()
        val home = home()
        // Edits the served JSON in place; the app sees the change on its next poll.
        server.statics.getAsJsonObject("drMode").run { addProperty("drurl", DR_URL); addProperty("drmode", true) }
        val page = follow(home) { it is DrModeActivity }
        assertEquals(DR_URL, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        server.statics.getAsJsonObject("drMode").addProperty("drmode", false)
        // Waits for the phone home showing the rail's texts, so its content has loaded again.
        val back = follow(page) { it.javaClass.simpleName == AppStartTest.HOME_PHONE && AppStartTest.RAIL in texts(it.window.decorView) }
        // The DR page finishes, and the home that returns is a new instance, not the one the DR
        // page replaced.
        assertTrue(page.isFinishing && back !== home)
    }

    /** A minimum version above the app's shows the update dialog with the config's texts; its button opens the update address. */
    @Test fun appUpdate() {
        // A minimum far above any version code, so the app counts as outdated.
        server.config.getAsJsonObject("config").getAsJsonObject("UPDATE").getAsJsonObject("upgradeNotificationSwitch")
            .addProperty("androidMinVersion", "99999999")
        val home = home()
        // Waits for a shown dialog whose view has the update title, then takes the only dialog
        // shown.
        val dialog = follow(home) { shownDialogs(it).any { d -> d.view?.let { v -> "Update available" in texts(v) } == true } }
            .let { shownDialogs(it).single() }
        assertTrue(texts(dialog.requireView()).toString(), "A new version of the app is ready in the store." in texts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.button_dismiss).performClick()
        // The dismiss button starts the update address rather than only closing the dialog.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://127.0.0.1:18480/static/update", intent.dataString)
    }

    private companion object {
        const val DR_URL = "http://127.0.0.1:18480/static/dr?live=1"
    }
}
