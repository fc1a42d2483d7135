/*
 * Defines the password reset screen's contract: the view shows input errors, button state, form or
 * success layouts and popups, while the presenter takes email edits, submission and resets.
 */
package com.zalnono.f1.ui.password.reset

import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

interface TvPasswordResetContract {
    interface View : BaseView {
        fun updateEmailInput(showError: Boolean)
        fun updateButton(enabled: Boolean)
        fun setupEnteringEmail()
        fun setupSuccessfulPasswordReset()
        fun showErrorPopup()
        fun showMaintenanceModeDialog()
    }

    interface Presenter : BasePresenter<View> {
        fun submitPasswordReset()
        fun resetToDefaultState()
        fun onEmailChanged(email: String)
    }
}
