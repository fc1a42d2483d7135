/*
 * The welcome screen's contract: the presenter fills in the bought subscription and its product
 * details, and may ask for email verification, either as a reminder or forced.
 */
package com.zalnono.f1.ui.subscription.contract

import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

interface TvWelcomeContract {
    interface Presenter : BasePresenter<View> {
        /**
         * Called when the user leaves the welcome screen.
         */
        fun finishPurchaseJourney()
    }

    interface View : BaseView {
        fun showSubscriptionInfo(subscription: Subscription, productInfo: ProductInfo, productName: String?)
        fun showEmailValidationView(email: String)
        fun showForcedVerifyDialog(email: String)
    }
}
