package com.zalnono.f1.screens.tv

import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.pinPairing.PinPairWelcomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Signing in on the TV: the sign-in row's onboarding page, pairing with the code it shows. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvSignInScreensTest : TvScreenTest() {

    /**
     * The sign-in row opens the onboarding page with the pairing code the stand-in issued; once a signed-in phone
     * enters that code, the TV signs in (loading page) and greets the user by the name the stand-in holds.
     */
    @Test fun pinPairing() {
        val home = startTv()
        val widget = signInByPairing(home, "pro.viewer@example.com", "Paddock-2026")
        show(widget, "tv-pin-pair-welcome.png")
        val texts = texts(shown<PinPairWelcomeFragment>(widget)!!.requireView())
        assertTrue(texts.toString(), texts.any { "Pat" in it })
    }
}
