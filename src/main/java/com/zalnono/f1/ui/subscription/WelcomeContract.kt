/*
 * Defines the welcome screen's contract: the presenter adds finishPurchaseJourney to base binding,
 * and the view shows thank-you text, subscription details and email verification prompts.
 */
package com.zalnono.f1.ui.subscription

import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

interface WelcomeContract {

    interface Presenter : BasePresenter<View> {
        fun finishPurchaseJourney()
    }

    interface View : BaseView {
        fun setupThankYouView(userName: String)
        fun showSubscriptionInfo(productName: String, freeTrial: Boolean, freeTrialDays: Int)
        fun showEmailValidationView(email: String)
        fun showForcedVerifyDialog(userEmail: String)
    }
}
