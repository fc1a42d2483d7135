/*
 * The view switches between the three onboarding screens or exits. The presenter starts the
 * onboarding, takes the sign-in result and sends the sign-in analytics event with its outcome and
 * source.
 */
package com.zalnono.f1.ui.subscription.contract

import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

/**
 * The TV subscription screen: it starts on the onboarding that fits the user (plain, or an Apple
 * or FanCode syndication) and closes once signing in leaves nothing to subscribe to.
 */
interface TvSubscriptionActivityContract {
    interface View : BaseView {
        fun exit()
        fun navigateToOnboardingScreen()
        fun navigateToAppleSyndicationOnboardingScreen()
        fun navigateToFanCodeSyndicationOnboardingScreen()
    }

    interface Presenter : BasePresenter<View> {
        fun onSignInResult()
        fun onOnboardingStart()
        fun sendSignInEvent(isSuccess: Boolean, cameFromSource: AppEvents.SignIn.CameFromSource)
    }
}
