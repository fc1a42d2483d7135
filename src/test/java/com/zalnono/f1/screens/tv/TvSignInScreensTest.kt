package com.zalnono.f1.screens.tv

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.page_with_rows.RowsViewModel
import com.zalnono.f1.ui.password.reset.TvPasswordResetActivity
import com.zalnono.f1.ui.pinPairing.PinPairErrorFragment
import com.zalnono.f1.ui.pinPairing.PinPairWelcomeFragment
import com.zalnono.f1.ui.player.BasePlayerActivity
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferFragment
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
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
        assertTrue(onScreen(shown<PinPairWelcomeFragment>(widget)!!.requireView()) { "Pat" in it })
    }

    /**
     * Signed out, the home's "Latest Replays" race is an Access item, locked. Once pro.viewer has paired, the home comes
     * back with its rows loaded again for the new entitlement: the race's card opens it (its page plays it) with no
     * upgrade pop-up.
     */
    @Test fun pairingUnlocksHome() {
        val home = startSignedIn("pro.viewer@example.com", "Paddock-2026")
        // Reads the rows through the fragment's RowsViewModel. The null-safe chain gives null
        // while the rail or its first item is missing, and only an item that is explicitly not
        // locked ends the wait.
        follow(home) { shown<RowsFragment>(it)?.let { f -> ViewModelProvider(f)[RowsViewModel::class.java].rowsOutput.value }
            ?.firstOrNull { r -> r.label == "Latest Replays" }?.items?.firstOrNull()?.isLocked == false }
        clickCard(shown<RowsFragment>(home)!!, "Latest Replays")
        // Reaching a player activity means the card opened the race rather than a pop-up; the next
        // line checks that no dialog is left on the home.
        follow(home) { it is BasePlayerActivity }
        assertTrue(shownDialogs(home).isEmpty())
    }

    /**
     * A pairing completes for an account that already has as many devices as it may: the stand-in refuses the TV's
     * first sign-in by device, the error page shows, and its back button returns to the onboarding page with a code,
     * the error page gone.
     */
    @Test fun pinPairError() {
        // The last argument replaces the wait for the welcome with a wait for the error page,
        // since this account's pairing never reaches the welcome.
        val widget = signInByPairing(startTv(), "full.house@example.com", "Pit-Wall-55") { shown<PinPairErrorFragment>(it) != null }
        show(widget, "tv-pin-pair-error.png")
        val error = shown<PinPairErrorFragment>(widget)
        assertTrue(fragments(widget).toString(), error != null && onScreen(error.requireView()) { it == "Pin pair registering error message" })
        // The error page gives its back button the focus, which is what the CENTER below presses.
        assertTrue(error!!.requireView().findViewById<View>(R.id.btn_back).isFocused)
        press(widget, KeyEvent.KEYCODE_DPAD_CENTER)
        // A six-digit code back on the onboarding page marks the return.
        follow(widget) { shown<TvOnboardingAndOfferFragment>(it) != null && texts(it.window.decorView).any { t -> t.matches(PAIRING_CODE) } }
        assertTrue(fragments(widget).toString(), shown<PinPairErrorFragment>(widget) == null)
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
        // opened must end with the sign-in and then the reminder, in that order.
        assertTrue(opened.toString(), opened.takeLast(2) == listOf("TvLoginActivity", "TvEmailVerificationActivity"))
    }

    /** The onboarding page's explore, right of its subscribe button: the remote's CENTER there goes back to the home. */
    @Test fun explore() {
        val home = startTv()
        selectMenuRow(home, SideMenuViewModel.ACTION_SIGN_IN)
        val widget = follow(home) { it is TvSubscriptionWidgetActivity && shown<TvOnboardingAndOfferFragment>(it) != null }
        // One RIGHT from the subscribe button, where the page puts the focus, must reach explore.
        press(widget, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(widget.findViewById<View>(R.id.btn_explore).isFocused && onScreen(widget.window.decorView) { it == "Pin pair explore" })
        press(widget, KeyEvent.KEYCODE_DPAD_CENTER)
        follow(widget) { widget.isFinishing && it === home }
    }

    /**
     * The e-mail sign-in's forgot password, DOWN from the empty e-mail field: a reset for an e-mail with no account
     * says the mail is sent, as for any e-mail (the app does not tell which e-mails have an account).
     */
    @Test fun passwordResetUnknownEmail() {
        val form = openEmailSignIn(startTv())
        // With the e-mail field still empty, one DOWN has to land on forgot password.
        press(form, KeyEvent.KEYCODE_DPAD_DOWN)
        check(form.findViewById<View>(R.id.button_forgot_password).isFocused) { "the remote can't reach forgot password" }
        press(form, KeyEvent.KEYCODE_DPAD_CENTER)
        val reset = follow(form) { it is TvPasswordResetActivity }
        type(reset, R.id.editText_email, "nobody@example.com", KeyEvent.KEYCODE_DPAD_DOWN)
        press(reset, KeyEvent.KEYCODE_DPAD_CENTER)
        follow(reset) { onScreen(it.window.decorView) { t -> t == "Forgotten password email sent" } }
        show(reset, "tv-password-reset.png")
    }
}
