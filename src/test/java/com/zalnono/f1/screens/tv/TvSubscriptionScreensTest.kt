package com.zalnono.f1.screens.tv

import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.registration.TvRegistrationFragment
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

    @Test fun purchase() {
        val home = startTv()
        selectMenuRow(home, SideMenuViewModel.ACTION_SIGN_IN)
        val widget = follow(home) { it is TvSubscriptionWidgetActivity && shown<TvOnboardingAndOfferFragment>(it) != null }
        pressButton(widget, "Pin pair subscribe")
        follow(widget) { passTime(1); shown<TvPropositionFragment>(widget) != null }
        show(widget, "tv-proposition.png")
        println("FRAGS " + fragments(widget))
    }
}
