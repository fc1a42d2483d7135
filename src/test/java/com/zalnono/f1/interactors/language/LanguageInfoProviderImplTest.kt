/*
 * Checks how LanguageInfoProviderImpl resolves the app language from the ISO 2 code stored in real
 * preferences. The provider is given a supported list of ENG and DEU, with ENG as the first
 * lambda's answer. A stored choice is used while the list contains it, and English is used
 * otherwise.
 */
package com.zalnono.f1.interactors.language

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.DeviceType
import com.zalnono.f1.repository.PreferencesManagerImpl
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageInfoProviderImplTest {
    private val prefs = PreferencesManagerImpl(RuntimeEnvironment.getApplication())
    /**
     * The device locale is Italian, whose code is not in the supported list.
     */
    private val deviceInfo = object : DeviceInfo {
        override val locale: Locale = Locale.ITALY
        override val deviceId = ""
        override val requestHeader = ""
        override val monitoringSessionId = ""
        override val deviceModel = ""
        override val deviceType = DeviceType.GOOGLE_PHONE
        override val connectionMode = ""
        override val isMultiviewToggleEnabled: Boolean? = null
        override val isMultiviewSupported: Boolean? = null
    }

    /**
     * Built after each preference write, so each block reads the code just stored.
     */
    private fun provider() = LanguageInfoProviderImpl(deviceInfo, prefs, { "ENG" }, { listOf("ENG", "DEU") }, { true })

    @Test
    fun userChoiceIsKeptOnlyWhileTheConfigSupportsIt() {
        prefs.applicationIso2LanguageCode = "de"
        provider().run {
            assertEquals("DEU", iso3LanguageCode)
            assertEquals("de-DE", ietfLanguage)
            // The display name is given in the language itself, not in the Italian device locale
            // or in English.
            assertEquals("Deutsch", displayLanguage)
        }

        prefs.applicationIso2LanguageCode = "fr"
        provider().run {
            // fr is not in the list, so the result is English, with the ISO 2 code in upper case.
            assertEquals("EN", iso2LanguageCode)
            assertEquals("ENG", iso3LanguageCode)
        }
    }
}
