package com.zalnono.f1.screens.tv

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.TvApplication
import com.zalnono.f1.interactors.billing.BillingEvent
import com.zalnono.f1.screens.PlayStoreStandIn
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.registration.TvRegistrationFragment
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferFragment
import com.zalnono.f1.ui.subscription.TvPropositionFragment
import com.zalnono.f1.ui.subscription.TvReviewOrderFragment
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.ui.subscription.widget.TvRegistrationProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Buying a subscription on the TV: the onboarding page's subscribe button, the plans, then the steps to the order. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvSubscriptionScreensTest : TvScreenTest() {

    @Before fun playStore() = PlayStoreStandIn.install(RuntimeEnvironment.getApplication())

    /**
     * The onboarding page's subscribe button opens the plans, priced by the store; a plan picked by a new viewer
     * opens the registration, then the order summary, whose purchase the store answers as not paid: the summary
     * stays, ready to try again.
     */
    @Test fun purchase() {
        val home = startTv()
        selectMenuRow(home, SideMenuViewModel.ACTION_SIGN_IN)
        val widget = follow(home) { it is TvSubscriptionWidgetActivity && shown<TvOnboardingAndOfferFragment>(it) != null }
        pressButton(widget, "Pin pair subscribe")
        follow(widget) { "£79.99" in texts(shown<TvPropositionFragment>(widget)?.view ?: it.window.decorView) }
        passTime(1)
        show(widget, "tv-proposition.png")
        pressButton(widget, "Choose Access")
        follow(widget) { shown<TvRegistrationFragment>(widget) != null }
        val form = shown<TvRegistrationFragment>(widget)!!.requireView()
        form.findViewById<EditText>(R.id.editText_email).setText("new.viewer@example.com")
        form.findViewById<EditText>(R.id.editText_password).setText("Fresh-Lap-2026")
        form.findViewById<EditText>(R.id.editText_dob).setText("05031990")
        show(widget, "tv-registration.png")
        form.findViewById<View>(R.id.button_register).performClick()
        follow(widget) { "£29.99" in texts(shown<TvReviewOrderFragment>(widget)?.view ?: it.window.decorView) }
        show(widget, "tv-review-order.png")
        val review = shown<TvReviewOrderFragment>(widget)!!.requireView()
        val progress = review.findViewById<TvRegistrationProgress>(R.id.progress)
        follow(widget) { !progress.isProgressVisible() && widget.currentFocus?.id == R.id.purchase_button }
        val billing = (widget.application as BaseApplication).getAppComponent(true)!!.billingProvider.events.test()
        press(widget, KeyEvent.KEYCODE_DPAD_CENTER)
        follow(widget) { billing.values().isNotEmpty() && !progress.isProgressVisible() }
        show(widget, "tv-review-order-unpaid.png")
        assertEquals(listOf(BillingEvent.Type.CANCELED_BY_USER), billing.values().map { it.type })
        assertTrue(shown<TvReviewOrderFragment>(widget) != null)
    }
}
