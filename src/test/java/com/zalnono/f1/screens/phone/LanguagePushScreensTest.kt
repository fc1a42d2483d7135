package com.zalnono.f1.screens.phone

import com.zalnono.f1.ui.settings.LanguageSettingsActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's language and push notifications, from the settings that the home's drawer opens. */
class LanguagePushScreensTest : PhoneScreenTest() {

    /** Picking German in the language settings loads the stand-in's German dictionary: the settings show its texts. */
    @Test fun languageSwitch() {
        val home = home()
        openDrawer(home)
        tap(home.window.decorView, "Settings")
        val settings = follow(home) { "TM enhanced settings language" in texts(it.window.decorView) }
        tap(settings.window.decorView, "TM enhanced settings language")
        val languages = follow(settings) { it is LanguageSettingsActivity && "GERMAN" in texts(it.window.decorView) }
        show(languages, "phone-languages.png")
        tap(languages.window.decorView, "GERMAN")
        follow(languages) { it === settings && "Sprache" in texts(it.window.decorView) }
        show(settings, "phone-settings-german.png")
        assertTrue(languages.isFinishing)
    }
}
