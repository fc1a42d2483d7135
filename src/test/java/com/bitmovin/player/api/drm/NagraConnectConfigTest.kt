package com.bitmovin.player.api.drm

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: the config classes need no app start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NagraConnectConfigTest {

    @Test
    fun parcelRoundTripKeepsTheSettingsAndDropsACallbackThatIsNotParcelable() {
        val config = NagraConnectConfig(
            licenseUrl = "https://license.invalid/nagra",
            operatorVault = "vault-1",
            prepareMessageCallback = PrepareMessageCallback { it },
            httpHeaders = mapOf("X-Token" to "abc"),
            shouldKeepDrmSessionsAlive = true,
        )

        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = NagraConnectConfig.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("https://license.invalid/nagra", read.licenseUrl)
        assertEquals("vault-1", read.operatorVault)
        assertEquals(mapOf("X-Token" to "abc"), read.httpHeaders)
        assertTrue(read.shouldKeepDrmSessionsAlive)
        assertEquals(NagraConnectConfig.UUID, read.uuid)
        assertNull(read.prepareMessageCallback)
        assertNull(read.prepareLicenseCallback)
    }

    @Test
    fun laterChangesToTheCallersHeaderMapDoNotReachTheConfig() {
        val headers = mutableMapOf("X-Token" to "abc")
        val config = NagraConnectConfig.Builder().setHttpHeaders(headers).build("https://license.invalid", "vault")

        headers["X-Token"] = "changed"

        assertEquals(mapOf("X-Token" to "abc"), config.httpHeaders)
    }
}
