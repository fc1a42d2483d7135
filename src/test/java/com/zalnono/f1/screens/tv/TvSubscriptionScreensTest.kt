package com.zalnono.f1.screens.tv

import android.view.KeyEvent
import android.view.View
import com.zalnono.f1.TvApplication
import com.zalnono.f1.screens.PlayStoreStandIn
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.registration.TvRegistrationFragment
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferFragment
import com.zalnono.f1.ui.subscription.TvPropositionFragment
import com.zalnono.f1.ui.subscription.TvReviewOrderFragment
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.ui.subscription.TvWelcomeFragment
import com.zalnono.f1.ui.verify_email.TvEmailVerificationActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Buying a subscription on the TV: the onboarding page's subscribe button, the plans, then the steps to the order. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvSubscriptionScreensTest : TvScreenTest() {

    private lateinit var store: PlayStoreStandIn

    @Before fun device() {
        store = PlayStoreStandIn.install(RuntimeEnvironment.getApplication())
    }

    /**
     * The onboarding page's subscribe button opens the plans, priced by the store; a plan picked by a new viewer
     * opens the registration, whose new account goes on to the order summary of that plan at the store's price.
     * The remote's centre key on its purchase button buys the plan; paid, the order gives the new account the plan
     * and the welcome page follows.
     */
    @Test fun purchase() {
        val widget = register("new.viewer@example.com")
        // Falls back to the whole window's texts while the summary fragment is not shown yet, so
        // the wait keeps checking instead of failing on null.
        follow(widget) { it === widget && "£29.99" in texts(shown<TvReviewOrderFragment>(widget)?.view ?: it.window.decorView) }
        show(widget, "tv-review-order.png")
        assertTrue(texts(shown<TvReviewOrderFragment>(widget)!!.requireView()).containsAll(listOf("Access", "£29.99")))
        // Has to come before the centre press below, since the buy it concerns starts there.
        store.paysNextBuyOf("access_annual", server)
        // the summary gives its purchase button the focus, where the remote's centre key buys
        fun focused() = widget.window.decorView.findFocus()?.id
        // findFocus() gives null while nothing has focus, so the wait lasts until the summary's
        // button itself is focused.
        follow(widget) { it === widget && focused() == R.id.purchase_button }
        press(widget, KeyEvent.KEYCODE_DPAD_CENTER)
        // the welcome asks the new user to verify the e-mail: the remote's BACK puts it off
        follow(widget) {
            // isFinishing limits BACK to a single press while the reminder closes.
            if (it is TvEmailVerificationActivity && !it.isFinishing) press(it, KeyEvent.KEYCODE_BACK)
            it === widget && shown<TvWelcomeFragment>(widget) != null
        }
        show(widget, "tv-welcome.png")
        val welcome = checkNotNull(shown<TvWelcomeFragment>(widget)) { "no welcome after the paid purchase" }.requireView()
        // The tick image must be shown on screen, not just present in the layout.
        assertTrue(welcome.findViewById<View>(R.id.tick_image).isShown)
        assertTrue(texts(welcome).containsAll(listOf("Access", "£29.99")))
    }

    /** Registering with an e-mail that has an account already: the stand-in refuses it and the form says the user exists. */
    @Test fun takenEmail() {
        val widget = register("access.viewer@example.com")
        val exists = "An account with this email already exists. Sign in instead."
        // Any dialog with a view whose texts contain the message ends the wait; dialogs without a
        // view are skipped.
        follow(widget) { shownDialogs(it).any { d -> d.view?.let { v -> exists in texts(v) } == true } }
        show(widget, "tv-registration-taken.png")
        assertTrue(shown<TvRegistrationFragment>(widget) != null)
    }

    /** From the start, the onboarding page's subscribe button, the plans, Access picked; sends the registration of [email]. */
    private fun register(email: String): android.app.Activity {
        val home = startTv()
        selectMenuRow(home, SideMenuViewModel.ACTION_SIGN_IN)
        val widget = follow(home) { it is TvSubscriptionWidgetActivity && shown<TvOnboardingAndOfferFragment>(it) != null }
        // The onboarding has to open with the focus on subscribe, since the CENTER below presses
        // whatever holds the focus.
        check(widget.findViewById<View>(R.id.btn_subscribe).isFocused) { "the onboarding opens off its subscribe button" }
        press(widget, KeyEvent.KEYCODE_DPAD_CENTER)
        // Waits for a plan's price on the proposition page, reading the whole window while that
        // page is not shown yet.
        follow(widget) { onScreen(shown<TvPropositionFragment>(widget)?.view ?: it.window.decorView) { t -> t == "£79.99" } }
        // A further second lets delayed work on the plans page run before its focus is checked.
        passTime(1)
        show(widget, "tv-proposition.png")
        // the remote is on Access's button, where its centre key picks the plan
        check("Choose Access" in texts(widget.window.decorView.findFocus())) { "the remote is not on Access" }
        press(widget, KeyEvent.KEYCODE_DPAD_CENTER)
        follow(widget) { shown<TvRegistrationFragment>(widget) != null }
        // the remote goes down the form as it is filled, past the marketing consent's box, to Register
        type(widget, R.id.editText_email, email, KeyEvent.KEYCODE_DPAD_DOWN)
        type(widget, R.id.editText_password, "Fresh-Lap-2026", KeyEvent.KEYCODE_DPAD_DOWN)
        // The date is entered as plain digits, the way the keyboard commits them.
        type(widget, R.id.editText_dob, "05031990", KeyEvent.KEYCODE_DPAD_DOWN)
        press(widget, KeyEvent.KEYCODE_DPAD_DOWN)
        show(widget, "tv-registration.png")
        val form = shown<TvRegistrationFragment>(widget)!!.requireView()
        // Register must hold the focus and each listed text must be fully on screen before the
        // CENTER below sends the form.
        assertTrue(form.findViewById<View>(R.id.button_register).isFocused &&
            listOf("Date of birth", "Register", "Already have an account? Sign in").all { t -> onScreen(form) { it == t } })
        press(widget, KeyEvent.KEYCODE_DPAD_CENTER)
        // Returns right after the press, before any answer arrives; each caller waits for its own
        // outcome.
        return widget
    }
}
