/*
 * An MVP contract for the subscription offer screen. The presenter fills the View after products
 * load and billing events arrive, and it routes the user to review, registration or an eligibility
 * error. The View calls back through Presenter to reload products, reach the billing connection or
 * pick a plan.
 */
package com.zalnono.f1.ui.subscription

import com.zalnono.f1.net.model.statics.Disclaimer
import com.zalnono.f1.net.model.statics.FeatureSet
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.statics.SubscriptionsResponse
import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

interface PropositionContract {

    interface View : BaseView {
        fun askPermission(permission: String, requestCode: Int)
        fun showErrorDialog()
        fun showMainLayout(visible: Boolean)
        fun showReviewScreen()
        fun showRegistrationScreen()
        fun showUserNotEligibleForFreeTrialError()
        fun showUserNotEligibleForIntroPricingError()
        fun setupProductFeatureSets(featureSetsList: List<FeatureSet>)
        /**
         * May be null, so implementations must cope with a missing disclaimer list.
         */
        fun setupDisclaimers(disclaimers: List<Disclaimer>?)
        fun setupSubscriptionWidget(widgetInfo: SubscriptionsResponse.Container?)
        fun setupAppsInfo(appsInfo: SubscriptionsResponse.Container?)
        /**
         * Unlike the other containers this one is non-null, and PropositionPresenter only calls it
         * once getTerms returns a value.
         */
        fun setupTerms(terms: SubscriptionsResponse.Container)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * This is also used for retry, and it cancels any load that is still running first.
         */
        fun requestProducts()
        fun requestBillingConnection()
        fun selectSubscriptionToPurchase(subscription: Subscription)
    }
}
