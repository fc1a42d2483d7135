package com.zalnono.f1.ui.subscription.contract

import com.zalnono.f1.model.Data
import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

/**
 * Contract of the plan choice screen: the view shows the propositions and the error cases, the
 * presenter takes plan clicks, and navigation leads to the order summary or to registration.
 */
interface TvPropositionContract {
    interface Presenter : BasePresenter<View> {
        fun onPricePlanClick(plan: PricingPlan)
    }

    interface View : BaseView {
        fun showPropositions(data: Data?)
        fun showError()
        fun showVpnConnectionDetectedError()
        fun showUserNotEligibleForProductError()
        fun showUserNotEligibleForFreeTrialError()
        fun navigateToSummary()
        fun navigateToRegistration()
        /**
         * True when the screen was reopened after the user signed in.
         */
        fun isAfterLogin(): Boolean
    }
}
