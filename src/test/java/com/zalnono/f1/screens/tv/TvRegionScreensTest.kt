package com.zalnono.f1.screens.tv

import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.dialog.UnsupportedRegionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The TV home's notices from the app's start: maintenance on in the served config, and a device in a country without rights. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvRegionScreensTest : TvScreenTest() {

    /** Maintenance on in the served config: the home shows the maintenance dialog with the config's help link. */
    @Test fun maintenance() {
        // The edit has to come before startTv so that the start reads it; setting enabled on the
        // nested MAINTENANCE_MODE object changes the served JSON in place.
        server.config.getAsJsonObject("config").getAsJsonObject("MAINTENANCE_MODE").addProperty("enabled", true)
        // A dialog counts only once its view exists, so the texts below are read from a built
        // layout; single() throws if more than one dialog is up.
        val home = follow(startTv()) { shownDialogs(it).any { d -> d.view != null } }
        val texts = texts(shownDialogs(home).single().requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Down for maintenance", "Go back",
            "We are improving the service. Please come back later.\n\nhttp://127.0.0.1:18480/static/help")))
    }

    /** A device in a country without rights: the home shows the unsupported region dialog with its texts. */
    @Test fun unsupportedRegion() {
        server.regions.addProperty("detectedCountry", "ATA")
        // Only the region dialog ends this wait, so an earlier dialog of another kind is not
        // mistaken for it.
        val home = follow(startTv()) { shownDialogs(it).any { d -> d is UnsupportedRegionDialog && d.view != null } }
        assertEquals(listOf("Close", "The service is not offered where you are.\n\nYou can watch again from a country where it is offered.",
            "Not available in your country"), texts(shownDialogs(home).single().requireView()))
    }
}
