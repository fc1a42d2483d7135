/*
 * Checks the home's notices that follow from what the served data says at start. Each test edits
 * server's data first, because the app reads it while starting. maintenance switches
 * MAINTENANCE_MODE on and expects one dialog; unsupportedRegion sets the detected country and
 * expects the region texts instead of the rail.
 */
package com.zalnono.f1.screens.phone

import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.splash.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home's notices from the app's start: maintenance on in the served config, and a device in a country without rights. */
class RegionScreensTest : PhoneScreenTest() {

    /** Maintenance on in the served config: the home shows the maintenance dialog with the config's help link. */
    @Test fun maintenance() {
        // Sets enabled to true inside config.MAINTENANCE_MODE of the served config.
        server.config.getAsJsonObject("config").getAsJsonObject("MAINTENANCE_MODE").addProperty("enabled", true)
        // The wait ends once a shown dialog has its view; single then requires exactly one.
        val home = follow(home()) { shownDialogs(it).any { d -> d.view != null } }
        val texts = texts(shownDialogs(home).single().requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Down for maintenance", "Back",
            "We are improving the service. Please come back later.\n\nhttp://127.0.0.1:18480/static/help")))
    }

    /** A device in a country without rights: the home shows the unsupported region texts in place of its rails. */
    @Test fun unsupportedRegion() {
        // The regions answer now reports ATA as the detected country.
        server.regions.addProperty("detectedCountry", "ATA")
        // start waits for the region title here, since the rail never shows.
        val home = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, "Not available in your country")
        show(home, "phone-unsupported-region.png")
        val texts = texts(home.window.decorView)
        assertFalse(texts.toString(), AppStartTest.RAIL in texts)
        assertTrue(texts.toString(), texts.containsAll(listOf("Not available in your country",
            "The service is not offered where you are.\n\nYou can watch again from a country where it is offered.")))
    }
}
