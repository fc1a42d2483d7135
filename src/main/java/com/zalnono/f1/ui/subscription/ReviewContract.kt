/*
 * Defines how the review screen and its presenter talk: the presenter is bound to a View and
 * drives it through these calls. It shows the greeting and the subscription summary, moves on to
 * the welcome screen, or shows errors.
 */
package com.zalnono.f1.ui.subscription

import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

interface ReviewContract {

    interface View : BaseView {
        fun setupGreeting(userName: String)
        fun showSubscriptionSummary(subscription: Subscription, productInfo: ProductInfo, billing: BillingProvider)
        fun gotoWelcomeScreen(completed: Boolean)   // completed - was subscription purchase completed or not
        fun showPurchaseErrorDialog(message: String, code: String)
        fun showGenericErrorDialog()

    }

    interface Presenter : BasePresenter<View>
}
