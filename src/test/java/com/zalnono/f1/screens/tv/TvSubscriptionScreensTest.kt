package com.zalnono.f1.screens.tv

import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferFragment
import com.zalnono.f1.ui.subscription.TvPropositionFragment
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Buying a subscription on the TV: the onboarding page's subscribe button, the plans, then the steps to the order. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvSubscriptionScreensTest : TvScreenTest() {

    /**
     * The onboarding page's subscribe button opens the plans page. The plans wait for the store's products
     * (BillingProviderGoogle), which no billing service gives under Robolectric, so the steps after it are not reached.
     */
    @Test fun purchase() {
        val home = startTv()
        selectMenuRow(home, SideMenuViewModel.ACTION_SIGN_IN)
        val widget = follow(home) { it is TvSubscriptionWidgetActivity && shown<TvOnboardingAndOfferFragment>(it) != null }
        pressButton(widget, "Pin pair subscribe")
        follow(widget) { shown<TvPropositionFragment>(widget) != null }
        show(widget, "tv-proposition.png")
        assertTrue(texts(widget.window.decorView).toString(), "Pick a plan" in texts(shown<TvPropositionFragment>(widget)!!.requireView()))
    }
}
