/*
 * Checks preference storage in Robolectric's shared preferences. It covers config JSON kept per
 * environment name, device capabilities looked up by signature, and a corrupt menu list.
 */
package com.zalnono.f1.repository

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.zalnono.f1.ui.tiledmediaplayer.DeviceCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesManagerImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesManagerImpl(context)

    @Test
    fun configJsonIsKeptPerEnvironment() {
        prefs.saveConfigModelJson("{\"dev\":1}", "DEV")
        // The JSON was saved under "DEV" while another environment is current, so reading finds
        // nothing.
        assertNull(prefs.getConfigModelJson())

        prefs.currentEnvironmentName = "DEV"
        // A new instance over the same context reads it once "DEV" is current, so both the JSON
        // and the environment name persist.
        assertEquals("{\"dev\":1}", PreferencesManagerImpl(context).getConfigModelJson())
    }

    @Test
    fun deviceCapabilitiesAreFoundOnlyByTheirSignature() {
        val capabilities = DeviceCapabilities("sig-1", true, 33, false, 35, "brand", "product")
        prefs.saveDeviceCapabilities(capabilities)

        assertEquals(capabilities, prefs.getDeviceCapabilities("sig-1"))
        // A different signature finds nothing, even with one entry stored.
        assertNull(prefs.getDeviceCapabilities("sig-2"))
    }

    @Test
    fun unreadableMenuListReadsAsEmpty() {
        // Writes straight into the preference file the manager reads, bypassing its own save, so
        // the stored value is not JSON.
        context.getSharedPreferences("com.zalnono.app.CONFIGURATION", Context.MODE_PRIVATE)
            .edit().putString("key.menu.list", "not json").commit()

        // Unparseable JSON reads as an empty list instead of throwing.
        assertTrue(prefs.getMenuList().isEmpty())
    }
}
