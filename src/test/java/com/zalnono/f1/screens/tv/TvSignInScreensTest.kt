package com.zalnono.f1.screens.tv

import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.pinPairing.PinPairErrorFragment
import com.zalnono.f1.ui.pinPairing.PinPairWelcomeFragment
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Signing in on the TV: the sign-in row's onboarding page, pairing with the code it shows, or the e-mail sign-in. */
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

    /**
     * A pairing completes for an account that already has as many devices as it may: the stand-in refuses the TV's
     * first sign-in by device, the error page shows, and its back button returns to the onboarding page with a code.
     */
    @Test fun pinPairError() {
        val widget = signInByPairing(startTv(), "full.house@example.com", "Pit-Wall-55") { shown<PinPairErrorFragment>(it) != null }
        show(widget, "tv-pin-pair-error.png")
        val error = shown<PinPairErrorFragment>(widget)
        assertTrue(fragments(widget).toString(), error != null && "Pin pair registering error message" in texts(error.requireView()))
        error!!.requireView().findViewById<android.view.View>(com.zalnono.f1.tv.R.id.btn_back).performClick()
        follow(widget) { shown<TvOnboardingAndOfferFragment>(it) != null && texts(it.window.decorView).any { t -> t.matches(PAIRING_CODE) } }
    }

    /**
     * The remote reaches the onboarding page's "use remote" button, which opens the e-mail sign-in. A user whose
     * e-mail is not verified yet signs in: the sign-in screen closes and the home, in front again, asks for the
     * verification, which BACK puts off; the menu then has the account row.
     */
    @Test fun emailSignIn() {
        val home = startTv()
        val form = signInByEmail(home, "pro.viewer@example.com", "Paddock-2026")
        show(home, "tv-email-signed-in.png")
        assertTrue(opened.toString(), form.isFinishing && opened.takeLast(2) == listOf("TvLoginActivity", "TvEmailVerificationActivity"))
    }
}
