/*
 * Pairs the review-order presenter with its view. The presenter tracks whether a purchase has
 * begun. The view shows the order summary, purchase error, generic error or maintenance dialogs,
 * or moves to the welcome or proposition screen.
 */
package com.zalnono.f1.ui.subscription.contract

import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

interface TvReviewOrderContract {
    interface Presenter : BasePresenter<View> {
        var purchaseStarted: Boolean
    }

    interface View : BaseView {
        fun gotoWelcomeScreen(completed: Boolean)
        fun navigateToPropositionScreen()
        /**
         * Takes the error message and its code as separate strings.
         */
        fun showPurchaseErrorDialog(message: String, code: String)
        fun showGenericErrorDialog()
        fun showSubscriptionSummary(
            subscription: Subscription,
            productInfo: ProductInfo,
            productName: String?,
            billing: BillingProvider
        )

        fun showMaintenanceModeDialog()
    }
}
