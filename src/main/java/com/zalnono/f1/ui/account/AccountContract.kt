/*
 * Defines the contract between the account screen and its presenter. The presenter drives logout
 * and a two-step restore-purchase flow, first starting it and then confirming it. The view gets
 * account details, button states and the outcome of each flow.
 */
package com.zalnono.f1.ui.account

import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

interface AccountContract {
    interface View : BaseView {
        fun setupAccountInfo(userName: String, entitlement: String?)
        fun setRestorePurchaseEnabled(enabled: Boolean)
        fun showVerifyEmailButton(isShow: Boolean, email: String)
        fun onLogoutSuccess()
        fun showLogoutErrorMessage()
        fun onEntitlementChanged()
        fun onRestorePurchaseFail(title: String, message: String)
        fun onRestorePurchaseSuccess()
        /**
         * Asks the user to confirm a restore; a positive answer should reach the presenter's
         * onRestorePurchaseConfirmed.
         */
        fun onRestorePurchaseConfirmation()
        fun onRestorePurchaseForbidden()
        fun onRestorePurchaseNoChange()
        fun updateRestorePurchaseProgress(isInProgress: Boolean)
        fun showMaintenanceModeDialog()
    }

    interface Presenter : BasePresenter<View> {
        fun startLogout()
        fun startRestorePurchaseFlow()
        fun onRestorePurchaseConfirmed()
    }
}
