package com.zalnono.f1.screens.phone

import android.view.View
import com.zalnono.f1.R
import com.zalnono.f1.screens.PlayStoreStandIn
import com.zalnono.f1.ui.proposition.PropositionActivityEnhanced
import com.zalnono.f1.ui.registration.RegistrationActivity
import com.zalnono.f1.ui.subscription.ReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Buying a plan on the phone; the Play Store stand-in prices the plans and is never paid. */
class PurchaseScreensTest : PhoneScreenTest() {

    /**
     * The drawer's Subscribe opens the plans; a plan picked by a new viewer opens the registration, whose new
     * account goes on to the order summary. Its purchase is not paid: the summary stays, ready to try again.
     */
    @Test fun subscribe() {
        PlayStoreStandIn.install(RuntimeEnvironment.getApplication())
        val home = home()
        openDrawer(home)
        tap(home.window.decorView, "Subscribe")
        val plans = follow(home) { it is PropositionActivityEnhanced && "£79.99" in texts(it.window.decorView) }
        show(plans, "phone-proposition.png")
        tap(plans.window.decorView, "Choose Pro")
        val form = follow(plans) { it is RegistrationActivity }
        type(form, R.id.editText_forename, "Sam")
        type(form, R.id.editText_surname, "Lee")
        type(form, R.id.editText_email, "new.viewer@example.com")
        type(form, R.id.editText_password, "Fresh-Lap-2026")
        type(form, R.id.editText_dob, "05/03/1990")
        form.findViewById<View>(R.id.terms_checkbox).performClick()
        show(form, "phone-registration.png")
        form.findViewById<View>(R.id.register_button).performClick()
        val review = follow(form) { it is ReviewActivity && "£79.99" in texts(it.window.decorView) }
        show(review, "phone-review.png")
        val progress = review.findViewById<View>(R.id.progress_bar)
        review.findViewById<View>(R.id.purchase_button).performClick()
        assertEquals(View.VISIBLE, progress.visibility)
        follow(review) { progress.visibility != View.VISIBLE }
        show(review, "phone-review-unpaid.png")
        assertTrue(!review.isFinishing && progress.visibility != View.VISIBLE)
    }
}
